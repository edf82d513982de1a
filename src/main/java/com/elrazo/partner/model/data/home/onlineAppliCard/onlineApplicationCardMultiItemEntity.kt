/*
 * Item for the card-application and loan page; getItemType returns itemTpe, and the banner and
 * recommendation lists are separate nullable fields that start null.
 */
package com.elrazo.partner.model.data.home.onlineAppliCard

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.elrazo.partner.model.data.home.BannerInfoUrl
import com.elrazo.partner.model.data.home.share.PageBusShopListResponse

/**
 * 网申办卡/信用贷款页条目：itemTpe 1 轮播图，2 精品推荐
 */
class onlineApplicationCardMultiItemEntity : MultiItemEntity {
    var itemTpe: Int = 0
    var dynamicBannerInfo: MutableList<BannerInfoUrl>? = null
    var bestMenuItemInfoList: MutableList<PageBusShopListResponse.SonMenuItemInfo>? = null

    override fun getItemType(): Int = itemTpe
}
