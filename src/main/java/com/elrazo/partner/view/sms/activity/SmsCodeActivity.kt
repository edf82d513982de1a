/*
 * Drives the SMS verification step of a payment for three flows, chosen by the source extra:
 * SCORE, ORDER and TELLER. initState reads the order codes, amount and source from the intent, and
 * initViews labels the screen from source. The send button asks SmsCodePresenter to send a code.
 * When the presenter reports success, a 60-step countdown starts, and its TimeTaskEvents update
 * the send button and show the masked phone number. The input callbacks keep the latest code in
 * smsCode, which the confirm button hands to the presenter; the presenter's result calls then open
 * a result screen and close that flow's earlier screens.
 */
package com.elrazo.partner.view.sms.activity

import android.view.View
import com.elrazo.partner.R
import com.elrazo.partner.base.BaseActivity
import com.elrazo.partner.model.data.home.hysj.MemOrderPayResponse
import com.elrazo.partner.model.data.order.AliPayResponse
import com.elrazo.partner.model.data.score.ScorePayConfirmResponse
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.TimeTaskEvent
import com.elrazo.partner.utils.AppManager
import com.elrazo.partner.utils.CountTimeUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.SPUtils
import com.elrazo.partner.view.home.activity.header.hysj.HysjActivity
import com.elrazo.partner.view.home.activity.header.spcg.SpcgActivity
import com.elrazo.partner.view.home.activity.tellerConsole.TellerConsoleActivity
import com.elrazo.partner.view.order.activity.order.OrderActivity
import com.elrazo.partner.view.score.activity.cashier.CashierDeskActivity
import com.elrazo.partner.view.score.activity.detail.ProductsDetailActivity
import com.elrazo.partner.view.score.activity.order.ScoreOrderActivity
import com.jyn.vcview.VerificationCodeView
import com.wynsbin.vciv.VerificationCodeInputView
import kotlinx.android.synthetic.main.sms_activity_sms.*

