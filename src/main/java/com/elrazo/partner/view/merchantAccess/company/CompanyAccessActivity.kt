/*
 * Drives the individual-merchant onboarding form: it prefills identity and bank fields from a
 * real-name query, lets the user pick dates, region and industry, uploads ten kinds of photos,
 * reads a business licence through OCR to fill fields, and then asks the presenter to submit. Each
 * photo tile sets mImgName and merchantType before a ChoiceDialog hands off to TakePhoto.
 * takeSuccess then stores the local path and asks the presenter to upload, and
 * showUploadPicSuccess routes the returned server path into the field that merchantType names. The
 * licence image takes a separate path through the SDK's CameraActivity, onActivityResult and
 * recognizeBusinessLicense2, and it runs only after the OCR token set up in initState has arrived.
 * The presenter reads the form back through the many overridden getters, so the private fields
 * below are the state the two sides share.
 */
package com.elrazo.partner.view.merchantAccess.company

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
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
import com.elrazo.partner.model.data.home.home.MerchantStatusResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.payment.card.AddOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccessResponse
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccountRealNameResponse
import com.elrazo.partner.model.data.report.micro.MicroMerchantAccount
import com.elrazo.partner.model.event.AddrAreaEvent
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.CashAccountEvent
import com.elrazo.partner.model.event.IndustryEvent
import com.elrazo.partner.utils.FastJsonUtils
import com.elrazo.partner.utils.FileUtil
import com.elrazo.partner.utils.FrescoUtils
import com.elrazo.partner.utils.KeyBoardUtils
import com.elrazo.partner.utils.LogUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.OtherUtils
import com.elrazo.partner.utils.PickerTimeUtils
import com.elrazo.partner.utils.StringUtils
import com.elrazo.partner.widgets.ClearEditText
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.File

import kotlinx.android.synthetic.main.merchant_activity_company_access_new.*

import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.app.TakePhotoImpl
import org.devio.takephoto.compress.CompressConfig
import org.devio.takephoto.model.InvokeParam
import org.devio.takephoto.model.TContextWrap
import org.devio.takephoto.model.TResult
import org.devio.takephoto.permission.PermissionManager
import org.devio.takephoto.permission.TakePhotoInvocationHandler
import org.litepal.LitePal

/**
 * Serves as the MVP view for CompanyAccessPresenter and as the ChoiceDialog listener whose
 * onChangePhone and onChangeCard callbacks choose the photo source. It is also passed to
 * TakePhotoImpl, so the take* callbacks below receive its results.
 */
