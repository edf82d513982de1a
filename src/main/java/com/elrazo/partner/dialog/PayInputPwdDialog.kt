/*
 * Shows a non-cancellable payment dialog that displays an amount and a beneficiary and collects a
 * 6-character password. show prepares the window, fills the two labels, then wires the
 * MyPwdEditText change callback so the confirm button acts only at length 6.
 * CustomerServiceListener receives either the password on confirm or a close notice, and both
 * paths dismiss the dialog.
 */
package com.elrazo.partner.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.elrazo.partner.R
import com.elrazo.partner.widgets.MyPwdEditText

object PayInputPwdDialog {

    /**
     * onPasswordEntered is called before the dialog is dismissed, and onClose after it.
     */
    interface CustomerServiceListener {
        fun onPasswordEntered(pwd: String?)
        fun onClose()
    }

    fun show(
        context: Context,
        amount: String?,
        beneficiary: String?,
        listener: CustomerServiceListener
    ) {
        val dialog = Dialog(context, R.style.DialogTheme)
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.pay_before_input_pwd_dialog, null)
        dialog.setContentView(contentView)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val window: Window = dialog.window!!
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.dialog_anim_style)
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window.setLayout(layoutParams.width, layoutParams.height)
        dialog.show()

        val mAmount = contentView.findViewById<TextView>(R.id.mAmount)
        val mBeneficiary = contentView.findViewById<TextView>(R.id.mBeneficiary)
        val mConfirmPayment = contentView.findViewById<TextView>(R.id.mConfirmPayment)
        val mClose = contentView.findViewById<ImageView>(R.id.mClose)
        val myPwdEditText = contentView.findViewById<MyPwdEditText>(R.id.input_pwd)

        // A null amount or beneficiary shows as empty text in its TextView.
        mAmount.text = amount


        mBeneficiary.text = beneficiary

        // The confirm listener is attached only while the field reports 6 characters, so taps on
        // confirm before that do nothing here.
        if (myPwdEditText != null) {
            myPwdEditText.setOnTextChangeListener(object : MyPwdEditText.OnTextChangeListener {
                override fun onTextChange(text: String?) {
                    // A null text event changes nothing, so whichever confirm listener was set
                    // last stays in place.
                    if (text != null) {
                        if (text.length == 6) {
                            mConfirmPayment.setOnClickListener {
                                // This reads the field again at tap time rather than using the
                                // text from the event. For example, typing 123456 attaches the
                                // listener, and a tap then sends "123456".
                                listener.onPasswordEntered(myPwdEditText.text.toString())
                                dialog.dismiss()
                            }
                        } else {
                            // Deleting back from 6 characters to 5 removes the listener, so
                            // confirm does nothing again until the length returns to 6.
                            mConfirmPayment.setOnClickListener(null)
                        }
                    }
                }
            })
        }


        // This dismisses first and then calls onClose, the reverse order of the confirm path.
        mClose.setOnClickListener {
            dialog.dismiss()
            listener.onClose()
        }
    }
}
