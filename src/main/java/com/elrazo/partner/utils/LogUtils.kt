/*
 * Wraps Android Log at debug and error level. A null tag is replaced by "partner" and a null
 * message by the text "null".
 */
package com.elrazo.partner.utils

import android.util.Log

/**
 * 描述: 日志
 */
object LogUtils {

    fun log(tag: String?, msg: String?) {
        Log.d(tag ?: TAG, msg ?: "null")
    }

    fun e(tag: String?, msg: String?) {
        Log.e(tag ?: TAG, msg ?: "null")
    }

    private const val TAG = "partner"
}
