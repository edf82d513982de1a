/*
 * Shows each office message with its title, time and text, uses msgStatus to pick between the read
 * label and the unread marker, and uses msgType to show or hide an image card.
 */
package com.elrazo.partner.view.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.PageCltOfficeMsgListResponse
import com.elrazo.partner.utils.GlideUtils

class NoticeAdapter : BaseQuickAdapter<PageCltOfficeMsgListResponse.PageCltOfficeMsgListItemInfo, BaseViewHolder>(R.layout.home_layout_rv_item_notice) {

    override fun convert(helper: BaseViewHolder, item: PageCltOfficeMsgListResponse.PageCltOfficeMsgListItemInfo) {
        helper.setText(R.id.tv_title, item.msgTitle)
        helper.setText(R.id.tv_time, item.createDate)
        helper.setText(R.id.tv_detail, item.msgText)
        // msgStatus "0" shows tv_read and "1" shows v_no_read; any other value hides both.
        helper.setVisible(R.id.tv_read, item.msgStatus == "0")
        helper.setVisible(R.id.v_no_read, item.msgStatus == "1")
        helper.setVisible(R.id.cv_detail, item.msgType == "1")
        // Only type "1" loads an image; for other types the card is hidden, but iv_detail keeps
        // whatever a recycled row loaded.
        if (item.msgType == "1") {
            val ivDetail = helper.getView<ImageView>(R.id.iv_detail)
            GlideUtils.loadImage(mContext, item.imgUrl.toString(), ivDetail)
        }
    }
}
