/*
 * Shows the result of a face-pay trade, chosen by the PAYMENT_TRADE_RESULT string in the launching
 * intent's extras: "0", "1" and "2" each set an icon and a status text. The screen has no
 * presenter, so createPresenter returns null. The confirm button and the back key both just finish
 * the activity.
 */
package com.elrazo.partner.view.payment.activity.result

import android.view.View
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.base.MvpView
import kotlinx.android.synthetic.main.payment_activity_result.*

/**
 * 交易结果页面
 */
class PaymentResultActivity : BackBaseActivity<MvpView, BasePresenter<MvpView>>() {
    override val layoutId: Int = R.layout.payment_activity_result

    override fun createPresenter(): BasePresenter<MvpView>? = null

    override fun initState() {
        super.initState()
        setActionBarTitle("刷脸付")
        // INVISIBLE hides the detail block but keeps its layout space, so the rest of the screen
        // does not shift.
        mPayInfoDetailLL.visibility = View.INVISIBLE
        val bundle = this.intentExtras
        // With no extras, or a value not listed below, the icon and text keep what the layout
        // declares.
        bundle?.let {
            //交易结果标识
            when (bundle.getString("PAYMENT_TRADE_RESULT")) {
                "0" -> {
                    //交易成功
                    mIV.setBackgroundResource(R.drawable.payment_icon_finish)
                    mTradeResult.text = "交易成功"
                }
                "1" -> {
                    //交易处理中
                    mIV.setBackgroundResource(R.drawable.payment_icon_hanle_progress)
                    mTradeResult.text = "交易处理中"
                }
                "2" -> {
                    //交易失败
                    mIV.setBackgroundResource(R.drawable.payment_icon_fail)
                    mTradeResult.text = "交易失败"
                }
                "3" -> {
                }
            }
        }

    }

    override fun initData() {
        super.initData()
        // The activity is the click listener, so confirm taps reach onMultiClick below.
        mConfirm.setOnClickListener(this)
    }

    // Finishes directly without calling super, so back behaves the same as the confirm button.
    override fun onBackPressed() {
        this.finish()
    }

    override fun onMultiClick(v: View) {
        when (v.id) {
            R.id.mConfirm -> {
                onBackPressed()
            }
        }
    }
}
