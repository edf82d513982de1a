/*
 * Pull-to-refresh layout that stops intercepting a gesture once it turns horizontal, leaving it to
 * child views. Each gesture starts on ACTION_DOWN, a MOVE decides the direction, and UP or CANCEL
 * resets the state.
 */
package com.elrazo.partner.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

/**
 * 描述: 内含 ViewPager 的下拉刷新：横向滑动交给 ViewPager，不触发刷新
 */
class VpSwipeRefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f
    private var isDraggingHorizontally = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                // Each gesture starts undecided from its touch-down point.
                isDraggingHorizontally = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Once a gesture is marked horizontal, no later move in it is intercepted.
                if (isDraggingHorizontally) {
                    return false
                }
                val dx = abs(ev.x - startX)
                val dy = abs(ev.y - startY)
                // A gesture is horizontal when dx passes the touch slop and exceeds dy; with a
                // slop of 16, dx 20 and dy 5 counts as horizontal.
                if (dx > touchSlop && dx > dy) {
                    isDraggingHorizontally = true
                    return false
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isDraggingHorizontally = false
        }
        // Vertical or undecided movement goes to SwipeRefreshLayout, so refresh still works.
        return super.onInterceptTouchEvent(ev)
    }
}
