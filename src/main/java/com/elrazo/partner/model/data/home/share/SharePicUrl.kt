/*
 * Adapts one image string into an XBanner entry; getXBannerUrl returns it unchanged.
 */
package com.elrazo.partner.model.data.home.share

import com.stx.xhb.xbanner.entity.SimpleBannerInfo

class SharePicUrl(private val bannerRes:String) : SimpleBannerInfo() {
    override fun getXBannerUrl() = bannerRes
}
