/*
 * Throttles clicks with one timestamp shared by every caller, so a click anywhere blocks clicks
 * everywhere for a second.
 */
package com.elrazo.partner.utils

/**
 * 描述: 防止连续点击
 */
object DoubleClickUtils {

    private const val INTERVAL = 1000L

    private var lastClickTime = 0L

    /**
     * 距上次点击不到 1 秒时为 true
     */
    fun isFastDoubleClick(): Boolean {
        val now = System.currentTimeMillis()
        val fast = now - lastClickTime < INTERVAL
        if (!fast) {
            // Only accepted clicks move the timestamp. Clicks at 0, 600 and 1200 ms give false,
            // true, false.
            lastClickTime = now
        }
        return fast
    }
}
