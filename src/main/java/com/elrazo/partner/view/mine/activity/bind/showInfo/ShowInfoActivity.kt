/*
 * Shows the stored real-name and settlement card details, and on leaving tells other screens to
 * refresh. initState keeps the CASH_COME_SOURCE extra, and initData asks the presenter for the
 * details, which come back through showInfo or showError. The system back key, the mBack button
 * and the action bar's left icon all go through exitWithResult. That method posts a
 * CashAccountEvent, closes the two ID verification screens and finishes this one.
 */
package com.elrazo.partner.view.mine.activity.bind.showInfo

import android.view.View

import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.mine.OfficeSprataBindCardDetailResponse
import com.elrazo.partner.model.event.CashAccountEvent
import com.elrazo.partner.utils.AppManager
import com.elrazo.partner.view.mine.activity.bind.idVerify.IDVerifyActivity
import com.elrazo.partner.view.mine.activity.bind.idVerifyMyInfo.IDVerifyMyInfoActivity

import kotlinx.android.synthetic.main.mine_activity_show_info.*

import per.goweii.actionbarex.common.OnActionBarChildClickListener

class ShowInfoActivity : BackBaseActivity<ShowInfoContract.View, ShowInfoPresenter>(), ShowInfoContract.View {
    override val layoutId: Int get() = R.layout.mine_activity_show_info

    private var sourceCode: String? = null

    override fun createPresenter(): ShowInfoPresenter? = ShowInfoPresenter()

    override fun showInfo(info: OfficeSprataBindCardDetailResponse.OfficeSprataBindCardDetailInfo) {
        mName.text = info.name
        mID.text = info.certNbr
        mAccountNo.text = info.accountNo
        // Province and city names are joined with no separator between them.
        mAreaTV.text = info.provinceName + info.cityName
        mBankTV.text = info.openBankName
    }

    override fun showError(info: OfficeSprataBindCardDetailResponse.OfficeSprataBindCardDetailInfo) {
        showToast(info.msg)
    }

    override fun initData() {
        super.initData()
        mBack.setOnClickListener(this)
        mABC.setOnLeftIconClickListener(object : OnActionBarChildClickListener {
            override fun onClick(view: View) {
                exitWithResult()
            }
        })
        presenter?.queryInfo()
    }

    override fun initState() {
        super.initState()
        setActionBarTitle("实名认证")
        sourceCode = intentExtras?.getString("CASH_COME_SOURCE")
    }

    /**
     * The event code depends on where the flow started: "MINE_FRAGMENT" gives 1000023, while a
     * null or unrecognised source gives 1000009. isRefresh is always set to true.
     */
    private fun exitWithResult() {
        val event = CashAccountEvent()
        if (sourceCode != null) {
            when (sourceCode) {
                "HOME_FRAGMENT" -> event.code = 1000022
                "MINE_FRAGMENT" -> event.code = 1000023
                "CASH" -> event.code = 1000011
                "AGGREGATE_FRAGMENT" -> event.code = 1000025 // 聚合入口
                else -> event.code = 1000009
            }
        }else{
            event.code = 1000009
        }
        event.isRefresh = true
        postEvent(event)
        // Closes the earlier verification screens through AppManager, so leaving this page does
        // not land back on them.
        AppManager.finishActivity(IDVerifyActivity::class.java)
        AppManager.finishActivity(IDVerifyMyInfoActivity::class.java)
        finish()
    }

    override fun onBackPressed() {
        exitWithResult()
    }

    override fun onMultiClick(v: View) {
        when (v.id) {
            com.pos.fuyu.R.id.mBack -> exitWithResult()
        }
    }
}
