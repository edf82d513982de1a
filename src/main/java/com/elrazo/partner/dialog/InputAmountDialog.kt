/*
 * Shows a bottom sheet with one text field and passes its text to InputAmountListener once
 * checkAccount accepts it. A rejected entry raises a toast and leaves the dialog open for another
 * try. The close icon dismisses without a callback. Outside taps are ignored, but setCancelable is
 * never called, so the back key can still close it.
 */
package com.elrazo.partner.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.elrazo.partner.R
import com.elrazo.partner.widgets.ClearEditText

object InputAmountDialog {

    fun show(context: Context, listener: InputAmountListener) {
        val dialog = Dialog(context, R.style.DialogTheme)
        val dialogLayout = LayoutInflater.from(context).inflate(R.layout.mine_dialog_layout_input_amount, null)
        val mClose = dialogLayout.findViewById<ImageView>(com.pos.fuyu.R.id.mClose)
        val mConfirm = dialogLayout.findViewById<TextView>(R.id.mConfirm)
        val mAccount = dialogLayout.findViewById<ClearEditText>(R.id.mInputAmount)

        dialog.setContentView(dialogLayout)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window!!.run {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.dialog_anim_style)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }

        mClose.setOnClickListener {
            dialog.dismiss()
        }

        /**
         * 确定
         */
        mConfirm.setOnClickListener {
            // The field is read twice, once here and once for the callback. Both reads happen
            // within the same click.
            if (checkAccount(mAccount.text.toString(),context)) {
                listener.onAmountInput(mAccount.text.toString())
                dialog.dismiss()
            }

        }

        dialog.show()


    }

    /**
     * Accepts any string of 16 or more characters, with no check on what they are. For example, 15
     * characters fails and shows the toast, and 16 passes. An empty field fails the same way.
     */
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
