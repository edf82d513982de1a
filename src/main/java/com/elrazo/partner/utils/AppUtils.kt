/*
 * Reads this app's version name and code from the package manager, returning "" or 0 when the
 * lookup fails. It also builds the address of an update package and compares dotted version
 * strings.
 */
package com.elrazo.partner.utils

import android.content.Context
import android.content.pm.PackageManager

/**
 * 描述: 应用版本
 */
object AppUtils {

    fun getVersionName(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    @Suppress("DEPRECATION")
    fun getVersionCode(context: Context): Int = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode
    } catch (e: PackageManager.NameNotFoundException) {
        0
    }

    /**
     * 新版本安装包的下载地址（接口地址下的 download/）
     */
    fun getDownloadUrl(context: Context, versionCode: String): String {
        // Example: versionCode "25" gives download/Share_25.apk, and an empty code gives
        // download/Share.apk. The stored APIHOST is joined without a separator, so it has to end
        // with a slash.
        val fileName = if (versionCode.isEmpty()) "Share.apk" else "Share_$versionCode.apk"
        return SPUtils.getString("APIHOST") + "download/" + fileName
    }

    /**
     * 按点分段比较版本号，server 比 current 新时为 true，如 "2.9.4" 与 "2.10.0" -> true
     */
    fun hasNewVersion(current: String?, server: String?): Boolean {
        // Each dot-separated part is trimmed and read as an integer, and a non-numeric or missing
        // part counts as 0. So "1.2" and "1.2.0" are equal, which gives false.
        val a = current.orEmpty().split(".").map { it.trim().toIntOrNull() ?: 0 }
        val b = server.orEmpty().split(".").map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            if (x != y) {
                return y > x
            }
        }
        return false
    }
}
