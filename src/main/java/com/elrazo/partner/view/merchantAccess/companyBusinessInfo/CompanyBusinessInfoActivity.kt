/*
 * Drives the business-licence step of an individual-merchant onboarding flow: it collects licence
 * number, name, validity dates, industry, region, street address and five photos, then hands them
 * to the presenter for submission. A licence photo can be read by the OCR SDK, which fills the
 * text fields and reports its outcome through presenter.saveOcrResult. Each photo button records
 * pendingPicType and picKey before ChoiceDialog opens TakePhoto; takeSuccess stores picPath and
 * asks the presenter to upload, and onPicUploaded uses pendingPicType to decide which field
 * receives the server path. A draft is kept in preferences under "ChangeCompanyInfo": it is saved
 * on back, on previous and after each upload, read back in initViews and on confirm, and cleared
 * after a successful submit. initState starts fetching the OCR token, and recognition only runs
 * once tokenReady is true.
 */
package com.elrazo.partner.view.merchantAccess.companyBusinessInfo

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.TextView
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken
import com.baidu.ocr.sdk.model.OcrRequestParams
import com.baidu.ocr.sdk.model.OcrResponseResult
import com.baidu.ocr.sdk.model.ResponseResult
import com.baidu.ocr.ui.camera.CameraActivity
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.dialog.ChoiceDialog
import com.elrazo.partner.model.data.common.EnterpriseCode
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.payment.card.AddOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.quick.OnlineTradeDetailResponse
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccountRealNameResponse
import com.elrazo.partner.model.data.user.CompanyAccessUserInfo
import com.elrazo.partner.model.event.AddrAreaEvent
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.CashAccountEvent
import com.elrazo.partner.model.event.IndustryEvent
import com.elrazo.partner.utils.AppManager
import com.elrazo.partner.utils.FastJsonUtils
import com.elrazo.partner.utils.FileUtil
import com.elrazo.partner.utils.FrescoUtils
import com.elrazo.partner.utils.KeyBoardUtils
import com.elrazo.partner.utils.LogUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.OtherUtils
import com.elrazo.partner.utils.PickerTimeUtils
import com.elrazo.partner.utils.PreferenceUtil
import com.elrazo.partner.view.merchantAccess.MerchantAccessActivity
import com.elrazo.partner.view.merchantAccess.companyBankCard.CompanyBankCardActivity
import com.elrazo.partner.view.merchantAccess.companyUserInfo.CompanyUserInfoActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer
import java.io.File
import kotlinx.android.synthetic.main.activity_company_business_info.*
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.app.TakePhotoImpl
import org.devio.takephoto.compress.CompressConfig
import org.devio.takephoto.model.InvokeParam
import org.devio.takephoto.model.TContextWrap
import org.devio.takephoto.model.TResult
import org.devio.takephoto.permission.PermissionManager
import org.devio.takephoto.permission.TakePhotoInvocationHandler

/**
 * The activity is its own contract View, so the presenter reads every form value through the
 * getters below, and it is its own ChoiceDialog listener, so onChangeCard and onChangePhone start
 * the gallery or camera pick.
 */
