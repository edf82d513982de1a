/*
 * Renders a two-level expandable terminal list with ExpandLevel headers and ExpandLevel2 children.
 * It reuses the income row layouts, but writes the amounts as raw text with no formatting or unit.
 * Tapping a header calls the base adapter's expand or collapse and then re-binds that row, so the
 * arrow icon follows isExpanded.
 */
package com.elrazo.partner.view.statistical.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.elrazo.partner.R
import com.elrazo.partner.model.data.statistical.income.ExpandLevel
import com.elrazo.partner.model.data.statistical.income.ExpandLevel2

class TerminalAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {


    /**
     * These are the same layouts that IncomeAdapter registers, so both adapters rely on the same
     * view ids.
     */
    init {
        addItemType(TYPE_LEVEL1, R.layout.statistical_layout_rv_item_income)
        addItemType(TYPE_LEVEL2, R.layout.statistical_layout_rv_item_income_level2)
    }


    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {

        val viewType = helper?.itemViewType
        when (viewType) {
            TYPE_LEVEL1 -> {
                val expandLevel = item as ExpandLevel
                helper?.setImageResource(R.id.mIV1, expandLevel.id)
                helper?.setText(R.id.mTV1, expandLevel.name)
                // The amount string is shown as given, with no threshold check and no unit suffix.
                helper?.setText(R.id.mTV2, expandLevel.amount)
                helper?.setBackgroundRes(R.id.mBgLL, expandLevel.bgId)
                helper?.itemView?.setOnClickListener {
                    //helper.adapterPosition是当前点击cap所在listItem的位置
                    var pos: Int = helper!!.adapterPosition
                    if (expandLevel.isExpanded) {
                        pos -= 2
                        collapse(pos, true)
                    } else {
                        pos -= 2
                        expand(pos, true)
                    }
                    notifyItemChanged(pos)
                }
                // The arrow is chosen at bind time, so it only flips once the row is re-bound.
                if (expandLevel.isExpanded) {
                    helper?.setImageResource(R.id.mIV2, R.drawable.res_icon_arrow_up)
                } else {
                    helper?.setImageResource(R.id.mIV2, R.drawable.res_icon_arrow_down)
                }
            }

            TYPE_LEVEL2 -> {
                val level = item as ExpandLevel2
                helper?.setText(R.id.mTV1, level.type)
                // The child amount is also shown as raw text.
                helper?.setText(R.id.mTV2, level.amount)
            }

        }
    }


    /**
     * These values equal IncomeAdapter's type constants but are separate fields, so changing one
     * does not change the other.
     */
    companion object {
        val TYPE_LEVEL1 = 0
        var TYPE_LEVEL2 = 1
    }

}
