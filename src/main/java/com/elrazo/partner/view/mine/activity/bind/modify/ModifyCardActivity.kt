/*
 * Handles changing the withdrawal bank card: it collects the region, bank and branch picks, phone,
 * verification code and card number, and the presenter pulls them through the Contract.View
 * getters when it submits. Pickers report back as bus events in onEventReceived, which stores
 * their codes in fields that the getters return. The card number can be filled by OCR: initState
 * requests an access token, the OCR button goes on only once token_open is set, and
 * onActivityResult passes the saved photo to recognizeBankCard8. initState must run before a
 * verify-code countdown, because it creates timeTaskEvent and countTimer.
 */
package com.elrazo.partner.view.mine.activity.bind.modify

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.forward.androids.utils.LogUtil

import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken
import com.baidu.ocr.sdk.model.BankCardParams
import com.baidu.ocr.sdk.model.BankCardResult
import com.baidu.ocr.ui.camera.CameraActivity
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.base.VerifyCodeInfo
import com.elrazo.partner.model.data.mine.OfficeSprataBindCardDetailResponse
import com.elrazo.partner.model.data.mine.UpdateSprataAccountResponse
import com.elrazo.partner.model.event.AddrAreaEvent
import com.elrazo.partner.model.event.BankBranchEvent
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.CashAccountEvent
import com.elrazo.partner.model.event.TimeTaskEvent
import com.elrazo.partner.utils.CountTimeUtils
import com.elrazo.partner.utils.FileUtil
import com.elrazo.partner.utils.LogUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.OtherUtils
import com.elrazo.partner.utils.StringUtils
import com.elrazo.partner.widgets.ClearEditText
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.File

// 换卡
class ModifyCardActivity : BackBaseActivity<ModifyCardContract.View, ModifyCardPresenter>(), ModifyCardContract.View {


    /**
     * Lateinit, so reading it before initState assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var timeTaskEvent: TimeTaskEvent
    /**
     * onDestroy stops the running task through the CountTimeUtils companion by type, not through
     * this instance.
     */
    private lateinit var countTimer: CountTimeUtils
    //文字识别token是否准备好
    private var token_open = false
    //文字识别dialog
    private var progressDialog: ProgressDialog? = null

    /**
     * Both are set only by onBindCardDetailLoaded, and their getters return "" while they are
     * null. certNumber keeps the unmasked value, while the screen shows a masked one.
     */
    private var userName: String? = null
    private var certNumber: String? = null

    //省市区
    private var provinceCode = ""
    /**
     * cityCode is also sent as "code" to the bank and branch pickers, and it stays "" until an
     * area event arrives.
     */
    private var cityCode = ""
    private var countryCode = ""

    //银行
    private var bankCode = ""
    /**
     * An empty bankCode means no bank is picked yet, and the area and branch clicks refuse to open
     * in that case.
     */
    private var bankName = ""

    //支行
    private var subBranchCode = ""
    /**
     * These are cleared whenever the area picker is reopened, because a branch chosen for the old
     * city no longer matches.
     */
    private var subBranchName = ""

    /**
     * onActivityResult matches against this code to tell the camera's result apart.
     */
    private val mRequestCodeDCamera = 102

    /**
     * Prefilled from the launching intent. It stays "" when the extra is absent, and the field is
     * then left empty.
     */
    private var cashCardNumber = ""

    /**
     * 开启拍照识别
     */
    private fun startCamera() {
        // The photo is written to FileUtil.getSaveFile, and onActivityResult rebuilds that same
        // path instead of reading one from the result.
        val intent = Intent(this, CameraActivity::class.java)
        val file = FileUtil.getSaveFile(application)
        intent.putExtra("outputFilePath", file.absolutePath)
        // The camera echoes "bankCard" back as contentType, and onActivityResult checks for it
        // before recognizing.
        intent.putExtra("contentType", "bankCard")
        startActivityForResult(intent, mRequestCodeDCamera)
    }

    /**
     * 判断token是否就绪
     */
    private fun checkOcrTokenState(): Boolean {
        // The token check is false when a tap comes before initAccessTokenWithAkSk answers, or
        // after that call failed.
        if (!token_open) {
            LogUtils.log("baidu_ocr:", "token还未成功获取")
            showToast("文字识别开启失败，请手动输入！")
        }
        return token_open
    }

