/*
 * Binds each draw-rule entry to one row of the rule layout. The row shows the entry's name and
 * description in a single text view.
 */
package com.elrazo.partner.view.mine.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.mine.DrawRuleResponse

/**
 * description : 规则
 */
class DrawRuleAdapter :
    BaseQuickAdapter<DrawRuleResponse.DrawRuleInfo, BaseViewHolder>(R.layout.mine_layout_rv_item_draw_rule) {

    @SuppressLint("WrongConstant")
    override fun convert(helper: BaseViewHolder?, item: DrawRuleResponse.DrawRuleInfo?) {

        // If the holder or the item is null, the row is left as it was. Otherwise the name and
        // description are joined directly, with no separator between them.
        helper?.let { helper ->
            item?.let { item ->
                helper.setText(R.id.mDesc, item.name + item.desc)
            }
        }
    }
}
