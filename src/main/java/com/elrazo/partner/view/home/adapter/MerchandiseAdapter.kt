/*
 * Shows each active shop item as a single image, loaded into a SimpleDraweeView through
 * FrescoUtils.loadImage.
 */
package com.elrazo.partner.view.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.ActiveShopListResponse
import com.elrazo.partner.utils.FrescoUtils

class MerchandiseAdapter : BaseQuickAdapter<ActiveShopListResponse.ActiveShopInfo, BaseViewHolder>(R.layout.home_layout_rv_item_hdcx) {

    override fun convert(helper: BaseViewHolder?, item: ActiveShopListResponse.ActiveShopInfo) {
        if (null == helper) {
            return
        }
        val mImg = helper.getView<SimpleDraweeView>(R.id.mImg)
        // A null productImgURL is replaced with an empty string, so loadImage always receives a
        // non-null value.
        FrescoUtils.loadImage(item.productImgURL ?: "", mImg)
    }
}
