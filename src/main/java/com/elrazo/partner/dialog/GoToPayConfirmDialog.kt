/*
 * Shows a centered confirmation popup with the amount and payment method as text supplied by the
 * caller. Confirm calls CustomerServiceListener.onCustomerServiceClick and closes. Cancel only
 * closes, with no callback, so the caller gets no signal when the user backs out.
 */
package com.elrazo.partner.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import com.elrazo.partner.R

object GoToPayConfirmDialog {

    fun show(context: Context, amount: String,paymentMethod:String, listener: CustomerServiceListener) {
        val dialog = Dialog(context, R.style.DialogTheme)
        val dialogLayout = LayoutInflater.from(context).inflate(R.layout.home_goto_payconfirm_activity, null)
        val mAmount = dialogLayout.findViewById<TextView>(com.pos.fuyu.R.id.mAmount)
        val mPayMethod = dialogLayout.findViewById<TextView>(R.id.mPayMethod)
        val mConfirmPayment = dialogLayout.findViewById<TextView>(R.id.mConfirmPayment)
        val dialog_goto_payconfirm_cancle = dialogLayout.findViewById<TextView>(R.id.dialog_goto_payconfirm_cancle)

        dialog.setContentView(dialogLayout)
        // Back key and outside taps are blocked, so one of the two buttons must be pressed.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window!!.run {
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.dialog_anim_style)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }

        dialog.show()
        // The texts are set after show() and appear exactly as passed in, with no formatting here.
        mAmount.text = amount
        mPayMethod.text = paymentMethod

        /**
         * 确认支付
         */
        mConfirmPayment.setOnClickListener { _ ->
            listener.onCustomerServiceClick()
            dialog.dismiss()
        }

        dialog_goto_payconfirm_cancle.setOnClickListener {
            dialog.dismiss()
        }
    }

    interface CustomerServiceListener {

        /**
         * Invoked only from the confirm button, and carries no arguments.
         */
        fun onCustomerServiceClick()
    }
}