class SmsCodeActivity : BaseActivity<SmsCodeContract.View, SmsCodePresenter>(),
        SmsCodeContract.View, VerificationCodeView.OnCodeFinishListener,
        VerificationCodeInputView.OnInputListener {

    private var countTimer: CountTimeUtils? = null
    // Its type tag pwd_reset_type links startCountDown, the ticks handled in onEventReceived and
    // the cancel in onDestroy.
    private var timeTaskEvent: TimeTaskEvent? = null
    private var orderCode: String? = null
    private var payCode: String? = null
    private var mbrCode: String? = null
    private var source: String? = null
    private var amount: String? = null
    // Holds the latest entered code, overwritten by whichever input callback fires last;
    // confirmPay rejects it unless it has exactly six characters.
    private var smsCode: String? = null
    private var phone: String? = null

    // Reached after the send button in the SCORE or ORDER flow. Starting the countdown relies on
    // initState having created timeTaskEvent, because it is dereferenced with !!.
    override fun onAliPaySuccess(info: AliPayResponse.AliPayInfo) {
        //开始倒计时
        countTimer?.startCountDown(60, timeTaskEvent!!, null)
        showToast(info.msg)
    }

    // Handled the same way as onAliPaySuccess, but reached in the TELLER flow through
    // loadPayRecords.
    override fun onMemOrderPaySuccess(info: MemOrderPayResponse.MemOrderPayInfo) {
        //开始倒计时
        countTimer?.startCountDown(60, timeTaskEvent!!, null)
        showToast(info.msg)
    }

    // Writes the title and result text into navigationParams before opening the shared result
    // screen; both writes are skipped if navigationParams is null. It then closes the ORDER flow's
    // earlier screens and this one.
    override fun navigateOrderPaySuccess() {
        navigationParams?.putString("PAY_TITLE", "支付结果")
        navigationParams?.putString("PAY_RESULT", "支付成功")
        NavigationManager.openCommonPayResult(this, null)
        AppManager.finishActivity(OrderActivity::class.java)
        AppManager.finishActivity(SpcgActivity::class.java)
        AppManager.finishActivity(TellerConsoleActivity::class.java)
        finish()
    }

    // Works like navigateOrderPaySuccess, but closes the TELLER flow's screens instead.
    override fun navigateTellerPaySuccess() {
        navigationParams?.putString("PAY_TITLE", "支付结果")
        navigationParams?.putString("PAY_RESULT", "支付成功")
        NavigationManager.openCommonPayResult(this, null)
        AppManager.finishActivity(HysjActivity::class.java)
        AppManager.finishActivity(TellerConsoleActivity::class.java)
        finish()
    }

    // The confirm info is not used. The exchange result screen receives navigationParams as it
    // stands, and the SCORE flow's screens are closed.
    override fun navigateScorePaySuccess(info: ScorePayConfirmResponse.MemPayConfirmInfo) {
        NavigationManager.openExchangeResult(this, navigationParams)
        AppManager.finishActivity(CashierDeskActivity::class.java)
        AppManager.finishActivity(ScoreOrderActivity::class.java)
        AppManager.finishActivity(ProductsDetailActivity::class.java)
        finish()
    }

    // These getters are how the presenter reads the intent extras captured in initState.
    override fun getPayType(): String? = payCode

    override fun getOrderCode(): String? = orderCode

    override fun getMbrCode(): String? = mbrCode

    override fun getSource(): String? = source

    override fun showAliPayError(msg: String?) {
        showToast(msg)
    }

    override fun showOrderPayError(msg: String?) {
        showToast(msg)
    }

    override fun showScorePayError(msg: String?) {
        showToast(msg)
    }

    // Shows the error and then calls mVCI.clearCode(), so the message appears even if that call fails.
    override fun showVerifyError(msg: String?) {
        showToast(msg)
        mVCI.clearCode()
    }

    override fun createPresenter(): SmsCodePresenter = SmsCodePresenter()

    override val layoutId: Int get() = R.layout.sms_activity_sms

    override fun useEventBus(): Boolean = true

    // Reads source, so it depends on initState having run first. Example: amount 120 shows as 120
    // followed by two spaces and the points label for SCORE, and as ¥ 120 otherwise; a null amount
    // shows as the text null.
    override fun initViews() {
        super.initViews()
        when (source) {
            "SCORE" -> {
                tv1.text = "积分支付"
                mConfirm.text = "确认兑换"
                mAmountTV.text = "${amount} " + " " + "积分"
            }

            else -> {
                tv1.text = "账户支付"
                mConfirm.text = "确认支付"
                mAmountTV.text = "¥ ${amount}"
            }
        }
    }

    override fun initData() {
        super.initData()
        // All three buttons reach onMultiClick because this activity is their click listener.
        mClose.setOnClickListener(this)
        mSend.setOnClickListener(this)
        mConfirm.setOnClickListener(this)
        mVCI.setOnInputListener(this)
    }

    override fun initState() {
        super.initState()
        // The same keys are read whatever the flow; any missing extra leaves its field null.
        orderCode = intentExtras?.getString("Teller_OR_Order_ORDER_CODE")
        payCode = intentExtras?.getString("Teller_OR_Order_PAY_CODE")
        mbrCode = intentExtras?.getString("Teller_OR_Order_MBR_CODE")
        source = intentExtras?.getString("Teller_OR_Order_SOURCE")
        amount = intentExtras?.getString("Teller_OR_Order_AMOUNT")

        // This type string must match the check in onEventReceived and the key cancelled in
        // onDestroy.
        timeTaskEvent = TimeTaskEvent().apply { type = "pwd_reset_type" }
        countTimer = CountTimeUtils()

        // The phone number is read once here; a null or blank value leaves mPhone empty during the
        // countdown.
        phone = SPUtils.getUserInfo()?.mobile
    }

    // Events that are not TimeTaskEvents are ignored, and a tick does not replace the stored
    // event.
    override fun onEventReceived(event: BaseEvent) {
        val timeTaskEvent = event as? TimeTaskEvent ?: return
        when {
            timeTaskEvent!!.type == "pwd_reset_type" -> {
                // A count of 0 ends the countdown and re-enables sending; any other value disables
                // the button and shows the seconds left.
                when (timeTaskEvent!!.count.toInt()) {
                    0 -> {
                        mSend.text = resources.getString(R.string.res_reacquire)
                        mSend.isEnabled = true
                    }
                    else -> {
                        mSend.isEnabled = false
                        mSend.text = "${timeTaskEvent!!.count}s"

                        // The regex keeps the first three and last four digits of an eleven-digit
                        // run, so 12345678901 becomes 123****8901; a number that does not match
                        // the pattern is shown unchanged.
                        if (phone.isNullOrBlank()) {
                            mPhone.text = ""
                        } else {
                            //隐藏手机号中间四位
                            mPhone.text = java.lang.StringBuilder().append("验证码已发送至: ").append(phone!!.replace(Regex(
                                    "(\\d{3})\\d{4}(\\d{4})"), "$1****$2")).toString()
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    // All four input callbacks store into smsCode, so the code that is confirmed is whatever the
    // most recent callback delivered.
    override fun onComplete(code: String?) {
        smsCode = code
    }

    override fun onTextChange(view: View?, content: String?) {
        smsCode = content
    }

    override fun onComplete(view: View?, content: String?) {
        smsCode = content
    }

    override fun onInput(code: String?) {
        smsCode = code
    }

    // super is not called, so for a source other than SCORE, ORDER or TELLER, including null, the
    // back press does nothing. For the three known sources, this screen and that flow's earlier
    // screens close.
    override fun onBackPressed() {
        when (source) {
            "SCORE" -> {
                finish()
                AppManager.finishActivity(CashierDeskActivity::class.java)
                AppManager.finishActivity(ScoreOrderActivity::class.java)
                AppManager.finishActivity(ProductsDetailActivity::class.java)
            }
            "ORDER" -> {
                finish()
                AppManager.finishActivity(OrderActivity::class.java)
                AppManager.finishActivity(SpcgActivity::class.java)
                AppManager.finishActivity(TellerConsoleActivity::class.java)
            }
            "TELLER" -> {
                finish()
                AppManager.finishActivity(HysjActivity::class.java)
                AppManager.finishActivity(TellerConsoleActivity::class.java)
            }
            else -> {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the countdown by the type tag set in initState.
        CountTimeUtils.cancel("pwd_reset_type")
    }

    override fun onMultiClick(v: View) {
        when (v.id) {
            com.pos.fuyu.R.id.mClose -> finish()

            // SCORE and ORDER send the code through requestAliPay, and TELLER through
            // loadPayRecords; each success callback starts the countdown. Any other source sends
            // nothing.
            com.pos.fuyu.R.id.mSend -> {
                when (source) {
                    "SCORE", "ORDER" -> presenter?.requestAliPay()
                    "TELLER" -> presenter?.loadPayRecords()
                    else -> {
                    }
                }
            }

            // The entered code is validated in the presenter, not here.
            com.pos.fuyu.R.id.mConfirm -> presenter?.confirmPay(smsCode)
        }
    }
}
