/*
 * Fills one message row per reward entry with its description, date, amount, type and serial
 * number, all set as plain text. The amount view is looked up by an id from com.pos.fuyu.R, not
 * from this package's R.
 */
package com.elrazo.partner.view.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.MessageRewardResponse

class MessageRewardAdapter : BaseQuickAdapter<MessageRewardResponse.MessageRewardInfo, BaseViewHolder>(R.layout.home_layout_rv_item_message_reward) {

    override fun convert(helper: BaseViewHolder, item: MessageRewardResponse.MessageRewardInfo) {
        helper.setText(R.id.mDesc, item.desc)
        helper.setText(R.id.mDate, item.date)
        helper.setText(com.pos.fuyu.R.id.mAmount, item.amount)
        helper.setText(R.id.mType, item.type)
        helper.setText(R.id.mSnNo, item.sn)
    }
}
