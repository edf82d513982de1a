/*
 * Runs the screen for changing a settlement bank card. It pre-fills holder, region and bank fields
 * from one of two intent extras. The user then picks region, bank and branch in other screens,
 * scans the card with OCR or photographs its faces, requests a verification code and submits.
 * ChangeCardPresenter reads the form through the View getters at the end of the class and reports
 * back through the paired Success/Failure callbacks. The region and bank codes, the photo fields
 * and the countdown event are shared between the click handlers, the event-bus receiver and those
 * callbacks. OCR scanning only proceeds after the asynchronous token fetch started in initState
 * has succeeded.
 */
package com.elrazo.partner.view.mine.activity.bind.changeCard

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Environment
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
import com.elrazo.partner.dialog.ChoiceDialog
import com.elrazo.partner.model.data.base.VerifyCodeInfo
import com.elrazo.partner.model.data.mine.BankResponse
import com.elrazo.partner.model.data.mine.OfficeSprataBindCardDetailResponse
import com.elrazo.partner.model.data.mine.SprataModifyOfficeBindCardResponse
import com.elrazo.partner.model.data.mine.UpdateSprataAccountResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.payment.card.AddOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.payment.card.QueryOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccountRealNameResponse
import com.elrazo.partner.model.event.AddrAreaEvent
import com.elrazo.partner.model.event.BankBranchEvent
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.CashAccountEvent
import com.elrazo.partner.model.event.TimeTaskEvent
import com.elrazo.partner.utils.AppManager
import com.elrazo.partner.utils.CountTimeUtils
import com.elrazo.partner.utils.FileUtil
import com.elrazo.partner.utils.FrescoUtils
import com.elrazo.partner.utils.LogUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.OtherUtils
import com.elrazo.partner.utils.SPUtils
import com.elrazo.partner.view.mine.activity.userInfo.UserInfoActivity
import com.elrazo.partner.widgets.BankDialogFragment
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.functions.Consumer

import java.io.File

import kotlinx.android.synthetic.main.mine_activity_change_card.*

import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.app.TakePhotoImpl
import org.devio.takephoto.compress.CompressConfig
import org.devio.takephoto.model.InvokeParam
import org.devio.takephoto.model.TContextWrap
import org.devio.takephoto.model.TResult
import org.devio.takephoto.permission.PermissionManager
import org.devio.takephoto.permission.TakePhotoInvocationHandler

/**
 * Also acts as the ChoiceDialog listener, so the dialog opened for either card face calls back
 * into onChangePhone (camera) or onChangeCard (gallery).
 */
class ChangeCardActivity : BackBaseActivity<ChangeCardContract.View, ChangeCardPresenter>(), ChangeCardContract.View, ChoiceDialog.ChooseItemListener {

    /**
     * Becomes true only in the token success callback and is never reset, so a failed token fetch
     * blocks OCR for the life of this screen.
     */
    private var tokenReady = false

