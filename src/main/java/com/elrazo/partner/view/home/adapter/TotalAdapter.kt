/*
 * Binds one summary row: title, type, amount, reward, date and day, each set straight from the
 * response with no formatting.
 */
package com.elrazo.partner.view.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.TotalResponse

class TotalAdapter : BaseQuickAdapter<TotalResponse.TotalInfo, BaseViewHolder>(R.layout.home_layout_rv_item_total) {
    override fun convert(helper: BaseViewHolder, item: TotalResponse.TotalInfo) {
        helper.setText(R.id.mTitle, item.title)
        helper.setText(R.id.mTypeTv, item.type)
        helper.setText(com.pos.fuyu.R.id.mAmount, item.amount)
        helper.setText(R.id.mReward, item.reward)
        helper.setText(R.id.mDate, item.date)
        helper.setText(R.id.mDay, item.day)
    }
}