    /**
     * 获取accessToken
     */
    private fun initOCRToken() {
        // The token request runs asynchronously. Only onResult sets token_open, and onError just
        // prints, so after a failure every OCR tap shows the manual-entry toast.
        OCR.getInstance(this).initAccessTokenWithAkSk(object : OnResultListener<AccessToken> {
            override fun onResult(result: AccessToken) {
                LogUtil.d("token获取成功")
                token_open = true
            }

            override fun onError(error: OCRError) {
                error.printStackTrace()
            }
        }, applicationContext, OtherUtils.getOcrApiKey(), OtherUtils.getOcrSecretKey())
    }

    /**
     * Does nothing when the file is missing: no dialog is shown and no request is made.
     */
    private fun recognizeBankCard8(filePath: String) {
        val file = File(filePath)
        if (file.exists()) {
            val param = BankCardParams()
            param.imageFile = File(filePath)
            // The dialog is skipped on a finishing activity, because it would have no live window
            // to attach to.
            if (!isFinishing) {
                progressDialog = ProgressDialog(this)
                progressDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                progressDialog?.setCanceledOnTouchOutside(false)
                progressDialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
                progressDialog?.setMessage("正在识别")
                progressDialog?.show()
            }
            OCR.getInstance(this).recognizeBankCard(param, object : OnResultListener<BankCardResult> {
                override fun onResult(result: BankCardResult?) {
                    // Both callbacks dismiss the dialog, so it closes whether recognition succeeds
                    // or fails.
                    if (progressDialog != null) {
                        if (progressDialog?.isShowing!!) {
                            progressDialog?.dismiss()
                        }
                    }
                    if (result != null) {
                        if (!TextUtils.isEmpty(result.bankCardNumber)) {
                            var data = result.bankCardNumber
                            // Strips every whitespace character before filling the field, so "6222
                            // 0000 1111 2222" becomes "6222000011112222".
                            data = data.replace("\\s".toRegex(), "")
                            findViewById<ClearEditText>(R.id.mAccountNo).setText(data)
                        }
                    }
                }

                override fun onError(error: OCRError) {
                    if (progressDialog != null) {
                        if (progressDialog?.isShowing!!) {
                            progressDialog?.dismiss()
                        }
                    }
                    LogUtil.d("onError: " + error.errorCode)
                    LogUtil.d("onError: " + error.message)
                    // Error codes 429 and 510 get the recognition-limit message, and every other
                    // code gets the retry message.
                    if(error.errorCode==429 || error.errorCode==510){
                        showToast("识别次数限制，请手动录入")
                    }else{
                        showToast("识别失败，请重新尝试")
                    }
                }
            })
        }
    }

    /**
     * Posts a CashAccountEvent flagged for refresh so that listeners can reload their account
     * data, then finishes this screen and opens the bind result screen.
     */
    private fun finishWithCashAccountRefresh(cashAccountRefreshCode: Int) {
        val cashAccountEvent = CashAccountEvent()
        cashAccountEvent.code = cashAccountRefreshCode
        cashAccountEvent.isRefresh = true
        postEvent(cashAccountEvent)
        finish()
        NavigationManager.openBindYhcResult(this@ModifyCardActivity,null)
    }


