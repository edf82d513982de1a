package com.elrazo.partner.view.merchantAccess.corporation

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
import android.widget.TextView

import cn.forward.androids.utils.LogUtil

import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken
import com.baidu.ocr.sdk.model.BankCardParams
import com.baidu.ocr.sdk.model.BankCardResult
import com.baidu.ocr.sdk.model.OcrRequestParams
import com.baidu.ocr.sdk.model.OcrResponseResult
import com.baidu.ocr.sdk.model.ResponseResult
import com.baidu.ocr.ui.camera.CameraActivity
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.dialog.ChoiceDialog
import com.elrazo.partner.model.data.common.EnterpriseCode
import com.elrazo.partner.model.data.home.home.MerchantStatusResponse
import com.elrazo.partner.model.data.mine.BankResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.payment.card.AddOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccessResponse
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccountRealNameResponse
import com.elrazo.partner.model.event.AddrAreaEvent
import com.elrazo.partner.model.event.BankBranchEvent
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
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.File

import kotlinx.android.synthetic.main.merchant_activity_individual_access.*

import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.app.TakePhotoImpl
import org.devio.takephoto.compress.CompressConfig
import org.devio.takephoto.model.InvokeParam
import org.devio.takephoto.model.TContextWrap
import org.devio.takephoto.model.TResult
import org.devio.takephoto.permission.PermissionManager
import org.devio.takephoto.permission.TakePhotoInvocationHandler

import per.goweii.actionbarex.common.OnActionBarChildClickListener

/**
 * 进件业务(公司信息)页面
 */
class CorporationAccessActivity : BackBaseActivity<CorporationAccessContract.View, CorporationAccessPresenter>(), CorporationAccessContract.View,ChoiceDialog.ChooseItemListener{


    /**
     * Label of the last tapped upload area. onUploadPicResult switches on it, so it must not
     * change between the tap and the upload response; a second tap before the response sends the
     * result to the newer area.
     */
    private var uploadType: String? = null
    /**
     * Created once in getTakePhoto and wrapped by TakePhotoInvocationHandler, so TakePhoto
     * permission checks pass through invoke below.
     */
    private var takePhoto: TakePhoto? = null
    /**
     * Local path of the last taken or picked image. takeSuccess sets it, the presenter reads it
     * through getPhotoPath to upload, and onUploadPicResult uses it for the local preview.
     */
    private var photoPath: String? = null
    /**
     * Kept only when invoke reports WAIT. onRequestPermissionsResult hands it back so the pending
     * TakePhoto action can resume.
     */
    private var invokeParam: InvokeParam? = null
    /**
     * Chooses which address the next area-picker event fills: false fills the business address,
     * true fills the account-opening address. The click handlers set it just before they open the
     * picker.
     */
    private var usePrivateLegalAddress = false
    /**
     * Turns true only in the token success callback and is never reset. Both OCR flows check it.
     */
    private var ocrTokenReady = false
    /**
     * One shared dialog field. Each recognition replaces it, and the callbacks dismiss whichever
     * dialog is current.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Set when a lookup by card number starts. onBankInfoSelected applies a response only while it
     * is true and then clears it, so each lookup fills the bank fields at most once.
     */
    private var bankInfoPending = false

    // 区域编码
    private var businessProvinceCode: String? = ""
    /**
     * Starts as an empty string until an area is picked. It is also sent as "code" to the bank
     * picker in onMultiClick.
     */
    private var businessCityCode: String? = ""
    private var businessCountryCode: String? = ""
    // 开户地址省市区代码
    private var legalProvinceCode: String? = ""
    /**
     * Filled only by an area event that arrives while usePrivateLegalAddress is true. It is sent
     * as "code" to the branch picker.
     */
    private var legalCityCode: String? = ""
    private var legalCountryCode: String? = ""

    // 开户行
    private var bankCode = ""
    /**
     * Filled either by a card-number lookup in onBankInfoSelected or by a branch event. The branch
     * click refuses to continue while bankCode is empty.
     */
    private var bankName = ""
    // 支行
    private var subBranchCode = ""
    /**
     * Cleared whenever the account-opening address is picked again, so a branch from the old
     * region is not kept.
     */
    private var subBranchName = ""

    /**
     * Holds the status from onMerchantStatusResult whenever that status is not "0".
     */
    private var merchantStatus: String? = ""

    /**
     * Taken from the real-name response in fillCompanyAccount.
     */
    private var accountNo: String? = ""

