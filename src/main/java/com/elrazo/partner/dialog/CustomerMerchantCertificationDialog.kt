/*
 * Shows a full-width, centered dialog with a merchant certification image that Fresco loads from
 * the given URL. The close button is the only way out, since back-key and outside-touch
 * cancellation are both disabled.
 */
package com.elrazo.partner.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elrazo.partner.R
import com.elrazo.partner.utils.FrescoUtils
import kotlinx.android.synthetic.main.collect_dialog_layout_customer_merchant_certific.view.*

object CustomerMerchantCertificationDialog {

    //由图片Url地址展示商户认证图片
    fun show2(context: Context, url: String?) {
        val dialog = Dialog(context, R.style.DialogTheme)
        val view = LayoutInflater.from(context).inflate(R.layout.collect_dialog_layout_customer_merchant_certific, null)
        dialog.setContentView(view)

        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        val window = dialog.window!!

        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.dialog_anim_style)

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()

        view.mClose.setOnClickListener { dialog.dismiss() }

        var authUrl = url
        // A null url skips loading and leaves the image view as laid out.
        if (null != authUrl){
            FrescoUtils.loadImage(authUrl,view.mMerAuthIv)
        }
    }


    interface CustomerMerCertListener {
        fun onMobileSubmit(mobile: String)
    }
}
