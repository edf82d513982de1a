/*
 * Narrows the banner adapter callback so that subclasses receive the banner as XBanner2 instead of
 * XBanner.
 */
package com.elrazo.partner.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.stx.xhb.xbanner.XBanner

/**
 * 描述: 分享页的海报轮播。与 XBanner 相同，只是 loadBanner 回调拿到的是 XBanner2
 */
class XBanner2(context: Context, attrs: AttributeSet?) : XBanner(context, attrs) {

    abstract class XBannerAdapter : XBanner.XBannerAdapter {

        abstract fun loadBanner(banner: XBanner2?, model: Any?, view: View, position: Int)

        /**
         * The cast passes null through, but a non-null banner that is not an XBanner2 throws
         * ClassCastException.
         */
        override fun loadBanner(banner: XBanner?, model: Any?, view: View, position: Int) {
            loadBanner(banner as XBanner2?, model, view, position)
        }
    }
}
