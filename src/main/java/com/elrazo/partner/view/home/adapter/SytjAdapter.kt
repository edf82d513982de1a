/*
 * Binds one statistics row, a title and three amount strings, and shows them exactly as the
 * response gives them with no formatting.
 */
package com.elrazo.partner.view.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.SytjResponse

class SytjAdapter : BaseQuickAdapter<SytjResponse.SytjInfo, BaseViewHolder>(R.layout.home_layout_rv_item_sytj) {
    override fun convert(helper: BaseViewHolder, item: SytjResponse.SytjInfo) {
        helper.setText(R.id.mTitle, item.title)
        helper.setText(com.pos.fuyu.R.id.mAmount, item.amount)
        helper.setText(R.id.mAmount2, item.amount2)
        helper.setText(R.id.mAmount3, item.amount3)
    }
}