    override fun onMultiClick(v: View) {
        when(v.id){
            R.id.mConfirm -> {
                // The presenter reads every input through this view's getters at call time, so
                // nothing is passed here.
                presenter?.submitBindCard()
            }
            R.id.mSend -> {
                presenter?.requestVerifyCode()
            }
            R.id.mAreaLL -> {
                // A bank must be chosen before an area.
                if (TextUtils.isEmpty(bankCode)) {
                    showToast("请选择开户行")
                    return
                }
                // Picking the area again drops the previous branch, both in the fields and on
                // screen.
                subBranchCode = ""
                subBranchName = ""
                val mSubbranchBankTV = findViewById<TextView>(R.id.mSubbranchBankTV)
                mSubbranchBankTV.text = ""
                navigationParams?.putString("code","-1")
                NavigationManager.openAddrArea(this,navigationParams)
            }
            R.id.mBankLL -> {
                // Before an area is picked, cityCode is "" and the bank picker receives it that
                // way.
                navigationParams?.putString("code",cityCode)
                navigationParams?.putString("CARD_TYPE","1")
                NavigationManager.openBank(this,navigationParams)
            }
            R.id.mSubbranchBankLL -> {
                // A branch needs both a bank and a province, and the checks run in that order, so
                // with neither chosen only the bank toast appears.
                if (TextUtils.isEmpty(bankCode)) {
                    showToast("请选择开户行")
                    return
                }
                if (getProvinceCode().isBlank()) {
                    showToast("请选择省市区")
                    return
                }
                navigationParams?.putString("code",cityCode)
                navigationParams?.putString("bank_code",bankCode)
                navigationParams?.putString("bank_name",bankName)
                NavigationManager.openBankBranch(this,navigationParams)
            }
            R.id.mBankCardOCR -> {
                // The token is checked before permissions are requested, so no permission prompt
                // appears while OCR is unavailable.
                if (!checkOcrTokenState()) return
                // The camera opens only if both permissions are granted, and a denial shows
                // nothing.
                RxPermissions(this)
                    .request(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe { granted ->
                        if (granted) startCamera()
                    }
            }
        }

    }
    /**
     * Returning true makes onEventReceived receive the picker and countdown events.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    override fun onEventReceived(event: BaseEvent) {
        // The event's code alone decides its type, so a code 1000002 event is cast straight to
        // AddrAreaEvent.
        if (event.code == 1000002) {
            val addrAreaEvent = event as AddrAreaEvent
            provinceCode = addrAreaEvent.provinceCode
            cityCode = addrAreaEvent.cityCode
            countryCode = addrAreaEvent.countryCode

            findViewById<TextView>(R.id.mAreaTV).apply {
                text = addrAreaEvent.provinceName+addrAreaEvent.cityName+addrAreaEvent.countryName
            }
        }
        if (event.code == 1000003) {
            val bankBranchEvent = event as BankBranchEvent
            // Null names and codes become "", so the getters and the isEmpty checks treat a
            // missing value as not chosen.
            bankCode = bankBranchEvent.bankCode ?: ""
            bankName = bankBranchEvent.bankName ?: ""
            subBranchCode = bankBranchEvent.subCode ?: ""
            subBranchName = bankBranchEvent.subName ?: ""

            findViewById<TextView>(R.id.mBankTV).apply {
                text = bankBranchEvent.bankName
            }
            findViewById<TextView>(R.id.mSubbranchBankTV).apply {
                text = bankBranchEvent.subName
            }

        }

        // Only ticks whose type is "pwd_reset_type" update the send button, and any other
        // countdown type is ignored.
        if (event.code == CountTimeUtils.EVENT_CODE) {
            val curTimeTaskEvent = event as TimeTaskEvent
            if ("pwd_reset_type" == curTimeTaskEvent.type) {
                // Later own ticks replace the event made in initState. The countdown restarted in
                // onVerifyCodeCountdownStart reuses whichever of them came last.
                timeTaskEvent = curTimeTaskEvent
                // At count 0 the button is re-enabled as "重新获取". Otherwise it stays disabled and
                // shows the seconds left, for example "42s" at 42.
                if (timeTaskEvent.count?.toInt() == 0) {
                    findViewById<TextView>(R.id.mSend).apply {
                        text = "重新获取"
                        isEnabled = true
                    }
                } else {
                    findViewById<TextView>(R.id.mSend).apply {
                        isEnabled = false
                        text = "${timeTaskEvent.count}s"
                    }
                }
            }
        }
    }

    /**
     * Called after loadBindCardDetail. The name and ID fields are display-only echoes, and the
     * getters return the stored raw values.
     */
    override fun onBindCardDetailLoaded(info: OfficeSprataBindCardDetailResponse.OfficeSprataBindCardDetailInfo) {

        userName = info.name
        certNumber = info.certNbr

        findViewById<ClearEditText>(R.id.mName).apply {
            setText(info.name)
        }
        findViewById<ClearEditText>(R.id.mID).apply {
            setText(StringUtils.maskIdCard(info.certNbr))
        }
    }

    override fun onUpdateAccountSuccess(info: UpdateSprataAccountResponse.UpdateSprataAccountInfo) {
        // 1000009 is the code carried by the CashAccountEvent.
        finishWithCashAccountRefresh(1000009)
    }
    override fun onUpdateAccountMessage(info: UpdateSprataAccountResponse.UpdateSprataAccountInfo) {
        showToast(info.msg)
    }

    override fun onVerifyCodeSent(info: VerifyCodeInfo) {
        showToast(info.msg)
    }

    /**
     * Starts a 60-second countdown with timeTaskEvent, and its ticks come back through
     * onEventReceived to drive the send button.
     */
    override fun onVerifyCodeCountdownStart(info: VerifyCodeInfo) {
        showToast(info.msg)
        countTimer?.startCountDown(60, timeTaskEvent, null)
    }

    /**
     * Unlike onUpdateAccountSuccess, this path finishes without posting a refresh event or opening
     * the result screen.
     */
    override fun onBindCardFinished(info: OfficeSprataBindCardDetailResponse.OfficeSprataBindCardDetailInfo) {
        showToast(info.msg)
        finish()
    }

    override fun initState() {
        super.initState()
        setActionBarTitle("变更提现卡")

        // "pwd_reset_type" is the key both for filtering ticks in onEventReceived and for
        // cancelling the task in onDestroy.
        timeTaskEvent = TimeTaskEvent()
        timeTaskEvent.code = CountTimeUtils.EVENT_CODE
        timeTaskEvent.type = "pwd_reset_type"

        countTimer = CountTimeUtils()

        // The extra is read under the key "CASH_CAED_CARDNUMBER" exactly as spelled.
        cashCardNumber = intentExtras?.getString("CASH_CAED_CARDNUMBER") ?: ""
        if (cashCardNumber.isNotBlank()) {
            findViewById<ClearEditText>(R.id.mAccountNo).setText(cashCardNumber)
        }
        // The token request starts here so that it is usually ready before the user taps the OCR
        // button.
        initOCRToken()

    }
    /**
     * Every click listener routes to onMultiClick.
     */
    override fun initData() {
        super.initData()
        findViewById<TextView>(R.id.mConfirm)
            .setOnClickListener(this@ModifyCardActivity)
        findViewById<TextView>(R.id.mSend)
            .setOnClickListener(this@ModifyCardActivity)
        findViewById<LinearLayout>(R.id.mAreaLL)
            .setOnClickListener(this@ModifyCardActivity)
        findViewById<LinearLayout>(R.id.mBankLL)
            .setOnClickListener(this@ModifyCardActivity)
        findViewById<LinearLayout>(R.id.mSubbranchBankLL)
            .setOnClickListener(this@ModifyCardActivity)

        // The result arrives through onBindCardDetailLoaded, which fills userName and certNumber
        // for the later submit.
        presenter?.loadBindCardDetail()

        findViewById<ImageView>(R.id.mBankCardOCR)
            .setOnClickListener(this@ModifyCardActivity)
    }
    override val layoutId: Int get() = R.layout.mine_activity_modify_card

    /**
     * Stops the countdown so it stops posting ticks after this screen is gone, and releases the
     * OCR instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        val instance = CountTimeUtils
        instance.cancel("pwd_reset_type")
        val ocr = OCR.getInstance(this)
        ocr?.release()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled captures and results with other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == mRequestCodeDCamera) {
            if (data == null) return
            val contentType = data.getStringExtra("contentType")
            val filePath = FileUtil.getSaveFile(applicationContext).absolutePath
            if (!TextUtils.isEmpty(contentType)) {
                if ("bankCard" == contentType) {
                    if (!TextUtils.isEmpty(filePath)) {
                        LogUtil.d(filePath)
                        recognizeBankCard8(filePath)
                    }
                }
            }
        }
    }

    override fun createPresenter(): ModifyCardPresenter? {
        return ModifyCardPresenter()
    }

    /**
     * This screen always reports an empty card type to the presenter.
     */
    override fun getCardType(): String {
        return ""
    }

    /**
     * Getters that read views return the current on-screen text on each call.
     */
    override fun getPhone(): String {
        return findViewById<ClearEditText>(R.id.mPhone).text.toString()
    }

    override fun getBankCode(): String? {
        return bankCode
    }

    override fun getSubBranchName(): String? {
        return subBranchName
    }

    override fun getSubBranchCode(): String? {
        return subBranchCode
    }

    override fun getName(): String {
        return userName ?: ""
    }

    override fun getBankName(): String? {
        return bankName
    }

    /**
     * Returns the label's text, which is set from the event's raw bankName, whereas getBankName
     * returns the stored field, which is "" when that name was null.
     */
    override fun getBankNameText(): String {
        return findViewById<TextView>(R.id.mBankTV).text.toString()
    }
    override fun getCountryCode(): String {
        return countryCode
    }

    override fun getCityCode(): String {
        return cityCode
    }

    override fun getProvinceCode(): String {
        return provinceCode
    }

    override fun getCertNumber(): String {
        return certNumber ?: ""
    }

    override fun getVerifyCode(): String {
        return findViewById<ClearEditText>(R.id.mCode).text.toString()
    }

    override fun getAreaText(): String {
        return findViewById<TextView>(R.id.mAreaTV).text.toString()
    }

    override fun getAccountNo(): String {
        return findViewById<ClearEditText>(R.id.mAccountNo).text.toString()
    }


}
