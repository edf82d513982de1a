/*
 * Renders one order menu tile in the mine grid. The tile has its name, a local icon resource and a
 * network image loaded through FrescoUtils into the drawee view.
 */
package com.elrazo.partner.view.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.elrazo.partner.R
import com.elrazo.partner.model.data.common.BusOrderMenuListResponse
import com.elrazo.partner.utils.FrescoUtils

/**
 * description : 订单菜单item
 */
class MineMultiItem1Adapter :
    BaseQuickAdapter<BusOrderMenuListResponse.PageBusOrderItemInfo, BaseViewHolder>(R.layout.mine_layout_mine_multi_item_1_rv_item) {

    override fun convert(helper: BaseViewHolder, item: BusOrderMenuListResponse.PageBusOrderItemInfo) {
        helper.setText(R.id.mMultiItem1RVTitle, item.orderMenuName)
        // loadImg is used directly as a drawable resource id for the static icon.
        helper.setImageResource(R.id.mIv, item.loadImg)
        // A null image address becomes empty text, so FrescoUtils always receives a non-null
        // string.
        val menuImg = item.menuImg?.let { it } ?: ""
        FrescoUtils.loadImage(menuImg, helper.getView<SimpleDraweeView>(R.id.mSDV))
    }
}
