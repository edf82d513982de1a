/*
 * Hands a notice marquee view to the implementer for setup, and reports clicks on a notice item,
 * which may be null.
 */
package com.elrazo.partner.view.home.listener

import com.elrazo.partner.model.data.home.QueryCltNoticeMagListResponse
import com.sunfusheng.marqueeview.MarqueeView

/**
 * 设置动态公告
 */
interface OnDynamicNoticeListener
{
    /**
     * 动态公告设置数据
     */
    fun onNoticeViewReady(mMV: MarqueeView<Any>?)
    fun onNoticeClick(noticeMagListItemInfo: QueryCltNoticeMagListResponse.NoticeMagListItemInfo?)
}
