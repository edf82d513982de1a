/*
 * Shows a one-button AlertDialog with the remarks; null, empty or whitespace-only remarks get the
 * placeholder, and the button only closes it.
 */
package com.elrazo.partner.dialog

import android.app.AlertDialog
import android.content.Context

/**
 * 红包使用说明
 */
object RedEnvelopesHelpDialog {

    fun show(context: Context, remarks: String?) {
        AlertDialog.Builder(context)
                .setTitle("使用说明")
                .setMessage(if (remarks.isNullOrBlank()) "暂无说明" else remarks)
                .setPositiveButton("我知道了", null)
                .show()
    }
}
