/*
 * Picks one of three fixed explanations by the type string and shows it in a one-button
 * AlertDialog.
 */
package com.elrazo.partner.dialog

import android.app.AlertDialog
import android.content.Context

/**
 * POS 专区统计口径说明，type：0 交易，1 商户，2 终端
 */
object StatisticallyIntroducedDialog {

    fun show(context: Context, type: String?) {
        // Any type other than "1" or "2", including null and "0", falls to the transaction text.
        val message = when (type) {
            "1" -> "我的：本人直接发展的商户数；直属：直属伙伴发展的商户数；团队：整个团队发展的商户数。"
            "2" -> "我的：本人名下的终端数；直属：直属伙伴名下的终端数；团队：整个团队名下的终端数。"
            else -> "我的：本人商户的交易金额；直属：直属伙伴商户的交易金额；团队：整个团队商户的交易金额。"
        }
        AlertDialog.Builder(context)
                .setTitle("统计说明")
                .setMessage(message)
                .setPositiveButton("我知道了", null)
                .show()
    }
}
