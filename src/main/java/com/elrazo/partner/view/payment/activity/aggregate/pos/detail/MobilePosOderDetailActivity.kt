/*
 * Shows the details of a finished mobile POS trade. The result screen passes the trade as a JSON
 * string under MOBILE_POS_TRADE_RESULT. That string is parsed into MobilePosPayResult, and its
 * amount, time, card number and transaction number fill the shared result layout. The back icon
 * and the system back key both end the whole POS flow, not just this screen.
 */
package com.elrazo.partner.view.payment.activity.aggregate.pos.detail

import android.view.View

import com.alibaba.fastjson.JSON
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.pos.MobilePosPayResult
import com.elrazo.partner.utils.AppManager
import com.elrazo.partner.view.payment.activity.aggregate.pos.MobilePosActivity
import com.elrazo.partner.view.payment.activity.aggregate.pos.result.MobilePosResultActivity

import kotlinx.android.synthetic.main.payment_activity_mobile_pos_result.*

import per.goweii.actionbarex.common.OnActionBarChildClickListener

/**
 * 交易详情界面
 */
class MobilePosOderDetailActivity : BackBaseActivity<MvpView, BasePresenter<MvpView>>() {
    /**
     * No presenter is needed, because the screen only shows data handed to it.
     */
    override fun createPresenter(): BasePresenter<MvpView>? {
        return null
    }

    override val layoutId: Int
        get() = R.layout.payment_activity_mobile_pos_result

    override fun initViews() {
        super.initViews()
        setActionBarTitle("详情")
        val data = intentExtras?.getString("MOBILE_POS_TRADE_RESULT")
        val result = JSON.parseObject(data, MobilePosPayResult::class.java)
        // The values are copied as they are, with no formatting of the amount or the card number.
        mAmount.text = result.settleAmt
        mTime.text = result.txnTime
        mCard.text = result.accNo
        mOrder.text = result.transactionNum
    }

    override fun initData() {
        super.initData()
        mABC.setOnLeftIconClickListener(object : OnActionBarChildClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })
    }

    /**
     * Asks AppManager to close the result screen and the POS entry screen before this one
     * finishes, so leaving the detail does not land on either of them.
     */
    override fun onBackPressed() {
        AppManager.finishActivity(MobilePosResultActivity::class.java)
        AppManager.finishActivity(MobilePosActivity::class.java)
        finish()
    }
}
