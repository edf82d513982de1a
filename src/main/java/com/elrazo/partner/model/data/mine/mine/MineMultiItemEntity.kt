/*
 * Holds one Mine-page row whose layout kind is itemTpe. bottomInfo is lateinit, so reading it
 * before assignment throws UninitializedPropertyAccessException, while the order-menu list may
 * stay null.
 */
package com.elrazo.partner.model.data.mine.mine

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.elrazo.partner.model.data.common.BusOrderMenuListResponse

/**
 * “我的”页多布局条目：itemTpe 1 实名占位，2 订单菜单，3 底部菜单
 */
class MineMultiItemEntity : MultiItemEntity {
    var itemTpe: Int = 0
    var pageBusOrderListInfo: MutableList<BusOrderMenuListResponse.PageBusOrderItemInfo>? = null
    lateinit var bottomInfo: MineBottomResponse.MineBottomInfo

    override fun getItemType(): Int = itemTpe
}
