/*
 * Asks for a purchase quantity in a centered dialog and checks it against minimum, maximum and
 * stock limits that arrive as strings. The dialog is shown at once, and the confirm click reads
 * the field and runs validate. Only if validate returns true does it pass the text to the
 * ChooseBuyNumListener and dismiss. Each failing check reports through showToast and leaves the
 * dialog open so the user can correct the number.
 */
package com.elrazo.partner.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import com.elrazo.partner.R
import com.elrazo.partner.widgets.ClearEditText

object ModifyBuyNumDialog {

    /**
     * All three limits must be non-null and parse as Int; a buyNum that does not parse as Int fails
     * the minimum check. Checks run in order and
     * stop at the first failure, showing its toast. For example, min 5, stock 3 and buyNum 6
     * passes the minimum check but fails the min-versus-stock check.
     */
    fun validate(buyNum: String, maxCnt: String?, minCnt: String?, productLeftCnt: String?, context: Context): Boolean {
        // A null minCnt throws here through !!, and a non-numeric limit throws
        // NumberFormatException from toInt instead of returning false.
        if (buyNum.toIntOrNull() == null || buyNum.toInt() < minCnt!!.toInt()) {
            showToast(context = context, msg = "不能小于最低购买数量$minCnt 件")
            return false
        }
        if (minCnt.toInt() > productLeftCnt!!.toInt()) {
            showToast(context = context, msg = "最小购买数不能大于商品剩余数,请联系管理员")
            return false
        }
        // For example, buyNum 12 with max 10 stops here even when stock is 50.
        if (buyNum.toInt() > maxCnt!!.toInt()) {
            showToast(context = context, msg = "不能大于最多购买数量$maxCnt 件")
            return false
        }
        // This is the last check. With min 1, max 10 and stock 4, a buyNum of 6 passes the first
        // three and fails here.
        if (buyNum.toInt() > productLeftCnt.toInt()) {
            showToast(context = context, msg = "超出库存数量$productLeftCnt 件")
            return false
        }
        return true
    }

    fun show(context: Context, buyMaxCnt: String?, buyMinCnt: String?, productLeftCnt: String?, listener: ChooseBuyNumListener) {
        val dialog = Dialog(context, R.style.DialogTheme)
        val view = LayoutInflater.from(context).inflate(R.layout.home_dialog_layout_modify_buy_num, null)
        val mConfirm = view.findViewById<TextView>(com.pos.fuyu.R.id.mConfirm)
        val mClose = view.findViewById<TextView>(R.id.mClose)
        val mChooseProductNum = view.findViewById<ClearEditText>(R.id.mNum)
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)
        val dialogWindow: Window = dialog.window!!
        dialogWindow.setGravity(Gravity.CENTER)
        dialogWindow.setWindowAnimations(R.style.dialog_anim_style)
        val w: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        val h: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        dialogWindow.setLayout(w, h)
        dialog.show()
        mClose.setOnClickListener {
            dialog.dismiss()
        }
        mConfirm.setOnClickListener {
            // The text is not trimmed, so input such as " 5" fails toIntOrNull and is rejected as
            // below the minimum.
            val buyNum = mChooseProductNum.text.toString()
            val validate = validate(buyNum, buyMaxCnt, buyMinCnt, productLeftCnt, context)
            if (validate) {
                // The listener receives the validated text as typed, not a parsed number.
                listener.onNumChosen(buyNum)
                dialog.dismiss()
            }
        }
    }

    fun showToast(context: Context, msg: String) {
        val toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    interface ChooseBuyNumListener {
        fun onNumChosen(num: String)
    }
}
