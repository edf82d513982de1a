/*
 * Drives the bank card step of real-name verification: the user fills in card number, bank,
 * branch, open address, reserved mobile and front and back card photos. initViews merges a locally
 * saved UserBankInfoItem over the CompanyAccountRealNameItem from the intent extras, then
 * initBankInfoViews fills the widgets. Clicks go through onMultiClick. Photos come from the OCR
 * camera or the TakePhoto gallery and capture flow. Presenter results return through the show*
 * callbacks, and picker results arrive as EventBus events. realNameItem is the shared state that
 * every path edits and finally submits, and persistBankInfo saves the edits under
 * "ChangeUserBankInfo" so the next visit restores them.
 */
package com.elrazo.partner.view.newUserVerify.userBankCard

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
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
import com.baidu.ocr.ui.camera.CameraActivity
import com.eidlink.face.FaceSdkManager
import com.eidlink.face.inter.OnGetResultListener
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.dialog.ChoiceDialog
import com.elrazo.partner.model.data.base.VerifyCodeInfo
import com.elrazo.partner.model.data.mine.BankResponse
import com.elrazo.partner.model.data.mine.RealNameAuthResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.payment.card.AddOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccountRealNameResponse.CompanyAccountRealNameItem
import com.elrazo.partner.model.data.user.UserResponse
import com.elrazo.partner.model.data.verify.UpdateFaceAuthResponse
import com.elrazo.partner.model.data.verify.UpdateRealAuthResponse
import com.elrazo.partner.model.data.verify.UserBankInfo
import com.elrazo.partner.model.event.AddrAreaEvent
import com.elrazo.partner.model.event.BankBranchEvent
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.utils.FileUtil
import com.elrazo.partner.utils.FrescoUtils
import com.elrazo.partner.utils.LogUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.OtherUtils
import com.elrazo.partner.utils.PreferenceUtil
import com.elrazo.partner.utils.SPUtils
import com.elrazo.partner.utils.StringUtils
import com.elrazo.partner.utils.SystemUtil
import com.elrazo.partner.widgets.BankDialogFragment
import com.elrazo.partner.widgets.CommonDialogFragment
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.File

import kotlinx.android.synthetic.main.activity_mine_debit_cord.*

import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.app.TakePhotoImpl
import org.devio.takephoto.compress.CompressConfig
import org.devio.takephoto.model.InvokeParam
import org.devio.takephoto.model.TContextWrap
import org.devio.takephoto.model.TResult
import org.devio.takephoto.permission.PermissionManager
import org.devio.takephoto.permission.TakePhotoInvocationHandler
import org.greenrobot.eventbus.EventBus

/**
 * takeSuccess, takeFail, takeCancel and invoke override members that the declared supertypes
 * supply. ChooseItemListener delivers the gallery-or-camera choice made in ChoiceDialog.
 */
