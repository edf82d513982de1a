/*
 * getPackageInfo throws NameNotFoundException when the named package isn't installed, and that
 * exception is mapped to false.
 */
package com.elrazo.partner.utils

import android.content.Context
import android.content.pm.PackageManager

/**
 * 描述: 检查第三方应用是否安装
 */
object AppCheckUtils {

    fun isAlipayInstalled(context: Context): Boolean = try {
        context.packageManager.getPackageInfo("com.eg.android.AlipayGphone", 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
