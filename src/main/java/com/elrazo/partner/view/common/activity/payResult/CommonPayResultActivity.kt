/*
 * Result page shown after a payment submission. The title and result text come from extras with
 * defaults, the icon is fixed, and the amount, merchant and bank lines are hidden. The confirm
 * button only closes the screen.
 */
package com.elrazo.partner.view.common.activity.payResult

import android.view.View
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.base.MvpView
import kotlinx.android.synthetic.main.common_activity_pay_result.*

/**
 * 通用支付结果：订单、会员、积分付款提交后打开，标题和结果可由 "PAY_TITLE"、"PAY_RESULT" 给出
 */
class CommonPayResultActivity : BackBaseActivity<MvpView, BasePresenter<MvpView>>() {

    override val layoutId: Int
        get() = R.layout.common_activity_pay_result

    override fun createPresenter(): BasePresenter<MvpView>? = null

    override fun initViews() {
        super.initViews()
        setActionBarTitle(intentExtras?.getString("PAY_TITLE") ?: "支付结果")
        mResultIV.setImageResource(R.drawable.business_icon_order_detail_1)
        mResultTV.text = intentExtras?.getString("PAY_RESULT") ?: "提交成功"
        mAmountTV.visibility = View.GONE
        mMerchantTV.visibility = View.GONE
        mBankTV.visibility = View.GONE
        // Taps reach onMultiClick, which finishes the activity when the confirm button is pressed.
        mConfirm.setOnClickListener(this)
    }

    override fun onMultiClick(v: View) {
        if (v.id == R.id.mConfirm) {
            finish()
        }
    }
}
