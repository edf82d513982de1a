/*
 * Classifies the active connection. Any connected network that isn't Wi-Fi, such as mobile or
 * Ethernet, counts as 2. No active network, or one that isn't connected, gives 0.
 */
package com.elrazo.partner.utils

import android.content.Context
import android.net.ConnectivityManager

/**
 * 描述: 网络类型
 */
object NetworkUtils {

    /**
     * 0 无网络，1 WiFi，2 移动网络
     */
    @Suppress("DEPRECATION")
    fun getNetworkType(context: Context?): Int {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val info = manager?.activeNetworkInfo
        if (info == null || !info.isConnected) {
            return 0
        }
        return if (info.type == ConnectivityManager.TYPE_WIFI) 1 else 2
    }
}
