/*
 * Ties a WebView to a SwipeRefreshLayout so that pull-to-refresh only works while the page sits at
 * its top.
 */
package com.elrazo.partner.widgets

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * 描述: 放在下拉刷新里的 WebView：只有页面滚到顶部时才允许下拉刷新
 */
class WebViewForScroll(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    private var refreshLayout: SwipeRefreshLayout? = null

    fun setViewGroup(refreshLayout: SwipeRefreshLayout?) {
        this.refreshLayout = refreshLayout
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // t is the new vertical offset: 0 turns refresh back on, and any downward scroll turns it
        // off; with no linked layout nothing happens.
        refreshLayout?.isEnabled = t == 0
    }
}