class CompanyBusinessInfoActivity : BackBaseActivity<CompanyBusinessInfoContract.View, CompanyBusinessInfoPresenter>(),
        CompanyBusinessInfoContract.View, ChoiceDialog.ChooseItemListener {

    /**
     * Copied from the POS intent extra in initViews.
     */
    private var isPos: Boolean = false
    /**
     * Copied from the COLLECT intent extra in initViews.
     */
    private var isCollect: Boolean = false
    /**
     * Becomes true only in the token success callback of initOcrToken; until then, licence
     * recognition refuses to start.
     */
    private var tokenReady: Boolean = false

    /**
     * Local file of the last picked or captured image, set in takeSuccess; onPicUploaded shows it
     * as a preview after the upload succeeds.
     */
    private var picPath: String? = null
    /**
     * Draft restored from preferences; its non-empty fields take precedence over realNameItem in
     * fillViews and saveChangedInfo.
     */
    var userInfoItem: CompanyAccessUserInfo.CompanyAccessUserInfoItem? = null
    /**
     * Details supplied by the caller in the REAL_NAME_INFO extra; they are the fallback values
     * when the draft field is empty.
     */
    var realNameItem: CompanyAccountRealNameResponse.CompanyAccountRealNameItem? = null
    private var cityCode: String? = ""
    private var industryCode: String? = ""
    private var provinceCode: String? = ""
    private var areaCode: String? = ""
    /**
     * The five picture fields hold server paths from UploadPicInfo.filePath or from prefilled
     * data, not local files.
     */
    private var cashierPic: String? = ""
    private var handLicencePic: String? = ""
    private var licencePic: String? = ""
    private var doorPic: String? = ""
    private var placePic: String? = ""
    private var progressDialog: ProgressDialog? = null//百度OCR

    /**
     * Read from the CASH_COME_SOURCE extra; passed on to the result screen and used to pick the
     * event code in postCashEventAndFinish.
     */
    private var cashComeSource: String? = null
    /**
     * Label of the photo slot being filled; it must be set before the picker opens because
     * onPicUploaded switches on it to route the returned path.
     */
    private var pendingPicType: String? = null
    private var takePhoto: TakePhoto? = null
    /**
     * Call that TakePhoto paused while waiting for a runtime permission; it is kept so
     * handlePermissionsResult can resume it.
     */
    private var invokeParam: InvokeParam? = null
    private var customCode: String? = ""
    private var mccType: String? = ""
    private var busCode: String? = ""
    /**
     * Key for the photo slot being filled, exposed through getPicKey and set together with
     * pendingPicType.
     */
    private var picKey: String? = ""

    /**
     * Request code that lets onActivityResult tell the OCR camera apart from TakePhoto results.
     */
    private val ocrRequestCode = 103
    /**
     * Exposed through getOcrMode; it stays empty until the licence OCR button sets it to "2".
     */
    private var ocrMode = ""
    private var ocrStatus = "2"//ocr是否识别成功，0-成功 1-失败 2-未识别

    /**
     * 校验营业执照相关字段
     * @return true表示有校验失败，已 toast 提示，调用方应 return
     */
    private fun validateInput(): Boolean {
        // Checks run in a fixed order and stop at the first gap, so only one toast shows at a
        // time. Text fields are read live from the views, while the code and picture fields come
        // from activity state.
        if (getMerchantName().isNullOrBlank()) {
            showToast("请填写商户名称"); return true
        }
        if (getLicenceNum().isNullOrBlank()) {
            showToast("请填写营业执照编号"); return true
        }
        if (getLicenceStartTime().isNullOrBlank()) {
            showToast("请选择营业执照起始日期"); return true
        }
        if (getLicenceEndTime().isNullOrBlank()) {
            showToast("请选择营业执照截止日期"); return true
        }
        if (getIndustryCode().isNullOrBlank()) {
            showToast("请选择营业范围"); return true
        }
        if (getProvinceCode().isNullOrBlank()) {
            showToast("请选择营业地址"); return true
        }
        if (getDetailAddress().isNullOrBlank()) {
            showToast("请填写详细地址"); return true
        }
        if (getLicencePic().isNullOrBlank()) {
            showToast("请上传营业执照照片"); return true
        }
        if (getHandLicencePic().isNullOrBlank()) {
            showToast("请上传手持营业执照照片"); return true
        }
        if (getPlacePic().isNullOrBlank()) {
            showToast("请上传营业场所照片"); return true
        }
        if (getDoorPic().isNullOrBlank()) {
            showToast("请上传门头照照片"); return true
        }
        if (getCashierPic().isNullOrBlank()) {
            showToast("请上传收银台照片"); return true
        }
        return false
    }

    /**
     * 检查 OCR 是否可用，未就绪时 toast 并返回 false
     */
    private fun checkOcrEnabled(): Boolean {
        // Shows the toast but does not retry fetching the token, so recognition stays unavailable
        // for the rest of this screen if the initial fetch failed.
        if (!tokenReady) {
            LogUtils.e("baidu_ocr:", "token还未成功获取")
            showToast("文字识别开启失败，请手动输入！")
        }
        return tokenReady
    }

    /**
     * 启动 OCR 通用类型相机拍摄营业执照
     */
    private fun startOcrCamera() {
        // The output path matches the one onActivityResult reads back, and the "general" content
        // type is returned in the result intent and checked there.
        val intent = Intent(this@CompanyBusinessInfoActivity, CameraActivity::class.java)
        intent.putExtra("outputFilePath",
                FileUtil.getSaveFile(application).absolutePath)
        intent.putExtra("contentType",
                "general")
        startActivityForResult(intent, ocrRequestCode)
    }

    /**
     * Builds a capture target under external storage at temp/<current millis>.jpg and creates the
     * temp directory on first use, so each capture gets its own file name.
     */
    private fun createTempImageUri(): Uri {
        val file = File(Environment.getExternalStorageDirectory(),
                "/temp/" + System.currentTimeMillis() + ".jpg")
        if (!file.parentFile.exists()) file.parentFile.mkdirs()
        return Uri.fromFile(file)
    }

    /**
     * 初始化百度OCR Token
     */
    private fun initOcrToken() {
        // Fetching the token is asynchronous. A failure is only printed, which leaves tokenReady
        // false, so later licence taps show the manual-input toast instead of opening the camera.
        OCR.getInstance(this).initAccessTokenWithAkSk(object : OnResultListener<AccessToken> {
            override fun onResult(accessToken: AccessToken) {
                LogUtils.e("token", "token获取成功")
                tokenReady = true
            }

            override fun onError(ocrError: OCRError) {
                ocrError.printStackTrace()
            }
        }, applicationContext,
                OtherUtils.getOcrApiKey(), OtherUtils.getOcrSecretKey())
    }


    /**
     * 执行百度OCR营业执照识别逻辑
     */
    private fun recognizeBusinessLicense3(tempPath: String) {
        // Returns silently if the token is missing or the file does not exist, with no dialog and
        // no OCR status report.
        if (!tokenReady) {
            return
        }
        //执行营业执照识别逻辑
        val tempFile = File(tempPath)
        if (tempFile.exists()) {
            // The dialog is skipped when the activity is finishing, so the callbacks check it for
            // null and isShowing before dismissing it.
            if (!isFinishing) {
                progressDialog = ProgressDialog(this)
                progressDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                progressDialog?.setCanceledOnTouchOutside(false)
                progressDialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
                progressDialog?.setMessage("正在识别")
                progressDialog?.show()
            }
            val param =
                    OcrRequestParams()
            param.setImageFile(File(tempPath))
            // Asks the service to detect image orientation, so a rotated licence photo can still
            // be read.
            param.putParam("detect_direction", true)
            OCR.getInstance(this).recognizeBusinessLicense(param, object : OnResultListener<OcrResponseResult> {
                override fun onResult(result: OcrResponseResult?) {
                    LogUtils.log("result: ", "$result")
                    // 调用成功，返回resultObject，遍历resultObject获取识别结果
                    if (progressDialog != null && progressDialog?.isShowing!!) {
                        progressDialog?.dismiss()
                    }
                    // Both success and empty results report the outcome through
                    // presenter.saveOcrResult, which reads ocrStatus through getOcrStatus, so the
                    // status must be assigned before that call.
                    if (result != null) {
                        fillOcrResult(result)
                        ocrStatus = "0"
                        presenter?.saveOcrResult()
                    } else {
                        showToast("识别失败，请重新尝试")
                        ocrStatus = "1"
                        presenter?.saveOcrResult()
                    }
                }

                // A failed call also reports status "1". Error codes 429 and 510 get the message
                // asking for manual entry, and every other code gets a plain retry message.
                override fun onError(error: OCRError) {
                    // 调用失败，返回OCRError，可从OCRError中获取错误信息
                    if (progressDialog != null && progressDialog?.isShowing!!) {
                        progressDialog?.dismiss()
                    }
                    ocrStatus = "1"
                    presenter?.saveOcrResult()
                    LogUtils.e("onError: ", error.errorCode.toString())
                    LogUtils.e("onError: ", error.message.toString())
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
     * 将营业执照识别结果填入各输入项
     */
    fun fillOcrResult(result: ResponseResult) {
        // Parses the raw JSON into EnterpriseCode and copies each recognised field into its view,
        // overwriting whatever the user had typed.
        val code = FastJsonUtils.parseObject(result.jsonRes, EnterpriseCode::class.java)
        mLicenceNum.setText(code.words_result.社会信用代码.words)
        mName.setText(code.words_result.单位名称.words)
        // Chinese date markers become dashes, for example 2015年03月12日 becomes 2015-03-12; a value
        // without those markers passes through unchanged.
        val startTime = code.words_result.成立日期.words
                .replace("年", "-").replace("月", "-").replace("日", "")
        mLicenceStartTime.text = startTime
        val endTime = code.words_result.有效期.words
                .replace("年", "-").replace("月", "-").replace("日", "")
        mLicenceEndTime.text = endTime
        mBusinessScope.text = code.words_result.经营范围.words
        // The region label keeps text up to and including the first 市; for example 广东省深圳市南山区科技路1号
        // gives 广东省深圳市. With no 市, indexOf returns -1 and substring(0, 0) leaves the label empty.
        // The full address still goes to the detail field. Region codes are not updated here.
        val address = code.words_result.地址.words
        // 营业地址只取到“市”为止
        mBusinessAddress.text = address.substring(0, address.indexOf("市") + 1)
        mAddress.setText(code.words_result.地址.words)
    }

    /**
     * These three getters return null when no realNameItem was supplied.
     */
    override fun getAccountNo(): String? {
        return realNameItem?.accountNo
    }

    override fun getCertNo(): String? {
        return realNameItem?.certNo
    }

    override fun getRealName(): String? {
        return realNameItem?.realName
    }

    /**
     * 保存当前已填写的信息，下次进入时回显
     */
    private fun saveChangedInfo() {
        //////////////////////身份证信息//////////////////////////////
        var certStime = realNameItem?.certStime
        // Identity dates and photos are not edited on this screen. Each one starts from
        // realNameItem and is replaced by the draft value when that is non-null and non-empty, so
        // data entered on an earlier step is carried forward into the rebuilt draft.
        var certEtime = realNameItem?.certEtime
        var certFace = realNameItem?.certFace
        var certBack = realNameItem?.certBack
        var certBody = realNameItem?.certBody
        var bankImg = realNameItem?.bankImg
        var bankImgBack = realNameItem?.bankImgBack
        if (userInfoItem?.certStime != "" && userInfoItem?.certStime != null) {
            certStime = userInfoItem?.certStime
        }
        if (userInfoItem?.certEtime != "" && userInfoItem?.certEtime != null) {
            certEtime = userInfoItem?.certEtime
        }
        if (userInfoItem?.certFace != "" && userInfoItem?.certFace != null) {
            certFace = userInfoItem?.certFace
        }
        if (userInfoItem?.certBack != "" && userInfoItem?.certBack != null) {
            certBack = userInfoItem?.certBack
        }
        if (userInfoItem?.certBody != "" && userInfoItem?.certBody != null) {
            certBody = userInfoItem?.certBody
        }
        if (userInfoItem?.bankImg != "" && userInfoItem?.bankImg != null) {
            bankImg = userInfoItem?.bankImg
        }
        if (userInfoItem?.bankImgBack != "" && userInfoItem?.bankImgBack != null) {
            bankImgBack = userInfoItem?.bankImgBack
        }

        // Scope and region are saved as their displayed labels, alongside the codes held in
        // industryCode and the province, city and area fields.
        val businessScope = mBusinessScope.text.toString()
        val businessAddress = mBusinessAddress.text.toString()
        val licenceNumStr = "${mLicenceNum.text}"
        // The argument order must match the CompanyAccessUserInfoItem constructor; there are 21
        // positional values in all, with the seven identity values first, then the business fields
        // in the order fillViews reads them back.
        userInfoItem = CompanyAccessUserInfo.CompanyAccessUserInfoItem(certStime, certEtime, certFace, certBack, certBody, bankImg, bankImgBack,
                getMerchantName(), industryCode, provinceCode, cityCode, areaCode, getDetailAddress(), placePic, doorPic, cashierPic,
                businessScope, businessAddress, licenceNumStr, licencePic, handLicencePic)
        // Overwrites any earlier draft under the same key, which initViews and the confirm handler
        // read back.
        PreferenceUtil.getInstance(this).putObject("ChangeCompanyInfo", userInfoItem)
    }

    private fun clearChangedInfo() {
        // Writes an item of 21 empty strings instead of removing the key, so a later read still
        // returns an item, and fillViews' non-empty checks fall back to realNameItem.
        val nullItem = CompanyAccessUserInfo.CompanyAccessUserInfoItem("", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "")
        PreferenceUtil.getInstance(this).putObject("ChangeCompanyInfo", nullItem)
    }

    /**
     * 用于初始化输入营业资照的所有字段，会根据条件进行转换拼接
     */
    private fun fillViews() {
        // Every field is first set from realNameItem and then replaced by the draft value when the
        // draft value is non-null and non-empty, so the user's unsent edits win over the supplied
        // details.
        mName.setText(realNameItem?.busiName)
        if (userInfoItem?.busiName != "" && userInfoItem?.busiName != null) {
            mName.setText("${userInfoItem?.busiName}")
        }

        mLicenceNum.setText(realNameItem?.busiNbr)
        if (userInfoItem?.licenceNum != "" && userInfoItem?.licenceNum != null) {
            mLicenceNum.setText("${userInfoItem?.licenceNum}")
        }
        FrescoUtils.loadImage("${realNameItem?.busiLicPho}",
                mSdvLicencePic)
        // The picture fields fall back to an empty string, which validateInput treats as missing.
        licencePic = realNameItem?.busiLicPho ?: ""
        if (userInfoItem?.busiLicPho != "" && userInfoItem?.busiLicPho != null) {
            FrescoUtils.loadImage("${userInfoItem?.busiLicPho}", mSdvLicencePic)
            licencePic = "${userInfoItem?.busiLicPho}"
        }
        FrescoUtils.loadImage("${realNameItem?.busiLicHoldPho}", mSdvHandLicencePic)
        handLicencePic = realNameItem?.busiLicHoldPho ?: ""
        if (userInfoItem?.busiLicHoldPho != "" && userInfoItem?.busiLicHoldPho != null) {
            FrescoUtils.loadImage("${userInfoItem?.busiLicHoldPho}", mSdvHandLicencePic)
            handLicencePic = "${userInfoItem?.busiLicHoldPho}"
        }

        mBusinessScope.text = realNameItem?.busiMccName
        industryCode = realNameItem?.busiMccCode ?: ""
        if (userInfoItem?.busiMccName != "" && userInfoItem?.busiMccName != null) {
            mBusinessScope.text = "${userInfoItem?.busiMccName}"
            industryCode = "${userInfoItem?.busiMccCode}"
        }

        // The supplied region is shown with spaces between its parts and is used only when
        // provinceName is present; the draft's saved label replaces it when non-empty.
        if (realNameItem?.provinceName != null) {
            mBusinessAddress.text = "${realNameItem?.provinceName} ${realNameItem?.cityName} ${realNameItem?.areaName}"
            provinceCode = realNameItem?.province
            cityCode = "${realNameItem?.city}"
            areaCode = "${realNameItem?.area}"
        }
        if (userInfoItem?.businessAddress != "" && userInfoItem?.businessAddress != null) {
            mBusinessAddress.text = "${userInfoItem?.businessAddress}"
            provinceCode = "${userInfoItem?.province}"
            cityCode = "${userInfoItem?.city}"
            areaCode = "${userInfoItem?.area}"
        }
        mAddress.setText(realNameItem?.officeAddr)
        if (userInfoItem?.officeAddr != "" && userInfoItem?.officeAddr != null) {
            mAddress.setText("${userInfoItem?.officeAddr}")
        }
        FrescoUtils.loadImage("${realNameItem?.busiPlacePho}", mSdvPlace)
        placePic = realNameItem?.busiPlacePho ?: ""
        if (userInfoItem?.busiPlacePho != "" && userInfoItem?.busiPlacePho != null) {
            FrescoUtils.loadImage("${userInfoItem?.busiPlacePho}", mSdvPlace)
            placePic = "${userInfoItem?.busiPlacePho}"
        }
        FrescoUtils.loadImage("${realNameItem?.busiDoorPho}", mSdvDoor)
        doorPic = realNameItem?.busiDoorPho ?: ""
        if (userInfoItem?.busiDoorPho != "" && userInfoItem?.busiDoorPho != null) {
            FrescoUtils.loadImage("${userInfoItem?.busiDoorPho}", mSdvDoor)
            doorPic = "${userInfoItem?.busiDoorPho}"
        }
        FrescoUtils.loadImage("${realNameItem?.busiCashierPho}", mCashRegister)
        cashierPic = realNameItem?.busiCashierPho ?: ""
        if (userInfoItem?.busiCashierPho != "" && userInfoItem?.busiCashierPho != null) {
            FrescoUtils.loadImage("${userInfoItem?.busiCashierPho}", mCashRegister)
            cashierPic = "${userInfoItem?.busiCashierPho}"
        }

    }

    /**
     * Maps the entry screen to an event code; a null or unrecognised source gets the default code.
     * It then posts a refresh event, clears the draft and closes the screen.
     */
    private fun postCashEventAndFinish() {
        val event = CashAccountEvent()
        if (cashComeSource != null) {
            when (cashComeSource) {
                "HOME_FRAGMENT" -> event.code = 1000022
                "MINE_FRAGMENT" -> event.code = 1000023
                "CASH" -> event.code = 1000011
                "AGGREGATE_FRAGMENT" -> event.code = 1000025
                else -> event.code = 1000009
            }
        } else {
            event.code = 1000009
        }
        event.isRefresh = true
        postEvent(event)
        clearChangedInfo()
        finish()
    }

    /**
     * 获取TakePhoto实例
     */
    private fun getTakePhoto(): TakePhoto? {
        // Created once and wrapped by TakePhotoInvocationHandler, so TakePhoto calls pass through
        // invoke() for permission checks.
        if (takePhoto == null) {
            val impl = TakePhotoInvocationHandler.of(this).bind(TakePhotoImpl(this, this))
            takePhoto = impl as TakePhoto
        }
        // Compression is reapplied on every call, limiting output to 102400 bytes and 800 pixels
        // before the image reaches takeSuccess.
        takePhoto!!.onEnableCompress(CompressConfig.Builder().setMaxSize(102400).setMaxPixel(800).create(), false)
        return takePhoto
    }


    override fun createPresenter(): CompanyBusinessInfoPresenter? {
        return CompanyBusinessInfoPresenter()
    }


    override fun initViews() {
        super.initViews()
        setActionBarTitle("个体商户")
        // The extras must be present: REAL_NAME_INFO is cast to a non-null type, and the POS and
        // COLLECT casts need intentExtras itself to be non-null.
        cashComeSource = intentExtras?.getString("CASH_COME_SOURCE")
        // A stored draft may be the empty item written by clearChangedInfo, which fillViews then
        // ignores field by field.
        val useModel = PreferenceUtil.getInstance(this).getObject("ChangeCompanyInfo")
        userInfoItem = useModel as CompanyAccessUserInfo.CompanyAccessUserInfoItem?
        realNameItem = intentExtras?.getSerializable("REAL_NAME_INFO") as CompanyAccountRealNameResponse.CompanyAccountRealNameItem
        isPos = intentExtras?.getBoolean("POS") as Boolean
        isCollect = intentExtras?.getBoolean("COLLECT") as Boolean
        busCode = intentExtras?.getString("BUS_CODE")
        mUploadBusInfoImgLL.visibility = View.VISIBLE
        fillViews()
    }

    override fun initData() {
        super.initData()
        // The toolbar back icon saves the draft before closing, just like the previous button.
        mABC.leftIconView.setOnClickListener {
            saveChangedInfo()
            finish()
        }
        mBusinessScope.setOnClickListener(this)
        mBusinessAddress.setOnClickListener(this)
        mBusinessPremisesLayout.setOnClickListener(this)
        mUploadDoorPic.setOnClickListener(this)
        mCashRegisterRL.setOnClickListener(this)
        mPrevious.setOnClickListener(this)
        mConfirm.setOnClickListener(this)
        mMerchantName.setOnClickListener(this)
        mLicenceStartTime.setOnClickListener(this)
        mLicenceEndTime.setOnClickListener(this)
        mBusinessLicense.setOnClickListener(this)
        mUploadLicencePic.setOnClickListener(this)
        mUploadHandLicencePic.setOnClickListener(this)
    }

    override fun initState() {
        super.initState()
        // The token is requested when the screen starts, so it is usually ready before the user
        // taps the licence OCR button.
        initOcrToken()
    }

    override fun invoke(invokeParam: InvokeParam?): PermissionManager.TPermissionType {
        // TakePhoto asks here whether its pending call may run. A WAIT result means a permission
        // request is in progress, so the call is stored for onRequestPermissionsResult.
        val type = PermissionManager.checkPermission(
                TContextWrap.of(this),
                invokeParam!!.method)
        if (PermissionManager.TPermissionType.WAIT == type) {
            this.invokeParam = invokeParam
        }
        return type
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the grant result and the stored invokeParam back to TakePhoto, so the paused pick
        // or capture can continue.
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, this)
    }


    override fun takeSuccess(result: TResult?) {
        // picPath must be set before uploadPic, because getPicPath exposes it and onPicUploaded
        // previews it.
        picPath = result?.image?.originalPath ?: ""
        presenter?.uploadPic()
    }

    override fun takeFail(result: TResult?, msg: String?) {
        showToast(msg)
    }

    override fun takeCancel() {}

    override fun getProvinceCode(): String? {
        return provinceCode
    }

    override fun getCityCode(): String? {
        return cityCode
    }

    override fun getAreaCode(): String? {
        return areaCode
    }

    override fun onChangeCard() {
        // Picks an existing image from the gallery; the result comes back through onActivityResult
        // to TakePhoto.
        val photo = getTakePhoto()
        photo?.onPickFromGallery()
    }

    override fun onChangePhone() {
        val photo = getTakePhoto()
        // Captures into a fresh temp file from createTempImageUri.
        photo?.onPickFromCapture(createTempImageUri())
    }

    override fun getPicPath(): String? {
        return picPath
    }

    override fun getPicKey(): String? {
        return picKey
    }

    override fun getOcrMode(): String? {
        return ocrMode
    }

    override fun getOcrStatus(): String? {
        return ocrStatus
    }

    override fun getLicencePic(): String? {
        return licencePic
    }

    override fun getHandLicencePic(): String? {
        return handLicencePic
    }

    override fun getDoorPic(): String? {
        return doorPic
    }

    override fun getPlacePic(): String? {
        return placePic
    }

    /**
     * These getters read the views at call time, so they return an empty string, never null, for
     * blank fields.
     */
    override fun getLicenceNum(): String? = mLicenceNum.text.toString()

    override fun getLicenceStartTime(): String? = mLicenceStartTime.text.toString()

    override fun getMerchantName(): String? = mName.text.toString()

    override fun getLicenceEndTime(): String? = mLicenceEndTime.text.toString()

    override fun getDetailAddress(): String? = mAddress.text.toString()

    override fun getCashierPic(): String? {
        return cashierPic
    }

    override fun getIndustryCode(): String? {
        return industryCode
    }

    override fun getBusCode(): String? {
        return busCode
    }


    override fun onEventReceived(event: BaseEvent) {
        // The event code decides which subclass the event is cast to. Industry selection updates
        // the scope label and industryCode, and also keeps mccType and customCode.
        if (event.code == 1000013) {
            //得到选择的行业信息
            event as IndustryEvent
            mccType = event.mccType
            customCode = event.customCode
            industryCode = event.icode
            mBusinessScope.text = event.name
        }
        // Region selection replaces all three codes. The label is joined without spaces, unlike
        // the spaced form fillViews builds from realNameItem.
        if (event.code == 1000002) {
            //得到选择的地区信息
            event as AddrAreaEvent
            provinceCode = event.provinceCode
            cityCode = event.cityCode
            areaCode = event.countryCode
            mBusinessAddress.text = "${event.provinceName}${event.cityName}${event.countryName}"
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored, both for the OCR camera and for TakePhoto.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ocrRequestCode) {
                if (data != null) {
                    val contentType = data.getStringExtra("contentType")
                    // The path is rebuilt from FileUtil rather than taken from the result intent;
                    // it is the same outputFilePath that startOcrCamera passed.
                    val filePath = FileUtil.getSaveFile(applicationContext).absolutePath
                    if (!TextUtils.isEmpty(contentType) && "general" == contentType) {
                        if (!TextUtils.isEmpty(filePath)) {
                            LogUtils.e("营业执照图片路径", "$filePath")
                            recognizeBusinessLicense3(filePath)
                        }
                    }
                }
            } else {
                // Every request code other than the OCR one is forwarded to TakePhoto, which calls
                // takeSuccess, takeFail or takeCancel. Any exception it throws becomes a retry
                // toast.
                try {
                    val takePhoto = getTakePhoto()
                    takePhoto?.onActivityResult(requestCode, resultCode, data)
                } catch (e: Exception) {
                    showToast("请重新拍照或选择图片")
                }
            }
        }
    }

    override fun onMultiClick(v: View) {
        super.onMultiClick(v)
        when (v.id) {
            R.id.mBusinessAddress -> {
                navigationParams?.putString("code", "-1")
                NavigationManager.openAddrArea(this, navigationParams)
            }
            R.id.mBusinessLicense -> {
                // ocrMode is set before the token check, so it reads "2" even when the camera
                // never opens.
                ocrMode = "2"
                if (!checkOcrEnabled()) return
                // Android 6以上版本需要动态请求权限
                RxPermissions(this)
                        .request(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(object : Consumer<Boolean> {
                            // The OCR camera opens only when both the camera and storage
                            // permissions are granted; a denial does nothing.
                            override fun accept(granted: Boolean) {
                                if (granted) startOcrCamera()
                            }
                        })
            }
            R.id.mBusinessPremisesLayout -> {//拍照或从相册选择
                // Each photo button sets the slot label and upload key, then opens the same
                // ChoiceDialog; the label must match a branch in onPicUploaded.
                pendingPicType = "营业场所"
                picKey = "businessPremisesPhoto"
                ChoiceDialog.show(this, "0", this)
            }
            R.id.mBusinessScope -> {//业务选择
                NavigationManager.openIndustry(this, navigationParams)
            }
            R.id.mCashRegisterRL -> {
                pendingPicType = "收款台"
                picKey = "busiCashierPho"
                ChoiceDialog.show(this, "0", this)
            }
            R.id.mConfirm -> {
                //////////////////////营业执照信息//////////////////////////////
                val useModel = PreferenceUtil.getInstance(this).getObject("ChangeCompanyInfo")
                // The draft is reloaded from preferences before validation, so the presenter
                // receives the last saved draft, while the live form values reach it through the
                // getters.
                userInfoItem = useModel as CompanyAccessUserInfo.CompanyAccessUserInfoItem?
                if (validateInput()) {
                    return
                }
                // The result arrives in onTradeSucceeded or onTradeFailed.
                presenter?.submitCompanyInfo(userInfoItem)
            }
            R.id.mLicenceEndTime -> {
                KeyBoardUtils.hideKeyboard(v, this)
                // The chosen date is written into the tapped TextView, which the licence date
                // getters read.
                PickerTimeUtils.showDatePicker(this, v as TextView)
            }
            R.id.mLicenceStartTime -> {
                KeyBoardUtils.hideKeyboard(v, this)
                PickerTimeUtils.showDatePicker(this, v as TextView)
            }
            R.id.mMerchantName -> showToast("商户简称：\n门头经营名称+实际经营品类\n例：致胜便利店(请勿填写省市区)")
            // Keeps the entered data as a draft before returning to the previous step.
            R.id.mPrevious -> { //保留填写信息
                saveChangedInfo()
                finish()
            }
            R.id.mUploadDoorPic -> {
                pendingPicType = "门头照"
                picKey = "doorHeadPhoto"
                ChoiceDialog.show(this, "0", this)
            }
            R.id.mUploadHandLicencePic -> {
                pendingPicType = "手持营业执照"
                picKey = "uploadHandLicencePic"
                ChoiceDialog.show(this, "0", this)
            }
            R.id.mUploadLicencePic -> {
                pendingPicType = "营业执照"
                picKey = "uploadLicencePic"
                ChoiceDialog.show(this, "0", this)
            }
            else -> {
            }
        }
    }

    override fun onSaveOcrSucceeded(info: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo) {//营业执照ocr提交成功
        LogUtils.log("saveOcrResultSuccess:", "${info.msg}")
    }

    override fun onSaveOcrFailed(info: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo) {
        showToast(info.msg)
    }

    override fun onPicUploaded(info: UploadPicResponse.UploadPicInfo) {
        // Stores the server path in the slot named by pendingPicType and previews the local file
        // from picPath. An unknown label stores nothing, but the draft is still saved.
        if (pendingPicType != null) {
            when (pendingPicType) {
                "营业执照" -> {
                    licencePic = info.filePath ?: ""
                    FrescoUtils.loadLocalImage(picPath!!, mSdvLicencePic)
                }
                "手持营业执照" -> {
                    handLicencePic = info.filePath ?: ""
                    FrescoUtils.loadLocalImage(picPath!!, mSdvHandLicencePic)
                }
                "营业场所" -> {
                    placePic = info.filePath ?: ""
                    FrescoUtils.loadLocalImage(picPath!!, mSdvPlace)
                }
                "门头照" -> {
                    doorPic = info.filePath ?: ""
                    FrescoUtils.loadLocalImage(picPath!!, mSdvDoor)
                }
                "收款台" -> {
                    cashierPic = info.filePath ?: ""
                    FrescoUtils.loadLocalImage(picPath!!, mCashRegister)
                }
            }
        }
        // Saving after each upload keeps uploaded paths even if the user leaves without
        // confirming.
        saveChangedInfo()
    }

    override fun onPicUploadFailed(info: UploadPicResponse.UploadPicInfo) {
        showToast(info.msg)
    }


    override fun onTradeSucceeded(info: OnlineTradeDetailResponse.OnlineTradeDetailInfo) {
        // Closes the earlier onboarding screens that are still open, then opens the result page
        // with the server message and the original entry source.
        val appManager = AppManager
        appManager.finishActivity(MerchantAccessActivity::class.java)
        appManager.finishActivity(CompanyUserInfoActivity::class.java)
        appManager.finishActivity(CompanyBankCardActivity::class.java)
        navigationParams?.putString("MERCHANT_IN_NEW_TITLE_TYPE", "0")
        navigationParams?.putString("CASH_COME_SOURCE", cashComeSource)
        navigationParams?.putString("TITLE", "个体商户入网")
        navigationParams?.putString("ADDREAL_MSG", info.msg)
        NavigationManager.openMerchantInNetResult(this, navigationParams)
        // Resets the draft, so the next onboarding starts from the supplied details.
        clearChangedInfo()
        finish()
    }

    override fun onTradeFailed(info: OnlineTradeDetailResponse.OnlineTradeDetailInfo) {
        showToast(info.msg)
    }

    override val layoutId: Int get() {
        return R.layout.activity_company_business_info
    }

    /**
     * Turns on event delivery, so onEventReceived gets the industry and region selection events.
     */
    override fun useEventBus(): Boolean {
        return true
    }
}
