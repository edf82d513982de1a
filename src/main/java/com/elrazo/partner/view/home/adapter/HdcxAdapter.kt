/*
 * Fills each promotion row with its activity image, loaded through FrescoUtils into the row's
 * drawee view; nothing else in the item is shown.
 */
package com.elrazo.partner.view.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.hdcx.ActiveListResponse
import com.elrazo.partner.utils.FrescoUtils

class HdcxAdapter: BaseQuickAdapter<ActiveListResponse.ActivateItemInfo, BaseViewHolder>(R.layout.home_layout_rv_item_hdcx) {


    override fun convert(helper: BaseViewHolder?, item: ActiveListResponse.ActivateItemInfo) {
        if (helper != null) {
            val simpleDraweeView = helper.getView<SimpleDraweeView>(R.id.mSDV)
            // A null img becomes an empty string before it reaches FrescoUtils.
            FrescoUtils.loadImage(item.img?:"", simpleDraweeView)
        }

    }


}
