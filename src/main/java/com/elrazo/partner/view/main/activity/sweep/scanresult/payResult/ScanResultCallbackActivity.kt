/*
 * Shows the outcome of a scan payment from the ScanCodePayInfo passed in the extras, then closes
 * on confirm. Status "0" gets the success text and icon and "2" gets the failure text. Any other
 * value, including a missing extra, shows the in-progress text.
 */
package com.elrazo.partner.view.main.activity.sweep.scanresult.payResult

import android.view.View
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.payment.scanning.ScanCodePayResponse
import kotlinx.android.synthetic.main.main_activity_scan_result_callback.*

/**
 * 扫一扫 - 付款结果（"SCAN_PAY_RESULT"）
 * tranStatus：0 成功，2 失败，1/3 处理中
 */
class ScanResultCallbackActivity : BackBaseActivity<MvpView, BasePresenter<MvpView>>() {

    override val layoutId: Int
        get() = R.layout.main_activity_scan_result_callback

    override fun createPresenter(): BasePresenter<MvpView>? = null

    override fun initViews() {
        super.initViews()
        setActionBarTitle("付款结果")
        val info = intentExtras?.getSerializable("SCAN_PAY_RESULT") as ScanCodePayResponse.ScanCodePayInfo?
        mResultTV.text = when (info?.tranStatus) {
            "0" -> "支付成功"
            "2" -> "支付失败"
            else -> "支付处理中"
        }
        // Only status "0" gets the first icon; failure and in-progress share the second one.
        mResultIV.setImageResource(if (info?.tranStatus == "0") R.drawable.business_icon_order_detail_1 else R.drawable.business_icon_order_detail_2)
        // Missing fields become empty text, so the label prefixes still show.
        mAmountTV.text = "¥${info?.amount ?: ""}"
        mMerchantTV.text = "收款方：${info?.merchantName ?: ""}"
        mCardTV.text = "付款卡：${info?.bankName ?: ""} ${info?.cardNo ?: ""}"
        mTradeNumTV.text = "订单号：${info?.tradeNum ?: ""}"
        mConfirm.setOnClickListener(this)
    }

    override fun onMultiClick(v: View) {
        if (v.id == R.id.mConfirm) {
            finish()
        }
    }
}
