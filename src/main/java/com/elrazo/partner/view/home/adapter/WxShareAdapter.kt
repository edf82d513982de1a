/*
 * Binds share options into the share item layout: each row shows the entry's name, and its id is
 * stored as a tag on the image view.
 */
package com.elrazo.partner.view.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.share.ShareResponse

class WxShareAdapter : BaseQuickAdapter<ShareResponse.ShareInfo, BaseViewHolder>(R.layout.home_layout_rv_item_share) {
    override fun convert(helper: BaseViewHolder, item: ShareResponse.ShareInfo) {
        // The tag lets code that holds only the image view recover which entry it belongs to.
        helper.setTag(R.id.img_share, item.id)
        helper.setText(R.id.tv_share, item.name)
    }
}