    /**
     * Server paths of the uploaded images. They come from upload responses or are prefilled from
     * the real-name response, and the presenter reads them through the getters.
     */
    private var certFaceUrl = ""
    private var certBackUrl = ""
    private var certBodyUrl = ""
    private var bankImageUrl = ""
    private var bankImageBackUrl = ""
    private var busiDoorPhoto = ""
    private var busiPlacePhoto = ""
    private var busiLicensePhoto = ""
    private var busiLicenseHoldPhoto = ""
    private var busiCashierPhoto = ""
    private var busiOtherPhoto = ""
    /**
     * Set together with uploadType for each upload area and exposed through getOcrPhotoKey.
     */
    private var ocrPhotoKey = ""

    /**
     * Industry fields come only from an IndustryEvent. Of the three, only industryCode has a
     * getter.
     */
    private var industryCustomCode: String? = ""
    private var industryCode: String? = ""
    private var industryMccType: String? = ""
    /**
     * These two codes mark the CameraActivity returns in onActivityResult. Any other request code
     * is handed to TakePhoto.
     */
    private val bankCardRequestCode = 102
    private val generalRequestCode = 103

    /**
     * Read from the "BUS_CODE" intent extra in initViews. It may be null.
     */
    private var busCode: String? = ""
    /**
     * Set to "1" by the bank-card OCR button and "2" by the license OCR button, before the
     * readiness check runs.
     */
    private var ocrType = ""
    /**
     * Starts as "2". License recognition sets it to "0" after a parsed result and to "1" after a
     * null result or an error, each time just before presenter.startBaiduOcr reads it. Bank-card
     * OCR leaves it unchanged.
     */
    private var ocrResultFlag = "2"


    /**
     * The presenter reads form state through these getters. Text getters return the live field
     * contents. After fillCompanyAccount, the name and ID getters return the masked text unless
     * the user edits it.
     */
    override fun getSettlCardNumber(): String? = mSettlCard.text.toString()
    override fun getBankName(): String? = bankName
    override fun getBankCode(): String? = bankCode
    override fun getSubBranchName(): String? = subBranchName
    override fun getSubBranchCode(): String? = subBranchCode
    override fun getLegalName(): String? = mLegalName.text.toString()
    override fun getIdentityNumber(): String? = mIdentityNumber.text.toString()
    override fun getLegalStartTime(): String? = mLegalStartTime.text.toString()
    override fun getLegalEndTime(): String? = mLegalEndTime.text.toString()
    override fun getLicenceStartTime(): String? = mLicenceStartTime.text.toString()
    override fun getLicenceEndTime(): String? = mLicenceEndTime.text.toString()
    override fun getLicenceNum(): String? = mLicenceNum.text.toString()
    override fun getBusinessProvinceCode(): String? = businessProvinceCode
    override fun getBusinessCityCode(): String? = businessCityCode
    override fun getBusinessCountryCode(): String? = businessCountryCode
    override fun getAddress(): String? = mAddress.text.toString()
    override fun getLegalProvinceCode(): String? = legalProvinceCode
    override fun getLegalCityCode(): String? = legalCityCode
    override fun getLegalCountryCode(): String? = legalCountryCode
    override fun getCertFaceUrl(): String? = certFaceUrl
    override fun getCertBackUrl(): String? = certBackUrl
    override fun getCertBodyUrl(): String? = certBodyUrl
    override fun getPhotoPath(): String? = photoPath
    override fun getBankImageUrl(): String? = bankImageUrl
    override fun getBankImageBackUrl(): String? = bankImageBackUrl
    override fun getBusCode(): String? = busCode
    override fun getBusiDoorPhoto(): String? = busiDoorPhoto
    override fun getBusiPlacePhoto(): String? = busiPlacePhoto
    override fun getBusiLicenseHoldPhoto(): String? = busiLicenseHoldPhoto
    override fun getBusiCashierPhoto(): String? = busiCashierPhoto
    override fun getOcrPhotoKey(): String? = ocrPhotoKey
    override fun getRegisteredCapital(): String? = mRegisteredCapital.text.toString()


    /**
     * Passes the result to TakePhoto's PermissionManager together with the invokeParam saved in
     * invoke, so a capture or pick waiting for permission can continue.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, this)
    }

    /**
     * Requests the OCR access token with the key pair from OtherUtils. Success sets ocrTokenReady.
     * Failure is only printed, so the flag stays false and the OCR buttons keep showing the
     * manual-entry toast.
     */
    private fun initOcrToken() {
        OCR.getInstance(this).initAccessTokenWithAkSk(object : OnResultListener<AccessToken> {
            override fun onResult(result: AccessToken) { // 调用成功，返回AccessToken对象
                ocrTokenReady = true
            }

            override fun onError(error: OCRError) {
                // 调用失败，返回OCRError
                error.printStackTrace()

            }
        }, applicationContext, OtherUtils.getOcrApiKey(), OtherUtils.getOcrSecretKey())
    }

