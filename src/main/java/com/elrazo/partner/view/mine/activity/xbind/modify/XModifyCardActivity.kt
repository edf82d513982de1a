/*
 * Collects the details for replacing the bound card (card number, region, bank and branch,
 * reserved phone, SMS code and card photos) and passes them to XModifyCardPresenter, which reads
 * them through the View getters and reports back through the paired on…Success / on…Failure
 * callbacks. The card number can be typed, which triggers a bank lookup 2 s after typing stops; it
 * can also come from an OCR camera scan or from the input dialog. Region and bank choices arrive
 * as event-bus events from picker screens and are kept in code/name fields. onBindSuccess sets
 * cardBindOpen, which decides whether confirm calls submitModifyCard or submitOfficeBindCard. OCR
 * only works after initOcrToken's asynchronous callback sets hasGotToken, and photo uploads rely
 * on uploadType being set before the photo is taken.
 */
package com.elrazo.partner.view.mine.activity.xbind.modify

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Message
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
import com.elrazo.partner.dialog.ChoiceDialog
import com.elrazo.partner.dialog.InputAmountDialog
import com.elrazo.partner.model.data.base.VerifyCodeInfo
import com.elrazo.partner.model.data.mine.BankResponse
import com.elrazo.partner.model.data.mine.OfficeSprataBindCardDetailResponse
import com.elrazo.partner.model.data.mine.SprataModifyOfficeBindCardResponse
import com.elrazo.partner.model.data.mine.UpdateSprataAccountResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.payment.card.AddOnlineOfficeBankcardResponse
import com.elrazo.partner.model.event.AddrAreaEvent
import com.elrazo.partner.model.event.BankBranchEvent
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.CashAccountEvent
import com.elrazo.partner.model.event.TimeTaskEvent
import com.elrazo.partner.utils.CountTimeUtils
import com.elrazo.partner.utils.FileUtil
import com.elrazo.partner.utils.FrescoUtils
import com.elrazo.partner.utils.LogUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.OtherUtils
import com.elrazo.partner.utils.StringUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import kotlinx.android.synthetic.main.mine_activity_xbind_modify_card.*
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.app.TakePhotoImpl
import org.devio.takephoto.compress.CompressConfig
import org.devio.takephoto.model.InvokeParam
import org.devio.takephoto.model.TContextWrap
import org.devio.takephoto.model.TResult
import org.devio.takephoto.permission.PermissionManager
import org.devio.takephoto.permission.TakePhotoInvocationHandler

/**
 * Serves as the presenter's view and also as the callback target for ChoiceDialog (photo source
 * choice) and InputAmountDialog (card number entry).
 */
