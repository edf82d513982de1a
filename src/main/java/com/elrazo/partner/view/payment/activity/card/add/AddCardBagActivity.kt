/*
 * Adds a bank card. The user enters name, ID number, card number and phone, picks a bank, area and
 * branch, requests a verification code and confirms. AddCardBagPresenter does the requests, reads
 * the form through the getter overrides and answers through the show callbacks. Choosing a bank
 * runs a card lookup, and cardNumberComplete decides whether its result fills the bank directly or
 * opens the bank picker. Picker screens reply over the event bus into onEventReceived, which also
 * drives the code countdown. The card number can also be scanned with Baidu OCR, which needs the
 * access token requested in initState.
 */
package com.elrazo.partner.view.payment.activity.card.add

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
import com.baidu.ocr.ui.camera.CameraActivity
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.base.VerifyCodeInfo
import com.elrazo.partner.model.data.mine.BankResponse
import com.elrazo.partner.model.data.mine.OfficeSprataBindCardDetailResponse
import com.elrazo.partner.model.data.payment.card.AddOnlineOfficeBankcardResponse
import com.elrazo.partner.model.event.AddrAreaEvent
import com.elrazo.partner.model.event.BankBranchEvent
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.TimeTaskEvent
import com.elrazo.partner.utils.CountTimeUtils
import com.elrazo.partner.utils.FileUtil
import com.elrazo.partner.utils.LogUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.OtherUtils
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.functions.Consumer

import java.io.File
import java.util.regex.Pattern

import kotlinx.android.synthetic.main.payment_activity_card_bag_add.*

/*
 * @desc：添加银卡卡bag
 */
class AddCardBagActivity : BackBaseActivity<AddCardBagContract.View, AddCardBagPresenter>(), AddCardBagContract.View {

    // Template for this screen's countdown, tagged by its type. Each matching tick replaces it, so
    // it always holds the latest count.
    private var timeTaskEvent: TimeTaskEvent? = null
    private var countTimer: CountTimeUtils? = null


    // Set only when the token request succeeds. checkOcrReady blocks the scan button until then.
    private var ocrTokenReady: Boolean = false
    private var progressDialog: ProgressDialog? = null
    private var ocrFilled: Boolean = false
    // Set by the text watcher once the number reaches 16 characters. showBankInfo reads it to fill
    // the bank instead of opening the picker, then clears it.
    private var cardNumberComplete: Boolean = false


    override fun initViews() {
        super.initViews()
        setActionBarTitle("添加银行卡")
    }

