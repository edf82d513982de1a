/*
 * Scrolls vertically only while isScrollEnabled is true and the base manager would scroll, so
 * setting it false stops the list's own scrolling.
 */
package com.elrazo.partner.widgets

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 描述: 可关闭竖向滚动的 LinearLayoutManager（列表嵌在可滚动的页面里时用）
 */
class CustomLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {

    var isScrollEnabled = true

    override fun canScrollVertically(): Boolean = isScrollEnabled && super.canScrollVertically()
}
