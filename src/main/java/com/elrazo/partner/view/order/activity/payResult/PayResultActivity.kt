/*
 * Shows a payment result from intent extras without a presenter: a title, the result text with an
 * icon chosen from it, and optional amount, payee and card lines, closing on confirm.
 */
package com.elrazo.partner.view.order.activity.payResult

import android.view.View
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.base.MvpView
import kotlinx.android.synthetic.main.common_activity_pay_result.*

/**
 * 支付结果：PAY_TITLE、PAY_RESULT、PAY_AMOUNT、PAY_MERCHANT_NAME、PAY_BANK_NAME
 */
class PayResultActivity : BackBaseActivity<MvpView, BasePresenter<MvpView>>() {

    override val layoutId: Int
        get() = R.layout.common_activity_pay_result

    override fun createPresenter(): BasePresenter<MvpView>? = null

    override fun initViews() {
        super.initViews()
        setActionBarTitle(intentExtras?.getString("PAY_TITLE") ?: "支付结果")
        val result = intentExtras?.getString("PAY_RESULT") ?: "支付成功"
        mResultTV.text = result
        // Only the exact text "支付成功" gets the first icon, and a missing PAY_RESULT defaults to
        // that text; any other text gets the second icon.
        mResultIV.setImageResource(if (result == "支付成功") R.drawable.business_icon_order_detail_1 else R.drawable.business_icon_order_detail_2)
        showLine(mAmountTV, intentExtras?.getString("PAY_AMOUNT"), "")
        showLine(mMerchantTV, intentExtras?.getString("PAY_MERCHANT_NAME"), "收款方：")
        showLine(mBankTV, intentExtras?.getString("PAY_BANK_NAME"), "付款卡：")
        mConfirm.setOnClickListener(this)
    }

    // Hides the line when the value is null or blank, otherwise puts the label in front, e.g.
    // value "X" with label "收款方：" shows "收款方：X".
    private fun showLine(view: android.widget.TextView, value: String?, label: String) {
        if (value.isNullOrBlank()) {
            view.visibility = View.GONE
        } else {
            view.text = label + value
        }
    }

    override fun onMultiClick(v: View) {
        if (v.id == R.id.mConfirm) {
            finish()
        }
    }
}
