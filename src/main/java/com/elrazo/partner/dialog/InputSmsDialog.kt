/*
 * Shows a full-screen dialog from home_dialog_layout_input_sms. Its only wired control is the
 * close icon, which dismisses it. show takes no listener and sends nothing back to the caller.
 */
package com.elrazo.partner.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import com.elrazo.partner.R

object InputSmsDialog {

    fun show(context: Context) {
        val dialog = Dialog(context, R.style.DialogTheme)
        val dialogLayout = LayoutInflater.from(context).inflate(R.layout.home_dialog_layout_input_sms, null)
        val mClose = dialogLayout.findViewById<ImageView>(com.pos.fuyu.R.id.mClose)


        dialog.setContentView(dialogLayout)
        // Outside taps are ignored, but the back key still closes it, since setCancelable is left
        // at its default.
        dialog.setCanceledOnTouchOutside(false)
        dialog.window!!.run {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.dialog_anim_style)
            // Both dimensions are MATCH_PARENT, so the window fills the screen, unlike the
            // wrap-content height used by the other dialogs.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }

        mClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()


    }

    private fun checkAccount(account: String,context: Context): Boolean {
        val info: String
        return if (account.length >= 16) {
            true
        } else {
            info = "请输入正确的银行卡号"
            Toast.makeText(context, info, Toast.LENGTH_SHORT).show()
            false
        }
    }

    interface InputAmountListener {
        fun onAmountInput(text: String)
    }
}
