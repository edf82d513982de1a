/*
 * Copies plain text to the system clipboard under the label "text". A null context does nothing,
 * and null text is copied as "".
 */
package com.elrazo.partner.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardUtils {

    fun copyText(context: Context?, text: String?) {
        val manager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        manager?.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }
}
