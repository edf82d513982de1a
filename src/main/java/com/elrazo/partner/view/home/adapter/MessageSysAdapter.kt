/*
 * Fills one system message row with its description, date and content as plain text; the content
 * view's id comes from com.pos.fuyu.R.
 */
package com.elrazo.partner.view.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.MessageSysResponse

class MessageSysAdapter : BaseQuickAdapter<MessageSysResponse.MessageSysInfo, BaseViewHolder>(R.layout.home_layout_rv_item_message_sys) {

    override fun convert(helper: BaseViewHolder, item: MessageSysResponse.MessageSysInfo) {
        helper.setText(R.id.mDesc, item.desc)
        helper.setText(R.id.mDate, item.date)
        helper.setText(com.pos.fuyu.R.id.mContent, item.content)
    }
}
