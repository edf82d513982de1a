/*
 * Shows an AlertDialog titled with the version name and describing the update, with a second
 * button only when the update is optional.
 */
package com.elrazo.partner.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import com.elrazo.partner.model.data.updateApp.UpdateAppResponse

/**
 * 新版本提示。updType 为 "2" 时强制更新：不能取消。确定后用浏览器打开安装包地址
 */
object UpdateAppServiceDialog {

    fun show(activity: Activity, info: UpdateAppResponse.UpdateAppResponseInfo) {
        val isForceUpdate = info.updType == "2"
        val builder = AlertDialog.Builder(activity)
                .setTitle("发现新版本 V${info.versionName}")
                .setMessage(info.desc)
                .setCancelable(!isForceUpdate)
                .setPositiveButton("立即更新", null)
        if (!isForceUpdate) {
            builder.setNegativeButton("以后再说", null)
        }
        val dialog = builder.show()
        // Replacing the listener after show() stops AlertDialog's automatic dismiss on that
        // button, so a forced update stays on screen after the link opens.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            // An empty packageUrl skips the browser intent but still closes an optional dialog.
            if (info.packageUrl.isNotEmpty()) {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(info.packageUrl)))
            }
            if (!isForceUpdate) {
                dialog.dismiss()
            }
        }
    }
}
