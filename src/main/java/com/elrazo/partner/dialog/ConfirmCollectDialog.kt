/*
 * Shows a centered, wrap-content modal that reports a collected amount. The caller's listener is
 * told only when confirm is pressed, and both buttons close the dialog. Outside touches don't
 * dismiss it, but the back key still can because cancelable is left at its default.
 */
package com.elrazo.partner.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elrazo.partner.R
import kotlinx.android.synthetic.main.mine_dialog_layout_confirm_collect.view.*

object ConfirmCollectDialog {

    fun show(context: Context, amount: String?, listener: ConfirmDrawListener) {
        val dialog = Dialog(context, R.style.DialogTheme)
        val view = LayoutInflater.from(context).inflate(R.layout.mine_dialog_layout_confirm_collect, null)
        dialog.setContentView(view)

        dialog.setCanceledOnTouchOutside(false)

        val window = dialog.window!!

        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.dialog_anim_style)

        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // The string template renders a null amount as the text null.
        view.mCollectAmount.text = "成功收款 $amount"

        view.mConfirm.setOnClickListener {
            listener.onConfirm()
            dialog.dismiss()
        }

        view.mClose.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

    interface ConfirmDrawListener {
        fun onConfirm()
    }
}
