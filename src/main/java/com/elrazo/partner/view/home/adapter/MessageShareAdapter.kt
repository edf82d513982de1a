/*
 * Fills one message row per share entry with its description, date, money, merchant and serial
 * number, all set as plain text. The money view is looked up by an id from com.pos.fuyu.R, not
 * from this package's R.
 */
package com.elrazo.partner.view.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.MessageShareResponse

class MessageShareAdapter : BaseQuickAdapter<MessageShareResponse.MessageShareInfo, BaseViewHolder>(R.layout.home_layout_rv_item_message_share) {

    override fun convert(helper: BaseViewHolder, item: MessageShareResponse.MessageShareInfo) {
        helper.setText(R.id.mDesc, item.desc)
        helper.setText(R.id.mDate, item.date)
        helper.setText(com.pos.fuyu.R.id.mAmount, item.money)
        helper.setText(R.id.mMerchant, item.merchant)
        helper.setText(R.id.mSnNo, item.sn)
    }
}
