/*
 * Builds a bottom sheet that switches between a payment-details view (amount, merchant, method)
 * and a six-digit password view, which share one title and one keyboard. showTag picks the first
 * view: 1 opens straight on the password, 2 shows details only and confirms without a password,
 * and 0, null or any other value opens on details. Once six digits are entered, the listener
 * receives the text, the field and the dialog, and it decides whether to dismiss. Closing or
 * backing out of the flow reports onCancel.
 */
package com.elrazo.partner.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.elrazo.partner.R
import com.elrazo.partner.widgets.MyPwdEditText
import com.pos.fuyu.keyboard.KeyboardUtil

/**
 *
 * 付款详情及支付密码输入框
 *
 */
object PaymentPwdDialog {

    fun show(context: Context,showTag: Int?,amount : String?,merchantName:String?, payFunction :String?, listener: PaymentPwdListener) {
        var dialog = Dialog(context, R.style.DialogTheme)

        @SuppressLint("InflateParams") var view = LayoutInflater.from(context).inflate(R.layout.pay_ment_input_pwd_dialog, null)
        val mClose =  view.findViewById<android.widget.ImageView>(com.pos.fuyu.R.id.mClose)
        val mBack =  view.findViewById<android.widget.ImageView>(com.pos.fuyu.R.id.mBack)
        var mDialogTitle =  view.findViewById<TextView>(R.id.mDialogTitle)
        val mPayInfoRL =  view.findViewById<RelativeLayout>(R.id.mPayInfoRL)
        val mPwd =  view.findViewById<MyPwdEditText>(R.id.input_pwd)
        val mConfirmPayment =  view.findViewById<TextView>(R.id.mConfirmPayment)
        val mAmount =  view.findViewById<TextView>(com.pos.fuyu.R.id.mAmount)
        val mMerchantName =  view.findViewById<TextView>(R.id.mMerchantName)
        val mPayFunction =  view.findViewById<TextView>(R.id.mPayFunction)

        val window: Window
        window = dialog.window!!
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)//点击外部不可关闭
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.dialog_anim_style)
        window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        mPwd.setBackColor(0xFFFFFF)
        // Fires on every change but calls back only when the length reaches exactly six. The
        // dialog stays open here; the listener is given the field and the dialog so it can clear
        // the input for a retry or dismiss.
        mPwd.setOnTextChangeListener(MyPwdEditText.OnTextChangeListener { text ->
            if (text!=null && text.length == 6){
                listener!!.onPwdComplete(mPwd.getText().toString(),mPwd,dialog)
            }
        })

        val ll = view.findViewById<LinearLayout>(R.id.ll)
        // Looks up the same input_pwd view as mPwd, so both names refer to one field. The cast on
        // the next line requires context to be an Activity.
        val inputPwd = view.findViewById<MyPwdEditText>(R.id.input_pwd)
        val keyboardUtil: KeyboardUtil = KeyboardUtil(context as Activity,ll)
        keyboardUtil.initKeyboard(5,"1",inputPwd)
        if (showTag == 0 || showTag == null) {
            mPayInfoRL.visibility = View.VISIBLE
            mClose.visibility = View.VISIBLE
            mPwd.visibility = View.GONE
            mBack.visibility = View.GONE
            mDialogTitle.setText("付款详情")
        } else if (showTag == 1) {
            mPayInfoRL.visibility = View.GONE
            mClose.visibility = View.GONE
            mPwd.visibility = View.VISIBLE
            mBack.visibility = View.VISIBLE
            mDialogTitle.setText("请输入支付密码")
        } else {//tag=2 不显示密码框，关闭操作
            mPayInfoRL.visibility = View.VISIBLE
            mClose.visibility = View.VISIBLE
            mPwd.visibility = View.GONE
            mBack.visibility = View.GONE
            mDialogTitle.setText("付款详情")
        }
        mClose.setOnClickListener {
            dialog.dismiss()
            listener.onCancel()
       }

        //确认付款  再次输入支付密码
        mConfirmPayment.setOnClickListener {
            // With showTag 2, the confirm button reports an empty password and closes the dialog
            // itself. With any other tag, it switches to the password view and raises the
            // keyboard.
            if (showTag != null && showTag == 2) {//不显示密码框，直接关闭
                listener!!.onPwdComplete("",inputPwd,dialog)
                dialog.dismiss()
            }else{
                mPayInfoRL.visibility = View.GONE
                mClose.visibility = View.GONE
                mPwd.visibility = View.VISIBLE
                mBack.visibility = View.VISIBLE
                mDialogTitle.setText("请输入支付密码")
                keyboardUtil.show(5,"1",inputPwd)
            }
        }

        mBack.setOnClickListener {
             // Only showTag 0 steps back to the details view, clearing any partial input and
             // hiding the keyboard. Every other tag, null included, ends the flow and reports
             // onCancel.
             if (showTag == 0) {
                mPayInfoRL.visibility = View.VISIBLE
                mClose.visibility = View.VISIBLE
                mPwd.visibility = View.GONE
                mBack.visibility = View.GONE
                mDialogTitle.setText("付款详情")
                 mPwd.setText(null)
                 keyboardUtil.hide()
            }else{
                dialog.dismiss()
                listener.onCancel()
            }
        }


        // These texts are filled in before show() and stay the same whichever view is visible.
        mAmount.setText(amount)
        mMerchantName.setText(merchantName)
        mPayFunction.setText(payFunction)

        dialog.show()

    }

    interface PaymentPwdListener {
        fun onPwdComplete(pwd: String,editText: MyPwdEditText, dialog: Dialog)

        fun onCancel()
    }
}