    override fun initData() {
        mSend.setOnClickListener(this)
        mAreaLL.setOnClickListener(this)
        mBankLL.setOnClickListener(this)
        mSubbranchBankLL.setOnClickListener(this)
        mConfirm.setOnClickListener(this)
        mBankCardOCR.setOnClickListener(this)
        presenter?.queryBankList()

        // 监听 银卡卡号填入变化
        mAccountNo?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Fires on every edit at 16 or more characters, so typing a 19-digit number
                // queries at the 16th, 17th, 18th and 19th character.
                if(s?.length!! >=16){
                    presenter?.queryBankCardInfo()
                    cardNumberComplete = true
                }
                s?.length
            }
        })
    }

    override fun createPresenter(): AddCardBagPresenter? {
        return AddCardBagPresenter()
    }

    override fun initState() {
        super.initState()
        // The type string must match the filter in onEventReceived and the tag cancelled in
        // onDestroy.
        timeTaskEvent = TimeTaskEvent()
        timeTaskEvent?.code = CountTimeUtils.EVENT_CODE
        timeTaskEvent?.type = "pwd_reset_type"
        countTimer = CountTimeUtils()
        // The token request is asynchronous. Until it succeeds, the scan button only shows a
        // toast.
        initOcrAccessToken()
    }



    override fun onEventReceived(event: BaseEvent) {
        // Events with this code are cast to AddrAreaEvent. The three codes are kept for the
        // getters and the branch picker, and the label shows the names joined.
        if (event.code == 1000002) {
            event as AddrAreaEvent
            provinceCode = event.provinceCode
            cityCode = event.cityCode
            countryCode = event.countryCode
            mAreaTV.text = event.provinceName + event.cityName + event.countryName
        }
        if (event.code == 1000003) {
            event as BankBranchEvent
            // A missing code or name becomes an empty string, so later isEmpty checks treat it as
            // not chosen.
            bankCode = event.bankCode.orEmpty()
            bankName = event.bankName.orEmpty()
            mBankTV.text = event.bankName
            // 卡类型不为 "1" 时才记录支行信息
            if (bankCardKind != "1"){
                subBankCode = event.subCode.orEmpty()
                subBankName = event.subName.orEmpty()
                mSubbranchBankTV.text = event.subName
            }
        }
        if (event.code == CountTimeUtils.EVENT_CODE) {
            val tickEvent = event as TimeTaskEvent
            // Only ticks tagged with this screen's type update the send button.
            if ("pwd_reset_type" == tickEvent.type) {
                timeTaskEvent = tickEvent
                // At zero the button is enabled again for a resend. Otherwise it stays disabled
                // and shows, for a count of 45, the label 45s.
                if(timeTaskEvent!!.count.toInt() == 0){
                    mSend.text = "重新获取"
                    mSend.isEnabled = true
                }else{
                    mSend.isEnabled = false
                    mSend.text = StringBuilder().append(timeTaskEvent!!.count).append('s').toString()
                }
            }
        }
    }

    override fun getAccountBank(): String? {
        return bankCode
    }

    override fun getOpenBankCode(): String? {
        return subBankCode
    }

    override fun getOpenBankName(): String? {
        return subBankName
    }

    override val layoutId: Int
        get() = R.layout.payment_activity_card_bag_add



    override fun getBankName(): String? {
        return bankName
    }
    override fun getBankBranch(): String? {
        return mBankTV.text.toString()
    }

    override fun getBankCounty(): String? {
        return countryCode
    }

    override fun getBankCity(): String {
        return cityCode
    }

    override fun getBankProvince(): String {
        return provinceCode
    }

    override fun getOpenBankRegion(): String {
        return mAreaTV.text.toString()
    }

    override fun showOnlineBankcardInfo(info: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo) {
        // The result screen gets the message and status "0", and this screen closes.
        navigationParams?.putString("ADD_CARD_MSG",info.msg)
        navigationParams?.putString("ADD_CARD_STATUS","0")
        NavigationManager.openAddCardBagResult(this,navigationParams)
        finish()
    }

    override fun showOnlineBankcardError(info: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo) {
        // Status "1" is passed. Unlike success, this activity is not finished, so going back
        // returns to the filled form.
        navigationParams?.putString("ADD_CARD_MSG",info.msg)
        navigationParams?.putString("ADD_CARD_STATUS","1")
        NavigationManager.openAddCardBagResult(this,navigationParams)
    }

    override fun showBindCardDetail(info: OfficeSprataBindCardDetailResponse.OfficeSprataBindCardDetailInfo) {
        mName.setText(info.name)
        mID.setText(info.certNbr)
        // Name and ID are locked once filled from the bind detail.
        mName.isEnabled = false
        mID.isEnabled = false
    }

    override fun showBindCardDetailError(info: OfficeSprataBindCardDetailResponse.OfficeSprataBindCardDetailInfo) {
        showToast(info.msg)
    }

    override fun showVerifyCode(info: VerifyCodeInfo) {
        showToast(info.msg)
        if (countTimer != null) {
            // Starts a countdown of 60 on the template event. Its ticks arrive in onEventReceived
            // and keep the send button disabled until zero.
            countTimer?.startCountDown(60.toLong(), timeTaskEvent!!, null)
        }
    }

    override fun showVerifyCodeError(info: VerifyCodeInfo) {
        showToast(info.msg)
    }

    override fun getPhoneNumber(): String {
        return mPhone.text.toString()
    }

    override fun getVerifyCode(): String {
        return mCode.text.toString()
    }


    override fun getCertNumber(): String {
        return mID.text.toString()
    }

    override fun getCardNumber(): String {
        return mAccountNo.text.toString()
    }

    override fun getName(): String {
        return mName.text.toString()
    }
    override fun getBankCardType(): String {
        return "";
    }

    override fun showBankInfo(info: BankResponse.BankInfo) {
        // The kind is stored first because sendVerifyCode, bindBankCard and the branch event
        // handling all read it.
        bankCardKind = info.bankCardType.orEmpty()
        // Kind "1" needs no area or branch, so both rows are hidden. Any other kind shows them.
        if(info.bankCardType == "1"){
            mAreaLL.visibility = View.GONE
            mSubbranchBankLL.visibility = View.GONE
        } else{
            mAreaLL.visibility = View.VISIBLE
            mSubbranchBankLL.visibility = View.VISIBLE
        }
        // A true flag means the lookup came from the card number watcher. The bank is filled
        // directly and the flag is cleared, so a later lookup, such as from tapping the bank row,
        // opens the picker.
        if(cardNumberComplete!!){
            bankCode = info.bankCode.toString()
            bankName = info.bankName.toString()
            mBankTV.text = info.bankName
            cardNumberComplete = false
        }else{
            // The picker opens with the current city code. Its choice comes back as the bank event
            // handled in onEventReceived.
            navigationParams?.putString("code", cityCode)
            navigationParams?.putString("CARD_TYPE", "1")
            // 去选择开户行
            NavigationManager.openBank(this, navigationParams)
        }
    }

    override fun showBankInfoError(info: BankResponse.BankInfo) {
        // Only the label is cleared. bankCode and bankName keep any earlier choice.
        mBankTV.text = ""
    }

    // Selections from picker events and lookups. Each is empty until chosen, and the presenter
    // reads them through the getters.
    private var bankCardKind: String = ""
    private var provinceCode: String = ""
    private var cityCode: String = ""
    private var countryCode: String = ""
    private var bankCode: String = ""
    private var subBankCode: String = ""
    private var bankName: String = ""
    private var subBankName: String = ""

    /**
     * 处理点击事件
     *
     * @param v View
     */
    override fun onMultiClick(v: View) {
        when (v.id) {
            R.id.mAreaLL -> { // 地区选择
                // The area can only be picked after a bank.
                if(TextUtils.isEmpty(bankCode)){
                    showToast("请选择开户行")
                    return
                }
                // Changing the area drops the chosen branch, since branches are listed by city
                // code.
                subBankCode= ""
                subBankName= ""
                mSubbranchBankTV.text = ""
                navigationParams?.putString("code", "-1")
                NavigationManager.openAddrArea(this, navigationParams)
            }
            R.id.mBankLL -> { // 查询开户行
                // This is the same lookup the watcher runs. With cardNumberComplete false, its
                // result opens the bank picker.
                presenter?.queryBankCardInfo()
            }
            R.id.mBankCardOCR -> {
                if (!checkOcrReady()) {
                    return
                }
                // The scan starts only if both permissions are granted. A refusal does nothing.
                RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(object : Consumer<Boolean> {
                            override fun accept(granted: Boolean?) {
                                if (granted == true) openCamera(1)
                            }
                        })
            }
            R.id.mSubbranchBankLL -> { // 开户支行
                if(TextUtils.isEmpty(bankCode)){
                    showToast("请选择开户行")
                    return
                }
                // Branches are listed per city, so an area must have been picked through the area
                // event first.
                val province = getBankProvince()
                if(province.isNullOrBlank()){
                    showToast("请选择省市区")
                    return
                }
                navigationParams?.putString("code", cityCode)
                navigationParams?.putString("bank_code", bankCode)
                navigationParams?.putString("bank_name", bankName)

                NavigationManager.openBankBranch(this, navigationParams)
            }
            R.id.mSend -> { // 发送验证码
                // Both this and the confirm action pass the kind set by the latest bank lookup.
                presenter?.sendVerifyCode(bankCardKind)
            }
            R.id.mConfirm -> { // 确认
                presenter?.bindBankCard(bankCardKind)
            }
        }
    }

    private val ocrRequestCode = 102

    private fun openCamera(card: Int) {
        val intent = Intent(this, CameraActivity::class.java)
        val file = FileUtil.getSaveFile(application)
        // CameraActivity writes the photo to this path. onActivityResult finds it through the same
        // FileUtil call.
        intent.putExtra("outputFilePath", file.absolutePath)
        intent.putExtra("contentType", "bankCard")
        startActivityForResult(intent, ocrRequestCode)
    }

    private fun checkOcrReady(): Boolean {
        // Without a token, the user is told to type the number by hand and false is returned.
        if (!ocrTokenReady) {
            LogUtils.log("baidu_ocr:", "token还未成功获取")
            showToast("文字识别开启失败，请手动输入！")
        }
        return ocrTokenReady
    }
    /**
     * 用明文ak，sk初始化
     */
    private fun initOcrAccessToken() {
        OCR.getInstance(this).initAccessTokenWithAkSk(object : OnResultListener<AccessToken> {
            override fun onResult(result: AccessToken) {
                result.accessToken
                ocrTokenReady = true
            }

            override fun onError(error: OCRError) {
                error.printStackTrace()
                LogUtils.log("AK，SK方式获取token失败", error.message)
            }
        }, applicationContext, OtherUtils.getOcrApiKey(), OtherUtils.getOcrSecretKey())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 识别成功回调，银行卡识别
        if (resultCode == Activity.RESULT_OK && requestCode == ocrRequestCode && data != null) {
            val contentType = data.getStringExtra("contentType")
            // The path is taken from FileUtil again rather than read from the result intent.
            val filePath = FileUtil.getSaveFile(applicationContext).absolutePath
            if (!TextUtils.isEmpty(contentType) && "bankCard" == contentType) {
                if (!TextUtils.isEmpty(filePath)) {
                    LogUtil.d(filePath!!)
                    recognizeBankCardImage(filePath!!)
                }
            }
        }
    }


    /**
     * 银行卡识别
     *
     * @param filePath 图片路径
     */
    private fun recognizeBankCardImage(filePath: String) {
        val file = File(filePath)
        // A missing image file ends silently, with no dialog or toast.
        if (file.exists()) {
            val param = BankCardParams()
            param.setImageFile(file)
            // No dialog is shown while finishing. Both callbacks dismiss it only if it is showing.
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
                    if (progressDialog != null && progressDialog!!.isShowing) {
                        progressDialog!!.dismiss()
                    }
                    if (result != null && !TextUtils.isEmpty(result.getBankCardNumber())) {
                        val accountNo = result.getBankCardNumber()
                        // Whitespace is stripped, so a read like 6222 0000 1111 2222 becomes a
                        // 16-digit number.
                        val pattern = Pattern.compile("\\s")
                        val m = pattern.matcher(accountNo)
                        val after = m.replaceAll("")
                        // Setting the text also runs the TextWatcher. At 16 or more characters it
                        // queries and sets cardNumberComplete, so the lookup result fills in the
                        // bank directly; a second query here would open the bank picker.
                        mAccountNo.setText(after)
                        ocrFilled = false
                        // A shorter number does not trigger the watcher, so the lookup is made
                        // here. With the flag false, its result opens the bank picker, as for a
                        // 15-digit read.
                        if (after.length < 16) {
                            presenter?.queryBankCardInfo()
                        }
                    }
                }

                override fun onError(error: OCRError) {
                    if (progressDialog != null && progressDialog!!.isShowing) {
                        progressDialog!!.dismiss()
                    }
                    LogUtil.d("onError: " + error.errorCode)
                    LogUtil.d("onError: " + error.message)
                    // The two listed codes get a message asking for manual entry. Any other code
                    // asks the user to try again.
                    if (error.errorCode == 429 || error.errorCode == 510) {
                        showToast("识别次数限制，请手动录入")
                    } else {
                        showToast("识别失败，请重新尝试")
                    }
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the countdown by the same type tag set in initState.
        CountTimeUtils.cancel("pwd_reset_type")
        countTimer = null
        // 释放内存资源
        try {
            // Any exception from the release is caught, so onDestroy still completes.
            OCR.getInstance(this)?.release()
        } catch (ignored: Exception) {

        }
    }

    /**
     * 是否使用事件总线
     *
     * @return true代表需要注册事件总线，否则反之
     */
    override fun useEventBus(): Boolean {
        // Picker replies and countdown ticks all arrive through onEventReceived, which needs the
        // bus registration.
        return true
    }
}