    /**
     * Returns the token flag and, when it is false, logs and shows a toast telling the user to
     * type the data instead.
     */
    private fun checkOcrReady(): Boolean {
        if (!ocrTokenReady) {
            LogUtils.e("baidu_ocr:", "token还未成功获取")
            showToast("文字识别开启失败，请手动输入！")
        }
        return ocrTokenReady
    }

    /**
     * Opens the SDK camera, which writes to FileUtil.getSaveFile. generalRequestCode selects
     * "general"; any other value selects "bankCard" with bankCardRequestCode. Both kinds share one
     * save file, so each capture overwrites the previous one.
     */
    private fun startCamera(type: Int) {
        val intent = Intent(this, CameraActivity::class.java)
        intent.putExtra("outputFilePath", FileUtil.getSaveFile(application).absolutePath)
        if (type == generalRequestCode) {
            intent.putExtra("contentType", "general")
            startActivityForResult(intent, generalRequestCode)
        } else {
            intent.putExtra("contentType", "bankCard")
            startActivityForResult(intent, bankCardRequestCode)
        }
    }

    /**
     * 识别银行卡图片
     */
    private fun recognizeBankCard(filePath: String) {
        // Returns silently if the capture file is missing, before any dialog is shown. This method
        // does not check the token itself, because the button click already did.
        val file = File(filePath)
        if (!file.exists()) {
            return
        }
        val param = BankCardParams()
        param.setImageFile(file)
        // A finishing activity cannot show a dialog, so the spinner is skipped and the callbacks
        // find a null or hidden dialog.
        if (!isFinishing) {
            progressDialog = ProgressDialog(this)
            progressDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            progressDialog!!.setCanceledOnTouchOutside(false)
            progressDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            progressDialog!!.setMessage("正在识别")
            progressDialog!!.show()
        }

        // 识别银行卡
        OCR.getInstance(this).recognizeBankCard(param, object : OnResultListener<BankCardResult> {
            override fun onResult(result: BankCardResult?) {
                progressDialog?.run {
                    if (this.isShowing) {
                        this.dismiss()
                    }
                }
                result?.run {
                    if (!TextUtils.isEmpty(this.bankCardNumber)) {
                        val bankCardNumber = this.bankCardNumber
                        mSettlCard.setText(bankCardNumber.replace("\\s".toRegex(), ""))
                    }
                }

            }
            override fun onError(error: OCRError) {
                progressDialog?.run {
                    if (this.isShowing) {
                        this.dismiss()
                    }
                }
                LogUtil.d("onError: " + error.errorCode)
                LogUtil.d("onError: " + error.message)
                // Error codes 429 and 510 get the limit toast that asks for manual entry. Any
                // other code gets the retry toast.
                if (error.errorCode == 429 || error.errorCode == 510) {
                    showToast("识别次数限制，请手动录入")
                } else {
                    showToast("识别失败，请重新尝试")
                }
            }
        })
    }

    /**
     * 识别营业执照图片
     */
    private fun recognizeBusinessLicense(filePath: String) {
        // Unlike the button path, this returns silently without a toast when the token is missing.
        if (!ocrTokenReady) {
            return
        }
        val file = File(filePath)
        if (!file.exists()) {
            return
        }
        if (!isFinishing) {
            progressDialog = ProgressDialog(this)
            progressDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            progressDialog!!.setCanceledOnTouchOutside(false)
            progressDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            progressDialog!!.setMessage("正在识别")
            progressDialog!!.show()
        }
        val param = OcrRequestParams()
        param.setImageFile(file)
        // Sends detect_direction=true with the image to the license recognizer.
        param.putParam("detect_direction", true)

        OCR.getInstance(this).recognizeBusinessLicense(param, object : OnResultListener<OcrResponseResult> {
            override fun onResult(result: OcrResponseResult?) {
                LogUtils.log("result: ","$result")
                progressDialog?.run {
                    if (this.isShowing) {
                        this.dismiss()
                    }
                }
                // Both outcomes set ocrResultFlag first and then call presenter.startBaiduOcr,
                // which reads the flag back through getOcrResultFlag. The order matters.
                if (result != null) {
                    fillLicenseFromOcr(result)
                    ocrResultFlag = "0"
                    presenter?.startBaiduOcr()
                } else {
                    showToast("识别失败，请重新尝试")
                    ocrResultFlag = "1"
                    presenter?.startBaiduOcr()
                }
            }

            // Errors also report flag "1" to the presenter, before the toast is chosen with the
            // same 429/510 rule as the bank card.
            override fun onError(error: OCRError) {
                progressDialog?.run {
                    if (this.isShowing) {
                        this.dismiss()
                    }
                }
                ocrResultFlag = "1"
                presenter?.startBaiduOcr()
                LogUtils.e("onError: ", "${error.errorCode}")
                LogUtils.e("onError: ", "${error.message}")
                if (error.errorCode == 429 || error.errorCode == 510) {
                    showToast("识别次数限制，请手动录入")
                } else {
                    showToast("识别失败，请重新尝试")
                }
            }
        })
    }

