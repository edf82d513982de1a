/*
 * Shows a goods list row by loading each item's product image into its drawee view through
 * FrescoUtils; no other fields are bound.
 */
package com.elrazo.partner.view.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.GoodsResponse
import com.elrazo.partner.utils.FrescoUtils

class GoodsAdapter : BaseQuickAdapter<GoodsResponse.GoodsItemInfo, BaseViewHolder>(R.layout.home_layout_rv_item_goods) {
    override fun convert(helper: BaseViewHolder, item: GoodsResponse.GoodsItemInfo?) {
        // A null item skips binding, so the row keeps whatever its view already shows.
        item?.let {
            val simpleDraweeView = helper.getView<SimpleDraweeView>(R.id.mSDV)
            FrescoUtils.loadImage(it.productImgURL ?: "", simpleDraweeView)
        }
    }
}
