/*
 * Shows a centred dialog with four text actions wired to the listener. Agree and refuse dismiss
 * before calling back; the two viewing links call back and leave it open, so the user returns to
 * it after reading.
 */
package com.elrazo.partner.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.elrazo.partner.R

/**
 * 首次启动的用户协议与隐私政策提示。同意、不同意都会关闭弹窗；查看协议 / 隐私政策时弹窗保留
 */
object UserPolicyDialog {

    fun show(context: Context, listener: PolicyListener) {
        val dialog = Dialog(context, R.style.DialogTheme)

        @SuppressLint("InflateParams") val view =
                LayoutInflater.from(context).inflate(R.layout.main_dialog_layout_user_policy, null)
        dialog.setContentView(view)
        // Neither back nor an outside touch closes it; only agree or refuse do.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.run {
            setGravity(Gravity.CENTER)
            setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        }

        view.findViewById<TextView>(R.id.mUserAgreement).setOnClickListener { listener.onUserAgreement() }
        // The privacy-policy link is wired to onClose and, like the agreement link, does not
        // dismiss.
        view.findViewById<TextView>(R.id.mPrivacyPolicy).setOnClickListener { listener.onClose() }
        view.findViewById<TextView>(R.id.mAgree).setOnClickListener {
            // Dismissed before the callback, so the dialog is gone whatever the listener does
            // next.
            dialog.dismiss()
            listener.onAgree()
        }
        view.findViewById<TextView>(R.id.mRefuse).setOnClickListener {
            dialog.dismiss()
            listener.onRefuse()
        }
        dialog.show()
    }

    interface PolicyListener {
        fun onAgree()

        /**
         * 查看用户协议
         */
        fun onUserAgreement()

        /**
         * 查看隐私政策
         */
        fun onClose()

        fun onRefuse()
    }
}