    /**
     * Only RESULT_OK is handled. For camera returns the file path is read again from FileUtil and
     * not from the intent, and the returned contentType must match the request. Any other request
     * code goes to TakePhoto, and any exception there becomes a toast asking to retake.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == generalRequestCode) {
                if (data != null) {
                    val contentType = data.getStringExtra("contentType")
                    val filePath = FileUtil.getSaveFile(applicationContext).absolutePath
                    if (!TextUtils.isEmpty(contentType) && "general" == contentType && !TextUtils.isEmpty(filePath)) {
                        LogUtils.e("营业执照图片路径", "$filePath")
                        recognizeBusinessLicense(filePath)
                    }
                }
            } else if (requestCode == bankCardRequestCode) {
                if (data != null) {
                    val contentType = data.getStringExtra("contentType")
                    val filePath = FileUtil.getSaveFile(applicationContext).absolutePath
                    if (!TextUtils.isEmpty(contentType) && "bankCard" == contentType && !TextUtils.isEmpty(filePath)) {
                        LogUtil.d(filePath)
                        recognizeBankCard(filePath)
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
     * Releases the OCR SDK after the base teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 释放内存资源
        OCR.getInstance(this)?.run {
            this.release()
        }
    }

    /**
     * 填充营业执照数据
     */
    fun fillLicenseFromOcr(result: ResponseResult) {
        // Parses the raw JSON into EnterpriseCode and copies the credit code, company name and two
        // dates into the form.
        val licenseResult = FastJsonUtils.parseObject(result.jsonRes, EnterpriseCode::class.java)
        mLicenceNum.setText(licenseResult.words_result.get社会信用代码().words)//社会信用代码
        mName.setText(licenseResult.words_result.get单位名称().words)//单位名称
        // Dates are converted by plain text replacement, e.g. "2015年06月01日" becomes "2015-06-01".
        // A value with no such markers is copied unchanged.
        mLicenceStartTime.text = licenseResult.words_result.get成立日期().words.replace("年", "-").replace("月", "-").replace("日", "")//成立日期
        mLicenceEndTime.text = licenseResult.words_result.get有效期().words.replace("年", "-").replace("月", "-").replace("日", "")//有效期
    }

    /**
     * 发送事件
     */
    private fun postCashAccountRefresh(cashAccountRefreshCode: Int) {
        // Posts a CashAccountEvent with isRefresh true and the given code. It is used once, just
        // before this screen finishes.
        val event = CashAccountEvent()
        event.code = cashAccountRefreshCode
        event.isRefresh = true
        postEvent(event)
    }

    /**
     * Turns on event-bus delivery. Area, industry and branch picker results reach onEventReceived
     * only because of this.
     */
    override fun useEventBus(): Boolean = true

    override fun getIndustryCode(): String? = industryCode

    override fun getBusiOtherPhoto(): String? {
        return busiOtherPhoto
    }

    override fun getBusiLicensePhoto(): String? {
        return busiLicensePhoto
    }

    //识别结果
    override fun getOcrResultFlag(): String? {
        return ocrResultFlag
    }

    override fun getOcrType(): String? {
        return ocrType
    }

    override fun getCustName(): String? = mName.text.toString()

    override fun getAccountName(): String? {
        return mAccountName.text.toString()
    }

    /**
     * The TakePhoto instance is built once, but compression is set on every call: at most 100*1024
     * = 102400 bytes and 800 pixels.
     */
    private fun getTakePhoto(): TakePhoto? {
        if (takePhoto == null) {
            takePhoto = TakePhotoInvocationHandler.of(this).bind(TakePhotoImpl(this, this)) as TakePhoto
        }
        takePhoto!!.onEnableCompress(CompressConfig.Builder().setMaxSize(100 * 1024).setMaxPixel(800).create(), false)
        return takePhoto
    }

    /**
     * ChoiceDialog callback that picks an existing image from the gallery.
     */
    override fun onChangeCard() {
        getTakePhoto()?.onPickFromGallery()
    }

    /**
     * ChoiceDialog callback that captures a new image to a fresh temporary file.
     */
    override fun onChangePhone() {
        getTakePhoto()?.onPickFromCapture(createTempImageUri())
    }

