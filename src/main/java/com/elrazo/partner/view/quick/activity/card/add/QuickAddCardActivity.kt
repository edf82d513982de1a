/*
 * Runs the screen for adding a payment card. It reads the card number, phone and SMS code from its
 * fields and hands send-code and bind clicks to QuickAddCardPresenter. It shows the presenter's
 * results as toasts or dialogs. After a code is sent, CountTimeUtils drives a countdown whose
 * TimeTaskEvents arrive over the event bus and lock the send button until the count reaches zero.
 * initState must create the event and timer before a send succeeds, and onDestroy cancels the
 * countdown by its type string.
 */
package com.elrazo.partner.view.quick.activity.card.add

import android.view.View

import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.base.VerifyCodeInfo
import com.elrazo.partner.model.data.quick.OnlineBindCardResponse
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.TimeTaskEvent
import com.elrazo.partner.utils.CountTimeUtils
import com.elrazo.partner.utils.SPUtils
import com.elrazo.partner.utils.StringUtils
import com.elrazo.partner.widgets.CommonDialogFragment
import kotlinx.android.synthetic.main.quick_activity_modify_card.*

class QuickAddCardActivity : BackBaseActivity<QuickAddCardContract.View, QuickAddCardPresenter>(), QuickAddCardContract.View {
    // Returns the field text as is, so an empty field gives an empty string rather than null; the
    // presenter's blank checks catch that.
    override fun getCardNumber(): String? {
        return mCard.text.toString()
    }

    // The confirm action is empty, so the activity stays open for another attempt, unlike the
    // success dialog whose confirm finishes it.
    override fun onBindCardFailed(info: OnlineBindCardResponse.OnlineBindCardInfo) {
        val desc = "非常抱歉，您的银行卡未审核通过，请尝试重新绑卡！"
        val title = "绑卡失败"
        CommonDialogFragment.CommonDialogBuilder()
                .withMessage(desc)
                .withTitle(title)
                .setConfirmBtn("重新绑卡") { }
                .withAutoDismiss(true)
                .build()
                .show(supportFragmentManager, "test")
    }

    override fun onSendCodeFailed(info: VerifyCodeInfo) {
        showToast(info.msg)
    }

    override fun onBindCardSucceeded(info: OnlineBindCardResponse.OnlineBindCardInfo) {
        val desc = "付款卡绑定成功！！"
        val title = "绑卡成功"
        CommonDialogFragment.CommonDialogBuilder()
                .withMessage(desc)
                .withTitle(title)
                .setConfirmBtn("完成") { finish() }
                .withAutoDismiss(true)
                .build()
                .show(supportFragmentManager, "test")
    }

    override fun getPhone(): String? {
        return mPhone.text.toString()
    }

    override fun getVerifyCode(): String? {
        return mCode.text.toString()
    }

    override fun onSendCodeSucceeded(info: VerifyCodeInfo) {
        showToast(info.msg)
        // 60 second countdown before the code can be requested again
        countTimeUtils?.run {
            // The !! relies on initState having created the event; if countTimeUtils is null no
            // countdown starts.
            startCountDown(60, timeTaskEvent!!, null)
        }
    }

    private var timeTaskEvent: TimeTaskEvent? = null
    private var countTimeUtils: CountTimeUtils? = null

    override fun initViews() {
        super.initViews()
        setToolbarTitle("新增付款卡")
        // Name and account number are read through SPUtils and masked before display.
        mRealName.text = StringUtils.maskName(SPUtils.getString("Home_REAL_NAME"))
        mAccountNo.text = StringUtils.maskCardNumber(SPUtils.getString("Home_ACCOUNT_NO"))

    }

    override fun initData() {
        super.initData()
        // The activity is the click listener for both buttons; onMultiClick then routes by view
        // id.
        mSend.setOnClickListener(this)
        mSlNext.setOnClickListener(this)
    }


    override val layoutId: Int
        get() = R.layout.quick_activity_modify_card

    override fun initState() {
        super.initState()
        timeTaskEvent = TimeTaskEvent()
        timeTaskEvent?.run {
            type = "send_code_type_quick_add_card"
        }

        countTimeUtils = CountTimeUtils()
    }


    override fun createPresenter(): QuickAddCardPresenter? {
        return QuickAddCardPresenter()
    }

    override fun useEventBus(): Boolean {
        return true
    }


    override fun onEventReceived(event: BaseEvent) {

        // Events that are not TimeTaskEvents are ignored, and a tick does not replace the stored
        // event.
        val timeTaskEvent = event as? TimeTaskEvent ?: return

        // Only ticks tagged with this screen's type update the button. Example: count 42 disables
        // it and shows "42s"; count 0 re-enables it with the reacquire text.
        if ("send_code_type_quick_add_card" == timeTaskEvent!!.type) {
            if (timeTaskEvent!!.count.toInt() == 0) {
                mSend.text = resources.getString(R.string.res_reacquire)
                mSend.isEnabled = true
            } else {
                mSend.isEnabled = false
                mSend.text = StringBuilder().append(timeTaskEvent!!.count).append("s").toString()
            }
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown under the same type string so ticks do not keep arriving after the
        // screen is gone.
        CountTimeUtils.cancel("send_code_type_quick_add_card")
    }

    override fun onMultiClick(v: View) {
        when (v.id) {
            R.id.mSlNext -> {
                presenter?.bindCard()
            }
            R.id.mSend -> {
                presenter?.sendCode()
            }
        }
    }

}
