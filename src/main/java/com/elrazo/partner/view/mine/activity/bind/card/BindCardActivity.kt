/*
 * Collects a user's name, ID number, bank card, bank and branch, opening area, reserved phone and
 * SMS code, and leaves sending the code, looking up the bank and submitting to BindCardPresenter,
 * which gets the form through the View getter overrides. Card and ID fields can be filled from
 * photos: startCamera opens the camera screen, onActivityResult hands the saved image path to the
 * OCR recognizers, and they write the recognized text into the inputs. The OCR buttons only act
 * after initOcrToken has set tokenReady. Area, bank and branch choices come back as event-bus
 * events, and onEventReceived also runs the resend countdown on the send button. When real-name
 * binding succeeds, a refresh event coded by comeSource is posted, the ID verification screens are
 * finished and the next page is opened.
 */
package com.elrazo.partner.view.mine.activity.bind.card

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.Window

import cn.forward.androids.utils.LogUtil

import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken
import com.baidu.ocr.sdk.model.BankCardParams
import com.baidu.ocr.sdk.model.BankCardResult
import com.baidu.ocr.sdk.model.IDCardParams
import com.baidu.ocr.sdk.model.IDCardResult
import com.baidu.ocr.ui.camera.CameraActivity
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.base.VerifyCodeInfo
import com.elrazo.partner.model.data.mine.BankResponse
import com.elrazo.partner.model.data.mine.OfficeSprataBindCardDetailResponse
import com.elrazo.partner.model.data.mine.RealNameAuthResponse
import com.elrazo.partner.model.data.mine.SprataModifyOfficeBindCardResponse
import com.elrazo.partner.model.event.AddrAreaEvent
import com.elrazo.partner.model.event.BankBranchEvent
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.CashAccountEvent
import com.elrazo.partner.model.event.TimeTaskEvent
import com.elrazo.partner.utils.AppManager
import com.elrazo.partner.utils.CountTimeUtils
import com.elrazo.partner.utils.FileUtil
import com.elrazo.partner.utils.LogUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.OtherUtils
import com.elrazo.partner.view.mine.activity.bind.idVerify.IDVerifyActivity
import com.elrazo.partner.view.mine.activity.bind.idVerifyMyInfo.IDVerifyMyInfoActivity
import com.elrazo.partner.widgets.CommonDialogFragment
import com.tbruyelle.rxpermissions2.RxPermissions

import kotlinx.android.synthetic.main.mine_activity_bind_card.*

import java.io.File

class BindCardActivity: BackBaseActivity<BindCardContract.View, BindCardPresenter>(), BindCardContract.View {

    /**
     * Set by ID card OCR to 1 when the recognized gender is "男" and to 2 when it is "女"; any other
     * value leaves it unchanged, starting from 0.
     */
    private var gender: Int = 0
    /**
     * Set to true each time a bank lookup is requested from the card number. showBankSuccess fills
     * the bank only while this is true and then clears it, so one lookup result is applied at most
     * once.
     */
    private var cardAutoFilled: Boolean = false
    private var countTimer: CountTimeUtils? = null
    /**
     * The event object handed to startCountDown. Its type "pwd_reset_type" lets onEventReceived
     * pick out this screen's ticks, and each received tick replaces it.
     */
    private var timeTaskEvent: TimeTaskEvent? = null
    private var comeSource: String? = null
    /**
     * Read from the intent; after a successful binding it decides between the electronic account
     * page and the bind result page.
     */
    private var electronicAccount: Boolean? = null
    /**
     * Stays false until the OCR access token callback succeeds. While false, both OCR buttons show
     * a failure toast and ID recognition stops early.
     */
    private var tokenReady: Boolean = false
    private var progressDialog: ProgressDialog? = null

    /**
     * Filled only by the area event with code 1000002; an empty provinceCode blocks opening the
     * branch picker.
     */
    private var provinceCode = "" //省代码
    private var cityCode = "" //市代码
    private var countryCode = "" //县代码

    /**
     * Filled either by a successful bank lookup in showBankSuccess or by the branch event with
     * code 1000003; an empty bankCode blocks both the area and the branch pickers.
     */
    private var bankCode = "" //银行代码
    private var subBranchCode = "" //支行代码
    private var bankName = "" //银行名称
    private var subBranchName = "" //支行名称
    private var extraText = ""

    /**
     * onActivityResult uses these codes to tell whether an ID card photo or a bank card photo came
     * back.
     */
    private val idCardRequestCode = 101
    private val bankCardRequestCode = 102