class XModifyCardActivity : BackBaseActivity<XModifyCardContract.View, XModifyCardPresenter>(), XModifyCardContract.View,
        ChoiceDialog.ChooseItemListener, InputAmountDialog.InputAmountListener {

    override fun createPresenter(): XModifyCardPresenter? {
        return XModifyCardPresenter()
    }

    override val layoutId: Int get() {
        return R.layout.mine_activity_xbind_modify_card
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Order matters here: the countdown event tagged "pwd_reset_type" is built before any request
     * can succeed, because onVerifyCodeSuccess and onRebindSuccess dereference timeTaskEvent with
     * !!. The card number is then prefilled from the "ACCOUNTNO" extra, the account update and
     * card detail requests are sent, and the OCR token is requested.
     */
    override fun initState() {
        super.initState()
        setActionBarTitle("变更提现卡")
        timeTaskEvent = TimeTaskEvent()
        timeTaskEvent?.code = CountTimeUtils.EVENT_CODE
        timeTaskEvent?.type = "pwd_reset_type"
        countTimer = CountTimeUtils()
        mAccountNo.setText(intentExtras?.getString("ACCOUNTNO"))

        presenter?.submitAccountUpdate()
        presenter?.queryCardDetail()
        initOcrToken()

        // This reads the field back after setText, so it is blank when the extra was missing or
        // empty, and in that case no bank lookup is started.
        val accountNo = mAccountNo.text
        if (!accountNo.isNullOrBlank()) {
            presenter?.queryBankCard()
            // Arms onBankSuccess so that it overwrites bank code and name once, for the lookup
            // that was just sent.
            bankAutoFill = true
        }
    }

    /**
     * Each view registered here is handled by id in onMultiClick. The TextWatcher on the card
     * number debounces the bank lookup.
     */
    override fun initData() {
        super.initData()
        mConfirm.setOnClickListener(this)
        mSend.setOnClickListener(this)
        mAreaLL.setOnClickListener(this)
        mBankLL.setOnClickListener(this)
        mSubbranchBankLL.setOnClickListener(this)

        mUploadBank.setOnClickListener(this)
        mUploadBankBack.setOnClickListener(this)
        mAccountNo.setOnClickListener(this)
        mAccountNo.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every edit cancels any pending lookup. Deleting below 16 characters therefore
                // leaves nothing queued, because afterTextChanged does not post again.
                handler.removeMessages(1)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()) {
                    return
                }

                // Posts message 1 with a 2000 ms delay once there are at least 16 characters. For
                // example, when the 16th to 19th digits are typed within 2 s, each edit cancels
                // and re-posts, so one lookup runs 2 s after the last digit.
                if (s!!.length >= 16) {
                    handler.sendEmptyMessageDelayed(1, 2000)
                }
            }
        })

        mIDOCR.setOnClickListener(this)
        mBankCardOCR.setOnClickListener(this)
    }

    /**
     * Written only by onBindSuccess. It is returned by isSmsRequired and selects the confirm path
     * in onMultiClick.
     */
    private var cardBindOpen = false   // 是否需要发送短信验证码

    /**
     * Created when the activity is constructed, so the no-arg Handler uses that thread's looper.
     * Message 1 is the debounced lookup: it resubmits the account update, queries the bank for the
     * current number and re-arms bankAutoFill. onDestroy clears the pending messages.
     */
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            when (msg.what) {
                1 -> {
                    presenter?.submitAccountUpdate()
                    presenter?.queryBankCard()
                    bankAutoFill = true
                }
            }
        }
    }

    /**
     * The getters below are what the presenter reads when it builds requests. Some return the live
     * text of a view; others return the fields filled by picker events, uploads and callbacks.
     */
    override fun getAccountNo(): String {
        return mAccountNo.text.toString()
    }

    override fun getReservedMobile(): String {
        return mPhone.text.toString()
    }

    override fun getVerifyCode(): String {
        return mCode.text.toString()
    }

    override fun getBankCode(): String? {
        return bankCode
    }

    override fun getBankName(): String? {
        return bankName
    }

    override fun getSubCode(): String? {
        return subBankCode
    }

    override fun getSubName(): String? {
        return subBankName
    }

    override fun getLocation(): String {
        return mAreaTV.text.toString()
    }

    override fun getBranchAddress(): String {
        return mBankTV.text.toString()
    }

    /**
     * Always returns an empty string, whatever the form holds.
     */
    override fun getOfficeAddr(): String {
        return ""
    }

    /**
     * Local path of the last photo from takeSuccess; uploadPic sends this file.
     */
    override fun getImagePath(): String? {
        return photoPath
    }

    override fun getProvince(): String {
        return provinceCode
    }

    override fun getArea(): String {
        return countryCode
    }

    override fun getCity(): String {
        return cityCode
    }

    override fun getOfficeName(): String? {
        return uploadType
    }

    override fun getBankImg(): String? {
        return bankFrontPath
    }

    override fun getBankImgBack(): String? {
        return bankBackPath
    }

    override fun getTransId(): String? {
        return transId
    }

    /**
     * Called by InputAmountDialog. setText also fires the TextWatcher, so with 16 or more
     * characters a debounced lookup follows the immediate account update.
     */
    override fun onAmountInput(account: String) {
        mAccountNo.setText(account)
        presenter?.submitAccountUpdate()
    }

    /**
     * These hold the unmasked name and ID number from onDetailSuccess. The visible fields show
     * masked text, so getName and getCertType return these fields instead of reading the views.
     */
    private var userName: String? = null
    private var certNumber: String? = null

    override fun getName(): String {
        return userName ?: ""
    }

    override fun getCertType(): String {
        return certNumber ?: ""
    }

    /**
     * Takes effect only when bankCardType is not "1" and a lookup armed bankAutoFill. Resetting
     * the flag means a later result without a new lookup cannot overwrite a bank the user picked.
     * In every other case the result is ignored.
     */
    override fun onBankSuccess(info: BankResponse.BankInfo) {
        if (info.bankCardType != "1") {
            if (bankAutoFill) {
                bankCode = info.bankCode.toString()
                bankName = info.bankName.toString()
                mBankTV.text = info.bankName
                bankAutoFill = false
            }
        }
    }

    override fun isSmsRequired(): Boolean? {
        return cardBindOpen
    }

    /**
     * An empty string means nothing has been chosen yet. onMultiClick checks provinceCode and
     * bankCode for emptiness before opening the bank and branch pickers.
     */
    private var subBankCode: String = ""
    private var subBankName: String = ""
    private var bankCode: String = ""
    private var bankName: String = ""
    private var provinceCode: String = ""
    private var cityCode: String = ""
    private var countryCode: String = ""
    private var uploadType: String? = null
    /**
     * Server-side file paths from onUploadSuccess for the front and back card photos. They are
     * distinct from the local photoPath.
     */
    private var bankFrontPath: String = ""
    private var bankBackPath: String = ""
    /**
     * Replaced only by a non-blank transId from onRebindSuccess; otherwise it keeps its previous
     * value.
     */
    private var transId: String? = ""
    private var countTimer: CountTimeUtils? = null
    private var timeTaskEvent: TimeTaskEvent? = null

    /**
     * Dispatches on event.code and casts without checking the type, so each code must always be
     * posted with the matching event subclass or the cast throws.
     */
    override fun onEventReceived(event: BaseEvent) {
        if (event.code == 1000002) {
            val evt = event as AddrAreaEvent
            provinceCode = evt.provinceCode
            cityCode = evt.cityCode
            countryCode = evt.countryCode
            // The three names are joined with no separator, and getLocation returns this joined
            // text.
            mAreaTV.text = evt.provinceName + evt.cityName + evt.countryName
        }
        if (event.code == 1000003) { // 回调
            val evt = event as BankBranchEvent
            // Bank and branch arrive together; null values are stored as "", while the views
            // receive the raw values.
            bankCode = evt.bankCode ?: ""
            bankName = evt.bankName ?: ""
            subBankCode = evt.subCode ?: ""
            subBankName = evt.subName ?: ""
            mBankTV.text = evt.bankName
            mSubbranchBankTV.text = evt.subName
        }
        // Only ticks tagged "pwd_reset_type" are handled. A count of 0 re-enables the send button
        // with the retry label. Any other count disables it and shows, for example, "59s".
        if (event.code == CountTimeUtils.EVENT_CODE) { // 倒计时
            val tickEvent = event as TimeTaskEvent
            if ("pwd_reset_type" == tickEvent.type) {
                timeTaskEvent = tickEvent
                if (timeTaskEvent!!.count!!.toInt() == 0) {
                    mSend.text = "重新获取"
                    mSend.isEnabled = true
                } else {
                    mSend.isEnabled = false
                    mSend.text = "${timeTaskEvent!!.count}s"
                }
            }
        }
    }

    /**
     * The ChoiceDialog callbacks: one captures to a new temporary file URI, the other picks from
     * the gallery. Both end in takeSuccess or takeFail.
     */
    override fun onChangePhone() {
        getTakePhoto()?.onPickFromCapture(createTempImageUri())
    }

    override fun onChangeCard() {
        getTakePhoto()?.onPickFromGallery()
    }

    //« OCR »------------------------------------------------------------
    private var progressDialog: ProgressDialog? = null
    /**
     * Set to 1 or 2 from the ID card OCR gender text; it stays at its previous value when the text
     * matches neither.
     */
    private var gender: Int = 0     // 1.男 2.女
    private var bankAutoFill: Boolean = false

    /**
     * 跳转到OCR相机页面，side为0时识别身份证正面，否则识别银行卡
     */
    private fun openCameraForSide(side: Int) {
        // Both sides write to the same cache file from FileUtil.getSaveFile. onActivityResult
        // recomputes that path instead of reading it from the result, so the two must stay in
        // step. Side 0 scans an ID front with request 101, and any other value scans a bank card
        // with request 102.
        val intentFront = Intent(this, CameraActivity::class.java)
        val fileCache = FileUtil.getSaveFile(application)
        intentFront.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, fileCache.absolutePath)
        when (side) {
            // 身份证
            0 -> {
                intentFront.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT)
                startActivityForResult(intentFront, REQUEST_IDCARD_CODE)
            }
            // 银行卡
            else -> {
                intentFront.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_BANK_CARD)
                startActivityForResult(intentFront, REQUEST_BANKCARD_CODE)
            }
        }
    }

    /**
     * ocrType stays "" until the bank card OCR button sets it to "1". ocrStatus starts at "2" and
     * becomes "0" or "1" after a bank card recognition. The presenter reads both through
     * getOcrType and getStatus when ocrBankCard is called.
     */
    private var ocrType: String = ""
    private var ocrStatus: String = "2"
    /**
     * False until the asynchronous token callback succeeds. It gates checkOcrReady and
     * recognizeIdCardImage.
     */
    private var hasGotToken = false
    private val REQUEST_IDCARD_CODE = 101
    private val REQUEST_BANKCARD_CODE = 102

    /**
     * 以AK、SK方式初始化
     */
    private fun initOcrToken() {
        // The token value is not kept; only the flag is set. On failure the error is logged and
        // the flag stays false, so the OCR buttons show a toast instead of opening the camera.
        OCR.getInstance(this).initAccessTokenWithAkSk(object : OnResultListener<AccessToken> {
            override fun onResult(result: AccessToken) {
                result.accessToken
                hasGotToken = true
            }

            override fun onError(error: OCRError) {
                error.printStackTrace()
                LogUtils.e("AK，SK方式获取token失败", error.message)
            }
        }, applicationContext, OtherUtils.getOcrApiKey(), OtherUtils.getOcrSecretKey())
    }

    private fun createTempImageUri(): Uri {
        val tempImage = File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg")
        if (!tempImage.parentFile.exists()) {
            tempImage.parentFile.mkdirs()
        }
        return Uri.fromFile(tempImage)
    }

    /**
     * 识别身份证照片
     */
    private fun recognizeIdCardImage(idCardSide: String, filePath: String) {
        // Without a token, recognition is refused with a toast and no dialog is shown.
        if (!hasGotToken) {
            showToast("识别失败，请检查图片质量！")
            return
        }
        val file = File(filePath)

        // The progress dialog is only shown while the activity is not finishing; both result
        // callbacks check it before dismissing it.
        if (!isFinishing) {
            progressDialog = ProgressDialog(this)
            progressDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            progressDialog?.setCanceledOnTouchOutside(false)
            progressDialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            progressDialog?.setMessage("正在识别")
            progressDialog?.show()
        }
        val param = IDCardParams()
        param.setImageFile(file)

        // 设置身份证正反面
        param.setIdCardSide(idCardSide)
        // 设置方向检测
        param.setDetectDirection(true)
        // 压缩图片大小(质量40)
        param.setImageQuality(40)

        // Recognised values are written only when present and non-empty, so fields the SDK could
        // not read keep their current text.
        OCR.getInstance(this).recognizeIDCard(param, object : OnResultListener<IDCardResult> {
            override fun onResult(result: IDCardResult?) {
                if (progressDialog != null && progressDialog?.isShowing!!) {
                    progressDialog?.dismiss()
                }
                LogUtil.e("tag", result!!.toString())
                //姓名
                if (result.name != null && !TextUtils.isEmpty(result.name.toString())) {
                    mName.setText(result.name.toString())
                }
                //身份证号
                if (result.idNumber != null && !TextUtils.isEmpty(result.idNumber.toString())) {
                    mID.setText(result.idNumber.toString())
                }
                // 性别
                if (result.gender != null && !TextUtils.isEmpty(result.gender.toString())) {
                    if ("男" == result.gender.toString()) {
                        gender = 1
                    } else if ("女" == result.gender.toString()) {
                        gender = 2
                    }
                }
            }
            override fun onError(error: OCRError) {
                if (progressDialog != null && progressDialog?.isShowing!!) {
                    progressDialog?.dismiss()
                }
                LogUtil.d("onError: " + error.errorCode)
                LogUtil.d("onError: " + error.message)
                // Error codes 429 and 510 get the manual-entry toast; every other code gets the
                // generic retry toast.
                if (error.errorCode == 429 || error.errorCode == 510) {
                    showToast("识别次数限制，请手动录入")
                } else {
                    showToast("识别失败，请重新尝试")
                }
            }
        })

    }

    /**
     * Does nothing, with no toast, when the file is missing. Whitespace is removed from a
     * recognised number, so "1234 5678" becomes "12345678". Setting the text then fires the
     * TextWatcher, and with 16 or more digits a bank lookup follows 2 s later.
     */
    private fun recognizeBankCardImage(filePath: String) {
        val file = File(filePath)
        if (file.exists()){
            val param = BankCardParams()
            param.setImageFile(File(filePath))
            if (!isFinishing) {
                progressDialog = ProgressDialog(this)
                progressDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                progressDialog?.setCanceledOnTouchOutside(false)
                progressDialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
                progressDialog?.setMessage("正在识别")
                progressDialog?.show()
            }

            // 调用银行卡识别服务
            OCR.getInstance(this).recognizeBankCard(param, object : OnResultListener<BankCardResult> {
                override fun onResult(result: BankCardResult?) {
                    if (progressDialog != null && progressDialog?.isShowing!!) {
                        progressDialog?.dismiss()
                    }
                    // A null result reports nothing to the presenter. An empty number is reported
                    // as status "1".
                    if (result != null) {
                        if (!TextUtils.isEmpty(result.bankCardNumber)) {
                            var bankAccount :String = result.bankCardNumber
                            bankAccount = "\\s".toRegex().replace(bankAccount, "")
                            mAccountNo.setText(bankAccount)
                            ocrStatus = "0"
                            presenter?.ocrBankCard()
                        }else {
                            ocrStatus = "1"
                            presenter?.ocrBankCard()
                            showToast("识别失败，请重新尝试")
                        }
                    }
                }

                override fun onError(error: OCRError) {
                    if (progressDialog != null && progressDialog?.isShowing!!) {
                        progressDialog?.dismiss()
                    }
                    // Each SDK error is reported to the presenter as status "1" before the toast
                    // is chosen.
                    ocrStatus = "1"
                    presenter?.ocrBankCard()
                    if (error.errorCode == 429 || error.errorCode == 510) {
                        showToast("识别次数限制，请手动录入")
                    }else {
                        showToast("识别失败，请重新尝试")
                    }
                }
            })
        }
    }

    override fun getStatus(): String? {
        return ocrStatus
    }

    override fun getOcrType(): String? {
        return ocrType
    }

    /**
     * Any result other than RESULT_OK is ignored for every request code. Codes 101 and 102 are the
     * OCR camera; all other codes go to TakePhoto, and an exception from it becomes a toast.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_IDCARD_CODE) {
                if (data != null) {
                    // 解析result
                    val contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE)
                    // The path comes from FileUtil.getSaveFile, the same location
                    // openCameraForSide passed to the camera.
                    val filePath = FileUtil.getSaveFile(applicationContext).absolutePath
                    if (!TextUtils.isEmpty(contentType)) {
                        if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT == contentType && !TextUtils.isEmpty(filePath)) {
                            LogUtil.d(filePath)
                            recognizeIdCardImage(IDCardParams.ID_CARD_SIDE_FRONT, filePath)
                        }
                    }
                }
            } else if (requestCode == REQUEST_BANKCARD_CODE) {
                if (data != null) {
                    // 解析result
                    val contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE)
                    val filePath = FileUtil.getSaveFile(applicationContext).absolutePath
                    if (!TextUtils.isEmpty(contentType)) {
                        if (CameraActivity.CONTENT_TYPE_BANK_CARD == contentType && !TextUtils.isEmpty(filePath)) {
                            LogUtil.d(filePath)
                            recognizeBankCardImage(filePath)
                        }
                    }
                }
            } else {
                try {
                    getTakePhoto()?.onActivityResult(requestCode, resultCode, data)
                } catch (e: Exception) {
                    showToast("请重新拍照或选择图片")
                }
            }

        }
    }


    /**** « 拍照选择图片 » ****/
    private var pendingInvokeParam:InvokeParam? = null
    /**
     * Created lazily by getTakePhoto; photoPath holds the local file of the last successful pick.
     */
    private var takePhoto : TakePhoto? = null
    private var photoPath : String? = null

    /**
     * A missing path becomes "". uploadPic reads it through getImagePath, and onUploadSuccess
     * later routes the result by uploadType.
     */
    override fun takeSuccess(result: TResult?) {
        photoPath = result?.image?.originalPath ?: ""

        presenter?.uploadPic()
    }

    override fun takeCancel() {
    }

    override fun takeFail(result: TResult?, msg: String?) {
        showToast(msg)
    }

    override fun invoke(invokeParam: InvokeParam?): PermissionManager.TPermissionType {
        // TakePhoto's permission hook. On WAIT the parameter is kept so that
        // onRequestPermissionsResult can resume the pending call once the user answers.
        val type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam!!.method)
        if (PermissionManager.TPermissionType.WAIT == type) {
            this.pendingInvokeParam = invokeParam
        }
        return type
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), pendingInvokeParam, this)
    }

    /**
     * Wraps TakePhotoImpl in the invocation handler so that calls go through invoke's permission
     * check. The compression config is reapplied on every call: at most 100 * 1024 = 102400 bytes
     * and 800 pixels.
     */
    private fun getTakePhoto(): TakePhoto? {
        if (takePhoto == null) {
            takePhoto = TakePhotoInvocationHandler.of(this).bind(TakePhotoImpl(this, this)) as TakePhoto
        }
        takePhoto!!.onEnableCompress(CompressConfig.Builder().setMaxSize(100 * 1024).setMaxPixel(800).create(), false)
        return takePhoto
    }

    override fun onQuerySuccess(info: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo) {
        LogUtils.log("saveOcrResultSuccess:",info.msg.toString())
    }

    override fun onQueryFailure(info: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo) {
        showToast(info.msg)
    }

    /**
     * Starts the 60 s countdown, whose ticks arrive in onEventReceived, and enables the confirm
     * button. timeTaskEvent is non-null here because initState built it.
     */
    override fun onVerifyCodeSuccess(info: VerifyCodeInfo) {
        showToast(info.msg)

        if (null != countTimer) {
            countTimer!!.startCountDown(60L, timeTaskEvent!!, null)
        }

        mConfirm.isEnabled = true
        mConfirm.setBackgroundResource(R.drawable.res_textview_bg_color_selector)
    }

    override fun onVerifyCodeFailure(info: VerifyCodeInfo) {
        showToast(info.msg)
    }

    /**
     * Starts the same 60 s countdown. A blank transId only produces a toast and leaves the stored
     * transId unchanged.
     */
    override fun onRebindSuccess(info: SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo) {
        showToast(info.msg)

        if (null != countTimer) {
            countTimer!!.startCountDown(60L, timeTaskEvent!!, null)
        }

        if (info.transId.isNullOrBlank()) {
            showToast("transId为空")
        }else {
            transId = info.transId
        }
    }

    override fun onRebindFailure(info: SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo) {
        showToast(info.msg)
    }

    /**
     * openStatus "0" hides the phone and code rows, and "1" shows them; both also set
     * cardBindOpen. Any other value changes nothing. INVISIBLE keeps the rows' space in the
     * layout.
     */
    override fun onBindSuccess(info: SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo) {

        if ("0" == info.openStatus) {
            mPhoneLL.visibility = View.INVISIBLE
            mCodeLL.visibility = View.INVISIBLE
            cardBindOpen = false
        }
        if ("1" == info.openStatus) {
            mPhoneLL.visibility = View.VISIBLE
            mCodeLL.visibility = View.VISIBLE
            cardBindOpen = true
        }
    }

    /**
     * Shows the rows but leaves cardBindOpen as it was.
     */
    override fun onBindFailure(info: SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo) {
        mPhoneLL.visibility = View.VISIBLE
        mCodeLL.visibility = View.VISIBLE
        showToast(info.msg)
    }

    override fun onModifySuccess(info: SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo) {
        // 跳转到web页面
        navigationParams?.putString("View_Source",  "change")
        // The put calls are skipped when navigationParams is null. Afterwards the refresh event
        // with code 1000009 is posted and the activity finishes.
        navigationParams?.putString("web_title", "")
        navigationParams?.putString("web_url", info.url)
        NavigationManager.openWebView(this, navigationParams)

        publishRefreshAndFinish(1000009)

    }

    override fun onModifyFailure(info: SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo) {
        showToast(info.msg)

    }

    override fun onAccountUpdateSuccess(info: UpdateSprataAccountResponse.UpdateSprataAccountInfo) {
        // 跳转到web页面
        navigationParams?.putString("View_Source",  "change")
        // The same web view and finish sequence as onModifySuccess, but driven by the account
        // update URL.
        navigationParams?.putString("web_title", "")
        navigationParams?.putString("web_url", info.url)
        NavigationManager.openWebView(this, navigationParams)

        publishRefreshAndFinish(1000009)
    }

    override fun onAccountUpdateFailure(info: UpdateSprataAccountResponse.UpdateSprataAccountInfo) {
        showToast(info.msg)
    }

    override fun onDetailSuccess(info: OfficeSprataBindCardDetailResponse.OfficeSprataBindCardDetailInfo) {

        // Stores the raw values for getName and getCertType and shows masked copies.
        userName = info.name
        certNumber = info.certNbr
        mName.setText(StringUtils.maskName(info.name))
        mID.setText(StringUtils.maskIdCard(info.certNbr))
        mStartTime.text = info.certStime

        // Either of these two literal end dates shows the fixed label instead of a date; any other
        // value is shown as it is.
        if (info.certEtime == "00000000" || info.certEtime == "20991231") {
            mEndTime.text = "长期"
        }else {
            mEndTime.text = info.certEtime
        }
    }

    override fun onUploadSuccess(info: UploadPicResponse.UploadPicInfo) {
        // Uses the label set by the upload button to decide whether the server path goes to
        // getBankImg or getBankImgBack. The preview loads the local photoPath, and any other label
        // is ignored.
        when (uploadType) {
            "银行卡正面" -> {
                bankFrontPath = info.filePath?:""
                FrescoUtils.loadImage(photoPath?:"" , mSdvBank)
            }
            "银行卡背面" -> {
                bankBackPath = info.filePath?:""
                FrescoUtils.loadImage(photoPath?:"" , mSdvBankBack)
            }
        }
    }

    override fun onUploadFailure(info: UploadPicResponse.UploadPicInfo) {
        showToast(info.msg)
    }

    override fun onDetailFailure(info: OfficeSprataBindCardDetailResponse.OfficeSprataBindCardDetailInfo) {
        showToast(info.msg)
    }

    /**
     * Clears only the displayed bank name; bankCode and bankName keep their values.
     */
    override fun onBankFailure(info: BankResponse.BankInfo) {
        mBankTV.text = ""
    }

    override fun onMultiClick(v: View) {
        when (v.id) {
            // Changing the region clears the chosen branch and the bank text, but bankCode and
            // bankName stay set.
            R.id.mAreaLL -> {
                subBankCode = ""
                subBankName = ""
                mSubbranchBankTV.text = ""

                navigationParams?.putString("code", "-1")
                NavigationManager.openAddrArea(this, navigationParams)
                mBankTV.text = ""
            }
            R.id.mBankLL -> {
                // Province is required; the city code and CARD_TYPE "1" are passed to the bank
                // picker.
                if (getProvince().isNullOrBlank()) {
                    showToast("请先选择省市区")
                    return
                }
                navigationParams?.putString("code", cityCode)
                navigationParams?.putString("CARD_TYPE", "1")
                NavigationManager.openBank(this, navigationParams)
            }
            R.id.mConfirm -> {
                // With SMS required, confirm submits the modification; otherwise it sends the bind
                // request with false.
                if (cardBindOpen) {
                    presenter?.submitModifyCard()
                }else {
                    presenter?.submitOfficeBindCard(cardBindOpen)
                }

            }
            R.id.mSend -> {
                // Requests the SMS code by sending the bind request with true. On success the
                // countdown starts through onVerifyCodeSuccess or onRebindSuccess.
                presenter?.submitOfficeBindCard(true)

            }
            R.id.mSubbranchBankLL -> {
                // The branch picker needs both a bank and a province, and it receives the city
                // code together with the bank code and name.
                if (TextUtils.isEmpty(bankCode)) {
                    showToast("请选择开户行")
                    return
                }
                if (getProvince().isNullOrBlank()) {
                    showToast("请选择开户地")
                    return
                }
                navigationParams?.putString("code", cityCode)
                navigationParams?.putString("bank_code", bankCode)
                navigationParams?.putString("bank_name", bankName)
                NavigationManager.openBankBranch(this, navigationParams)
            }


            //« OCR »----------------------------------------------------
            R.id.mIDOCR -> {
                // RxPermissions emits true only when both camera and storage are granted;
                // otherwise the camera is not opened.
                if (checkOcrReady()){
                    RxPermissions(this)
                            .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe { granted ->
                                // 通过相机识别(身份证正面)
                                if (granted) openCameraForSide(0)
                            }
                }
            }
            R.id.mBankCardOCR -> {
                ocrType = "1"
                if (checkOcrReady()){
                    RxPermissions(this)
                            .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe { granted ->
                                // 通过相机识别(银行卡)
                                if (granted) openCameraForSide(1)
                            }
                }
            }


            R.id.mUploadBank -> {
                // uploadType must be set before the dialog opens, because takeSuccess and
                // onUploadSuccess use it after the photo returns.
                uploadType = "银行卡正面"
                // 1.创建对话框
                ChoiceDialog.show(this, "0", this)
            }

            R.id.mUploadBankBack -> {
                uploadType = "银行卡背面"
                // 1.创建对话框
                ChoiceDialog.show(this, "0", this)
            }

        }
    }

    /**
     * Shows the manual-entry toast when the token is missing and returns the flag unchanged.
     */
    private fun checkOcrReady(): Boolean {
        if (!hasGotToken) {
            LogUtils.e("baidu_ocr:","token还未成功获取")
            showToast("文字识别开启失败，请手动输入！")
        }
        return hasGotToken
    }

    /**
     * Posts a CashAccountEvent with isRefresh set and the given code, then closes this screen.
     */
    private fun publishRefreshAndFinish(cashAccountRefreshCode: Int) {
        val evt = CashAccountEvent()
        evt.code = cashAccountRefreshCode
        evt.isRefresh = true
        postEvent(evt)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the countdown tagged "pwd_reset_type", drops any pending debounced lookup so it
        // cannot run after destruction, and releases the OCR instance.
        CountTimeUtils.cancel("pwd_reset_type")
        handler.removeCallbacksAndMessages(null)
        OCR.getInstance(this)?.release()
    }
}
