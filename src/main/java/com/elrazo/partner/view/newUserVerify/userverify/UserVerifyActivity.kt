/*
 * Runs the real-name verification screen, where the user supplies ID card front and back photos, a
 * hand-held ID photo and the card's validity dates. Front and back photos go from a camera
 * activity through the Baidu OCR SDK: a front is accepted only when an ID number is read, and a
 * back's sign date fills the start date. Each accepted image is uploaded through the presenter.
 * Clicks set the shared fields `photoType`, `cardPhotoTag` and `photoPath` before every upload,
 * because the presenter reads them through the view getters and `onUploadPicSuccess` chooses where
 * to store the returned server path by `photoType`. Recognition only runs after `initOcrToken` has
 * set `accessTokenReady`. Confirm copies the collected values into `realNameItem` and opens the
 * bank card screen.
 */
package com.elrazo.partner.view.newUserVerify.userverify

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.TextView

import cn.forward.androids.utils.LogUtil

import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken
import com.baidu.ocr.sdk.model.IDCardParams
import com.baidu.ocr.sdk.model.IDCardResult
import com.baidu.ocr.ui.camera.CameraActivity
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.dialog.ChoiceDialog
import com.elrazo.partner.model.data.home.home.MerchantStatusResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.payment.card.AddOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.quick.OnlineTradeDetailResponse
import com.elrazo.partner.model.data.report.MicroMerchantsInfo
import com.elrazo.partner.model.data.report.PerMercIncomeResponse
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccountRealNameResponse
import com.elrazo.partner.model.data.verify.UserBankInfo
import com.elrazo.partner.model.event.CashAccountEvent
import com.elrazo.partner.utils.FileUtil
import com.elrazo.partner.utils.FrescoUtils
import com.elrazo.partner.utils.KeyBoardUtils
import com.elrazo.partner.utils.LogUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.OtherUtils
import com.elrazo.partner.utils.PickerTimeUtils
import com.elrazo.partner.utils.PreferenceUtil
import com.elrazo.partner.utils.StringUtils
import com.elrazo.partner.utils.SystemUtil
import com.elrazo.partner.widgets.CommonDialogFragment
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.File

import kotlinx.android.synthetic.main.activity_mine_new_verify.*

import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.app.TakePhotoImpl
import org.devio.takephoto.compress.CompressConfig
import org.devio.takephoto.model.InvokeParam
import org.devio.takephoto.model.TContextWrap
import org.devio.takephoto.model.TResult
import org.devio.takephoto.permission.PermissionManager
import org.devio.takephoto.permission.TakePhotoInvocationHandler
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import per.goweii.actionbarex.common.OnActionBarChildClickListener

/**
 * 功能描述：实名认证
 */
class UserVerifyActivity : BackBaseActivity<UserVerifyContract.View, UserVerifyPresenter>(), UserVerifyContract.View, ChoiceDialog.ChooseItemListener {
    private var merchantInfo: MicroMerchantsInfo? = null
    /**
     * 用于 onRequestPermissionsResult 请求中
     */
    private var invokeParam: InvokeParam? = null
    /**
     * takePhoto
     */
    private var takePhoto: TakePhoto? = null
    /**
     * 发送到后台 的照片地址
     */
    private var photoPath: String? = null
    /**
     * 百度的token是否成功获取
     */
    private var accessTokenReady = false
    /**
     * 照片类型
     */
    private var photoType: String? = null
    /**
     * 百度文字识别进行等待中的dialog
     */
    private var progressDialog: ProgressDialog? = null

    private var pendingCount = 0

    private var isEdited = false
    private var isSubmitted = false
    /**
     * Filled by `onCompanyAccountRealName` from the presenter's query. On confirm its fields are
     * overwritten with the screen's values and it is passed on as REAL_NAME_INFO. If no query
     * result has arrived it is still null, so a null value is passed on.
     */
    var realNameItem: CompanyAccountRealNameResponse.CompanyAccountRealNameItem? = null
    /**
     *  从哪里进入的绑卡相关流程
     */
    private var cashComeSource: String? = null