    /**
     * 生成一个图片的uri
     */
    private fun createTempImageUri(): Uri {
        // Names the file by the current time in milliseconds under a temp folder on external
        // storage, and creates the folder first if needed.
        val file = File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg")
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }
        return Uri.fromFile(file)
    }

    /**
     * A result without an image leaves photoPath empty before the upload request is made.
     */
    override fun takeSuccess(result: TResult?) {
        photoPath = result?.image?.originalPath ?: ""
        presenter?.uploadImage()
    }

    /**
     * Shows the library's failure message. Cancelling does nothing.
     */
    override fun takeFail(result: TResult?, msg: String?) {
        showToast(msg)
    }

    override fun takeCancel() {
    }

    /**
     * 提交成功响应
     */
    override fun onCompanyAccessSuccess(info: CompanyAccessResponse.CompanyAccessResponseInfo) {
        // Writes title type "3" into the shared navigationParams before opening the result screen.
        // The cash-account refresh event is then posted and this screen closes.
        NavigationManager.openMerchantInNetResult(this, navigationParams?.apply {
            putString("MERCHANT_IN_NEW_TITLE_TYPE", "3")
        })
        postCashAccountRefresh(1000025)
        finish()

    }

    /**
     * 商户状态响应
     */
    override fun onMerchantStatusResult(info: MerchantStatusResponse.MerchantStatusInfo) {
        // Status "0" stops here with the server message. Any other status is stored, and the
        // account query follows; its answer arrives in fillCompanyAccount.
        if(info.status == "0"){
            showToast(info.msg)
        }else{
            merchantStatus = info.status
            presenter?.queryAccountInfo()
        }
    }

    /**
     * 鉴权结果响应
     */
    override fun fillCompanyAccount(info: CompanyAccountRealNameResponse.CompanyAccountRealNameItem) {
        // Masked values go into the editable fields, so the getters return the masked text unless
        // the user types over it.
        mLegalName.setText(StringUtils.maskName(info.realName))//姓名
        mIdentityNumber.setText(StringUtils.maskIdCard(info.certNo))//身份证号
        accountNo = info.accountNo

        // Missing image URLs fall back to an empty string for both the previews and the stored
        // fields.
        FrescoUtils.loadImage(info.certFace ?: "", mSdvFaceFront)
        FrescoUtils.loadImage(info.certBack ?: "", mSdvFaceBack)
        FrescoUtils.loadImage(info.certBody ?: "", mSdvBank)
        FrescoUtils.loadImage(info.bankImg ?: "", mFrontOfBankCardIm)//开户许可证
        FrescoUtils.loadImage(info.busiPlacePho ?: "", mSdvPlace)
        FrescoUtils.loadImage(info.busiLicPho ?: "", mSdvLicencePic)//营业执照
        FrescoUtils.loadImage(info.busiLicHoldPho ?: "", mSdvHandLicencePic)//手持营业执照照片
        FrescoUtils.loadImage(info.busiDoorPho ?: "", mSdvDoor)
        FrescoUtils.loadImage(info.busiCashierPho ?: "", mCashRegister)
        FrescoUtils.loadImage(info.busiOtherPho ?: "", mOtherQualifications)
        // Copies the server paths into the fields, so the getters return the existing images until
        // a new upload replaces one.
        certFaceUrl = info.certFace ?: ""
        certBackUrl = info.certBack ?: ""
        certBodyUrl = info.certBody ?: ""
        bankImageUrl = info.bankImg ?: ""
        bankImageBackUrl = info.bankImgBack ?: ""
        busiPlacePhoto = info.busiPlacePho ?: ""
        busiLicensePhoto = info.busiLicPho ?: ""
        busiLicenseHoldPhoto = info.busiLicHoldPho ?: ""
        busiDoorPhoto = info.busiDoorPho ?: ""
        busiCashierPhoto = info.busiCashierPho ?: ""
    }


    /**
     * 上传图片响应
     */
    override fun onUploadPicResult(info: UploadPicResponse.UploadPicInfo) {
        // Stores the returned server path in the field that matches uploadType and previews the
        // local file. photoPath must already be set by takeSuccess. A null or unknown uploadType
        // changes nothing.
        when (uploadType) {
            "身份证正面" -> {
                certFaceUrl = info.filePath ?: ""
                FrescoUtils.loadLocalImage(photoPath!!, mSdvFaceFront)
            }
            "身份证反面" -> {
                certBackUrl = info.filePath ?: ""
                FrescoUtils.loadLocalImage(photoPath!!, mSdvFaceBack)
            }
            "手持身份证照" -> {
                certBodyUrl = info.filePath ?: ""
                FrescoUtils.loadLocalImage(photoPath!!, mSdvBank)
            }
            "开户许可证" -> {
                bankImageUrl = info.filePath ?: ""
                FrescoUtils.loadLocalImage(photoPath!!, mFrontOfBankCardIm)
            }
            "营业场所" -> {
                busiPlacePhoto = info.filePath ?: ""
                FrescoUtils.loadLocalImage(photoPath!!, mSdvPlace)
            }
            "营业执照" -> {
                busiLicensePhoto = info.filePath ?: ""
                FrescoUtils.loadLocalImage(photoPath!!, mSdvLicencePic)
            }
            "手持营业执照" -> {
                busiLicenseHoldPhoto = info.filePath ?: ""
                FrescoUtils.loadLocalImage(photoPath!!, mSdvHandLicencePic)
            }
            "门头照" -> {
                busiDoorPhoto = info.filePath ?: ""
                FrescoUtils.loadLocalImage(photoPath!!, mSdvDoor)
            }
            "收款台" -> {
                busiCashierPhoto = info.filePath ?: ""
                FrescoUtils.loadLocalImage(photoPath!!, mCashRegister)
            }
            "其他资质" -> {
                busiOtherPhoto = info.filePath ?: ""
                FrescoUtils.loadLocalImage(photoPath!!, mOtherQualifications)
            }
        }
    }

    /**
     * 上传图片失败
     */
    override fun onUploadPicError(info: UploadPicResponse.UploadPicInfo) {
        // Shows the server message when an upload fails.
        showToast(info.msg)
    }


    override val layoutId: Int get() = R.layout.merchant_activity_individual_access



    override fun createPresenter(): CorporationAccessPresenter {
        return CorporationAccessPresenter()
    }


    /**
     * busCode is read once at view setup and later exposed through getBusCode.
     */
    override fun initViews() {
        super.initViews()
        busCode = intentExtras?.getString("BUS_CODE")
    }


    /**
     * A result is applied only when its bankCardType is not "1" and a card lookup is pending. It
     * fills the bank name and code, clears the pending flag and leaves the branch untouched.
     */
    override fun onBankInfoSelected(info: BankResponse.BankInfo) {
       if(info.bankCardType != "1"){
           if(bankInfoPending){
               bankCode = info.bankCode.toString()
               bankName = info.bankName.toString()
               mBankPrivateLegal.text = info.bankName
               bankInfoPending = false
           }
       }
    }

    /**
     * Clears only the displayed bank name. bankCode and bankName keep their values.
     */
    override fun onBankBranchResult(info: BankResponse.BankInfo) {
        mBankPrivateLegal.text = ""
    }

    override fun showErrorMessage(msg: String?) {
        showToast(msg)
    }

    /**
     * Success is only logged. Failure shows a toast in onSaveOcrError.
     */
    override fun onSaveOcrSuccess(info: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo) {
        LogUtils.log("saveOcrResultSuccess:","${info.msg}")
    }

    override fun onSaveOcrError(info: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo) {
        showToast(info.msg)
    }

    /**
     * 处理事件
     */
    override fun onEventReceived(event: BaseEvent) {
        // Each code is cast straight to its event class, so an event with a known code but another
        // class would throw. The region names are joined with no separator, e.g. "广东省" + "深圳市" +
        // "南山区" becomes "广东省深圳市南山区".
        if (event.code == 1000002) {
            event as AddrAreaEvent
            if(!usePrivateLegalAddress){
                mBusinessAddress.text = event.provinceName + event.cityName + event.countryName
                businessProvinceCode = event.provinceCode
                businessCityCode = event.cityCode
                businessCountryCode = event.countryCode
            }else{
                mAddressPrivateLegal.text = event.provinceName + event.cityName + event.countryName
                legalProvinceCode = event.provinceCode
                legalCityCode = event.cityCode
                legalCountryCode = event.countryCode
            }
        }

        // Industry picks store the three codes and show the name.
        if(event.code == 1000013){
            event as IndustryEvent
            industryMccType = event.mccType
            industryCustomCode = event.customCode
            industryCode = event.icode
            mBusinessScope.text = event.name
        }

        // A branch pick overwrites both bank and branch values and their labels, with null values
        // stored as empty strings.
        if(event.code == 1000003){
            event as BankBranchEvent
            bankCode = event.bankCode ?: ""
            bankName = event.bankName ?: ""
            subBranchCode = event.subCode ?: ""
            subBranchName = event.subName ?: ""
            mBankPrivateLegal.text = event.bankName
            mSubbranchBankPrivateLegalTV.text = event.subName

        }
    }


    /**
     * Each branch writes only the keys it needs into the shared navigationParams, so keys from
     * earlier clicks stay in the bundle for later navigations.
     */
    override fun onMultiClick(view: View) {
        super.onMultiClick(view)
        when (view.id) {
            R.id.mBusinessScope -> {
                NavigationManager.openIndustry(this,navigationParams)
            }
            // CARD_TYPE "1" is sent to the bank picker.
            R.id.mBankPrivateLegal -> {
                // The bank lookup uses businessCityCode as "code". The branch lookup uses the
                // account address city instead.
                navigationParams?.putString("code", businessCityCode)
                navigationParams?.putString("CARD_TYPE", "1")
                NavigationManager.openBank(this, navigationParams)
            }
            // Clears the address flag so the next area event fills the business address. The "-1"
            // code is sent to the area picker.
            R.id.mBusinessAddress -> {
                usePrivateLegalAddress = false
                navigationParams?.putString("code", "-1")
                NavigationManager.openAddrArea(this, navigationParams)
            }
            // The branch is cleared before the account-opening address is picked again, because a
            // branch search depends on legalCityCode.
            R.id.mAddressPrivateLegal -> {
                subBranchCode = ""
                subBranchName = ""
                mSubbranchBankPrivateLegalTV.text = ""
                usePrivateLegalAddress = true
                navigationParams?.putString("code", "-1")
                NavigationManager.openAddrArea(this, navigationParams)
            }
            // A branch can be searched only after a bank is chosen and then an account-opening
            // address. The picker gets the region code plus the bank code and name.
            R.id.mSubbranchBankPrivateLegalLL -> {
                if (TextUtils.isEmpty(bankCode)) {
                    showToast("请选择开户行")
                }else if(mAddressPrivateLegal.text.toString().isBlank()){
                    showToast("请先选择开户地址！")
                }else{
                    navigationParams?.putString("code", legalCityCode)
                    navigationParams?.putString("bank_code", bankCode)
                    navigationParams?.putString("bank_name", bankName)
                    NavigationManager.openBankBranch(this, navigationParams)
                }
            }
            // Every upload area follows the same pattern: it sets the label that onUploadPicResult
            // matches and the key for getOcrPhotoKey, then opens ChoiceDialog in mode "0", whose
            // choice comes back through onChangeCard or onChangePhone.
            R.id.mUploadBank -> {
                uploadType = "手持身份证照"
                ocrPhotoKey = "cardHandHoldPhoto"
                ChoiceDialog.show(this, "0", this)
            }
            R.id.mUploadFaceFront -> {
                uploadType = "身份证正面"
                ocrPhotoKey = "cardPositivePhoto"
                ChoiceDialog.show(this, "0", this)
            }
            R.id.mUploadFaceBack -> {
                uploadType = "身份证反面"
                ocrPhotoKey = "cardNegativePhoto"
                ChoiceDialog.show(this, "0", this)
            }
            R.id.mFrontOfBankCardLayout -> {
                uploadType = "开户许可证"
                ocrPhotoKey = "frontOfBankCardPhoto"
                ChoiceDialog.show(this, "0", this)
            }
            R.id.mBusinessPremisesLayout -> {
                uploadType = "营业场所"
                ocrPhotoKey = "businessPremisesPhoto"
                ChoiceDialog.show(this, "0", this)
            }
            R.id.mUploadLicencePic -> {
                uploadType = "营业执照"
                ocrPhotoKey = "uploadLicencePic"
                ChoiceDialog.show(this, "0", this)
            }
            R.id.mUploadHandLicencePic -> {
                uploadType = "手持营业执照"
                ocrPhotoKey = "uploadHandLicencePic"
                ChoiceDialog.show(this, "0", this)
            }
            R.id.mUploadDoorPic -> {
                uploadType = "门头照"
                ocrPhotoKey = "doorHeadPhoto"
                ChoiceDialog.show(this, "0", this)
            }
            R.id.mCashRegisterRL -> {
                uploadType = "收款台"
                ocrPhotoKey = "busiCashierPho"
                ChoiceDialog.show(this, "0", this)
            }
            R.id.mOtherQualificationsRL -> {
                uploadType = "其他资质"
                ocrPhotoKey = "busiOtherPho"
                ChoiceDialog.show(this, "0", this)
            }
            // Hint listing the documents accepted for this image.
            R.id.mQuestionMarkIV -> {
                showToast("开户许可证、印鉴卡、\n银行开户证明任意一个")
            }
            R.id.mBankCardOCR -> {
                ocrType = "1"
                // ocrType is set before the readiness check, so it changes even when OCR cannot
                // start. The camera opens from the permission request callback once it is granted.
                if (!checkOcrReady()) {
                    return
                }
                RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe { granted ->
                    if (granted) startCamera(bankCardRequestCode)
                }
            }
            // Same flow as the bank-card button, but with type "2" and the general camera mode.
            // Recognition then continues in onActivityResult and recognizeBusinessLicense.
            R.id.mBusinessLicense -> {
                ocrType = "2"
                if (!checkOcrReady()) {
                    return
                }
                RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe { granted ->
                    if (granted) startCamera(generalRequestCode)
                }
            }
            // The keyboard is hidden before each date picker. The legal end date uses
            // ChoiceDialog.showDate; the other three dates use PickerTimeUtils.
            R.id.mLegalStartTime -> {
                KeyBoardUtils.hideKeyboard(view, this)
                PickerTimeUtils.showDatePicker(this ,view as TextView)
            }
            R.id.mLegalEndTime -> {
                KeyBoardUtils.hideKeyboard(view, this)
                ChoiceDialog.showDate(this ,view as TextView)
            }
            R.id.mLicenceStartTime -> {
                KeyBoardUtils.hideKeyboard(view, this)
                PickerTimeUtils.showDatePicker(this ,view as TextView)
            }
            R.id.mLicenceEndTime -> {
                KeyBoardUtils.hideKeyboard(view, this)
                PickerTimeUtils.showDatePicker(this ,view as TextView)
            }
            // Submission is handled by the presenter, which reads every getter. Success arrives in
            // onCompanyAccessSuccess.
            com.pos.fuyu.R.id.mConfirm -> {
                presenter?.submitCorporationAccess()
            }
        }
    }

    /**
     * Requests merchant status and the OCR token together. The token arrives asynchronously, so an
     * OCR tap before it arrives only shows the manual-entry toast.
     */
    override fun initState() {
        super.initState()
        setActionBarTitle("企业商户")
        mABC.setOnLeftIconClickListener(object : OnActionBarChildClickListener {
            override fun onClick(view: View?) {
                onBackPressed()
            }
        })
        presenter?.queryMerchantStatus()
        initOcrToken()
        // 如果有预填卡号则加载数据
        if(!mSettlCard.text.isNullOrBlank()){
            // A prefilled card number starts the same bank lookup as the TextWatcher, and the
            // pending flag lets its answer fill the bank fields.
            presenter?.queryBankCard()
            bankInfoPending = true
        }
    }

    /**
     * Registers this activity as the click listener for every tappable view. The card number field
     * gets a TextWatcher instead.
     */
    override fun initData() {
        super.initData()
        mBusinessLicense.setOnClickListener(this)
        mBankCardOCR.setOnClickListener(this)
        mLegalStartTime.setOnClickListener(this)
        mLegalEndTime.setOnClickListener(this)
        mLicenceStartTime.setOnClickListener(this)
        mLicenceEndTime.setOnClickListener(this)
        mBusinessScope.setOnClickListener(this)
        mBusinessAddress.setOnClickListener(this)
        mAddressPrivateLegal.setOnClickListener(this)
        mBankPrivateLegal.setOnClickListener(this)
        mSubbranchBankPrivateLegalLL.setOnClickListener(this)
        mUploadFaceFront.setOnClickListener(this)
        mUploadFaceBack.setOnClickListener(this)
        mUploadBank.setOnClickListener(this)
        mFrontOfBankCardLayout.setOnClickListener(this)
        mUploadLicencePic.setOnClickListener(this)
        mUploadHandLicencePic.setOnClickListener(this)
        mUploadDoorPic.setOnClickListener(this)
        mBusinessPremisesLayout.setOnClickListener(this)
        mCashRegisterRL.setOnClickListener(this)
        mOtherQualificationsRL.setOnClickListener(this)
        mConfirm.setOnClickListener(this)
        mQuestionMarkIV.setOnClickListener(this)
        mSettlCard.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // A lookup starts at 16 or more characters and again on every later change. Typing
                // a 19-digit number one digit at a time starts four lookups, at 16, 17, 18 and 19,
                // and each one sets the pending flag again.
                if (editable != null && !editable.isBlank() && editable.length >= 16) {
                    presenter?.queryBankCard()
                    bankInfoPending = true
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Permission hook for TakePhoto. A WAIT result means a system request is in progress, so the
     * parameter is kept for onRequestPermissionsResult. A null invokeParam throws at the !! check.
     */
    override fun invoke(invokeParam: InvokeParam?): PermissionManager.TPermissionType {
        val type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam!!.method)
        if (PermissionManager.TPermissionType.WAIT == type) {
            this.invokeParam = invokeParam
        }
        return type
    }

    override fun showMessage(msg: String?) {
        showToast(msg)
    }

    /**
     * Shows only the server message that comes with a merchant-status response.
     */
    override fun showMerchantStatusMessage(info: MerchantStatusResponse.MerchantStatusInfo) {
        showToast(info.msg)
    }
}
