package com.elrazo.partner.view.home.listener

import com.stx.xhb.xbanner.XBanner

/**
 * 设置动态广告
 */
interface OnDynamicBannerListener
{
    /**
     * 动态广告设置数据
     */
    fun onBannerReady(mBanner: XBanner?)
}
