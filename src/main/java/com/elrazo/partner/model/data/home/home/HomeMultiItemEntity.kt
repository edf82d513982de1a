/*
 * Home-page list item carrying fields for every row kind at once. All payload fields start null
 * and are independent of each other, and getItemType returns itemTpe alone to choose the layout.
 */
package com.elrazo.partner.model.data.home.home

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.elrazo.partner.model.data.home.BannerInfoUrl
import com.elrazo.partner.model.data.home.HomePageAppMenuInfoResponse
import com.elrazo.partner.model.data.home.QueryCltNoticeMagListResponse
import com.elrazo.partner.model.data.payment.aggregate.CountAmountResponse
import com.elrazo.partner.model.data.home.share.PageBusShopListResponse

/**
 * 首页多布局条目：itemTpe 1 菜单，2 banner与公告，3 推广商品（聚合页 3 为交易统计）
 */
class HomeMultiItemEntity : MultiItemEntity {
    var itemTpe: Int = 0
    var dynamicInfo: MutableList<HomePageAppMenuInfoResponse.HomePageMenuInfo>? = null
    var dynamicBannerInfo: MutableList<BannerInfoUrl>? = null
    var cltNoticeMagLists: MutableList<QueryCltNoticeMagListResponse.NoticeMagListItemInfo>? = null
    var sonMenuItemInfoList: MutableList<PageBusShopListResponse.SonMenuItemInfo>? = null
    /**
     * A single object rather than a list, unlike the other payloads.
     */
    var countAmountInfo: CountAmountResponse.CountAmountInfo? = null

    override fun getItemType(): Int = itemTpe
}
