/*
 * Computed afresh on every access with no caching; a null metadata bundle and
 * NameNotFoundException both fall back to the same value as a missing key.
 */
package com.elrazo.partner.expand

import android.content.Context
import android.content.pm.PackageManager

/**
 * 运行环境（如灰度环境 "GRAYSCALE"），取自 AndroidManifest 的 meta-data "APPLICATION_ENV"，没有时为空串
 */
val Context.applicationEnv: String
    get() = try {
        packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                .metaData?.getString("APPLICATION_ENV") ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }
