/*
 * Screen for replacing the bound bank card. Bank, branch and area choices are made on other
 * screens and arrive back as events. Once the typed card number reaches 16 characters, the
 * presenter looks up the bank and the result fills in the bank fields. A successful code request
 * starts a 60-step countdown whose ticks also arrive as events and drive the send button. Result
 * dialogs report the outcome; the real-name result closes the page and signals the previous page
 * to reload.
 */
package com.elrazo.partner.view.mine.activity.bind.reattach

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.base.VerifyCodeInfo
import com.elrazo.partner.model.data.mine.BankResponse
import com.elrazo.partner.model.data.mine.RealNameAuthResponse
import com.elrazo.partner.model.event.AddrAreaEvent
import com.elrazo.partner.model.event.BankBranchEvent
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.CashAccountEvent
import com.elrazo.partner.model.event.TimeTaskEvent
import com.elrazo.partner.utils.CountTimeUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.widgets.CommonDialogFragment
import kotlinx.android.synthetic.main.mine_activity_reattach_card.*

class ReattachCardActivity : BackBaseActivity<ReattachCardContract.View, ReattachCardPresenter>(), ReattachCardContract.View {

    // 验证码倒计时事件
    private lateinit var timeTaskEvent: TimeTaskEvent
    // Created in initState, so it must run before any code request can start a countdown.
    private lateinit var countTimeUtils: CountTimeUtils

    override val layoutId: Int get() {
        return R.layout.mine_activity_reattach_card
    }
    override fun useEventBus(): Boolean {
        return true
    }
    override fun createPresenter(): ReattachCardPresenter? {
        return ReattachCardPresenter()
    }

    // 保存开户地区及银行参数
    private var provinceCode: String? = ""
    private var cityCode:String? =""
    private var countryCode: String?=""
    private var bankCode:String=""
    private var bankName:String=""
    private var subCode:String=""
    private var subName:String=""
    // Set whenever a lookup is requested and cleared when a result is applied, so onBankLookup
    // fills the bank fields only in answer to a lookup this screen asked for.
    private var waitingBankLookup = false

    override fun initState() {
        super.initState()
        setActionBarTitle("更换银行卡")

        // This event is the template passed to startCountDown; its type lets onEventReceived
        // ignore ticks from other countdowns.
        timeTaskEvent = TimeTaskEvent().apply {
            code = CountTimeUtils.EVENT_CODE
            type = TIME_TASK_VERIFY_CODE_TYPE
        }
        countTimeUtils = CountTimeUtils()

        // 如果已经输入卡号，主动触发一次查询
        if (!mAccountNo.text.isNullOrBlank()) {
            // Covers a card number that is already filled when the screen opens, which the text
            // watcher would not report.
            presenter?.lookupBank()
            waitingBankLookup = true
        }
    }
    override fun initData() {
        super.initData()
        mConfirm.setOnClickListener(this)
        mSend.setOnClickListener(this)
        mAreaLL.setOnClickListener(this)
        mBankLL.setOnClickListener(this)
        mSubbranchBankLL.setOnClickListener(this)

        mAccountNo.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // 输入长度达到16位时，触发卡bin查询
                if (!s.isNullOrBlank() && s.length >= 16) {
                    // Fires on every edit once the length is 16 or more, so typing a 19-digit
                    // number requests lookups at lengths 16, 17, 18 and 19.
                    presenter?.lookupBank()
                    waitingBankLookup = true
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

    }

    override fun onVerifyCodeSuccess(info: VerifyCodeInfo) {
        showToast(info.msg)
        // Starts at 60 and reuses the event object held in timeTaskEvent. Ticks come back through
        // onEventReceived under CountTimeUtils.EVENT_CODE.
        countTimeUtils.startCountDown(60, timeTaskEvent, null)
    }

    override fun showVerifyCodeFailure(info: VerifyCodeInfo) {
        showToast(info.msg)
    }

    override fun showDialog(msg: String) {
        showResultDialog(msg, 1)
    }

    override fun showRealNameResult(info: RealNameAuthResponse.RealNameAuthInfo) {
        showResultDialog(info.msg, 0)
    }
    /**
     * 绑定结果弹窗：
     * type = 0 -> 点击完成后关闭页面
     * 其他 -> 仅关闭弹窗
     */
    private fun showResultDialog(msg: String, type: Int) {
        // showRealNameResult passes type 0, so confirming closes the page with a refresh.
        // showDialog passes 1, which only dismisses the dialog and keeps the form for another
        // attempt.
        CommonDialogFragment.CommonDialogBuilder()
            .withMessage(msg)
            .withTitle("绑定结果")
            .setConfirmBtn("完成") {
                if (type == 0) finishWithRefresh()
            }
            .withAutoDismiss(true)
            .build()
            .show(supportFragmentManager, "test")
    }

    /**  通知上一页刷新，并关闭当前页 */
    private fun finishWithRefresh() {
        // Code 1000009 with isRefresh = true tells the previous page to reload.
        postEvent(CashAccountEvent().apply {
            code = 1000009
            isRefresh = true
        })
        finish()
    }
    // These three getters return fixed codes; the province, city and area codes chosen on the area
    // screen are stored in fields but not returned here.
    override fun getProvince(): String {
        return "00001"
    }
    override fun getCity(): String {
        return "00002"
    }
    override fun getArea(): String {
        return "00003"
    }
    override fun getAccountNo(): String {
        return mAccountNo.text.toString()
    }
    override fun getPhone(): String {
        return mPhone.text.toString()
    }
    override fun getCode(): String {
        return mCode.text.toString()
    }
    override fun getOfficeAddr(): String {
        return ""
    }
    override fun getBankCode(): String? {
        return bankCode
    }
    override fun getBankName(): String? {
        return bankName
    }
    override fun getSubCode(): String? {
        return subCode
    }
    override fun getSubName(): String? {
        return subName
    }
    // Each branch casts the event to the class for its code, so an event posted with one of these
    // codes but another class would throw ClassCastException.
    override fun onEventReceived(event: BaseEvent) {
        when(event.code){
            // 地区选择完成
            1000002->{
                val localInfo = event as AddrAreaEvent
                provinceCode = localInfo.provinceCode
                cityCode     = localInfo.cityCode
                countryCode  = localInfo.countryCode
                // The names are joined with no separator, for example province, city and district
                // names run together as one string.
                mAreaTV.text = localInfo.provinceName + localInfo.cityName + localInfo.countryName
            }
            // 银行选择完成
            1000003->{
                val localInfo = event as BankBranchEvent
                // 设置银行参数
                bankCode = localInfo.bankCode ?: ""
                // Null fields become empty strings so the isEmpty checks in onMultiClick treat an
                // unset bank as missing. A choice made here overwrites any values filled in by the
                // card lookup.
                bankName = localInfo.bankName ?: ""
                subCode  = localInfo.subCode  ?: ""
                subName  = localInfo.subName  ?: ""
                mBankTV.text =localInfo.bankName
                mSubbranchBankTV.text =localInfo.subName
            }
            // 倒计时
            CountTimeUtils.EVENT_CODE->{
                val tickEvent = event as TimeTaskEvent
                // Ticks from countdowns with another type are ignored; the latest tick replaces
                // the stored event.
                if (TIME_TASK_VERIFY_CODE_TYPE == tickEvent.type) {
                    timeTaskEvent = tickEvent
                    // A count of 0 re-enables the button with retry text; any other count disables
                    // it and shows the count, for example "42s".
                    if (timeTaskEvent.count.toInt() == 0) {
                        mSend.text = "重新获取"
                        mSend.isEnabled = true
                    } else {
                        mSend.isEnabled = false
                        mSend.text = timeTaskEvent.count.toString() + "s"
                    }
                }
            }
        }
    }

    override fun clearBankName(info: BankResponse.BankInfo) {
        // Clears only the shown name; bankCode and bankName keep their previous values.
        mBankTV.text = ""
    }

    override fun onBankLookup(info: BankResponse.BankInfo) {
        if (info.bankCardType == "1") {
            // 卡类型为1时不处理
            return
        }

        // A result that arrives with no pending request leaves the fields untouched; once applied,
        // the flag is cleared until the next lookup is requested.
        if (waitingBankLookup) {
            bankCode = info.bankCode.toString()
            bankName = info.bankName.toString()
            mBankTV.text = info.bankName
            waitingBankLookup = false
        }
    }

    override fun onMultiClick(v: View) {
        when (v.id) {
            R.id.mConfirm -> {   // 提交
                presenter?.submitBind()
            }
            R.id.mSend -> {      // 发送验证码
                presenter?.sendCode()
            }
            // The area can be picked only after a bank is set, and picking it clears the branch,
            // because the branch chosen earlier belongs to the old area.
            R.id.mAreaLL -> {    // 选择地区
                // 必须先选好银行
                if (bankCode.isEmpty()) {
                    showToast("请选择开户行")
                    return
                }
                // 重新选择地区时清空已选支行
                subCode = ""
                subName = ""
                mSubbranchBankTV.text = ""
                // navigationParams is used with ?. so, when it is null, these keys are skipped and
                // the screen opens with whatever the manager does by default.
                navigationParams?.putString("code", "-1")
                NavigationManager.openAddrArea(this, navigationParams)
            }
            R.id.mBankLL -> {    // 选择开户行
                // Passes the current city code, which is empty until an area has been chosen,
                // together with CARD_TYPE "1".
                navigationParams?.putString("code", cityCode)
                navigationParams?.putString("CARD_TYPE","1")
                NavigationManager.openBank(this, navigationParams)
            }
            R.id.mSubbranchBankLL -> {// 选择支行
                // 必须先选好银行
                if (bankCode.isEmpty()) {
                    showToast("请选择开户行")
                    return
                }
                // 省市区必须选好
                if (getProvince().isNullOrBlank()) {
                    showToast("请选择省市区")
                    return
                }
                // The branch screen receives the city and the bank chosen so far; its result
                // arrives as event 1000003.
                navigationParams?.putString("code", cityCode)
                navigationParams?.putString("bank_code", bankCode)
                navigationParams?.putString("bank_name", bankName)
                NavigationManager.openBankBranch(this, navigationParams)
            }
        }
    }

    /**
     * 停止验证码倒计时
     */
    override fun onDestroy() {
        super.onDestroy()
        // Cancels by type, so ticks stop arriving after the page is gone.
        CountTimeUtils.cancel(TIME_TASK_VERIFY_CODE_TYPE)
    }
    companion object {
        /**
         * Serves both as the type stamped on this screen's countdown events and as the key used to
         * cancel that countdown.
         */
        const val TIME_TASK_VERIFY_CODE_TYPE = "pwd_reset_type"
    }


}
