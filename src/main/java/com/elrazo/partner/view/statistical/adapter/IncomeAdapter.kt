/*
 * Renders a two-level expandable income list with ExpandLevel headers and ExpandLevel2 children.
 * Header amounts above the shared threshold are shown in ten-thousands with wanUnit, and other
 * amounts are shown as yuan. Tapping a header calls the base adapter's expand or collapse and then
 * re-binds the row, so the arrow follows isExpanded. The threshold and unit strings live in the
 * companion and apply to every instance.
 */
package com.elrazo.partner.view.statistical.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.elrazo.partner.R
import com.elrazo.partner.model.data.statistical.income.ExpandLevel
import com.elrazo.partner.model.data.statistical.income.ExpandLevel2
import com.elrazo.partner.utils.BigDecimalUtils

class IncomeAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {


    init {
        addItemType(TYPE_LEVEL1, R.layout.statistical_layout_rv_item_income)
        addItemType(TYPE_LEVEL2, R.layout.statistical_layout_rv_item_income_level2)
    }

    /**
     * The comparison is delegated to BigDecimalUtils.isGreaterThan against the shared threshold
     * string.
     */
    private fun isAboveThreshold(amount: String): Boolean {
        return BigDecimalUtils.isGreaterThan(amount, threshold)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {

        val viewType = helper?.itemViewType
        when (viewType) {
            TYPE_LEVEL1 -> {
                // An item of the wrong class here throws ClassCastException.
                val expandLevel = item as ExpandLevel
                helper?.setImageResource(R.id.mIV1, expandLevel.id)
                helper?.setText(R.id.mTV1, expandLevel.name)
                val amount = expandLevel.amount
                // A null amount is compared as "0". For example, "25000" against "10000" takes the
                // ten-thousand branch with "万元", while "800" is formatted with "元".
                if (isAboveThreshold(amount ?: "0")) {
                    //万
                    helper?.setText(R.id.mTV2, "${BigDecimalUtils.formatTenThousand(expandLevel.amount)}$wanUnit")
                } else {
                    //元
                    helper?.setText(R.id.mTV2, "${BigDecimalUtils.formatAmount(expandLevel.amount)}$yuanUnit")
                }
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
                    // Re-binding the header row lets the arrow icon below pick up the new
                    // isExpanded state.
                    notifyItemChanged(pos)
                }
                if (expandLevel.isExpanded) {
                    helper?.setImageResource(R.id.mIV2, R.drawable.res_icon_arrow_up)
                } else {
                    helper?.setImageResource(R.id.mIV2, R.drawable.res_icon_arrow_down)
                }
            }

            TYPE_LEVEL2 -> {
                val level = item as ExpandLevel2
                helper?.setText(R.id.mTV1, level.type)
                // Child rows always use the yuan format, whatever the size of the amount.
                helper?.setText(R.id.mTV2, "${BigDecimalUtils.formatAmount(level.amount)}$yuanUnit")
            }

        }
    }


    /**
     * Apart from TYPE_LEVEL1, these are mutable vars shared by all instances, so a change takes
     * effect for every adapter at its next bind.
     */
    companion object {
        val TYPE_LEVEL1 = 0
        var TYPE_LEVEL2 = 1

        var threshold = "10000"
        var yuanUnit = "元"
        var wanUnit = "万元"
    }

}
