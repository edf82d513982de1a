/*
 * Screen that collects a name, an account and an SMS code, asks its presenter to send the code or
 * confirm the binding, and shows the outcomes. On start it loads office info to learn the mobile
 * number that the presenter reads back through getMobile. After a code is sent, a 60-second
 * CountTimeUtils countdown drives TimeTaskEvent ticks that onEventReceived uses to lock and
 * relabel the send button. A bind result opens a dialog whose confirm button posts a
 * CashAccountEvent refresh and closes the screen.
 */
package com.elrazo.partner.view.mine.activity.bind.zfb

import android.view.View
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.base.VerifyCodeInfo
import com.elrazo.partner.model.data.mine.BindAliPayResponse
import com.elrazo.partner.model.data.mine.OfficeInfoResponse
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.CashAccountEvent
import com.elrazo.partner.model.event.TimeTaskEvent
import com.elrazo.partner.utils.CountTimeUtils
import com.elrazo.partner.widgets.CommonDialogFragment
import kotlinx.android.synthetic.main.mine_activity_bind_zfb.*

/**
 * 绑定支付宝
 */
class BindZfbActivity : BackBaseActivity<BindZfbContract.View, BindZfbPresenter>(), BindZfbContract.View {

    // getMobile returns "" until onOfficeInfoLoaded replaces it, and afterwards whatever the
    // office info held, null included.
    private var mobile: String? = ""
    // Created in initState with type "pwd_reset_type"; the same tag filters incoming ticks and
    // cancels the countdown in onDestroy, so all three must stay equal.
    private var timeTaskEvent: TimeTaskEvent? = null
    private var countTimeUtils: CountTimeUtils? = null
    // Read from the intent extras; it decides which refresh code the bind dialog posts.
    private var cashComeSource: String? = null

    override fun createPresenter(): BindZfbPresenter? = BindZfbPresenter()

    override val layoutId: Int get() = R.layout.mine_activity_bind_zfb

    override fun getMobile(): String? {
        return mobile
    }

    override fun initData() {
        super.initData()
        mConfirm.setOnClickListener(this)
        mSend.setOnClickListener(this)
        presenter?.loadOfficeInfo()
    }

    override fun initState() {
        super.initState()
        setActionBarTitle("绑定支付宝")
        timeTaskEvent = TimeTaskEvent()
        timeTaskEvent?.type = "pwd_reset_type"
        countTimeUtils = CountTimeUtils()
        cashComeSource = intentExtras?.getString("CASH_COME_SOURCE")
    }

    override fun useEventBus(): Boolean {
        return true
    }

    // Events other than countdown ticks are ignored.
    override fun onEventReceived(event: BaseEvent) {
        val tickEvent = event as? TimeTaskEvent ?: return
        if ("pwd_reset_type" == tickEvent.type) {
            timeTaskEvent = tickEvent
            // A count of 0 ends the countdown, re-enabling the button with the reacquire text; any
            // other count, for example 42, disables it and shows "42s".
            if (timeTaskEvent!!.count.toInt() == 0) {
                mSend.text = resources.getString(R.string.res_reacquire)
                mSend.isEnabled = true
            } else {
                mSend.isEnabled = false
                mSend.text = timeTaskEvent!!.count.toString() + "s"
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the tagged countdown when the screen is destroyed.
        CountTimeUtils.cancel("pwd_reset_type")
    }

    // toString() never returns null, so although these getters are declared String?, they always
    // return text, possibly empty.
    override fun getName(): String? {
        return mName.text.toString()
    }

    override fun getAccount(): String? {
        return mAccount.text.toString()
    }

    override fun getCode(): String? {
        return mCode.text.toString()
    }

    override fun onMultiClick(v: View) {
        when (v.id) {
            R.id.mConfirm -> {
                presenter?.confirmBind()
            }
            R.id.mSend -> {
                presenter?.sendCode()
            }
        }
    }

    override fun showMessage(msg: String?) {
        showToast(msg)
    }

    override fun showCodeMessage(codeMsg: String) {
        showToast(codeMsg)
    }

    override fun showVerifyCodeMessage(verifyInfo: VerifyCodeInfo) {
        showToast(verifyInfo.msg)
    }

    override fun onBindAliPayResult(info: BindAliPayResponse.BindAliPayInfo) {
        val msg = info.msg ?: ""
        // A null message becomes "", and the result type passed is always 0, so confirming the
        // dialog always posts a refresh and finishes.
        showBindResultDialog(msg, 0)
    }

    override fun onOfficeInfoLoaded(info: OfficeInfoResponse.OfficeInfo) {
        mobile = info.mobile
    }

    override fun onCodeSent(info: VerifyCodeInfo) {
        showToast(info.msg)
        countTimeUtils?.run {
            // The !! relies on initState having already created timeTaskEvent.
            this.startCountDown(60L, timeTaskEvent!!, null)
        }
    }

    /**
     * 绑定结果dialog
     *
     * @param msg        消息
     */
    private fun showBindResultDialog(msg: String, resultType: Int) {
        CommonDialogFragment.CommonDialogBuilder()
                .withMessage(msg)
                .withTitle("绑定结果")
                .setConfirmBtn("完成") {
                    if (resultType == 0) {
                        // "CASH" selects 1000011; any other source, including a missing extra,
                        // selects 1000009.
                        when (cashComeSource) {
                            "CASH" -> {
                                postRefreshAndFinish(1000011)
                            }
                            else -> {
                                postRefreshAndFinish(1000009)
                            }
                        }
                    }
                }
                .withAutoDismiss(true)
                .build()
                .show(supportFragmentManager, "test")
    }

    private fun postRefreshAndFinish(cashAccountRefreshCode: Int) {
        val event = CashAccountEvent()
        event.code = cashAccountRefreshCode
        event.isRefresh = true
        // The event is posted before finish(), so it goes out even though the screen is closing.
        postEvent(event)
        finish()
    }
}
