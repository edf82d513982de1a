/*
 * Fills one message row per cash entry with its description, date, cash amount, received amount
 * and status, each set as plain text with no formatting; the status goes into the mRemarks view.
 */
package com.elrazo.partner.view.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.MessageCashResponse

class MessageCashAdapter : BaseQuickAdapter<MessageCashResponse.MessageCashInfo, BaseViewHolder>(R.layout.home_layout_rv_item_message_cash) {

    override fun convert(helper: BaseViewHolder, item: MessageCashResponse.MessageCashInfo) {
        helper.setText(R.id.mDesc, item.desc)
        helper.setText(R.id.mDate, item.date)
        helper.setText(R.id.mAmount, item.cashAmount)
        helper.setText(R.id.mReceivedAmount, item.receivedAmount)
        helper.setText(R.id.mRemarks, item.status)
    }
}
