/*
 * Shows the outcome of a mobile POS trade using two extras. MOBILE_POS_TRADE_STATUS chooses
 * success or failure, and MOBILE_POS_TRADE_RESULT holds either the trade JSON or a failure
 * message. On success the action bar's right text opens the order detail screen and passes that
 * JSON along. The back icon also closes the POS entry screen.
 */
package com.elrazo.partner.view.payment.activity.aggregate.pos.result

import android.view.View

import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.utils.AppManager
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.payment.activity.aggregate.pos.MobilePosActivity

import kotlinx.android.synthetic.main.payment_activity_mobile_pos_result_fail.*

import per.goweii.actionbarex.common.OnActionBarChildClickListener

/**
 * 交易结果界面
 */
class MobilePosResultActivity : BackBaseActivity<MobilePosResultContract.View, MobilePosResultPresenter>(), MobilePosResultContract.View {
    override fun createPresenter(): MobilePosResultPresenter {
        return MobilePosResultPresenter()
    }

    override val layoutId: Int
        get() = R.layout.payment_activity_mobile_pos_result_fail

    override fun initViews() {
        super.initViews()
        setActionBarTitle("交易结果")
        // This extra means different things in each branch: the trade JSON on success, and a
        // message shown directly on failure.
        val data = intentExtras?.getString("MOBILE_POS_TRADE_RESULT")
        if (intentExtras?.getString("MOBILE_POS_TRADE_STATUS") == "0") {
            mABC.rightTextView.setText("订单详情")
            mIV.setBackgroundResource(R.drawable.quick_icon_finish)
            mMsg.text = "交易成功"
            mABC.rightTextView.setOnClickListener {
                navigationParams?.putString("MOBILE_POS_TRADE_RESULT", data)
                NavigationManager.openMobilePosOderDetail(this, navigationParams)
            }
        }else{
            // Clearing the text hides the detail entry, and no click listener is attached in this
            // branch.
            mABC.rightTextView.setText("")
            mIV.setBackgroundResource(R.drawable.quick_icon_fail)
            mMsg.text = data
        }
    }

    override fun initData() {
        super.initData()
        mABC.setOnLeftIconClickListener(object : OnActionBarChildClickListener {
            override fun onClick(v: View?) {
                // Closing MobilePosActivity as well keeps the back icon from returning to the POS
                // entry screen.
                AppManager.finishActivity(MobilePosActivity::class.java)
                finish()
            }
        })
    }
}