    override val layoutId: Int
        get() = R.layout.mine_activity_bind_card

    override fun initData() {
        super.initData()
        mConfirm.setOnClickListener(this) //提交
        mSend.setOnClickListener(this) //发送验证码
        mAreaLL.setOnClickListener(this) //开户地
        mBankLL.setOnClickListener(this) //开户银行
        mSubbranchBankLL.setOnClickListener(this) //支行
        mIDOCR.setOnClickListener(this) //身份证扫描
        mBankCardOCR.setOnClickListener(this) //银行卡扫描

        // Once the text is 16 or more characters, every further edit requests another lookup. For
        // example, typing a 19-digit number sends lookups at lengths 16, 17, 18 and 19, and each
        // one sets cardAutoFilled again.
        mAccountNo?.run {
            this.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (s?.length!! >= 16) {
                        presenter?.queryBankInfo()
                        cardAutoFilled = true
                    }

                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }


    }

    /**
     * Builds the countdown event and timer before any countdown can start, then reads the source
     * page, name, ID number and flags from the intent extras.
     */
    override fun initState() {
        super.initState()
        setActionBarTitle("实名绑卡")
        timeTaskEvent = TimeTaskEvent()
        timeTaskEvent?.code = CountTimeUtils.EVENT_CODE
        timeTaskEvent?.type = "pwd_reset_type"
        countTimer = CountTimeUtils()
        comeSource = intentExtras?.getString("CASH_COME_SOURCE")
        val isShowUserData = intentExtras?.getBoolean("CASH_IS_SHOW_USER_DATA")
        val idCardNo = intentExtras?.getString("ID_VERIFY_CERT_NBR")
        val name = intentExtras?.getString("ID_VERIFY_NAME")
        electronicAccount = intentExtras?.getBoolean("ELECTRONIC_ACCOUNT_ATTEST")
        // With existing data to show, the saved binding is fetched and the result arrives in
        // showOfficeBindCardDetail or showOfficeBindCardError. Otherwise the name and ID number
        // passed in the intent are shown and locked.
        if(isShowUserData!!) {  // 回显已有的绑卡信息
            presenter?.queryOfficeBindCardDetail()
        }else {
            // 身份证和姓名不可编辑
            mName.setText(name)
            mID.setText(idCardNo)
            mName.isFocusable = false
            mID.isFocusable = false
        }
        // The token request is asynchronous, so tokenReady can still be false if the user taps an
        // OCR button straight away.
        initOcrToken()
        // If the card field already holds text at this point, a lookup is requested at once, just
        // as the watcher would do.
        val cardNo: Editable? = mAccountNo.text
        if (!cardNo.isNullOrBlank()) {
            presenter?.queryBankInfo()
            cardAutoFilled = true
        }

    }