    /**
     * 展示返回或退出对话框
     */
    private fun showExitDialog() {
        // The button labelled "放弃" (abandon) finishes the activity, while "取消" runs an empty
        // block. Together with auto-dismiss, that button only closes the dialog and keeps the user
        // on this screen.
        CommonDialogFragment.CommonDialogBuilder()
                .withMessage("是否放弃本次实名认证？")
                .withTitle("温馨提示")
                .setCancelBtn("放弃") { finish() }
                .setConfirmBtn("取消")
                {}
                .withAutoDismiss(true)
                .build()
                .show(supportFragmentManager, "test")
    }

    /**
     * The output path comes from `FileUtil.getSaveFile`, and `onActivityResult` reads the image
     * back from that same file. So both sides must keep using the same save file.
     */
    private fun startCamera(side: Int, requestCode: Int) {
        val intent = Intent(this, CameraActivity::class.java)
        val file = FileUtil.getSaveFile(application)
        intent.putExtra("outputFilePath", file.absolutePath)
        intent.putExtra("is_album", true)
        // Only side 0 (front) and side 2 (back) start the camera. Any other value sets up the
        // intent but never launches it.
        if (side == 0) {
            intent.putExtra("contentType", "IDCardFront")
            startActivityForResult(intent, requestCode)
        } else if (side == 2) {
            intent.putExtra("contentType", "IDCardBack")
            startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Returns true when something is missing, so callers abort on true. Only the first missing
     * item gets a toast, checked in this order: start date, end date, front, back, hand-held. The
     * photo paths are also compared with the literal "null", because `fillRealNameInfo` fills them
     * with `toString()` of possibly null values.
     */
    private fun validateInput(): Boolean {

        if (getCertStartTime().isNullOrEmpty()) {
            showToast("请选择身份证起始时间")
            return true
        }

        if (getCertEndTime().isNullOrEmpty()) {
            showToast("请选择身份证终止时间")
            return true
        }

        if (getCertFace().isNullOrEmpty() || getCertFace() == "null") {
            showToast("请上传身份证正面照片")
            return true
        }

        if (getCertBack().isNullOrEmpty() || getCertBack() == "null") {
            showToast("请上传身份证反面照片")
            return true
        }

        if (getCertBody().isNullOrEmpty() || getCertBody() == "null") {
            showToast("请上传手持身份证照")
            return true
        }
        return false
    }


    /**
     * 检查是否可以使用 ocr，若无 ocr 需要手动录入
     */
    private fun checkOcrReady(): Boolean {
        // Shows a toast asking for manual entry when the token is not ready. The callers return
        // early on false, so the camera is not opened.
        if (!accessTokenReady) {
            LogUtils.log("baidu_ocr:", "token还未成功获取")
            showToast("文字识别开启失败，请手动输入！")
        }
        return accessTokenReady
    }

    /**
     * Builds a unique capture file under external storage at /temp/<current millis>.jpg and
     * creates the directory first if needed. `onChangePhone` hands this file to TakePhoto as the
     * capture target.
     */
    private fun createTempUri(): Uri {
        val file = File(Environment.getExternalStorageDirectory(),
                "/temp/" + System.currentTimeMillis() + ".jpg")
        if (!file.parentFile.exists()) file.parentFile.mkdirs()
        return Uri.fromFile(file)
    }

    /**
     * 以AK、SK方式初始化 token
     */
    private fun initOcrToken() {
        // The token request is asynchronous, so `accessTokenReady` turns true only later, in
        // `onResult`. An error only logs and leaves the flag unchanged. It is called again after
        // each camera permission grant, so a failed first attempt can still succeed.
        OCR.getInstance(this).initAccessTokenWithAkSk(object : OnResultListener<AccessToken> {
            override fun onResult(result: AccessToken) {
                accessTokenReady = true
            }

            override fun onError(error: OCRError) {
                error.printStackTrace()
                LogUtils.log("AK，SK方式获取token失败", error.message)
            }
        }, applicationContext, OtherUtils.getOcrApiKey(), OtherUtils.getOcrSecretKey())
    }

    /**
     * 识别身份证获取信息
     */
    private fun recognizeIdCard(idCardSide: String, imagePath: String) {
        // Guarded here as well because the token may not be ready even though a camera result has
        // come back.
        if (!accessTokenReady) {
            showToast("识别失败，请检查图片质量！")
            return
        }
        val file = File(imagePath)
        // The spinner is only created while the activity is not finishing, so no dialog window is
        // attached to an activity that is going away. Both callbacks dismiss it only if it exists
        // and is showing.
        if (!isFinishing) {
            progressDialog = ProgressDialog(this)
            progressDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            progressDialog!!.setCanceledOnTouchOutside(false)
            progressDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            progressDialog!!.setMessage("正在识别")
            progressDialog!!.show()
        }
        val param = IDCardParams()
        param.imageFile = file
        param.idCardSide = idCardSide
        // 设置方向检测
        param.isDetectDirection = true
        // 设置图像参数压缩质量0-100
        param.imageQuality = 40
        // The callback branches on `photoType` rather than on the side sent, so `photoType` must
        // still match the button that opened the camera.
        OCR.getInstance(this).recognizeIDCard(param, object : OnResultListener<IDCardResult?> {
            override fun onResult(result: IDCardResult?) {
                if (progressDialog != null && progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
                if (result != null) {
                    // The back side's `signDate` is expected as yyyyMMdd. For example, "20200115"
                    // becomes "2020-01-15" in the start date field. A null or short value makes
                    // `substring` throw, for example "null" fails at `substring(4, 6)`, and the
                    // catch then asks the user to shoot the back side.
                    if (photoType == "身份证反面") {
                        try {
                            val key = result.signDate.toString()
                            val timeDate = java.lang.StringBuilder()
                            val tempM = mLegalStartTime.apply {
                                timeDate.append(key.substring(0, 4)).append("-")
                                        .append(key.substring(4, 6)).append("-")
                                        .append(key.substring(6, 8))
                            }
                            tempM.text = timeDate
                            // The local path is stored first so the preview shows at once.
                            // `onUploadPicSuccess` later replaces it with the server path.
                            backPhotoPath = imagePath
                            photoPath = imagePath
                            FrescoUtils.loadLocalImage(photoPath!!, mSdvFaceBack)
                            // 图片上传
                            presenter?.uploadPic()
                        } catch (e: Exception) {
                            showToast("请拍摄身份证反面")
                        }
                    } else if (photoType == "身份证正面") {
                        // A front photo is accepted only if OCR returned a non-empty ID number.
                        // Otherwise nothing is stored or uploaded.
                        if (result.idNumber != null && !TextUtils.isEmpty(result.idNumber.toString())) {
                            frontPhotoPath = imagePath
                            photoPath = imagePath
                            FrescoUtils.loadLocalImage(imagePath, mSdvFaceFront)
                            // 图片上传
                            presenter?.uploadPic()
                        } else {
                            showToast("请拍摄身份证正面")
                        }
                    }
                } else {
                    showToast("识别失败，请重新尝试")
                }
            }

            override fun onError(error: OCRError) {
                if (progressDialog != null && progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
                LogUtil.d("onError: " + error.errorCode)
                LogUtil.d("onError: " + error.message)
                // Error codes 429 and 510 get the "recognition limit, enter manually" toast. All
                // other errors ask the user to retry.
                if (error.errorCode == 429 || error.errorCode == 510) {
                    showToast("识别次数限制，请手动录入")
                } else {
                    showToast("识别失败，请重新尝试")
                }
            }
        })
    }

    /**
     * 发送刷新请求
     */
    private fun postRefreshEvent(refreshCode: Int) {
        // Marks the event as a refresh and posts it with the given code. Subscribers that match on
        // the code reload their data.
        val event = CashAccountEvent()
        event.code = refreshCode
        event.isRefresh = true
        postEvent(event)
    }

    /**
     * Creates the TakePhoto instance once, wrapped by `TakePhotoInvocationHandler` so its calls
     * pass through `invoke()` for permission checks. The compress settings (maximum 100 * 1024 =
     * 102400 bytes and 800 pixels) are applied again on every call.
     */
    private fun getTakePhoto(): TakePhoto? {
        if (takePhoto == null) {
            takePhoto = TakePhotoInvocationHandler.of(this).bind(TakePhotoImpl(this, this)) as TakePhoto
        }
        val config = CompressConfig.Builder()
                .setMaxSize(100 * 1024)
                .setMaxPixel(800)
                .create()
        takePhoto!!.onEnableCompress(config, false)
        return takePhoto
    }

    /**
     * 系统相机返回照片地址
     */
    private var frontPhotoPath: String? = ""
    /**
     * Each photo path first holds a local file path and, after a successful upload, the server
     * path. `validateInput` and confirm read these values through the getters below.
     */
    private var backPhotoPath: String? = ""
    private var handHeldPhotoPath: String? = ""
    private var bankCardPath: String? = ""
    private var secondaryPath: String? = ""
    private var startDateText = ""
    private var endDateText = ""
    private var bankNameText = ""
    private var branchNameText = ""
    private var phoneText = ""
    private var holderNameText = ""
    private var accountName = ""
    /**
     * Kept unmasked for submission, while the views only show `StringUtils.maskName` and
     * `maskIdCard` output.
     */
    private var certNo: String = ""
    private var realName: String = ""
    private var accountNo: String? = ""
    private var centerUid: String? = ""
    /**
     * 上传图片的文件名
     */
    private var cardPhotoTag: String? = ""
    /**
     * 认证状态
     */
    private var status: String? = ""

    override val layoutId: Int get() = R.layout.activity_mine_new_verify

    override fun useEventBus() = true

    override fun createPresenter() = UserVerifyPresenter()

    /**
     * `intentExtras!!` throws if the activity was started without extras. The cached
     * ChangeUserBankInfo is reset to an item of 17 empty strings, so values left over from an
     * earlier bank card flow are not reused.
     */
    override fun initState() {
        super.initState()
        setActionBarTitle("实名认证")
        if (intentExtras!!.containsKey("ID_VERIFY_NAME")) {
            realName = intentExtras?.getString("ID_VERIFY_NAME").toString()
            mName.setText(StringUtils.maskName(realName))
        }
        if (intentExtras!!.containsKey("ID_VERIFY_CERT_NBR")) {
            certNo = intentExtras?.getString("ID_VERIFY_CERT_NBR").toString()
            mIdentityNumber.setText(StringUtils.maskIdCard(certNo))
        }
        // A missing "status" extra becomes the string "null". That value differs from "2", so the
        // merchant-info branch below is taken.
        status = intentExtras?.getString("status").toString()


        if (intentExtras!!.containsKey("centerUid")) {
            centerUid = intentExtras?.getString("centerUid").toString()
        }

        PreferenceUtil.getInstance(this)
                .putObject("ChangeUserBankInfo", UserBankInfo.UserBankInfoItem("", "", "",
                        "", "", "", "", "", "", "",
                        "", "", "", "", "", "", ""))


        // 初始化 ocr 的 token
        initOcrToken()

        // Status "2" loads the existing real-name data. If a "cardIdPhoto" extra is present, it is
        // uploaded as the front photo by presetting the same `photoType` and tag that the front
        // button uses.
        if (status != "2") {
            presenter?.queryMerchantInfo()
        } else {
            presenter?.verifyRealName()
            if (intentExtras!!.containsKey("cardIdPhoto")) {
                photoType = "身份证正面"
                cardPhotoTag = "cardPositivePhoto"
                photoPath = intentExtras?.getString("cardIdPhoto").toString()
                // 图片上传
                presenter?.uploadPic()
            }
        }

    }


    /**
     * For a null item or null fields, `toString()` yields "null", which the inner checks skip. The
     * image fields have no such check, so the paths may become "null", which `validateInput` then
     * treats as missing.
     */
    fun fillRealNameInfo() {
        accountNo = realNameItem?.accountNo
        if (realNameItem?.realName.toString().isNotEmpty()) {
            if (realNameItem?.realName.toString() != "null") {
                realName = realNameItem?.realName.toString()
                mName.setText(StringUtils.maskName(realName))
            }
        }
        if (realNameItem?.certNo.toString().isNotEmpty()) {
            if (realNameItem?.certNo.toString() != "null") {
                certNo = realNameItem?.certNo.toString()
                mIdentityNumber.setText(StringUtils.maskIdCard(certNo))
            }
        }

        if (realNameItem?.certStime.toString().isNotBlank()) {
            if (realNameItem?.certStime.toString() != "null") {
                val key = realNameItem?.certStime.toString()
                val timeDate = java.lang.StringBuilder()
                // Dates without dashes are formatted by inserting them. For example, "20200115"
                // becomes "2020-0115" after the first insert at index 4, then "2020-01-15" after
                // the insert at index 7. Values that already contain a dash are shown unchanged.
                if (!key.contains("-")) {
                    timeDate.append(key).insert(4, "-").insert(7, "-")
                } else {
                    timeDate.append(key)
                }
                mLegalStartTime.apply {
                    this.text = timeDate
                }
            }
        }
        if (realNameItem?.certEtime.toString().isNotBlank()) {
            if (realNameItem?.certEtime.toString() != "null") {
                val key = realNameItem?.certEtime.toString()
                val timeDate = java.lang.StringBuilder()
                if (!key.contains("-")) {
                    timeDate.append(key).insert(4, "-").insert(7, "-")
                } else {
                    timeDate.append(key)
                }
                // Any end date containing "0000" is replaced as a whole with "长期" (long-term).
                if (timeDate.contains("0000")) {
                    timeDate.replace(0, timeDate.length, "长期")
                }
                mLegalEndTime.apply {
                    this.text = timeDate
                }
            }
        }
        FrescoUtils.loadImage(realNameItem?.certFace.toString(), mSdvFaceFront)
        FrescoUtils.loadImage(realNameItem?.certBack.toString(), mSdvFaceBack)
        FrescoUtils.loadImage(realNameItem?.certBody.toString(), mSdvBank)
        frontPhotoPath = realNameItem?.certFace.toString()
        backPhotoPath = realNameItem?.certBack.toString()
        handHeldPhotoPath = realNameItem?.certBody.toString()
    }

    /**
     * 关闭页面，并清空缓存的银行卡信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeActivity(tag: String) {
        PreferenceUtil.getInstance(this)
                .putObject("ChangeUserBankInfo", UserBankInfo.UserBankInfoItem("", "", "",
                        "", "", "", "", "", "", "",
                        "", "", "", "", "", "", ""))
        finish()
    }

    /**
     * Returns the upload field name set by the last click, for example "cardPositivePhoto" for the
     * front.
     */
    override fun getImgName(): String? {
        return cardPhotoTag
    }

    override fun getImagePath(): String? {
        return photoPath
    }

    /**
     * Returns `photoType`, not a bank name. The presenter reads it through this getter.
     */
    override fun getBankName(): String? {
        return photoType
    }

    override fun getCardNo(): String? {
        // Returns `accountName`, which nothing here reassigns after its initial value.
        return accountName
    }

    /**
     * Each upload button sets `sourceType`, `photoType` and `cardPhotoTag` before asking for
     * permissions. The camera result and the later upload depend on those values.
     */
    override fun onMultiClick(v: View) {
        when (v.id) {
            R.id.mUploadFaceFront -> {
                if (!checkOcrReady()) return
                sourceType = "0"
                photoType = "身份证正面"
                cardPhotoTag = "cardPositivePhoto"
                RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe { granted ->
                            if (granted) {
                                initOcrToken()
                                startCamera(0, requestCodeFront)
                            }
                        }
            }

            // The back side reuses `requestCodeFront`. `onActivityResult` tells the sides apart by
            // the "contentType" extra that `startCamera` puts on the intent.
            R.id.mUploadFaceBack -> {

                if (!checkOcrReady()) return
                sourceType = "0"
                photoType = "身份证反面"
                cardPhotoTag = "cardNegativePhoto"
                RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe { granted ->
                            if (granted) {
                                initOcrToken()
                                startCamera(2, requestCodeFront)
                            }
                        }
            }

            // The hand-held photo skips OCR. The choice dialog answers through `onChangeCard` or
            // `onChangePhone`, the image then comes back via TakePhoto to `takeSuccess`, and that
            // method uploads it.
            R.id.mUploadBank -> {
                sourceType = "0"
                photoType = "手持身份证照"
                cardPhotoTag = "cardHandHoldPhoto"
                ChoiceDialog.show(this, "0", this)
            }

            R.id.mFrontOfBankCardLayout -> {
                sourceType = "1"
                if (!checkOcrReady()) return
                RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe { granted ->
                            if (granted) {
                                startCamera(1, requestCodeBack)
                            }
                        }
            }

            // Opens the front camera without setting `photoType`, so the recognition result is
            // handled according to whichever upload button was pressed last.
            R.id.mIDOCR -> {
                sourceType = "0"
                if (!checkOcrReady()) return
                RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe { granted ->
                            if (granted) {
                                startCamera(0, requestCodeFront)
                            }
                        }
            }

            R.id.mLegalStartTime -> {
                KeyBoardUtils.hideKeyboard(v, this)
                PickerTimeUtils.showDatePicker(this, v as TextView)
            }

            R.id.mLegalEndTime -> {
                KeyBoardUtils.hideKeyboard(v, this)
                ChoiceDialog.showDate(this, v as TextView)
            }

            // Stops on the first missing field. Otherwise it writes the dates, the unmasked number
            // and name, and the three photo paths into `realNameItem` before opening the bank card
            // screen.
            R.id.mConfirm -> {
                if (validateInput()) return
                realNameItem?.certStime = getCertStartTime()
                realNameItem?.certEtime = getCertEndTime()
                realNameItem?.certNo = getCertNbr()
                realNameItem?.realName = getName3()
                realNameItem?.certFace = getCertFace()
                realNameItem?.certBack = getCertBack()
                realNameItem?.certBody = getCertBody()
                navigationParams?.putSerializable("REAL_NAME_INFO", realNameItem)
                NavigationManager.openUserBankCard(this, navigationParams)
            }
        }
    }

    override fun onBankcardQueryFail(info: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo) {
        showToast(info.msg)
    }

    override fun onMerchantStatusFail(info: MerchantStatusResponse.MerchantStatusInfo) {
        showToast(info.msg)
    }

    /**
     * Status "0" sends the user to ID verification, passing `cashComeSource`, and shows the
     * message. Any other status is stored and the merchant info is queried.
     */
    override fun onMerchantStatusSuccess(info: MerchantStatusResponse.MerchantStatusInfo) {
        if (info.status == "0") {
            navigationParams?.putString("CASH_COME_SOURCE", cashComeSource)
            NavigationManager.openIDVerify(this, navigationParams)
            showToast(info.msg)
        } else {
            status = info.status
            presenter?.queryMerchantInfo()
        }
    }

    override fun showToast5(msg: String?) {
        showToast(msg)
    }


    /**
     * Both success paths post the same refresh event, open the result page with title type "0" and
     * close this screen.
     */
    override fun onPerMercIncomeSuccess(info: PerMercIncomeResponse.PerMercIncomeInfo) {
        postRefreshEvent(1000025)
        navigationParams?.putString("MERCHANT_IN_NEW_TITLE_TYPE", "0")
        NavigationManager.openMerchantInNetResult(this, navigationParams)
        finish()
    }


    override fun onOnlineTradeDetailFail(info: OnlineTradeDetailResponse.OnlineTradeDetailInfo) {
        showToast(info.msg)
    }


    override fun onOnlineTradeDetailSuccess(info: OnlineTradeDetailResponse.OnlineTradeDetailInfo) {
        postRefreshEvent(1000025)
        navigationParams?.putString("MERCHANT_IN_NEW_TITLE_TYPE", "0")
        NavigationManager.openMerchantInNetResult(this, navigationParams)
        finish()
    }

    /**
     * "0" for ID card capture and "1" for bank card capture. The presenter reads it through
     * `getOcrType`.
     */
    private var sourceType = ""

    override fun getOcrType(): String? {
        return sourceType
    }

    /**
     * Returns `cardType`, which is only ever "2" here.
     */
    override fun getStatus(): String? {
        return cardType
    }

    /**
     * Stores the item before filling the views, because confirm later writes back into this same
     * object.
     */
    override fun onCompanyAccountRealName(item: CompanyAccountRealNameResponse.CompanyAccountRealNameItem) {
        realNameItem = item
        fillRealNameInfo()
    }

    override fun showCompanyAccountError(msg: String?) {
        showToast(msg)
    }

    /**
     * Both codes are passed to `startCamera`. Request code 220 is handled separately in
     * `onActivityResult` and takes its image from `SystemUtil.getCameraImagePath()`.
     */
    private val requestCodeFront = 101
    private val requestCodeBack = 102
    private var cardType = "2"


    /**
     * Only RESULT_OK is processed. The image is read from the same save file that `startCamera`
     * gave the camera, and "front" or "back" is passed to OCR. Code 220 stores the system camera
     * path in the slot chosen by `photoType` and uploads it. Any other code goes to TakePhoto,
     * with exceptions turned into a retry toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == requestCodeFront) {
                if (data != null) {
                    val contentType = data.getStringExtra("contentType")
                    val filePath = FileUtil.getSaveFile(applicationContext).absolutePath
                    // 识别身份证正反面
                    if (!TextUtils.isEmpty(contentType)) {
                        if ("IDCardFront" == contentType) {
                            if (!TextUtils.isEmpty(filePath)) {
                                LogUtil.d(filePath)
                                recognizeIdCard("front", filePath)
                            }
                        } else if ("IDCardBack" == contentType) {
                            if (!TextUtils.isEmpty(filePath)) {
                                LogUtil.d(filePath)
                                recognizeIdCard("back", filePath)
                            }
                        }
                    }
                }
            } else if (requestCode == 220) {
                when (photoType) {
                    "手持身份证照" -> {
                        handHeldPhotoPath = SystemUtil.getCameraImagePath().toString()
                        photoPath = SystemUtil.getCameraImagePath().toString()
                        presenter?.uploadPic()
                    }
                    "身份证正面" -> {
                        frontPhotoPath = SystemUtil.getCameraImagePath().toString()
                        photoPath = SystemUtil.getCameraImagePath().toString()
                        presenter?.uploadPic()
                    }
                    "身份证反面" -> {
                        backPhotoPath = SystemUtil.getCameraImagePath().toString()
                        photoPath = SystemUtil.getCameraImagePath().toString()
                        presenter?.uploadPic()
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
     * 设置点击监听
     */
    override fun initData() {
        // Registers this activity as the click handler so `onMultiClick` dispatches by view id.
        // The action bar's back icon opens the same exit dialog as the back key.
        super.initData()
        mUploadFaceFront.setOnClickListener(this)
        mUploadFaceBack.setOnClickListener(this)
        mUploadBank.setOnClickListener(this)
        mFrontOfBankCardLayout.setOnClickListener(this)
        mReverseBankCardLayout.setOnClickListener(this)
        mLegalStartTime.setOnClickListener(this)
        mLegalEndTime.setOnClickListener(this)
        mConfirm.setOnClickListener(this)
        mIDOCR.setOnClickListener(this)
        mABC.setOnLeftIconClickListener(object : OnActionBarChildClickListener {
            override fun onClick(v: View) {
                showExitDialog()
            }
        })
    }


    override fun onBankcardQuerySuccess(info: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo) {

    }

    /**
     * Uploads the original image path from the TakePhoto result. A null result or image gives an
     * empty path.
     */
    override fun takeSuccess(result: TResult?) {
        val originalPath = result?.image?.originalPath ?: ""
        photoPath = originalPath
        presenter?.uploadPic()
    }

    /**
     * The back key asks for confirmation instead of closing at once.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    /**
     * Releases the OCR instance. Any exception during release is ignored so that destruction still
     * completes.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 释放 ocr 资源
        val instance = OCR.getInstance(this)
        if (instance != null) {
            try {
                instance.release()
            } catch (e: Exception) {
            }
        }
    }

    override fun takeCancel() {
    }

    override fun takeFail(result: TResult?, msg: String?) {
        showToast(msg)
    }


    override fun getCertNbr() = certNo

    override fun getCertBack() = backPhotoPath

    override fun getCertBody() = handHeldPhotoPath

    override fun getName3() = realName

    override fun getCertFace() = frontPhotoPath

    override fun getCertStartTime(): String? {
        return mLegalStartTime.text.toString()
    }

    override fun getAccountNo(): String? {
        return accountNo
    }

    /**
     * TakePhoto's permission hook. When the check answers WAIT, the call is stored so
     * `onRequestPermissionsResult` can resume it. A null `invokeParam` throws through `!!`.
     */
    override fun invoke(invokeParam: InvokeParam?): PermissionManager.TPermissionType {
        val type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam!!.method)
        if (PermissionManager.TPermissionType.WAIT == type) {
            this.invokeParam = invokeParam
        }
        return type
    }

    /**
     * Hands the grant results and the stored call back to TakePhoto's `PermissionManager`, which
     * continues or drops the pending action.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionManager.handlePermissionsResult(this,
                PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, this)
    }

    override fun getBankImg(): String? {
        return bankCardPath
    }

    override fun getBankImgBack(): String? {
        return secondaryPath
    }

    override fun getCertEndTime(): String? {
        return mLegalEndTime.text.toString()
    }

    override fun onUploadPicFail(info: UploadPicResponse.UploadPicInfo) {
        showToast(info.msg)
    }

    /**
     * The slot is chosen by `photoType` at the time the response arrives, not when the upload
     * started. The stored server path then replaces the local one and reloads the preview.
     */
    override fun onUploadPicSuccess(info: UploadPicResponse.UploadPicInfo) {

        when (photoType) {
            "身份证正面" -> {
                frontPhotoPath = info.filePath ?: ""
                FrescoUtils.loadImage(info.filePath!!, mSdvFaceFront)
            }
            "身份证反面" -> {
                backPhotoPath = info.filePath ?: ""
                FrescoUtils.loadImage(info.filePath ?: "", mSdvFaceBack)
            }
            "手持身份证照" -> {
                handHeldPhotoPath = info.filePath ?: ""
                FrescoUtils.loadImage(info.filePath ?: "", mSdvBank)
            }
        }
    }

    private var cardType0 = ""

    /**
     * Called from the choice dialog. Despite its name, it picks an image from the gallery through
     * TakePhoto.
     */
    override fun onChangeCard() {
        getTakePhoto()?.onPickFromGallery()
    }

    /**
     * Captures with the camera into a new temp file from `createTempUri`. TakePhoto returns the
     * image through `onActivityResult` to `takeSuccess`.
     */
    override fun onChangePhone() {
        getTakePhoto()?.onPickFromCapture(createTempUri())
    }
}
