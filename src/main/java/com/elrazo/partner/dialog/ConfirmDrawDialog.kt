/*
 * Shows a centered confirmation modal for a withdrawal with the amount and two deductions filled
 * in as text. Confirm calls the listener's onConfirm before dismissing, and close only dismisses.
 */
package com.elrazo.partner.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elrazo.partner.R
import kotlinx.android.synthetic.main.mine_dialog_layout_confirm_draw.view.*

object ConfirmDrawDialog {

    fun show(
        context: Context,
        amount: String?,
        fee: String?,
        individual: String?,
        listener: ConfirmDrawListener
    ) {
        val dialog = Dialog(context, R.style.DialogTheme)
        val view = LayoutInflater.from(context).inflate(R.layout.mine_dialog_layout_confirm_draw, null)
        dialog.setContentView(view)

        dialog.setCanceledOnTouchOutside(false)

        val window = dialog.window!!

        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.dialog_anim_style)

        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // The amount is set as given, so null leaves the view empty. Fee and individual get a
        // minus and yen prefix, so a null there shows as -¥null.
        view.mAmount.text = amount
        view.mFee.text = "-¥$fee"
        view.mIndividual.text = "-¥$individual"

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
