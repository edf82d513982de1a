/*
 * Lets the XBanner widget display a BannerMouldResponse.BannerInfo.
 */
package com.elrazo.partner.model.data.home

import com.stx.xhb.xbanner.entity.SimpleBannerInfo

/**
 * @desc banner 加载网络图片
 */
class BannerInfoUrl(private val bannerInfo: BannerMouldResponse.BannerInfo) : SimpleBannerInfo() {
    /**
     * Hands XBanner the whole BannerInfo object, not just its img string.
     */
    override fun getXBannerUrl() = bannerInfo
}