    override val layoutId: Int get() {
        return R.layout.mine_activity_change_card
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun createPresenter(): ChangeCardPresenter? {
        return ChangeCardPresenter()
    }

    /**
     * The output path comes from FileUtil.getSaveFile, and onActivityResult derives the same path
     * again instead of reading it from the result, so both places must keep using that helper.
     */
    private fun openBankCardCamera() {
        val intent = Intent(this, CameraActivity::class.java)
        val file = FileUtil.getSaveFile(application)
        intent.putExtra("outputFilePath", file.absolutePath)
        intent.putExtra("contentType", "bankCard")
        startActivityForResult(intent, ocrRequestCode)
    }

    /**
     * Gate for the OCR button: when false it logs, tells the user to type the number by hand, and
     * the caller returns before any permission request.
     */
    private fun checkTokenReady(): Boolean {
        if (!tokenReady) {
            LogUtils.e("baidu_ocr:","token还未成功获取")
            showToast("文字识别开启失败，请手动输入！")
        }
        return tokenReady
    }

    /**
     * Set only when CHANGE_CARD_TYPE is "0"; on the card-bag path it stays null.
     */
    private var realNameItem : CompanyAccountRealNameResponse.CompanyAccountRealNameItem? = null
    /**
     * Recreated for each recognition and dismissed in both OCR callbacks.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Marks that the next onBankSuccess may overwrite bankCode and the bank label; it is cleared
     * only when a result is applied, so a lookup answering bankCardType "1" leaves it armed.
     */
    private var needAutoFill = false
    /**
     * Capture target for the camera: a file named by the current millisecond under a temp folder
     * of external storage, for example temp/12345.jpg, with the folder created first if absent.
     */
    private fun createTempImageUri(): Uri {
        val savePath = Environment.getExternalStorageDirectory()
        val saveFile = File(savePath, "/temp/" + System.currentTimeMillis() + ".jpg")
        if (!saveFile.parentFile.exists()) {
            saveFile.parentFile.mkdirs()
        }
        return Uri.fromFile(saveFile)
    }

    private var countTimer: CountTimeUtils? = null
    private var timeTaskEvent: TimeTaskEvent? = null

    override fun initState() {
        super.initState()
        setActionBarTitle("变更结算卡")
        if (SPUtils.get("changeBank", true) == true) {
            SPUtils.put("changeBank", false)
            BankDialogFragment.BankDialogFragmentBuilder()
                    .withMessage("")
                    .withTitle("温馨提示")
                    .setConfirmBtn("确定")
                    .withAutoDismiss(true)
                    .build()
                    .show(supportFragmentManager, "test")
        }
        // The type "pwd_reset_type" must match the filter in onEventReceived and the key cancelled
        // in onDestroy, otherwise ticks are ignored or the countdown outlives the screen.
        timeTaskEvent = TimeTaskEvent()
        timeTaskEvent?.code = CountTimeUtils.EVENT_CODE
        timeTaskEvent?.type = "pwd_reset_type"
        countTimer = CountTimeUtils()

        // "0" selects the real-name extra; any other value, null included, selects the card-bag
        // extra. Both casts are to non-null types, so the chosen extra must be present.
        val changeCardType = intentExtras?.getString("CHANGE_CARD_TYPE")
        // The flag passed to submitBindCard on confirm is decided by this view's visibility.
        mBankCardPhoto.visibility = View.VISIBLE
        if (changeCardType == "0") {
            realNameItem = intentExtras?.getSerializable("USER_REAL_NAME_INFO") as CompanyAccountRealNameResponse.CompanyAccountRealNameItem
            fillFromRealNameItem()
        } else {
            fillFromCardBagItem(intentExtras?.getSerializable("CARD_BAG_CLICK_INFO") as QueryOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardItemInfo)
        }
        // The token arrives asynchronously, so tokenReady may still be false for a moment after
        // the screen opens.
        initOcrAccessToken()
        // Only the card-bag path fills mAccountNo, so a pre-filled number triggers the bank lookup
        // at once instead of waiting for the text watcher.
        if (!mAccountNo.text.isNullOrBlank()) {
            presenter?.queryBankCard()
            needAutoFill = true
        }
    }

    /**
     * On error the stack trace is only printed; tokenReady stays false and the OCR button refuses
     * to scan.
     */
    private fun initOcrAccessToken() {
        OCR.getInstance(this).initAccessTokenWithAkSk(object : OnResultListener<AccessToken> {
            override fun onResult(result: AccessToken) {
                LogUtil.d("token：获取成功")
                tokenReady = true
            }

            override fun onError(error: OCRError) {
                error.printStackTrace()
            }
        }, applicationContext, OtherUtils.getOcrApiKey(), OtherUtils.getOcrSecretKey())
    }

    /**
     * String templates turn a null field into the text null, which the empty checks on bankCode
     * and openProvince then count as filled in.
     */
    fun fillFromRealNameItem() {
        mName.setText(realNameItem?.realName)
        mID.setText(realNameItem?.certNo)
        provinceCode = "${realNameItem?.openProvince}"
        cityCode = "${realNameItem?.openCity}"
        areaCode = "${realNameItem?.area}"
        bankCode = "${realNameItem?.bankCode}"
        subCode = "${realNameItem?.subCode}"
        bankName = "${realNameItem?.bankName}"
        subBranchName = "${realNameItem?.subName}"
    }

    /**
     * Only region codes, holder and card number are taken here; bank and branch codes stay empty
     * until the user picks a bank or the number lookup fills one. The card images load only when
     * realNameItem carries them.
     */
    fun fillFromCardBagItem(cardBagClickInfo: QueryOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardItemInfo) {
        provinceCode = "${cardBagClickInfo.openProvince}"
        cityCode = "${cardBagClickInfo.openCity}"
        areaCode = "${cardBagClickInfo.area}"
        mName.setText(cardBagClickInfo.accountName)
        mID.setText(cardBagClickInfo.certNumber)
        mAccountNo.setText(cardBagClickInfo.cardNumber)
        realNameItem?.bankImg?.let {
            FrescoUtils.loadImage(it, mFrontOfBankCardIm)
        }
        realNameItem?.bankImgBack?.let {
            FrescoUtils.loadImage(it, mReverseBankCardIm)
        }
    }

    override fun initData() {
        super.initData()
        mConfirm.setOnClickListener(this)
        mSendCode.setOnClickListener(this)
        mAreaLL.setOnClickListener(this)
        mBankLL.setOnClickListener(this)
        mSubbranchBankLL.setOnClickListener(this)
        mFrontOfBankCardLayout.setOnClickListener(this)
        mReverseBankCardLayout.setOnClickListener(this)
        mBankCardOCR.setOnClickListener(this)
        // Every edit at 16 characters or more asks for a bank lookup. Typing a 19-digit number
        // therefore calls queryBankCard at lengths 16, 17, 18 and 19, and OCR's setText fires it
        // too.
        mAccountNo?.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                if (s?.length == null) {
                    throw NullPointerException()
                }
                if (s.length >= 16) {
                    presenter?.queryBankCard()
                    needAutoFill = true
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    override fun onMultiClick(v: View) {
        when (v.id) {
            // photoType picks the slot in onUploadPicSuccess, and photoField is what the presenter
            // reads back as imgName; both must be set before the choice dialog leads to an upload.
            R.id.mFrontOfBankCardLayout -> {
                photoType = "银行卡正面"
                photoField = "frontOfBankCardPhoto"
                ChoiceDialog.show(this, "0", this)
            }
            R.id.mReverseBankCardLayout -> {
                photoType = "银行卡反面"
                photoField = "reverseBankCardPhoto"
                ChoiceDialog.show(this, "0", this)
            }
            // The region depends on the bank being chosen first, and changing it drops the branch,
            // both stored codes and label, because a branch belongs to one region.
            R.id.mAreaLL -> {
                if (TextUtils.isEmpty(bankCode)) {
                    showToast("请选择开户行")
                    return
                }
                subCode = ""
                subBranchName = ""
                mSubbranchBankTV.text = ""
                navigationParams?.putString("code", "-1")
                NavigationManager.openAddrArea(this, navigationParams)
            }
            R.id.mBankLL -> {
                // The bank picker is opened with the current city code, which may still be empty.
                navigationParams?.putString("code", cityCode)
                navigationParams?.putString("CARD_TYPE", "1")
                NavigationManager.openBank(this, navigationParams)
            }
            // A branch lookup needs both a bank code and a province code, each checked in turn
            // with its own prompt.
            R.id.mSubbranchBankLL -> {
                if (TextUtils.isEmpty(bankCode)) {
                    showToast("请选择开户行")
                } else {
                    if (openProvince().isNullOrBlank()) {
                        showToast("请选择省市区")
                    } else {
                        navigationParams?.putString("code", cityCode)
                        navigationParams?.putString("bank_code", bankCode)
                        navigationParams?.putString("bank_name", bankName)
                        NavigationManager.openBankBranch(this, navigationParams)
                    }
                }
            }
            R.id.mSendCode -> {
                presenter?.sendVerifyCode()
            }
            R.id.mConfirm -> {
                if (mBankCardPhoto.visibility == View.VISIBLE) {
                    presenter?.submitBindCard(true)
                } else {
                    presenter?.submitBindCard(false)
                }
            }
            R.id.mAreaTV -> {
                mAreaTV.text = ""
                mBankTV.text = ""
                mSubbranchBankTV.text = ""
            }

            R.id.mBankCardOCR -> {
                // operateType is what ocrType reports to the presenter. The camera opens only when
                // the token is ready and the combined permission result is granted.
                operateType = "1"
                if (!checkTokenReady()) return
                RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(Consumer { granted ->
                            if (granted) openBankCardCamera()
                        })
            }
        }
    }

    /**
     * Only RESULT_OK is handled. The OCR request code goes to recognition, and every other code is
     * passed to TakePhoto, whose exceptions become a retake prompt.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            //识别成功回调，银行卡识别
            if (requestCode == ocrRequestCode) {
                if (data != null) {
                    val contentType = data.getStringExtra("contentType")
                    val file = FileUtil.getSaveFile(applicationContext)
                    val filePath = file.absolutePath
                    if (!TextUtils.isEmpty(contentType) && "bankCard" == contentType) {
                        if (!TextUtils.isEmpty(filePath)) {
                            LogUtil.e("onActivityResult_filePath", filePath)
                            recognizeBankCard7(filePath)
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

    /**
     * Holds the face label chosen last; onUploadPicSuccess ignores any other value, null included.
     */
    private var photoType: String? = null
    /**
     * The request code that separates OCR camera results from TakePhoto results in
     * onActivityResult.
     */
    private val ocrRequestCode = 102

    /**
     * Does nothing if the file is missing. The spinner is shown only while the activity is not
     * finishing, and the recognition result arrives in the listener below.
     */
    private fun recognizeBankCard7(filePath: String) {
        val file = File(filePath)
        if (file.exists()) {
            val param = BankCardParams()
            param.imageFile = File(filePath)
            if (!isFinishing) {
                progressDialog = ProgressDialog(this)
                progressDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                progressDialog?.setCanceledOnTouchOutside(false)
                progressDialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
                progressDialog?.setMessage("正在识别")
                progressDialog?.show()
            }
            OCR.getInstance(this).recognizeBankCard(param, object : OnResultListener<BankCardResult> {
                // A null result only dismisses the spinner; cardType and ocrRecognize are left
                // untouched.
                override fun onResult(result: BankCardResult?) {
                    if (progressDialog != null && progressDialog!!.isShowing) progressDialog?.dismiss()
                    if (result != null) {
                        if (!TextUtils.isEmpty(result.bankCardNumber)) {
                            // Whitespace is stripped, so "6222 0212 3456 7890" becomes the 16
                            // characters 6222021234567890, which also triggers the text watcher's
                            // bank lookup.
                            mAccountNo.setText(result.bankCardNumber.replace("\\s".toRegex(), ""))
                            // cardType records the OCR outcome sent by ocrRecognize: "0" when a
                            // number was read, "1" on an empty result or an error; it stays "2"
                            // until OCR is tried.
                            cardType = "0"
                            presenter?.ocrRecognize()
                            photoType = "银行卡正面"
                            photoField = "frontOfBankCardPhoto"
                            // imagePath and photoType are set before uploadImage because the
                            // presenter reads them back through imagePath and
                            // imgName, and onUploadPicSuccess uses photoType to pick the
                            // slot.
                            imagePath = filePath
                            presenter?.uploadImage()
                        } else {
                            cardType = "1"
                            presenter?.ocrRecognize()
                            showToast("识别失败，请重新尝试")
                        }
                    }
                }

                // The failure is reported through ocrRecognize with cardType "1" before the
                // message is shown.
                override fun onError(error: OCRError) {
                    if (progressDialog != null && progressDialog!!.isShowing) {
                        progressDialog?.dismiss()
                    }
                    cardType = "1"
                    presenter?.ocrRecognize()
                    LogUtil.d("onError: ${error.errorCode}")
                    LogUtil.d("onError: ${error.message}")
                    // Error codes 429 and 510 get their own message; all others get the generic
                    // retry prompt.
                    if (error.errorCode == 429 || error.errorCode == 510) {
                        showToast("识别次数限制，请手动录入")
                    } else {
                        showToast("识别失败，请重新尝试")
                    }
                }
            })
        }
    }



    /**
     * The countdown is cancelled by its type key and countTimer is nulled, so a late verify-code
     * success no longer starts a countdown.
     */
    override fun onDestroy() {
        super.onDestroy()
        CountTimeUtils.cancel("pwd_reset_type")
        countTimer = null
        OCR.getInstance(this)?.release()
    }

    /**
     * Server-side paths returned by uploads and handed to the presenter through frontImg and
     * backImg; each stays empty until its face uploads successfully.
     */
    private var frontImagePath = ""
    private var reverseImagePath = ""

    /**
     * The server path is stored for submission while the preview shows the local imagePath, which
     * must still be set when this arrives.
     */
    override fun onUploadPicSuccess(unBindCardInfo: UploadPicResponse.UploadPicInfo) {
        when (photoType) {
            "银行卡正面" -> {
                frontImagePath = unBindCardInfo.filePath ?: ""
                FrescoUtils.loadLocalImage(imagePath!!, mFrontOfBankCardIm)
            }

            "银行卡反面" -> {
                reverseImagePath = unBindCardInfo.filePath ?: ""
                FrescoUtils.loadLocalImage(imagePath!!, mReverseBankCardIm)
            }
        }
    }

    override fun onUploadPicFailure(unBindCardInfo: UploadPicResponse.UploadPicInfo) {
        showToast(unBindCardInfo.msg)
    }

    /**
     * Fills holder, ID, region label, bank label and phone from the bound-card detail; region is
     * shown as province and city joined by a space.
     */
    override fun onOfficeBindCardDetailSuccess(bankInfo: OfficeSprataBindCardDetailResponse.OfficeSprataBindCardDetailInfo) {
        mName.setText(bankInfo.name)
        mID.setText(bankInfo.certNbr)
        mAreaTV.text = bankInfo.provinceName + " " + bankInfo.cityName
        mBankTV.text = bankInfo.openBankName
        mPhone.setText(bankInfo.reservedMobile)
    }

    override fun onOfficeBindCardDetailFailure(bankInfo: OfficeSprataBindCardDetailResponse.OfficeSprataBindCardDetailInfo) {
        showToast(bankInfo.msg)
    }

    /**
     * Starts the same 60-second send-code countdown as onVerifyCodeSuccess.
     */
    override fun onSprataModifySuccess(ocrInfo: SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo) {
        countTimer?.startCountDown(60, timeTaskEvent!!, null)
    }

    override fun onSprataModifyFailure(ocrInfo: SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo) {
        showToast(ocrInfo.msg)
    }

    /**
     * The countdown starts from 60, and each tick comes back through onEventReceived to update
     * mSendCode.
     */
    override fun onVerifyCodeSuccess(verifyCodeInfo: VerifyCodeInfo) {
        showToast("验证码发送" + verifyCodeInfo.msg)
        if (countTimer != null) {
            countTimer?.startCountDown(60, timeTaskEvent!!, null)
        }
    }

    override fun onVerifyCodeFailure(verifyCodeInfo: VerifyCodeInfo) {
        showToast(verifyCodeInfo.msg)
    }

    override fun onUpdateSprataAccountSuccess(unBindCardInfo: UpdateSprataAccountResponse.UpdateSprataAccountInfo) {
        showToast(unBindCardInfo.msg)
        // Ends the flow through finishWithCashAccountResult, with the refresh code the
        // cash-account listeners receive.
        finishWithCashAccountResult(1000009)
    }

    override fun onUpdateSprataAccountFailure(unBindCardInfo: UpdateSprataAccountResponse.UpdateSprataAccountInfo) {
        showToast(unBindCardInfo.msg)
    }

    /**
     * Posts the refresh event before closing UserInfoActivity, then opens the result screen with
     * type "0" and finishes this screen.
     */
    private fun finishWithCashAccountResult(cashAccountRefreshCode: Int) {
        val cashAccountEvent = CashAccountEvent()
        cashAccountEvent.code = cashAccountRefreshCode
        cashAccountEvent.isRefresh = true
        postEvent(cashAccountEvent)
        AppManager.finishActivity(UserInfoActivity::class.java)
        navigationParams?.putString("BIND_CHARD_RESULT_TYPE", "0")
        NavigationManager.openBindYhcResult(this, navigationParams)
        finish()
    }

    override fun onAddOnlineBankcardFailure(ocrInfo: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo) {
        showToast(ocrInfo.msg)
    }

    override fun onAddOnlineBankcardSuccess(ocrInfo: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo) {
        LogUtils.log("saveOcrResultSuccess:", "${ocrInfo.msg}")
    }

    /**
     * Only the label is cleared; bankCode and bankName keep their previous values.
     */
    override fun onBankFailure(bankInfo: BankResponse.BankInfo) {
        mBankTV.text = ""
    }

    /**
     * Applies the looked-up bank once per armed lookup. For example, type "0" with needAutoFill
     * true sets the codes and label and disarms the flag, while type "1" changes nothing.
     */
    override fun onBankSuccess(bankInfo: BankResponse.BankInfo) {
        if (bankInfo.bankCardType != "1" && needAutoFill) {
            bankCode = "${bankInfo.bankCode}"
            bankName = "${bankInfo.bankName}"
            mBankTV.text = bankInfo.bankName
            needAutoFill = false
        }
    }

    /**
     * Each code check casts the event to the type its sender is expected to post; a different
     * event class with the same code would throw here.
     */
    override fun onEventReceived(event: BaseEvent) {
        if (event.code == 1000002) {
            event as AddrAreaEvent
            provinceCode = event.provinceCode
            cityCode = event.cityCode
            areaCode = event.countryCode
            // Names are joined without separators, unlike the spaced label set by
            // onOfficeBindCardDetailSuccess.
            mAreaTV.text = event.provinceName + event.cityName + event.countryName
        }
        // The branch screen returns the bank and the branch together; missing values become empty
        // strings.
        if (event.code == 1000003) {
            event as BankBranchEvent
            bankCode = event.bankCode ?: ""
            bankName = event.bankName ?: ""
            subCode = event.subCode ?: ""
            subBranchName = event.subName ?: ""
            mBankTV.text = event.bankName
            mSubbranchBankTV.text = event.subName
        }
        // Each tick replaces timeTaskEvent. A count of 0 re-enables the button with the retry
        // text, while a count of 42 disables it and shows "42s".
        if (event.code == CountTimeUtils.EVENT_CODE) {
            val tickEvent = event as TimeTaskEvent
            if (tickEvent.type == "pwd_reset_type") {
                timeTaskEvent = tickEvent
                if (timeTaskEvent!!.count.toInt() == 0) {
                    mSendCode.text = "重新获取"
                    mSendCode.isEnabled = true
                } else {
                    mSendCode.isEnabled = false
                    mSendCode.text = "${timeTaskEvent!!.count}s"
                }
            }
        }

    }

    /**
     * Created lazily by getTakePhoto; use that method rather than this field.
     */
    private var takePhoto: TakePhoto? = null
    /**
     * Local file of the latest photo, set by takeSuccess or by OCR, and read by the presenter
     * through imagePath() and by onUploadPicSuccess.
     */
    private var imagePath: String? = null
    /**
     * A missing path becomes an empty string and the upload is still requested.
     */
    override fun takeSuccess(result: TResult?) {
        imagePath = result?.image?.originalPath ?: ""
        presenter?.uploadImage()
    }

    override fun takeFail(result: TResult?, msg: String?) {
        showToast(msg)
    }

    override fun takeCancel() {
    }

    /**
     * Remembered when a permission check must wait, so onRequestPermissionsResult can resume the
     * same TakePhoto call.
     */
    private var pendingInvokeParam: InvokeParam? = null

    /**
     * TakePhoto calls this through its invocation handler before acting; WAIT means the system
     * prompt is pending.
     */
    override fun invoke(invokeParam: InvokeParam?): PermissionManager.TPermissionType {
        val type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam!!.method)
        if (PermissionManager.TPermissionType.WAIT == type) {
            this.pendingInvokeParam = invokeParam
        }
        return type
    }

    /**
     * Camera capture writes to a fresh temp file from createTempImageUri.
     */
    override fun onChangePhone() {
        getTakePhoto()?.onPickFromCapture(createTempImageUri())
    }

    override fun onChangeCard() {
        getTakePhoto()?.onPickFromGallery()
    }

    /**
     * The proxy makes TakePhoto route its calls through invoke for permission checks. Compression
     * is reapplied on every call, at most 100 * 1024 = 102400 bytes and 800 pixels.
     */
    private fun getTakePhoto(): TakePhoto? {
        if (takePhoto == null) {
            takePhoto = TakePhotoInvocationHandler.of(this).bind(TakePhotoImpl(this, this)) as TakePhoto
        }
        takePhoto!!.onEnableCompress(CompressConfig.Builder().setMaxSize(100 * 1024).setMaxPixel(800).create(), false)
        return takePhoto
    }

    private var operateType : String = ""
    /**
     * "2" until OCR is tried, then "0" or "1" as set in recognizeBankCard7.
     */
    private var cardType = "2"
    private var provinceCode = ""
    private var cityCode = ""
    private var areaCode = ""
    private var bankCode = ""
    private var subCode = ""
    private var bankName = ""
    private var subBranchName = ""
    private var photoField = ""

    /**
     * Together with the getters below, this is how the presenter pulls form state at request time,
     * so values reflect the latest picks and events.
     */
    override fun ocrType(): String? {
        return operateType
    }

    override fun status(): String? {
        return cardType
    }

    /**
     * The branch click checks this for emptiness before opening the branch picker.
     */
    override fun openProvince(): String {
        return provinceCode
    }

    override fun openCity(): String {
        return cityCode
    }

    override fun bankName(): String? {
        return bankName
    }

    override fun imgName(): String? {
        return photoField
    }

    override fun frontImg(): String? {
        return frontImagePath
    }

    override fun subCode(): String? {
        return subCode
    }

    override fun subName(): String? {
        return subBranchName
    }

    override fun area(): String? {
        return areaCode
    }

    override fun imagePath(): String? {
        return imagePath
    }

    override fun backImg(): String? {
        return reverseImagePath
    }

    override fun bankCode(): String? {
        return bankCode
    }

    /**
     * Text getters read the live widgets at call time; nothing is cached.
     */
    override fun getName(): String {
        return mName.text.toString()
    }

    override fun certNo(): String {
        return mID.text.toString()
    }

    override fun cardNo(): String {
        return mAccountNo.text.toString()
    }

    override fun phone(): String {
        return mPhone.text.toString()
    }

    override fun openAddress(): String {
        return mAreaTV.text.toString()
    }
    /**
     * Returns the bank label in mBankTV, which onBankSuccess, branch events and bank failures
     * update.
     */
    override fun openBranch(): String? {
        return mBankTV.text.toString()
    }

    override fun verifyCode(): String {
        return mCode.text.toString()
    }

    /**
     * Hands the result to TakePhoto's PermissionManager with the remembered call so a waiting
     * capture or gallery pick can continue.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), pendingInvokeParam, this)
    }

}