    /**
     * 打开相机拍摄身份证或银行卡
     */
    private fun startCamera(type: Int) {
        // Type 0 asks the camera screen for the ID card front; any other value asks for a bank
        // card. onActivityResult calls getSaveFile again to find the image, so it depends on both
        // calls giving the same path.
        val intent = Intent(this, CameraActivity::class.java)
        val file = FileUtil.getSaveFile(application)
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, file.absolutePath)
        if (type == 0) {
            intent.putExtra(
                    CameraActivity.KEY_CONTENT_TYPE,
                    CameraActivity.CONTENT_TYPE_ID_CARD_FRONT
            )
            this.startActivityForResult(intent, idCardRequestCode)
        } else {
            intent.putExtra(
                    CameraActivity.KEY_CONTENT_TYPE,
                    CameraActivity.CONTENT_TYPE_BANK_CARD
            )
            this.startActivityForResult(intent, bankCardRequestCode)
        }
    }

    /**
     * 检查token
     */
    private fun isOcrAvailable(): Boolean {
        // Shows a toast asking for manual entry and returns false while the token is not ready;
        // callers then return without opening the camera.
        if (!tokenReady) {
            LogUtils.e("baidu_ocr:", "token还未成功获取")
            showToast("文字识别开启失败，请手动输入！")
        }
        return tokenReady
    }

    /**
     * The key pair comes from OtherUtils. On error only logging happens and tokenReady stays false
     * for the rest of this screen.
     */
    private fun initOcrToken() {
        // 使用API Key和Secret Key获取token
        OCR.getInstance(this).initAccessTokenWithAkSk(object : OnResultListener<AccessToken> {
            override fun onResult(result: AccessToken) {
                result.accessToken
                tokenReady = true
            }

            override fun onError(error: OCRError) {
                error.printStackTrace()
                LogUtils.e("AK，SK方式获取token失败", error.message)
            }
        }, applicationContext, OtherUtils.getOcrApiKey(), OtherUtils.getOcrSecretKey())
    }

    /**
     * 银行卡识别
     */
    private fun recognizeBankCard6(filePath: String) {
        // If the image file is missing, the method returns with no dialog and no toast.
        val file = File(filePath)
        if (!file.exists()) {
            return
        }
        val param = BankCardParams()
        param.imageFile = file
        // The dialog is created only while the activity is not finishing. That is why both
        // callbacks check that it is non-null and showing before dismissing it.
        if (!this.isFinishing) {
            progressDialog = ProgressDialog(this)
            progressDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            progressDialog?.setCanceledOnTouchOutside(false)
            progressDialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            progressDialog?.setMessage("正在识别")
            progressDialog?.show()
        }
        OCR.getInstance(this).recognizeBankCard(param, object : OnResultListener<BankCardResult> {
            override fun onResult(result: BankCardResult?) {
                if (progressDialog != null && progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
                if (result != null && !TextUtils.isEmpty(result.bankCardNumber)) {
                    val temp = result.bankCardNumber
                    // Removes all whitespace, for example "1234 5678 9012 3456" becomes
                    // "1234567890123456". Setting the text fires the watcher, and since the result
                    // is 16 characters long, a bank lookup follows.
                    val cardNo = temp.replace("\\s".toRegex(), "")
                    mAccountNo.setText(cardNo)
                }
            }

            override fun onError(error: OCRError) {
                if (progressDialog != null && progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
                LogUtil.d("onError: " + error.errorCode)
                LogUtil.d("onError: " + error.message)
                // Error codes 429 and 510 get the toast about the recognition limit and manual
                // entry; every other code gets the generic retry toast.
                if (error.errorCode == 429 || error.errorCode == 510) {
                    showToast("识别次数限制，请手动录入")
                } else {
                    showToast("识别失败，请重新尝试")
                }
            }
        })
    }

    /**
     * 身份证识别
     */
    private fun recognizeIdCard(idCardSide: String, filePath: String) {
        // ID recognition checks the token again here because it is reached from the camera result,
        // not from the button.
        if (!tokenReady) {
            showToast("识别失败，请检查图片质量！")
            return


        }
        val file = File(filePath)
        if (!this.isFinishing) {
            progressDialog = ProgressDialog(this)
            progressDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            progressDialog?.setCanceledOnTouchOutside(false)
            progressDialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            progressDialog?.setMessage("正在识别")
            progressDialog?.show()
        }
        val param = IDCardParams()
        param.imageFile = file
        // 设置身份证正反面
        param.idCardSide = idCardSide
        // 设置方向检测
        param.setDetectDirection(true)
        // 设置图像压缩质量
        param.imageQuality = 40
        // The callback fills name and ID only when each value is non-empty, so blank recognized
        // fields keep what the user typed.
        OCR.getInstance(this).recognizeIDCard(param, object : OnResultListener<IDCardResult> {
            override fun onResult(result: IDCardResult?) {
                if (progressDialog != null && progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
                LogUtil.e("tag", result!!.toString())
                if (result.name != null && !TextUtils.isEmpty(result.name.toString())) {
                    mName.setText(result.name.toString())
                }
                if (result.idNumber != null && !TextUtils.isEmpty(result.idNumber.toString())) {
                    mID.setText(result.idNumber.toString())
                }
                // Only the exact strings "男" and "女" are mapped; anything else keeps the previous
                // gender.
                if (result.gender != null && !TextUtils.isEmpty(result.gender.toString())) {
                    if("男" == result.gender.toString()){
                        gender = 1
                    }else if("女" == result.gender.toString()){
                        gender = 2
                    }
                }


            }

            override fun onError(error: OCRError) {
                if (progressDialog != null && progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
                LogUtil.d("onError: " + error.errorCode)
                LogUtil.d("onError: " + error.message)
                if (error.errorCode == 429 || error.errorCode == 510) {
                    showToast("识别次数限制，请手动录入")
                } else {
                    showToast("识别失败，请重新尝试")
                }
            }
        })
    }

    /**
     * 发送刷新事件并关闭实名认证相关页面
     */
    private fun postCashAccountRefresh(cashAccountRefreshCode: Int) {
        // Posts a CashAccountEvent with the given code and isRefresh set to true, then asks
        // AppManager to finish IDVerifyActivity and IDVerifyMyInfoActivity.
        val cashAccountRefreshEvent = CashAccountEvent()
        cashAccountRefreshEvent.code = cashAccountRefreshCode
        cashAccountRefreshEvent.isRefresh = true
        postEvent(cashAccountRefreshEvent)
        AppManager.finishActivity(IDVerifyActivity::class.java) //释放相关页面
        AppManager.finishActivity(IDVerifyMyInfoActivity::class.java) //释放相关页面
    }

    /**
     * 展示绑定结果
     */
    private fun showBindResultDialog(msg: String) {
        // On confirm, comeSource "CASH" posts refresh code 1000011 and every other source,
        // including null, posts 1000009.
        CommonDialogFragment.CommonDialogBuilder()
                .withMessage(msg)
                .withTitle("绑定结果")
                .setConfirmBtn("完成") {
                    when (comeSource) {
                        "CASH" -> {
                            postCashAccountRefresh(1000011)
                        }
                        else -> {
                            postCashAccountRefresh(1000009)
                        }
                    }

                }
                .withAutoDismiss(true)
                .build()
                .show(supportFragmentManager, "test")
    }

    /**
     * These overrides give the presenter the form through BindCardContract.View; most read the
     * current widget text, and the code getters return the stored fields.
     */
    override fun getName(): String =
        mName.text.toString()

    override fun getIdCardNo(): String =
        mID.text.toString()

    override fun getBankCardNo(): String =
        mAccountNo.text.toString()

    override fun getOpenArea(): String =
        mAreaTV.text.toString()

    /**
     * Returns the stored county code, not the displayed area text; it is empty until an area event
     * arrives.
     */
    override fun getArea(): String? =
        countryCode

    /**
     * Reads the displayed bank text, which can differ from getBankName. showBankFailure clears the
     * text but keeps the stored bankName.
     */
    override fun getOpenBankName(): String? =
        mBankTV.text.toString()

    override fun getBankCode(): String? {
        return bankCode
    }

    override fun getBankName(): String? {
        return bankName
    }

    override fun getSubCode(): String? =
        subBranchCode

    override fun getSubName(): String? =
        subBranchName

    override fun getReservedMobile(): String =
        mPhone.text.toString()

    override fun getVerifyCode(): String =
        mCode.text.toString()

    /**
     * Always an empty string, as the existing comment says.
     */
    override fun getOfficeAddress(): String =
        ""  // 默认传空字符串

    override fun getCity(): String =
        cityCode

    override fun getProvince(): String =
        provinceCode

    override fun showHint(msg: String) {
        showToast(msg)
    }

    /**
     * Starts a 60-second countdown with the shared timeTaskEvent; its ticks come back through
     * onEventReceived and update mSend.
     */
    override fun showVerifyCodeSuccess(verifyCodeInfo: VerifyCodeInfo) {
        showToast(verifyCodeInfo.msg)
        countTimer?.run {
            this.startCountDown(60L, timeTaskEvent!!, null)
        }
    }

    override fun showVerifyCodeFailure(verifyCodeInfo: VerifyCodeInfo) {
        showToast(verifyCodeInfo.msg)
    }

    /**
     * Picks the refresh code from comeSource: "CASH" gives 1000011, "HOME_FRAGMENT" 1000022,
     * "MINE_FRAGMENT" 1000023, "AGGREGATE_FRAGMENT" 1000025, and anything else, including null,
     * 1000009.
     */
    override fun showRealNameAuthSuccess(realNameAuthInfo: RealNameAuthResponse.RealNameAuthInfo) {
        when (comeSource) {
            "CASH" -> {
                postCashAccountRefresh(1000011)
            }
            "HOME_FRAGMENT" -> {
                postCashAccountRefresh(1000022)
            }
            "MINE_FRAGMENT" -> {
                postCashAccountRefresh(1000023)
            }
            "AGGREGATE_FRAGMENT" -> {
                postCashAccountRefresh(1000025)
            }
            else -> {
                postCashAccountRefresh(1000009)
            }
        }
        // The next page depends on the flag read in initState; this screen then finishes either
        // way.
        if(electronicAccount!!){  // 跳转电子账户页面
            NavigationManager.openBindElectronic(this, navigationParams)
        }else {  // 跳转绑定结果页面
            NavigationManager.openBindYhcResult(this, null)
        }
        finish()

    }

    override fun showBankSuccess(bankInfo: BankResponse.BankInfo) {
        // Applies the result only when bankCardType is not "1" and a lookup was started from the
        // card field. A result with type "1", or a second result after cardAutoFilled has been
        // cleared, leaves the bank fields untouched.
        if("1" != bankInfo.bankCardType && cardAutoFilled) {
            bankCode = "${bankInfo.bankCode}"
            bankName = "${bankInfo.bankName}"
            mBankTV.text = bankInfo.bankName
            cardAutoFilled = false
        }
    }

    /**
     * Only the displayed bank name is cleared; bankCode and bankName keep their earlier values.
     */
    override fun showBankFailure(bankInfo: BankResponse.BankInfo) {
        mBankTV.run {
            this.text = ""
        }
    }

    /**
     * A modify result also starts the 60-second countdown on the send button.
     */
    override fun showModifyOfficeBindCardResult(sprataModifyOfficeBindCardInfo: SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo) {
        countTimer?.run {
            this.startCountDown(60L, timeTaskEvent!!, null)
        }
    }

    override fun showModifyOfficeBindCardInfo(sprataModifyOfficeBindCardInfo: SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo) {}

    override fun showModifyOfficeBindCardDetail(sprataModifyOfficeBindCardInfo: SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo) {
        showToast(sprataModifyOfficeBindCardInfo.msg)

    }

    /**
     * Fills and locks the name and ID only when the returned name is not blank; otherwise the
     * fields keep their current state.
     */
    override fun showOfficeBindCardDetail(sprataBindCardInfo: OfficeSprataBindCardDetailResponse.OfficeSprataBindCardDetailInfo) {
        if (!sprataBindCardInfo.name.isNullOrBlank()) {
            mName.setText(sprataBindCardInfo.name)
            mID.setText(sprataBindCardInfo.certNbr)
            // 身份证和姓名不可编辑
            mName.isFocusable = false
            mID.isFocusable = false
        }
    }

    /**
     * After the error toast, the name and ID fields are made focusable again so they can be typed
     * by hand.
     */
    override fun showOfficeBindCardError(sprataBindCardInfo: OfficeSprataBindCardDetailResponse.OfficeSprataBindCardDetailInfo) {
        showToast(sprataBindCardInfo.msg)
        mName.isFocusable = true
        mID.isFocusable = true

    }

    override fun showModifyOfficeBindCardFailure(sprataModifyOfficeBindCardInfo: SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo) {
        showToast(sprataModifyOfficeBindCardInfo.msg)

    }

    /**
     * Events are told apart by code alone, and each cast assumes the event with that code is of
     * the matching class.
     */
    override fun onEventReceived(baseEvent: BaseEvent) {
        if (baseEvent.code == 1000002) {
            val addrAreaEvent = baseEvent as AddrAreaEvent
            provinceCode = addrAreaEvent.provinceCode
            cityCode = addrAreaEvent.cityCode
            countryCode = addrAreaEvent.countryCode
            // The province, city and county names are joined with no separator.
            mAreaTV.text = addrAreaEvent.provinceName + addrAreaEvent.cityName + addrAreaEvent.countryName

        }
        if (baseEvent.code == 1000003) {
            val bankBranchEvent = baseEvent as BankBranchEvent
            // Null parts of the branch event are stored as empty strings, so later isEmpty checks
            // treat them as not chosen.
            bankCode = bankBranchEvent.bankCode ?: ""
            bankName = bankBranchEvent.bankName ?: ""
            subBranchCode = bankBranchEvent.subCode ?: ""
            subBranchName = bankBranchEvent.subName ?: ""
            mBankTV.text = bankBranchEvent.bankName
            mSubbranchBankTV.text = bankBranchEvent.subName
        }

        if (baseEvent.code == CountTimeUtils.EVENT_CODE) {
            // Each own tick replaces timeTaskEvent, so a later startCountDown reuses the last
            // received event object of this type.
            val tickEvent = baseEvent as TimeTaskEvent
            // Ticks of other countdowns share EVENT_CODE, so only events typed "pwd_reset_type"
            // change this button.
            if ("pwd_reset_type" == tickEvent.type) {
                timeTaskEvent = tickEvent
                // A count of 0 re-enables the button with the text "重新获取". Any other count
                // disables it and shows the seconds, for example 42 shows as "42s".
                if (timeTaskEvent!!.count.toInt() == 0) {
                    mSend.text = "重新获取"
                    mSend.isEnabled = true
                } else {
                    mSend.isEnabled = false
                    mSend.text = timeTaskEvent!!.count.toString() + "s"
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled or failed camera results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            //识别成功回调，身份证识别
            if (requestCode == idCardRequestCode) {
                data?.let {
                   // Recognition runs only when the returned content type matches the one this
                   // request asked for and the saved path is not empty.
                   val contentType = data!!.getStringExtra(CameraActivity.KEY_CONTENT_TYPE)
                    val file = FileUtil.getSaveFile(applicationContext)
                    val filePath = file.absolutePath
                    if (!TextUtils.isEmpty(contentType) && CameraActivity.CONTENT_TYPE_ID_CARD_FRONT == contentType && !TextUtils.isEmpty(
                                    filePath
                            )
                    ) {
                        LogUtil.d(filePath)
                        recognizeIdCard("front", filePath)
                    }
                }

            } else if (requestCode == bankCardRequestCode) {
                //识别成功回调，银行卡识别
                data?.let {
                    // Same check as the ID branch, but it expects the bank card content type and
                    // passes the path to recognizeBankCard6.
                    val contentType = data!!.getStringExtra(CameraActivity.KEY_CONTENT_TYPE)
                    val file = FileUtil.getSaveFile(applicationContext)
                    val filePath = file.absolutePath
                    if (!TextUtils.isEmpty(contentType) && CameraActivity.CONTENT_TYPE_BANK_CARD == contentType && !TextUtils.isEmpty(
                                    filePath
                            )
                    ) {
                        LogUtil.d(filePath)
                        recognizeBankCard6(filePath)
                    }
                }

            }
        }
    }

    override fun useEventBus(): Boolean =
        true

    override fun createPresenter(): BindCardPresenter? {
        return BindCardPresenter()
    }

    /**
     * Cancels the countdown by its type so that no more ticks are sent for this screen after it is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        CountTimeUtils.cancel("pwd_reset_type")
        if (countTimer != null) {
            countTimer = null
        }
    }

    /**
     * Both OCR buttons check the token first, then ask for camera and storage permissions; the
     * camera opens only when the request reports the permissions as granted.
     */
    override fun onMultiClick(v: View) {
        when (v.id) {
            R.id.mIDOCR -> {
                if (!isOcrAvailable()) {
                    return
                }
                val rxPermissions = RxPermissions(this)
                rxPermissions.request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                ).subscribe { granted -> if (granted) startCamera(0) }
            }
            R.id.mBankCardOCR -> {
                if (!isOcrAvailable()) {
                    return
                }
                val rxPermissions = RxPermissions(this)
                rxPermissions.request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                ).subscribe { granted -> if (granted) startCamera(1) }
            }
            // The area can be picked only after a bank is chosen. Picking it clears the chosen
            // branch, and the picker is opened with code "-1".
            R.id.mAreaLL -> {
                if (TextUtils.isEmpty(bankCode)) {
                    showToast("请选择开户行")
                    return
                }
                subBranchCode = ""
                subBranchName = ""
                mSubbranchBankTV.setText("")
                navigationParams?.putString("code", "-1")
                NavigationManager.openAddrArea(this, navigationParams)
            }
            R.id.mBankLL -> {
                // The bank picker gets the current cityCode, which is empty if no area has been
                // chosen, along with CARD_TYPE "1".
                navigationParams?.putString("code", cityCode)
                navigationParams?.putString("CARD_TYPE", "1")  // 类型1是银行卡
                NavigationManager.openBank(this, navigationParams)
            }
            // The branch picker needs both a bank and a province; it gets the city code and the
            // stored bank code and name.
            R.id.mSubbranchBankLL -> {
                if (TextUtils.isEmpty(bankCode)) {
                    showToast("请选择开户行")
                    return
                }

                if (getProvince().isNullOrBlank()) {
                    showToast("请选择省市区")
                    return
                }

                navigationParams?.putString("code", cityCode)
                navigationParams?.putString("bank_code", bankCode)
                navigationParams?.putString("bank_name", bankName)
                NavigationManager.openBankBranch(this, navigationParams)
            }
            // Submitting and sending the code are passed to the presenter, which reads the form
            // through the getter overrides above.
            R.id.mConfirm -> presenter?.submitBindCard()
            R.id.mSend -> presenter?.sendVerifyCode()
        }
    }

}