class UserBankCardActivity : BackBaseActivity<UserBankCardContract.View, UserBankCardPresenter>(), UserBankCardContract.View,
        ChoiceDialog.ChooseItemListener {

    /** 图像路径-正面 */
    private var frontImagePath: String = ""

    /** 图像路径-反面 */
    private var backImagePath: String = ""

    /** 商户信息 */
    var realNameItem: CompanyAccountRealNameItem? = null

    /**
     * Holds the saved edits read in initViews. Any of its non-empty fields override realNameItem,
     * and persistBankInfo writes a fresh copy back under the same key.
     */
    var userBankInfo: UserBankInfo.UserBankInfoItem? = null

    /** 待授权的调用参数 */
    private var invokeParam: InvokeParam? = null

    /** 类封装了TakePhoto支持的所有行为 */
    private var takePhoto: TakePhoto? = null

    /** 当前所选图片对象 */
    private var photoPath: String? = null

    /** 当前点击拍摄照片的正反面：  银行卡正面 or 银行卡反面 */
    private var currentSide: String? = null

    private var isPos = false

    private var isCollect = false

    /** 业务编码 */
    private var busCode: String? = ""

    /** 现金来源 */
    private var cashComeSource: String? = null

    /** 倒计时工具 */
    private var countDownTimer: TimeCount? = null

    /** 记录进来时的原始数据，提交前恢复 */
    private var originalAccountNo = ""
    /**
     * Holds the unmasked account number and mobile captured in initBankInfoViews before the
     * widgets may show masked text. Every submit for a status other than "2" writes these back
     * into realNameItem, so masked display text is never sent.
     */
    private var originalMobile = ""

    /** 拍照的Code */
    private val cameraRequestCode = 102

    /**
     * 调用手机相机获取图片
     */
    private fun startCameraCapture() {
        // The camera writes to the file that FileUtil.getSaveFile returns. onActivityResult asks
        // FileUtil for the same file instead of reading a path from the result, so both calls must
        // resolve to the same location.
        val intent = Intent(this, CameraActivity::class.java)
        val file = FileUtil.getSaveFile(application)
        intent.putExtra(
                CameraActivity.KEY_OUTPUT_FILE_PATH,
                file.absolutePath)
        // onActivityResult runs OCR only when the returned KEY_CONTENT_TYPE equals this bank card
        // type.
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                CameraActivity.CONTENT_TYPE_BANK_CARD)
        startActivityForResult(intent, cameraRequestCode)
    }

    /**
     * 处理确认按钮
     */
    private fun validateInput(): Boolean {
        // Returns true when a check fails, after showing its toast, and false when every check
        // passes; the confirm click proceeds only on false. The first failing check wins. For
        // example, with both card and phone empty, only "请输入银行卡号" is shown.
        if (TextUtils.isEmpty(mCard.text.toString())) {
            showToast("请输入银行卡号")
            return true
        }
        if (TextUtils.isEmpty(mOpen.text.toString())) {
            showToast("请选择开户行")
            return true
        }
        if (TextUtils.isEmpty(mAddress.text.toString())) {
            showToast("请先选择开户地址")
            return true
        }
        if (TextUtils.isEmpty(mSubbranchBankTV.text.toString())) {
            showToast("请选择开户支行")
            return true
        }
        if (TextUtils.isEmpty(mPhone.text.toString())) {
            showToast("请输入手机号")
            return true
        }
        // The code checks apply only when verifyStatus is "2". A blank code gets the first
        // message, and "12345" (trimmed length 5) gets the six-digit message.
        if (realNameItem?.verifyStatus == "2" && (TextUtils.isEmpty(mMsg.text.toString().trim()))) {
            showToast("请输入验证码")
            return true
        }
        if (realNameItem?.verifyStatus == "2" && (mMsg.text.toString().trim().length != 6)) {
            showToast("请输入6位的验证码")
            return true
        }
        // Both images must already be set in realNameItem, either by showUploadPicFirst or by the
        // merge in initViews.
        if (TextUtils.isEmpty(realNameItem?.bankImg)) {
            showToast("请上传银行卡正面照片")
            return true
        }
        if (TextUtils.isEmpty(realNameItem?.bankImgBack)) {
            showToast("请上传银行卡反面照片")
            return true
        }
        // getUserName and getIdCardNo return frontImagePath and backImagePath. The literal "null"
        // test catches initBankInfoViews storing toString() of a null image, for example a null
        // bankImg producing "null".
        if (getUserName().isNullOrEmpty() || getUserName() == "null") {
            showToast("请上传银行卡正面照片")
            return true
        }
        if (getIdCardNo().isNullOrEmpty() || getIdCardNo() == "null") {
            showToast("请上传银行卡反面照片")
            return true
        }
        if (getUserName().isNullOrEmpty() || getUserName() == "null") {
            showToast("请上传银行卡正面照片")
            return true
        }
        if (getIdCardNo().isNullOrEmpty() || getIdCardNo() == "null") {
            showToast("请上传银行卡反面照片")
            return true
        }
        return false
    }

    /**百度OCR   */
    private var tokenReady = false
    /**
     * One dialog per recognition. recognizeBankCard10 creates it, and both OCR callbacks dismiss
     * it if it is showing.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Builds <external storage>/temp/<current millis>.jpg and creates the temp directory if
     * needed. The file itself is left for the capture to write. onChangePhone passes this URI to
     * TakePhoto.
     */
    private fun createTempImageUri(): Uri {
        val file = File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg")
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }
        return Uri.fromFile(file)
    }

    /**
     * 以AK、SK方式初始化
     */
    private fun initOcrToken() {
        // Token fetch is asynchronous. tokenReady flips only on success, so checkOcrReady blocks
        // the OCR button until then. initViews is the only caller here, so after a failure the
        // flag stays false while the screen lives.
        OCR.getInstance(this).initAccessTokenWithAkSk(object : OnResultListener<com.baidu.ocr.sdk.model.AccessToken> {  // 调用初始化 Token
            override fun onResult(accessToken: AccessToken) {
                tokenReady = true
                LogUtils.log("baidu_ocr:", "token获取成功")
            }

            override fun onError(error: OCRError) {
                error.printStackTrace()
                LogUtils.log("AK，SK方式获取token失败", error.message)
            }
        }, applicationContext, OtherUtils.getOcrApiKey(), OtherUtils.getOcrSecretKey())
    }

    /**
     * Does nothing at all when the file at path does not exist, so a missing capture shows neither
     * a dialog nor a toast.
     */
    private fun recognizeBankCard10(path: String) {
        val file = File(path)
        if (file.exists()) {
            val param = BankCardParams()
            param.imageFile = File(path)
            // Skips showing a dialog window on an activity that is already finishing. The later
            // dismiss calls are null-checked for that case.
            if (!this.isFinishing) {
                progressDialog = ProgressDialog(this)
                progressDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                progressDialog?.setCanceledOnTouchOutside(false)
                progressDialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
                progressDialog?.setMessage("正在识别")
                progressDialog?.show()
            }

            OCR.getInstance(this).recognizeBankCard(param,
                    object : OnResultListener<com.baidu.ocr.sdk.model.BankCardResult> {
                        override fun onResult(result: com.baidu.ocr.sdk.model.BankCardResult?) {
                            if (progressDialog != null && progressDialog!!.isShowing) {
                                progressDialog!!.dismiss()
                            }
                            // A null result or an empty number only dismisses the dialog; the
                            // fields stay unchanged and no toast appears.
                            if (result == null || TextUtils.isEmpty(result.bankCardNumber)) {
                                return
                            }
                            val bankCardNumber = result.bankCardNumber
                            // Removes every whitespace character, so "6222 0200 1234" becomes
                            // "622202001234". Setting mCard fires the TextWatcher from initData,
                            // which saves and sets cardChanged once the text reaches 16
                            // characters.
                            val replace = bankCardNumber.replace("\\s".toRegex(), "")
                            mCard.setText(replace)
                            // Marks the OCR image as the front side. getBankCardNo() and
                            // getPhone() then return path and "frontOfBankCardPhoto" to the
                            // presenter, and currentSide decides where showUploadPicFirst stores
                            // the returned path.
                            currentSide = "银行卡正面"
                            photoPath = path
                            photoType = "frontOfBankCardPhoto"
                            presenter?.loadBankList()

                        }

                        override fun onError(error: OCRError) {
                            if (progressDialog != null && progressDialog!!.isShowing) {
                                progressDialog!!.dismiss()
                            }
                            LogUtil.d("onError: ${error.errorCode}")
                            LogUtil.d("onError: ${error.message}")
                            // Error codes 429 and 510 get the manual-entry message; every other
                            // code gets the generic retry message.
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
     * 刷脸认证
     */
    private fun startFaceVerify() {
        FaceSdkManager.setModel(true, true, true, true, 1)
        FaceSdkManager.start(this, object : OnGetResultListener {
            override fun onFailed(code: String?, message: String?) {
                showToast("刷脸失败$code")
            }

            // Builds the request from the face token, the certNo and realName on realNameItem, and
            // the stored user's mobile. toString() on a null value yields "null", so missing
            // values are sent as that text. The answer arrives in showUpdateFaceAuth.
            override fun onSuccess(faceToken: String?) {
                val map = HashMap<String, String>()
                map["faceToken"] = faceToken.toString()
                map["certNo"] = realNameItem?.certNo.toString()
                val info: UserResponse.UserInfo? = SPUtils.getUserInfo()
                map["mobile"] = info?.mobile.toString()
                map["realName"] = realNameItem?.realName.toString()
                presenter?.updateFaceAuth(map)
            }
        })
    }

    override val layoutId: Int get() = R.layout.activity_mine_debit_cord

    override fun showVerifyCodeSent(info: VerifyCodeInfo) {
        showToast(info.msg)
        // The timer is created in onResume; if it is still null, the toast shows but no countdown
        // starts.
        countDownTimer?.start()
    }

    /**
     * On a code error, falls back to the plain submit with the original account number and mobile.
     * realNameItem!! is non-null here because initViews casts the extra without a null check and
     * would have thrown first.
     */
    override fun showVerifyCodeError(msg: String?) {
        showToast(msg)
        realNameItem?.reservedMobile = originalMobile
        realNameItem?.accountNo = originalAccountNo
        presenter?.submitCompanyAccount(realNameItem!!)
    }

    override fun showVerifyCode(info: VerifyCodeInfo) {
        showToast(info.msg)
    }

    override fun createPresenter(): UserBankCardPresenter? {
        return UserBankCardPresenter()
    }

    /** 银行卡号是否变更 */
    private var cardChanged = false

    /**
     * Only clears the bank name. It is filled again by showBankCardInfoResult or by a branch
     * selection event.
     */
    override fun showBankCardInfo(info: BankResponse.BankInfo) {
        mOpen.text = ""
    }

    override fun showBankCardError(msg: String?) {
        showToast(msg)
    }

    /**
     * Chooses the same submit branch as the confirm button: edited values plus the code for status
     * "2", otherwise the restored originals.
     */
    override fun showUpdateFaceAuth(info: UpdateFaceAuthResponse.UpdateFaceAuthInfo) {
        if (realNameItem?.verifyStatus == "2") {
            realNameItem?.reservedMobile = mPhone.text.toString()
            realNameItem?.accountNo = mCard.text.toString()
            realNameItem?.verifyCode = mMsg.text.toString().trim()
            presenter?.confirmCompanyAccount(realNameItem!!)
        } else {
            realNameItem?.reservedMobile = originalMobile
            realNameItem?.accountNo = originalAccountNo
            presenter?.submitCompanyAccount(realNameItem!!)
        }
    }

    /**
     * The confirm button posts a String event on the default EventBus for other subscribers, then
     * finishes this screen.
     */
    override fun showUpdateRealAuth(info: UpdateRealAuthResponse.UpdateRealAuthInfo) {
        CommonDialogFragment.CommonDialogBuilder()
                .withMessage("认证成功！")
                .withTitle("温馨提示")
                .setConfirmBtn(click = {
                    EventBus.getDefault().post("关闭acticity")
                    finish()
                })
                .withAutoDismiss(true)
                .build().show(supportFragmentManager, "test")
    }

    /**
     * Updates both the local path, which validateInput checks, and the realNameItem image, which
     * is submitted. When currentSide matches neither label, for example when it is null, nothing
     * is stored.
     */
    override fun showUploadPicFirst(info: UploadPicResponse.UploadPicInfo) {
        when (currentSide) {
            "银行卡正面" -> {
                frontImagePath = info.filePath ?: ""
                realNameItem?.bankImg = info.filePath ?: ""
                FrescoUtils.loadImage(info.filePath!!, mFrontOfBankCardIm)
            }
            "银行卡反面" -> {
                backImagePath = info.filePath ?: ""
                realNameItem?.bankImgBack = info.filePath ?: ""
                FrescoUtils.loadImage(info.filePath!!, mReverseBankCardIm)
            }
        }
    }

    override fun showUploadPicSecond(info: UploadPicResponse.UploadPicInfo) {
        showToast(info.msg)
    }

    /**
     * Any non-OK result is ignored. OK results are routed three ways: code 102 goes to OCR, 220
     * reads SystemUtil's camera path, and everything else goes to TakePhoto.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == cameraRequestCode) {
                if (data != null) {
                    val contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE)
                    // Re-derives the output file rather than reading it from data, matching the
                    // path handed to the camera in startCameraCapture.
                    val file = FileUtil.getSaveFile(applicationContext)
                    val filePath = file.absolutePath
                    if (!TextUtils.isEmpty(contentType)) {
                        if (CameraActivity.CONTENT_TYPE_BANK_CARD == contentType) {
                            if (!TextUtils.isEmpty(filePath)) {
                                LogUtil.d(filePath)
                                recognizeBankCard10(filePath)
                            }
                        }
                    }
                }
            } else if (requestCode == 220) {
                // Stores the camera path for the side chosen before the capture started, then asks
                // the presenter to load.
                when (currentSide) {
                    "银行卡正面" -> {
                        frontImagePath = SystemUtil.getCameraImagePath().toString()
                        photoPath = SystemUtil.getCameraImagePath().toString()
                        presenter?.loadBankList()
                    }
                    "银行卡反面" -> {
                        backImagePath = SystemUtil.getCameraImagePath().toString()
                        photoPath = SystemUtil.getCameraImagePath().toString()
                        presenter?.loadBankList()
                    }
                }
            } else {
                // Requests TakePhoto does not recognise, or that fail inside it, are reduced to a
                // retake toast.
                try {
                    getTakePhoto()?.onActivityResult(requestCode, resultCode, data)

                } catch (e: Exception) {
                    showToast("请重新拍照或选择图片")
                }
            }
        }
    }

    /**
     * Created lazily once. The invocation handler routes TakePhoto calls through invoke() for
     * permission checks. Compression is re-applied on every call: 100 * 1024 = 102400 bytes and
     * 800 pixels at most.
     */
    private fun getTakePhoto(): TakePhoto? {
        if (takePhoto == null) {
            takePhoto = TakePhotoInvocationHandler.of(this)
                    .bind(TakePhotoImpl(this, this)) as TakePhoto
        }
        takePhoto!!.onEnableCompress(CompressConfig.Builder().setMaxSize(100 * 1024)
                .setMaxPixel(800).create(), false)
        return takePhoto
    }

    /**
     * Gallery pick from the ChoiceDialog; the chosen image arrives in takeSuccess.
     */
    override fun onChangeCard() {
        getTakePhoto()?.onPickFromGallery()
    }

    /**
     * Camera capture into a fresh temp URI; the result also arrives in takeSuccess.
     */
    override fun onChangePhone() {
        getTakePhoto()?.onPickFromCapture(createTempImageUri())
    }

    /**
     * Only drops the reference; onPause has already cancelled any running countdown.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (null != countDownTimer) {
            countDownTimer = null
        }
    }

    private fun checkOcrReady(): Boolean {
        if (!tokenReady) {
            LogUtils.log("baidu_ocr:", "token还未成功获取")
            showToast("文字识别开启失败，请手动输入！")
        }
        return tokenReady
    }

    /**
     * Returns the current photo path, not a card number. getPhone below likewise returns
     * photoType.
     */
    override fun getBankCardNo(): String? = photoPath

    private var photoType = ""

    override fun getPhone(): String? = photoType

    /**
     * currentSide and photoType were set by the front or back layout click before the dialog, so
     * the presenter load refers to that side. A null result gives an empty path.
     */
    override fun takeSuccess(result: TResult?) {
        photoPath = result?.image?.originalPath ?: ""
        presenter?.loadBankList()
    }

    /**
     * The front image path, used by validateInput and persistBankInfo. getIdCardNo returns the
     * back image path in the same way.
     */
    override fun getUserName(): String? = frontImagePath

    override fun getIdCardNo(): String? = backImagePath

    override fun takeFail(result: TResult?, msg: String?) {
        showToast(msg)
    }

    override fun takeCancel() {

    }

    /**
     * A WAIT result means a runtime permission request is pending. The parameter is kept so
     * onRequestPermissionsResult can resume the original call through handlePermissionsResult.
     */
    override fun invoke(invokeParam: InvokeParam?): PermissionManager.TPermissionType {
        val type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam!!.method)
        if (PermissionManager.TPermissionType.WAIT == type) {
            this.invokeParam = invokeParam
        }
        return type
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this)
    }

    /**
     * Returning true makes the base class deliver events to onEventReceived.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Code 1000002 must carry an AddrAreaEvent, or the cast throws. The names are joined with
     * single spaces, so "A", "B", "C" become "A B C". The codes go into realNameItem for
     * submission and branch lookup.
     */
    override fun onEventReceived(event: BaseEvent) {
        if (event.code == 1000002) {
            event as AddrAreaEvent
            mAddress.text = event.provinceName + " " + event.cityName + " " + event.countryName
            realNameItem?.openProvince = event.provinceCode
            realNameItem?.openCity = event.cityCode
            realNameItem?.openCounty = event.countryCode
        }
        // A branch event sets the bank and the branch together, keeping mOpen and mSubbranchBankTV
        // consistent with realNameItem.
        if (event.code == 1000003) {
            event as BankBranchEvent
            realNameItem?.bankCode = event.bankCode
            realNameItem?.bankName = event.bankName
            realNameItem?.subCode = event.subCode
            realNameItem?.subName = event.subName

            mOpen.text = event.bankName
            mSubbranchBankTV.text = event.subName
        }
    }

    override fun initViews() {
        super.initViews()
        setActionBarTitle("实名认证")
        // The flag defaults to true and is cleared before the dialog is shown, so the notice
        // appears only on the first entry ever.
        if (SPUtils.get("userBank", true) == true) {
            SPUtils.put("userBank", false)
            BankDialogFragment.BankDialogFragmentBuilder()
                    .withMessage("")
                    .withTitle("温馨提示")
                    .setConfirmBtn("确定")
                    .withAutoDismiss(true)
                    .build()
                    .show(supportFragmentManager, "test")
        }
        // The saved draft is loaded before the extras are read so that it can be merged over them
        // below.
        userBankInfo = PreferenceUtil.getInstance(this).getObject("ChangeUserBankInfo") as UserBankInfo.UserBankInfoItem?

        realNameItem = intentExtras?.getSerializable("REAL_NAME_INFO") as CompanyAccountRealNameItem
        // getBoolean gives false for a missing key. A null intentExtras makes the cast to Boolean
        // throw.
        isPos = intentExtras?.getBoolean("POS") as Boolean
        isCollect = intentExtras?.getBoolean("COLLECT") as Boolean
        busCode = intentExtras?.getString("BUS_CODE")
        cashComeSource = intentExtras?.getString("CASH_COME_SOURCE")


        initOcrToken()

        // Merge rule: only non-null, non-empty saved values replace intent values. For example, a
        // saved subCode of "" keeps the subCode from the intent.
        if (userBankInfo != null) {
            if(userBankInfo?.openCity != null &&!TextUtils.isEmpty(userBankInfo?.openCity)){
                realNameItem?.openCity = userBankInfo?.openCity
            }
            if(userBankInfo?.openCounty != null &&!TextUtils.isEmpty(userBankInfo?.openCounty)) {
                realNameItem?.openCounty = userBankInfo?.openCounty
            }
            if(userBankInfo?.openProvince != null &&!TextUtils.isEmpty(userBankInfo?.openProvince)) {
                realNameItem?.openProvince = userBankInfo?.openProvince
            }
            if(userBankInfo?.bankOpenbankImg != null &&!TextUtils.isEmpty(userBankInfo?.bankOpenbankImg)) {
                realNameItem?.bankImg = userBankInfo?.bankOpenbankImg
            }
            if(userBankInfo?.bankImgBack != null &&!TextUtils.isEmpty(userBankInfo?.bankImgBack)) {
                realNameItem?.bankImgBack = userBankInfo?.bankImgBack
            }
            if(userBankInfo?.bankCode != null &&!TextUtils.isEmpty(userBankInfo?.bankCode)) {
                realNameItem?.bankCode = userBankInfo?.bankCode
            }
            if(userBankInfo?.bankOpen != null &&!TextUtils.isEmpty(userBankInfo?.bankOpen)) {
                realNameItem?.bankName = userBankInfo?.bankOpen
            }
            if(userBankInfo?.subCode != null &&!TextUtils.isEmpty(userBankInfo?.subCode)) {
                realNameItem?.subCode = userBankInfo?.subCode
            }
            if(userBankInfo?.subName != null &&!TextUtils.isEmpty(userBankInfo?.subName)) {
                realNameItem?.subName = userBankInfo?.subName
            }
            if(userBankInfo?.reservedMobile != null &&!TextUtils.isEmpty(userBankInfo?.reservedMobile)) {
                realNameItem?.reservedMobile = userBankInfo?.reservedMobile
            }
            if(userBankInfo?.accountNo != null &&!TextUtils.isEmpty(userBankInfo?.accountNo)) {
                realNameItem?.accountNo = userBankInfo?.accountNo
            }
        }


        // Only in status "2" are the card, phone and code fields enabled and the address, bank,
        // branch and OCR listeners attached here. Otherwise the OCR button is hidden.
        if (realNameItem?.verifyStatus == "2") {
            ll_msg.visibility = View.VISIBLE
            mCard.isEnabled = true
            mPhone.isEnabled = true
            mMsg.isEnabled = true
            mAddress.setOnClickListener(this)
            mOpen.setOnClickListener(this)
            mSubbranchBankLL.setOnClickListener(this)
            mBankCardOCR.visibility = View.VISIBLE
            mBankCardOCR.setOnClickListener(this)

        } else {
            mBankCardOCR.visibility = View.GONE

        }

        initBankInfoViews()

        // Non-blank prefilled card text saves immediately and sets cardChanged, so the next
        // showBankCardInfoResult may replace the bank name.
        mCard.text.let {
            if (it != null && it.isNotBlank()) {
                presenter?.saveCompanyAccount(realNameItem!!)
                cardChanged = true
            }
        }
    }

    /**
     * 回填银行信息，优先使用本地保存的修改
     */
    private fun initBankInfoViews() {
        // For each field, a non-empty saved value wins over the intent value. The unmasked number
        // is kept as the original, and it is shown raw only in status "2" and masked otherwise.
        if(userBankInfo?.accountNo!="" && userBankInfo?.accountNo!=null){
            originalAccountNo = userBankInfo?.accountNo.toString()
            if (realNameItem?.verifyStatus == "2") {
                mCard.setText(userBankInfo?.accountNo)
            } else {
                mCard.setText(StringUtils.maskIdCard(userBankInfo?.accountNo))
            }

        }else{
            originalAccountNo = realNameItem?.accountNo.toString()
            mCard.setText(StringUtils.maskIdCard(realNameItem?.accountNo))
        }

        // In the non-"2" saved branch, the masked value comes from realNameItem, which initViews
        // has already overwritten with the saved mobile.
        if(userBankInfo?.reservedMobile!="" && userBankInfo?.reservedMobile!=null) {
            originalMobile = userBankInfo?.reservedMobile.toString()
            if (realNameItem?.verifyStatus == "2") {
                mPhone.setText(userBankInfo?.reservedMobile)
            } else {
                mPhone.setText(StringUtils.maskPhone(realNameItem?.reservedMobile))
            }
        }else{
            originalMobile = realNameItem?.reservedMobile.toString()
            mPhone.setText(StringUtils.maskPhone(realNameItem?.reservedMobile))
        }

        // Without a saved address, builds "province city county " from the names. A null or "null"
        // county is blank, and a trailing space is always kept.
        if(userBankInfo?.openAddress!="" && userBankInfo?.openAddress!=null){
            mAddress.text = userBankInfo?.openAddress
        }else{
            if(realNameItem?.openProvinceName!=null){
                if(!TextUtils.isEmpty(realNameItem?.openProvinceName)){
                    mAddress.text = "${realNameItem?.openProvinceName} ${realNameItem?.openCityName} ${if (realNameItem?.openCountyName == null || realNameItem?.openCountyName == "null") "" else realNameItem?.openCountyName} "

                }
            }
        }
        mOpen.text = realNameItem?.bankName
        mSubbranchBankTV.text = realNameItem?.subName

        // A saved image URL wins; otherwise the intent image is used, and toString() of null gives
        // "null", which validateInput rejects.
        if(userBankInfo?.bankOpenbankImg !="" && userBankInfo?.bankOpenbankImg != null){
            FrescoUtils.loadImage(userBankInfo?.bankOpenbankImg.toString(), mFrontOfBankCardIm)
            frontImagePath = userBankInfo?.bankOpenbankImg.toString()
        }else{
            FrescoUtils.loadImage(realNameItem?.bankImg.toString(), mFrontOfBankCardIm)
            frontImagePath = realNameItem?.bankImg.toString()
        }

        if(userBankInfo?.bankImgBack !="" && userBankInfo?.bankImgBack != null) {
            FrescoUtils.loadImage(userBankInfo?.bankImgBack.toString(), mReverseBankCardIm)
            backImagePath = userBankInfo?.bankImgBack.toString()
        }else{
            FrescoUtils.loadImage(realNameItem?.bankImgBack.toString(), mReverseBankCardIm)
            backImagePath = realNameItem?.bankImgBack.toString()
        }
    }

    override fun onMultiClick(view: View) {
        super.onMultiClick(view)
        when (view.id) {
            R.id.mBankCardOCR -> { //银行卡识别
                if (!checkOcrReady()) {
                    return
                }
                // OCR needs camera and storage read permission; if either is denied, nothing
                // happens.
                RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe { granted ->
                            if (granted) {
                                startCameraCapture()
                            }
                        }

            }
            // Saves the draft before leaving so that the values come back on the next entry.
            R.id.mPrevious ->  {
                persistBankInfo()
                finish()
            }
            R.id.mAddress -> {
                navigationParams?.putString("code", "-1");
                NavigationManager.openAddrArea(this, navigationParams)
            }
            // Status "2" sends the visible, editable number, phone and code through
            // confirmCompanyAccount. Other statuses restore the originals so that masked text is
            // not sent.
            R.id.mConfirm -> {
                if (!validateInput()) {
                    if (realNameItem?.verifyStatus == "2") {
                        val verifyCode = mMsg.text.toString().trim()
                        if (TextUtils.isEmpty(verifyCode)) {
                            showToast("请输入验证码")
                            return
                        }
                        realNameItem?.reservedMobile = mPhone.text.toString()
                        realNameItem?.accountNo = mCard.text.toString()
                        realNameItem?.verifyCode = verifyCode
                        presenter?.confirmCompanyAccount(realNameItem!!)
                    } else {
                        realNameItem?.reservedMobile = originalMobile
                        realNameItem?.accountNo = originalAccountNo
                        presenter?.submitCompanyAccount(realNameItem!!)
                    }
                }
            }
            R.id.tvSendMsg -> {
                // The countdown starts only when showVerifyCodeSent reports success.
                presenter?.sendVerifyCode(mPhone.text.toString().trim())
            }
            // currentSide and photoType must be set before the chooser opens, because takeSuccess
            // and showUploadPicFirst read them later.
            R.id.mFrontOfBankCardLayout -> {
                currentSide = "银行卡正面"
                photoType = "frontOfBankCardPhoto"
                ChoiceDialog.show(this, "0", this)
            }
            R.id.mReverseBankCardLayout -> {
                currentSide = "银行卡反面"
                photoType = "reverseBankCardPhoto"
                ChoiceDialog.show(this, "0", this)
            }
            R.id.mQuestionMarkIm -> {
                showToast("如正面没有卡号，\n请在纸上与正面一起上传")
            }
            R.id.mOpen -> {
                // 开户行
                navigationParams?.putString("code", realNameItem?.openCity);
                navigationParams?.putString("CARD_TYPE", "1");
                NavigationManager.openBank(this, navigationParams)
            }
            // Both checks are needed because the branch query passes realNameItem's openCity and
            // bankCode, which come from those selections.
            R.id.mSubbranchBankLL -> {
                val open = mOpen.text.toString()
                if (open.isEmpty()) {
                    showToast("请先选择开户行！")
                    return
                }
                val address = mAddress.text.toString()
                if (address.isEmpty()) {
                    showToast("请先选择开户地址！")
                    return
                }
                navigationParams?.putString("code", realNameItem?.openCity);
                navigationParams?.putString("bank_code", realNameItem?.bankCode);
                navigationParams?.putString("bank_name", realNameItem?.bankName);
                NavigationManager.openBankBranch(this, navigationParams)
            }

            else->{}
        }
    }

    /**
     * 保存修改的银行信息
     */
    private fun persistBankInfo() {
        // Status "2" stores the visible, editable text. Other statuses store realNameItem's values
        // so that masked display strings are not persisted.
        val accountNo = if (realNameItem?.verifyStatus == "2") {
            mCard.text.toString()
        } else {
            realNameItem?.accountNo
        }
        val mobile = if (realNameItem?.verifyStatus == "2") {
            mPhone.text.toString()
        } else {
            realNameItem?.reservedMobile
        }
        val openAddress = mAddress.text.toString()
        val openBank = mOpen.text.toString()

        // Arguments are positional and must follow UserBankInfoItem's constructor order. The front
        // and back paths come from getUserName() and getIdCardNo().
        val bankInfo = UserBankInfo.UserBankInfoItem(
            realNameItem?.certStime, realNameItem?.certEtime, realNameItem?.certFace,
            realNameItem?.certBack, realNameItem?.certBody, getUserName(), getIdCardNo(),
            accountNo, realNameItem?.bankCode, realNameItem?.subName, realNameItem?.subCode,
            realNameItem?.openCity, realNameItem?.openCounty, realNameItem?.openProvince,
            mobile, openAddress, openBank
        )
        PreferenceUtil.getInstance(this@UserBankCardActivity).putObject("ChangeUserBankInfo", bankInfo)
    }

    /**
     * super finishes the activity first; the save still runs synchronously right after.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        persistBankInfo()
    }

    override fun showOnlineOfficeBankcard(data: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo) {
    }

    override fun showOnlineOfficeBankcardResult(data: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo) {
    }

    override fun showRealNameAuthStatus(info: RealNameAuthResponse.RealNameAuthInfo) {
        showToast(info.msg)
    }

    override fun showRealNameAuth(info: RealNameAuthResponse.RealNameAuthInfo) {
        CommonDialogFragment.CommonDialogBuilder()
                .withMessage("认证成功！")
                .withTitle("温馨提示")
                .setConfirmBtn(click = {
                    EventBus.getDefault().post("关闭acticity")
                    finish()
                })
                .withAutoDismiss(true)
                .build().show(supportFragmentManager, "test")
    }

    override fun showBankCardInfoResult(info: BankResponse.BankInfo) {
        // Fills the bank only after a card change and only when bankCardType is not "1". Clearing
        // the flag applies one lookup per change.
        if (info.bankCardType != "1" && cardChanged) {
            realNameItem?.bankCode = info.bankCode.toString()
            realNameItem?.bankName = info.bankName.toString()
            mOpen.text = info.bankName
            cardChanged = false
        }
    }


    /** 初始化数据 */
    override fun initData() {
        super.initData()
        // The toolbar back icon saves the draft the same way as mPrevious.
        mABC.getLeftIconView().setOnClickListener {
            persistBankInfo()
            finish()
        }
        mPrevious.setOnClickListener(this)
        mFrontOfBankCardLayout.setOnClickListener(this)
        mReverseBankCardLayout.setOnClickListener(this)
        mConfirm.setOnClickListener(this)
        mQuestionMarkIm.setOnClickListener(this)
        tvSendMsg.setOnClickListener(this)
        //银行卡号输入监听
        mCard.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Ignores text shorter than 16 characters. Typing 15 digits does nothing, the 16th
                // digit triggers a save, and every later edit triggers another.
                if (s.isNullOrBlank() || s.length < 16) {
                    return
                }
                realNameItem?.let { presenter?.saveCompanyAccount(it) }
                cardChanged = true
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

    }

    override fun onResume() {
        super.onResume()
        // The timer is created once. The label and enabled state are reset on each resume, because
        // onPause cancels a running countdown and would otherwise leave the button disabled
        // showing seconds.
        if (null == countDownTimer) {
            countDownTimer = TimeCount(60000, 1000)
        }
        tvSendMsg.text = "获取验证码"
        tvSendMsg.isEnabled = true

    }

    /**
     * Built with 60000 ms and 1000 ms ticks, so the button counts down from about 60s.
     */
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() { //计时完毕时触发
            tvSendMsg.text = resources.getString(R.string.res_reacquire)
            tvSendMsg.isEnabled = true
        }

        override fun onTick(millisUntilFinished: Long) { //计时过程显示
            tvSendMsg.isEnabled = false
            // Integer division: 59500 ms gives 59 and the label "59s". Anything under 1000 gives 0
            // and calls onFinish directly, so the label switches before the timer's own onFinish.
            val millis = millisUntilFinished / 1000
            if (millis <= 0) {
                onFinish()
            } else {
                tvSendMsg.text = "${millis}s"
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops ticks while the screen is hidden; onResume restores the button.
        countDownTimer?.cancel()
    }
}
