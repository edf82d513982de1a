/*
 * Shows a full-screen, cancelable dialog in which the user types a payment password on a custom
 * keyboard and confirms it. The keyboard is bound to the password field when the dialog is built,
 * and it is shown again each time the dialog appears. The field's text-change callback keeps a
 * local copy of the input. The confirm button checks that copy and hands it to the caller's
 * listener only when it passes validation.
 */
package com.elrazo.partner.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.elrazo.partner.R
import com.elrazo.partner.widgets.PayPwdEditText
import com.pos.fuyu.keyboard.KeyboardUtil

/**
 * 支付密码输入框
 *
 */
object PayPasswordDialog {

    /**
     * Accepts any input of six or more characters. For example, "12345" fails and shows the toast,
     * while "123456" or anything longer passes.
     */
    private fun validatePayPwd(payPwd: String): Boolean {
        return payPwd.length >= 6 && !TextUtils.isEmpty(payPwd)
    }

    fun show(context: Activity, listener: InputPayPwdListener) {
        val dialog = Dialog(context, R.style.DialogTheme)
        @SuppressLint("InflateParams") val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_layout_pay_password, null)
        val mClose = contentView.findViewById<ImageView>(com.pos.fuyu.R.id.mClose)
        val mConfirm = contentView.findViewById<TextView>(com.pos.fuyu.R.id.mConfirm)
        val mPayPwd = contentView.findViewById<PayPwdEditText>(R.id.mPayPwd)

        val window: Window
        window = dialog.window!!

        dialog.setContentView(contentView)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.dialog_anim_style)
        window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

        val keyboardUtil = KeyboardUtil(context, contentView)
        keyboardUtil.initKeyboard(5, "1", mPayPwd)

        dialog.setOnShowListener {
            keyboardUtil.show(5, "1", mPayPwd)
        }

        dialog.show()

        // Both the text-change and confirm callbacks capture this variable, so confirm always sees
        // the latest text. It starts empty, so pressing confirm before typing fails validation.
        var payPwd = ""
        mPayPwd.setOnTextChangeListener {
            payPwd = it
        }

        mClose.setOnClickListener {
            dialog.dismiss()
        }

        // The dialog closes only after a valid password has been passed to the listener. An
        // invalid one leaves it open with the input intact.
        mConfirm.setOnClickListener {
            if (validatePayPwd(payPwd)) {
                listener.onPayPwdEntered(payPwd)
                dialog.dismiss()
            } else {
                Toast.makeText(context, "请输入6位数的支付密码", Toast.LENGTH_SHORT).show()
            }
        }
    }

    interface InputPayPwdListener {
        fun onPayPwdEntered(payPwd: String)
    }

}
