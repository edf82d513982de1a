/*
 * Shows the result screen after a merchant network-entry or terminal-binding flow, and it has no
 * presenter. In initState, intent extras choose the title, icon, message and button text, and they
 * also record where the user came from. Both the confirm button and a back press post a
 * CashAccountEvent whose code depends on that source, then close the screen.
 */
package com.elrazo.partner.view.report.activity.result

import android.view.View

import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.event.CashAccountEvent

import kotlinx.android.synthetic.main.report_activity_in_net_result.*

/**
 *商户入网结果页面
 */
class MerchantInNetResultActivity : BackBaseActivity<MvpView, BasePresenter<MvpView>>() {

    override fun createPresenter(): BasePresenter<MvpView>? = null

    override val layoutId: Int get() =
            R.layout.report_activity_in_net_result

    override fun initData() {
        super.initData()
        mConfirm.setOnClickListener(this)
    }

    // Set in initState and read only when the screen is left, to pick the event code.
    private var cashComeSource :String? = null
    override fun initState() {
        super.initState()
        //备注message不为空时展示备注内容
        cashComeSource = intentExtras?.getString("CASH_COME_SOURCE")

        val  addRealMsg =intentExtras?.getString("ADDREAL_MSG")
        val title =intentExtras?.getString("TITLE")
        // "2" selects the terminal-binding texts and "0" the small-merchant texts; any other
        // value, null included, gets the enterprise texts.
        val  addRealState =intentExtras?.getString("MERCHANT_IN_NEW_TITLE_TYPE")
        addRealState.apply {
            when(addRealState){
                "2" ->{
                    setActionBarTitle("终端绑定")
                    mIV.setBackgroundResource(R.drawable.payment_icon_finish)
                    mTV.text ="终端绑定成功"
                    mConfirm.text = "返回"
                }

                "0"->{
                    setActionBarTitle("小微商户入网")
                    // Only in the "0" case, a non-blank TITLE extra replaces the default title,
                    // and a non-blank ADDREAL_MSG replaces the default message.
                    if (!title.isNullOrBlank()) {
                        setActionBarTitle(title)
                    }
                    mIV.setBackgroundResource(R.drawable.payment_icon_finish)
                    mTV.text = "入网成功！"
                    if (!addRealMsg.isNullOrBlank()) {
                        mTV.text = addRealMsg
                    }
                    mConfirm.text ="完成"
                }
                else->{
                    setActionBarTitle("企业商户入网")
                    mIV.setBackgroundResource(R.drawable.payment_icon_finish)
                    mTV.text ="入网成功"
                    mConfirm.text ="返回首页"
                }
            }
        }
    }

    override fun onMultiClick(v: View) {
        when (v.id) {
            com.pos.fuyu.R.id.mConfirm -> {
                postRefreshEventAndFinish()
            }
        }
    }

    // Back does not call super; like the confirm button, it posts the event and then finishes.
    override fun onBackPressed() {
        postRefreshEventAndFinish()
    }

    private fun postRefreshEventAndFinish(){
        val cashAccountEvent = CashAccountEvent()
        // A null source and an unlisted source both end with code 1000009; for example, "CASH"
        // gives 1000011.
        cashComeSource?.let {
            when (it) {
                "AGGREGATE_FRAGMENT" -> cashAccountEvent.code = 1000025
                "CASH" -> cashAccountEvent.code = 1000011
                "HOME_FRAGMENT" -> cashAccountEvent.code = 1000022
                "MINE_FRAGMENT" -> cashAccountEvent.code = 1000023
                else -> cashAccountEvent.code = 1000009
            }
        }?:run{
            cashAccountEvent.code = 1000009
        }
        // The refresh flag is set on every path, and the screen finishes only after the event has
        // been posted.
        cashAccountEvent.isRefresh = true
        postEvent(cashAccountEvent)
        finish()
    }

}