class CompanyAccessActivity : BackBaseActivity<CompanyAccessContract.View, CompanyAccessPresenter>(),
    CompanyAccessContract.View, ChoiceDialog.ChooseItemListener {

    /**
     * Local path of the last photo TakePhoto returned, or an empty string when the result carried
     * no image. The presenter reads it through imagePath, and showUploadPicSuccess uses it for the
     * preview.
     */
    private var currentImagePath: String? = null
    /**
     * Held only when the permission check answers WAIT, so that handlePermissionsResult can resume
     * the deferred TakePhoto call after the user responds.
     */
    private var pendingPermissionParam: InvokeParam? = null
    /**
     * Set to true only by the OCR token callback and never reset; it gates licence OCR both at the
     * click and again before recognition.
     */
    private var tokenReady: Boolean = false
    /**
     * First MicroMerchantAccount row stored by LitePal, or null when none exists; loaded in
     * initState.
     */
    private var merchantAccount: MicroMerchantAccount? = null

    override fun createPresenter(): CompanyAccessPresenter = CompanyAccessPresenter()

    override val layoutId: Int get() = R.layout.merchant_activity_company_access_new

    override fun useEventBus(): Boolean = true
    override fun takeSuccess(result: TResult?) {
        // The path must be stored before uploadImage runs, because the upload reads it back
        // through imagePath.
        currentImagePath = result?.image?.originalPath ?: ""
        presenter?.uploadImage()
    }

    override fun takeFail(result: TResult?, msg: String?) {
        showToast(msg)
    }

    /**
     * Cancelling leaves the previous path and all upload fields as they were.
     */
    override fun takeCancel() {

    }

    /**
     * Runs before TakePhoto performs an action and checks the permissions that method needs. The
     * returned type tells TakePhoto whether to go ahead, and on WAIT the call is parked in
     * pendingPermissionParam.
     */
    override fun invoke(invokeParam: InvokeParam?): PermissionManager.TPermissionType {

        val wrap = TContextWrap.of(this)
        // The non-null assertion throws if TakePhoto ever passes a null parameter.
        val type = PermissionManager.checkPermission(wrap, invokeParam!!.method)
        if (PermissionManager.TPermissionType.WAIT == type) {
            pendingPermissionParam = invokeParam
        }
        return type
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Converts the system grant results into a permission type and replays the parked call
        // with this activity as both context and listener.
        PermissionManager.handlePermissionsResult(this, type, pendingPermissionParam, this)
    }

    /**
     * Separates the OCR camera result from TakePhoto results in onActivityResult; any other
     * request code is forwarded to TakePhoto.
     */
    private val cameraRequestCode = 103

    override fun initViews() {
        setActionBarTitle("个体商户")
        // When intentExtras is null, both cashComeSource and busCode become null.
        cashComeSource = intentExtras?.getString("CASH_COME_SOURCE")
        busCode = intentExtras?.getString("BUS_CODE")
    }

    /**
     * These ids are the ones onMultiClick switches on; the ImageView mBusinessLicense is the entry
     * point for licence OCR, not for a photo upload.
     */
    override fun initData() {
        super.initData()
        findViewById<TextView>(R.id.mLicenceStartTime).setOnClickListener(this)
        findViewById<TextView>(R.id.mLicenceEndTime).setOnClickListener(this)
        findViewById<TextView>(R.id.mBusinessScope).setOnClickListener(this)
        findViewById<TextView>(R.id.mBusinessAddress).setOnClickListener(this)
        findViewById<TextView>(R.id.mLegalStartTime).setOnClickListener(this)
        findViewById<TextView>(R.id.mLegalEndTime).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.mUploadFaceFront).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.mUploadFaceBack).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.mUploadBank).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.mFrontOfBankCardLayout).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.mReverseBankCardLayout).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.mUploadLicencePic).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.mUploadHandLicencePic).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.mUploadDoorPic).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.mBusinessPremisesLayout).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.mCashRegisterRL).setOnClickListener(this)
        findViewById<TextView>(R.id.mConfirm).setOnClickListener(this)
        findViewById<ImageView>(R.id.mBusinessLicense).setOnClickListener(this)
    }

    override fun initState() {
        super.initState()
        // Loads the stored account first, then starts the real-name query whose answer arrives in
        // showRealNameInfo, and finally requests the OCR token, which arrives asynchronously.
        merchantAccount = LitePal.findFirst(MicroMerchantAccount::class.java)
        presenter?.queryCompanyAccountRealName()
        // 初始化OCR
        initOcrAccessToken()
    }
    /**
     * 使用ak、sk初始化OCR的token
     */
    private fun initOcrAccessToken() {
        // OCR：SDK识别control初始化方法
        OCR.getInstance(this).initAccessTokenWithAkSk(object : OnResultListener<AccessToken> {
            override fun onResult(result: AccessToken) {
                tokenReady = true
            }

            override fun onError(error: OCRError) {
                // On failure the error is only printed and tokenReady stays false, so every later
                // OCR attempt shows the manual-entry toast instead.
                error.printStackTrace()
            }
        }, getApplicationContext(), OtherUtils.getOcrApiKey(), OtherUtils.getOcrSecretKey())
    }

    override fun onMultiClick(v: View) {
        when(v.id){
            R.id.mConfirm -> presenter?.submitCompanyAccess()
            // The chosen industry comes back as event 1000013, handled in onEventReceived.
            R.id.mBusinessScope -> NavigationManager.openIndustry(this, navigationParams)

            R.id.mLicenceStartTime -> {
                // The keyboard is hidden before the picker opens, and the picked date is written
                // straight into the tapped TextView; the getters below read it from there.
                KeyBoardUtils.hideKeyboard(v,this)
                PickerTimeUtils.showDatePicker(this, v as TextView)
            }
            R.id.mLicenceEndTime -> {
                KeyBoardUtils.hideKeyboard(v,this)
                PickerTimeUtils.showDatePicker(this, v as TextView)
            }
            R.id.mBusinessAddress -> {
                // The address picker's result comes back as event 1000002 in onEventReceived.
                navigationParams?.putString("code", "-1")
                NavigationManager.openAddrArea(this, navigationParams)
            }
            R.id.mLegalStartTime -> {
                KeyBoardUtils.hideKeyboard(v,this)
                PickerTimeUtils.showDatePicker(this, v as TextView)
            }
            R.id.mLegalEndTime -> {
                KeyBoardUtils.hideKeyboard(v,this)
                // The legal end date uses ChoiceDialog.showDate, while the other three date fields
                // use PickerTimeUtils.
                ChoiceDialog.showDate(this, v as TextView)
            }
            R.id.mUploadFaceFront -> {
                // Every photo tile follows this pattern. mImgName is the upload name the presenter
                // reads through imgName, and merchantType must match one of the strings in
                // showUploadPicSuccess exactly. Both must be set before the dialog opens, because
                // the upload and its callback run later and read them.
                mImgName = "cardPositivePhoto"
                merchantType =  "身份证正面"
                ChoiceDialog.show(this, "0", this@CompanyAccessActivity)
            }
            R.id.mUploadFaceBack -> {
                mImgName = "cardNegativePhoto"
                merchantType = "身份证反面"
                ChoiceDialog.show(this, "0", this@CompanyAccessActivity)
            }
            R.id.mUploadBank -> {
                mImgName = "cardHandHoldPhoto"
                merchantType = "手持身份证照"
                ChoiceDialog.show(this, "0", this@CompanyAccessActivity)
            }
            R.id.mFrontOfBankCardLayout -> {
                mImgName = "frontOfBankCardPhoto"
                merchantType = "银行卡正面"
                ChoiceDialog.show(this, "0", this@CompanyAccessActivity)
            }
            R.id.mReverseBankCardLayout -> {
                mImgName = "reverseBankCardPhoto"
                merchantType = "银行卡反面"
                ChoiceDialog.show(this, "0", this@CompanyAccessActivity)
            }
            R.id.mUploadLicencePic -> {
                mImgName = "uploadLicencePic"
                merchantType = "营业执照"
                ChoiceDialog.show(this, "0", this@CompanyAccessActivity)
            }
            R.id.mUploadHandLicencePic -> {
                mImgName = "uploadHandLicencePic"
                merchantType = "手持营业执照"
                ChoiceDialog.show(this, "0", this@CompanyAccessActivity)
            }
            R.id.mBusinessLicense -> {
                // ocrType is set before the token check, so it stays "2" even when OCR is then
                // refused.
                ocrType = "2"
                if (!ensureTokenReady()){
                    return
                }
                var rxPermission = RxPermissions(this)
                // The camera opens only when both CAMERA and READ_EXTERNAL_STORAGE are granted; a
                // denial does nothing and shows no message.
                rxPermission.request(android.Manifest.permission.CAMERA,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe { granted ->
                            if (granted) {
                                startCameraCapture()
                            }
                        }
            }
            R.id.mUploadDoorPic -> {
                mImgName = "doorHeadPhoto"
                merchantType = "门头照"
                ChoiceDialog.show(this, "0", this@CompanyAccessActivity)
            }
            R.id.mBusinessPremisesLayout -> {
                mImgName = "businessPremisesPhoto"
                merchantType = "营业场所"
                ChoiceDialog.show(this, "0", this@CompanyAccessActivity)
            }
            R.id.mCashRegisterRL ->{
                mImgName = "busiCashierPho"
                merchantType = "收款台"
                ChoiceDialog.show(this, "0", this@CompanyAccessActivity)
            }
        }
    }

    /**
     * 检测token是否成功获取，没有提示
     */
    private fun ensureTokenReady(): Boolean {
        // Logs and shows a toast when the token is missing, then returns the flag so the caller
        // can stop.
        if (!tokenReady){
            LogUtils.log("baidu_ocr:","token还未成功获取")
            showToast("文字识别开启失败，请手动输入！")
        }
        return tokenReady
    }

    private fun startCameraCapture() {
        val intent = Intent(this, CameraActivity::class.java)
        // The capture target comes from FileUtil.getSaveFile, and onActivityResult calls it again
        // to find the image. Both calls must therefore resolve to the same file.
        val file = FileUtil.getSaveFile(application)
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, file.absolutePath)
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
            CameraActivity.CONTENT_TYPE_GENERAL)
        startActivityForResult(intent, cameraRequestCode)
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not RESULT_OK are dropped here, for both the OCR camera and TakePhoto.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == cameraRequestCode) {
                if (data != null) {
                    val contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE) // 获取传回的CONTENT_TYPE的值
                    val path = FileUtil.getSaveFile(applicationContext).absolutePath // 获取图片保存路径
                    if (!TextUtils.isEmpty(contentType)) {
                        // Recognition runs only when the camera echoes back the same general
                        // content type that startCameraCapture requested.
                        if (CameraActivity.CONTENT_TYPE_GENERAL == contentType) {
                            if (!TextUtils.isEmpty(path)) {
                                LogUtils.log("营业执照图片路径", path.toString())
                                recognizeBusinessLicense2(path)
                            }

                        }
                    }
                }
            } else {
                try {
                    // Every other request code belongs to TakePhoto; if TakePhoto throws while
                    // handling it, the user is asked to take or pick the photo again.
                    this.getTakePhoto()?.onActivityResult(requestCode, resultCode, data)
                } catch (ex: Exception) {
                    showToast("请重新拍照或选择图片")
                }
            }
        }
    }

    override fun onChangePhone() {//拍照
        // Captures into a new timestamped file; the result comes back through takeSuccess.
        getTakePhoto()?.onPickFromCapture(createTempImageUri())
    }

    override fun onChangeCard() {//从手机相册选择
        // The picked image also comes back through takeSuccess, with the same compression applied.
        getTakePhoto()?.onPickFromGallery()
    }

    override val imgName: String get() {
        return mImgName
    }

    override val imagePath: String? get() {
        return currentImagePath
    }


    /**
     * "2" until OCR has been attempted, then "0" after a parsed result or "1" after a null result
     * or an error.
     */
    override val status: String get() {
        return statusOcr
    }

    override fun showUploadPicError(info: UploadPicResponse.UploadPicInfo) {
        showToast(info.msg)
    }

    override fun showUploadPicSuccess(info: UploadPicResponse.UploadPicInfo) {
        // The server's filePath, or an empty string when it is null, goes into the field that
        // submission sends, while the preview shows the local file. If merchantType matches no
        // branch, the upload is neither recorded nor shown.
        when (merchantType) {
            "身份证正面" -> {
                certFacePath =info.filePath ?: ""
                FrescoUtils.loadLocalImage(currentImagePath!!, mSdvFaceFront)
            }
            "身份证反面" -> {
                certBackPath = info.filePath ?: ""
                FrescoUtils.loadLocalImage(currentImagePath!!, mSdvFaceBack)
            }
            "手持身份证照" -> {
                certHandHoldPath = info.filePath ?: ""
                FrescoUtils.loadLocalImage(currentImagePath!!, mSdvBank)
            }
            "银行卡正面" -> {
                bankCardFrontPath = info.filePath ?: ""
                FrescoUtils.loadLocalImage(currentImagePath!!, mFrontOfBankCardIm)
            }
            "银行卡反面" -> {
                bankCardBackPath = info.filePath ?: ""
                FrescoUtils.loadLocalImage(currentImagePath!!, mReverseBankCardIm)
            }
            "门头照" -> {
                doorPhotoPath = info.filePath ?: ""
                FrescoUtils.loadLocalImage(currentImagePath!!, mSdvDoor)

            }
            "营业场所" -> {
                businessPlacePhotoPath = info.filePath ?: ""
                FrescoUtils.loadLocalImage(currentImagePath!!, mSdvPlace)
            }
            "营业执照" -> {
                businessLicencePath = info.filePath ?: ""
                FrescoUtils.loadLocalImage(currentImagePath!!, mSdvLicencePic)
            }
            "手持营业执照" -> {
                handBusinessLicencePath = info.filePath ?: ""
                FrescoUtils.loadLocalImage(currentImagePath!!, mSdvHandLicencePic)
            }

            "收款台" -> {
                cashierPhotoPath = info.filePath ?: ""
                FrescoUtils.loadLocalImage(currentImagePath!!, mCashRegister)
            }
        }
    }

    override fun showMerchantStatus(info: MerchantStatusResponse.MerchantStatusInfo) {
        // A status of "0" only shows the message. Any other value is stored, and the
        // company-access query then starts.
        if ("0" == info.status) {
            showToast(info.msg)
        } else {
            merchantStatus = info.status
            presenter?.queryCompanyAccess()
        }
    }

    override fun showMerchantStatusError(info: MerchantStatusResponse.MerchantStatusInfo) {
        showToast(info.msg)
    }

    override fun showCompanyAccessInfo(info: CompanyAccessResponse.CompanyAccessResponseInfo) {
        // On success this opens the result screen with title type "3", posts a refresh event with
        // code 1000025, and closes this screen.
        navigationParams?.putString("MERCHANT_IN_NEW_TITLE_TYPE", "3")
        NavigationManager.openMerchantInNetResult(this, navigationParams)
        postCashAccountRefresh(1000025)
        finish()
    }

    override fun showCompanyAccessError(msg: String?) {
        showToast(msg)
    }

    override fun showRealNameInfo(item: CompanyAccountRealNameResponse.CompanyAccountRealNameItem) {
        // The visible fields receive masked values, while accountNo below keeps the unmasked
        // account number for the presenter.
        findViewById<ClearEditText>(R.id.mPosName).setText(StringUtils.maskName(item.realName))
        findViewById<ClearEditText>(R.id.mIdentityNumber).setText(StringUtils.maskIdCard(item.certNo))
        findViewById<ClearEditText>(R.id.mCard).setText(StringUtils.maskCardNumber(item.accountNo))
        findViewById<TextView>(R.id.mKHAddress).setText(item.openProvinceName + " " + item.openCityName)
        findViewById<TextView>(R.id.mOpen).setText(item.bankName.toString())
        findViewById<ClearEditText>(R.id.mCardPhone).setText(StringUtils.maskPhone(item.reservedMobile.toString()))

        accountNo = item.accountNo

        // Each remote image URL is shown and also stored as the photo path, so a photo the user
        // does not replace is submitted again as its existing URL. A null image yields an empty
        // path.
        FrescoUtils.loadImage(item.certFace ?: "", mSdvFaceFront)
        FrescoUtils.loadImage(item.certBack ?: "", mSdvFaceBack)
        FrescoUtils.loadImage(item.certBody ?: "", mSdvBank)
        FrescoUtils.loadImage(item.bankImg ?: "", mFrontOfBankCardIm)
        FrescoUtils.loadImage(item.bankImgBack ?: "", mReverseBankCardIm)
        FrescoUtils.loadImage(item.busiPlacePho ?: "", mSdvPlace)
        FrescoUtils.loadImage(item.busiLicPho ?: "", mSdvLicencePic)
        FrescoUtils.loadImage(item.busiLicHoldPho ?: "", mSdvHandLicencePic)
        FrescoUtils.loadImage(item.busiDoorPho ?: "", mSdvDoor)
        FrescoUtils.loadImage(item.busiCashierPho ?: "", mCashRegister)

        // 已上传的图片路径
        certFacePath = item.certFace ?: ""
        certBackPath = item.certBack ?: ""
        certHandHoldPath = item.certBody ?: ""
        bankCardFrontPath = item.bankImg ?: ""
        bankCardBackPath = item.bankImgBack ?: ""
        doorPhotoPath = item.busiDoorPho ?: ""
        businessPlacePhotoPath = item.busiPlacePho ?: ""
        businessLicencePath = item.busiLicPho ?: ""
        handBusinessLicencePath = item.busiLicHoldPho ?: ""
        cashierPhotoPath = item.busiCashierPho ?: ""
    }

    override fun showRealNameError(msg: String?) {
        showToast(msg)
    }

    override fun showBankcardInfo(info: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo) {
        // Only logs the message; nothing on screen changes.
        LogUtils.log("saveOcrResultSuccess:",info.msg.toString())
    }

    override fun showBankcardError(info: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo) {
        showToast(info.msg)
    }

    /**
     * Region codes come from the address event and stay empty until an address is picked.
     */
    override val province: String get() {
        return provinceCode
    }

    override val city: String get() {
        return cityCode
    }

    override val area: String get() {
        return countryCode
    }


    override val busiStartTime: String get() {
        // Dates are read as raw text. After OCR, the licence start and end read like 2015-3-2
        // because fillEnterpriseInfo turns 2015年3月2日 into that form.
        return mLicenceStartTime.text.toString()
    }

    override val busiEndTime: String get() {
        return mLicenceEndTime.text.toString()
    }

    /**
     * The industry icode is what is sent as the MCC code; mccType and customCode are stored but
     * not returned here.
     */
    override val busiMccCode: String get() {
        return industryIcode
    }

    override val certStartTime: String get() {
        return mLegalStartTime.text.toString()
    }

    override val certEndTime: String get() {
        return mLegalEndTime.text.toString()
    }

    override val custName: String get() {
        // mName and mLicenceNum can be typed by the user or filled by OCR.
        return mName.text.toString()
    }

    override val organizCode: String get() {
        return mLicenceNum.text.toString()
    }

    override val detailAddress: String get() {
        return mAddress.text.toString()
    }

    override val bankImgPhoto: String get() {
        // Photo getters return server paths from uploads or from the real-name prefill; each is
        // empty if neither has happened.
        return bankCardFrontPath
    }

    override val certFacePhoto: String get() {
        return certFacePath
    }

    override val certBodyPhoto: String get() {
        return certHandHoldPath
    }

    override val certBackPhoto: String get() {
        return certBackPath
    }

    override val busiLicPhoto: String get() {
        return businessLicencePath
    }

    override val busiLicHoldPhoto: String get() {
        return handBusinessLicencePath
    }

    override val busiDoorPhoto: String get() {
        return doorPhotoPath
    }

    override val busiPlacePhoto: String get() {
        return businessPlacePhotoPath
    }

    override val busiCashierPhoto: String get() {
        return cashierPhotoPath
    }



    override val bankImgBackPhoto: String get() {
        return bankCardBackPath
    }


    /**
     * Filled from the CASH_COME_SOURCE extra in initViews.
     */
    private var cashComeSource:String? = ""

    /**
     * 发送CashAccountEvent刷新事件
     */
    private fun postCashAccountRefresh(cashAccountRefreshCode: Int) {
        val cashAccountEvent = CashAccountEvent()
        cashAccountEvent.code = cashAccountRefreshCode
        // The event carries the given code and asks for a refresh.
        cashAccountEvent.isRefresh = true
        postEvent(cashAccountEvent)
    }

    override fun onEventReceived(event: BaseEvent) {
        // Only two codes are handled, and each cast assumes the event has the matching class; any
        // other code is ignored.
        if (event.code == 1000002) {
            val addrAreaEvent = event as AddrAreaEvent
            provinceCode = addrAreaEvent.provinceCode
            cityCode = addrAreaEvent.cityCode
            countryCode = addrAreaEvent.countryCode
            // Names are joined with no separator, so a province, city and district appear as one
            // string.
            findViewById<TextView>(R.id.mBusinessAddress).setText(addrAreaEvent.provinceName + addrAreaEvent.cityName + addrAreaEvent.countryName)
        }

        if (event.code == 1000013) {
            // The industry name is shown, while icode, mccType and customCode are kept for
            // submission.
            val industryEvent = event as IndustryEvent
            mccType = industryEvent.mccType
            customCode = industryEvent.customCode
            industryIcode = industryEvent.icode
            findViewById<TextView>(R.id.mBusinessScope).setText(industryEvent.name)
        }
    }

    override val channelCode: String? get() {
        // Returns the BUS_CODE extra read in initViews.
        return busCode
    }

    private var takePhoto: TakePhoto? = null //拍照对象
    private var progressDialog: ProgressDialog? = null
    private fun getTakePhoto(): TakePhoto? {
        if (takePhoto == null) {
            // TakePhoto is created once and wrapped by TakePhotoInvocationHandler, so each call
            // passes through invoke for the permission check.
            takePhoto = TakePhotoInvocationHandler.of(this).bind(TakePhotoImpl(this, this)) as TakePhoto
        }
        // Compression is applied again on every call: a maximum of 100 * 1024 = 102400 bytes and
        // 800 pixels.
        val config = CompressConfig.Builder().setMaxSize(100 * 1024).setMaxPixel(800).create()
        takePhoto!!.onEnableCompress(config, false)
        return takePhoto
    }

    private fun createTempImageUri(): Uri {
        // The file is named by the current time in milliseconds under a temp folder on external
        // storage; the folder is created if it is missing.
        val file = File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg")
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }
        return Uri.fromFile(file)
    }

    /**
     * Holds the Chinese tile label set in onMultiClick, which selects the branch in
     * showUploadPicSuccess.
     */
    private var merchantType = ""
    private var cityCode = ""
    private var provinceCode = ""
    private var countryCode = ""
    /**
     * Server photo paths; each starts empty and is filled by an upload or by the real-name
     * prefill.
     */
    private var certFacePath = ""
    private var certBackPath = ""
    private var certHandHoldPath = ""
    private var bankCardFrontPath = ""
    private var bankCardBackPath = ""
    private var doorPhotoPath = ""
    private var businessPlacePhotoPath = ""
    private var businessLicencePath =""
    private var handBusinessLicencePath = ""
    private var cashierPhotoPath = ""
    private var mImgName = ""
    private var customCode = ""
    private var industryIcode = ""
    private var mccType = ""
    private var merchantStatus: String? = ""
    /**
     * Set from the unmasked account number in showRealNameInfo.
     */
    override var accountNo: String? = ""

    /**
     * "2" once licence OCR is requested, otherwise empty.
     */
    override var ocrType: String? = ""

    /**
     * 识别状态 0：识别成功 1：识别失败 2: 没有识别
     */
    private var statusOcr  = "2"

    private var busCode:String? = ""
    /**
     * 识别营业执照文本信息
     */
    private fun recognizeBusinessLicense2(filePath: String) {
        // 如果还没有请求成功,请你等待token请求成功之后在初始化
        if (!tokenReady){
            // Returns quietly here; the click path has already warned the user when the token was
            // missing.
            return
        }
        val file = File(filePath)
        // If the file is missing, nothing happens: no dialog appears and statusOcr is not changed.
        if (file.exists()) {
            // The progress dialog is shown only while the activity is alive, and both callbacks
            // dismiss it only if it exists and is showing.
            if (!isFinishing) {
                progressDialog = ProgressDialog(this)
                progressDialog!!.requestWindowFeature(
                    Window.FEATURE_NO_TITLE)
                progressDialog!!.setCanceledOnTouchOutside(false)
                progressDialog!!.setProgressStyle(
                    ProgressDialog.STYLE_SPINNER)
                progressDialog!!.setMessage("正在识别")
                progressDialog!!.show()
            }

            val param = OcrRequestParams()

            param.setImageFile(file)
            // 设置可选参数
            param.putParam("detect_direction", true)// 是否检测图像朝向

            OCR.getInstance(this).recognizeBusinessLicense(param,
                object : OnResultListener<OcrResponseResult> {
                    // In each outcome statusOcr is set before recognizeOcr runs, so the presenter
                    // reads the updated status. A null result counts as a failure, and a non-null
                    // one fills the form first.
                    override fun onResult(results: OcrResponseResult?) {
                        LogUtils.log("result: ", results.toString())
                        if (progressDialog != null && progressDialog!!.isShowing) {
                            progressDialog?.dismiss()
                        }
                        if (results == null){
                            showToast("识别失败，请重新尝试")
                            statusOcr = "1"
                            presenter?.recognizeOcr()
                            return
                        }

                        fillEnterpriseInfo(results)
                        statusOcr = "0"
                        presenter?.recognizeOcr()

                    }

                    override fun onError(error: OCRError) {
                        if (progressDialog != null && progressDialog!!.isShowing) {
                            progressDialog?.dismiss()
                        }
                        statusOcr = "1"
                        presenter?.recognizeOcr()
                        LogUtils.log("onError: ", error.errorCode.toString())
                        LogUtils.log("onError: ", error.message.toString())


                        // Error codes 429 and 510 show the recognition-limit message; all other
                        // codes show the generic retry message.
                        if (error.errorCode == 429 || error.errorCode == 510){
                            showToast("识别次数限制，请手动录入")
                        }else{
                            showToast("识别失败，请重新尝试")
                        }

                    }
                })

        }
    }

    fun fillEnterpriseInfo(result: ResponseResult){
        // Parses the SDK's JSON into EnterpriseCode and copies the credit code, name, start date,
        // validity period and scope into the form. Each date has 年 and 月 replaced by dashes and 日
        // removed.
        val enterpriseCode = FastJsonUtils.parseObject(result.getJsonRes(), EnterpriseCode::class.java)
        findViewById<ClearEditText>(R.id.mLicenceNum).setText(enterpriseCode.words_result.`get社会信用代码`().words)
        findViewById<ClearEditText>(R.id.mName).setText(enterpriseCode.words_result.`get单位名称`().words)
        var startTime = enterpriseCode.words_result.`get成立日期`().words
        startTime = startTime.replace("年","-").replace("月","-").replace("日","")
        findViewById<TextView>(R.id.mLicenceStartTime).setText(startTime)
        var endTime = enterpriseCode.words_result.`get有效期`().words
        endTime = endTime.replace("年","-").replace("月","-").replace("日","")
        findViewById<TextView>(R.id.mLicenceEndTime).setText(endTime)
        findViewById<TextView>(R.id.mBusinessScope).setText(enterpriseCode.words_result.`get经营范围`().words)

        val addr: String = enterpriseCode.words_result.`get地址`().words
        // 截取到“市”为止作为经营地区
        val city = addr.indexOf("市")
        findViewById<TextView>(R.id.mBusinessAddress).setText(addr.substring(0, city + 1))
        // The full, untrimmed address goes into the detail field.
        findViewById<ClearEditText>(R.id.mAddress).setText(enterpriseCode.words_result.`get地址`().words)
    }

    override fun onDestroy() {
        // Releases the OCR instance that initState set up.
        super.onDestroy()
        // 释放内存资源
        OCR.getInstance(this)?.release()
    }

}
