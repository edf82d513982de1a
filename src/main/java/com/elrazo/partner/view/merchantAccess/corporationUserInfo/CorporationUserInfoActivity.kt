/*
 * Collects the ID-card part of a corporate merchant onboarding form: the ID validity dates and
 * three ID photos (front, back, hand-held). Photos come from the camera or the gallery and are
 * uploaded through the presenter, or are prefilled from a realNameItem that the presenter returns.
 * OCR needs a token, which initState starts fetching. Camera scans come back in onActivityResult:
 * ID-front scans are recognized and then uploaded as the front photo, and bank-card scans fill
 * mCard. The presenter reads form state back through the contract getters, so photoType, photoKey
 * and imagePath must be set before uploadPic runs. On confirm, this screen's values are merged
 * into the saved "ChangeCorporationInfo" object and the bank card screen opens, while abandoning
 * empties that object.
 */
package com.elrazo.partner.view.merchantAccess.corporationUserInfo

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
import com.baidu.ocr.sdk.model.BankCardParams
import com.baidu.ocr.sdk.model.BankCardResult
import com.baidu.ocr.sdk.model.IDCardParams
import com.baidu.ocr.sdk.model.IDCardResult
import com.baidu.ocr.ui.camera.CameraActivity
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.dialog.ChoiceDialog
import com.elrazo.partner.model.data.home.home.MerchantStatusResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.payment.card.AddOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.report.MicroMerchantsInfo
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccountRealNameResponse
import com.elrazo.partner.model.data.user.CorporationAccessUserInfo
import com.elrazo.partner.model.event.AddrAreaEvent
import com.elrazo.partner.model.event.BankBranchEvent
import com.elrazo.partner.model.event.BaseEvent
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
import com.elrazo.partner.widgets.ClearEditText
import com.elrazo.partner.widgets.CommonDialogFragment
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.functions.Consumer

import java.io.File

import kotlinx.android.synthetic.main.merchant_activity_small1_access.*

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
 * 企业户 - 基本信息界面
 */

class CorporationUserInfoActivity :
    BackBaseActivity<CorporationUserInfoContract.View, CorporationUserInfoPresenter>(), CorporationUserInfoContract.View, ChoiceDialog.ChooseItemListener {

    private lateinit var microMerchantsInfo: MicroMerchantsInfo
    /**
     * Set to true only by the success callback in initOcrToken and never reset. While it is false,
     * both OCR buttons and recognizeIdCard stop early.
     */
    private var ocrTokenReady = false

    /**
     * Kept only when invoke gets WAIT from the permission check, so that
     * onRequestPermissionsResult can hand it back to PermissionManager and let the pending photo
     * call continue.
     */
    private var invokeParam: InvokeParam? = null

    /**
     * A new spinner is built for each recognition, and both the success and the error callbacks
     * dismiss it if it is still showing.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Built lazily in getTakePhoto through TakePhotoInvocationHandler, so its calls pass through
     * invoke for permission checks.
     */
    private var takePhoto: TakePhoto? = null

    /**
     * Written only by the ID OCR success callback, from the recognized gender text; any other text
     * leaves the previous value.
     */
    private var gender: Int = 0 // 0-未知 1-男 2-女

    /**
     * Local path of the last captured, picked or scanned image. The presenter reads it through
     * getImagePath for uploadPic, and showUploadSuccess previews it with a non-null assertion, so
     * it must be set before any upload.
     */
    private var imagePath: String? = null

    /**
     * Set by the tapped upload area. showUploadSuccess switches on it to choose the field and
     * preview that receive the upload, and getBankName hands it to the presenter. The two
     * bank-card values match no branch there, so their uploads update no path field.
     */
    private var photoType: String? = null

    /**
     * Both flags are read from the intent extras in initState and passed on unchanged to the bank
     * card screen on confirm.
     */
    private var posFlag = false  //是否通过POS流程进入
    private var collectFlag = false  //是否通过收款流程进入

    /**
     * Set by showCompanyAccountInfo or setRealNameItem, read by fillRealNameInfo, and forwarded as
     * REAL_NAME_INFO on confirm.
     */
    private var realNameItem: CompanyAccountRealNameResponse.CompanyAccountRealNameItem? = null

    /**
     * Comes from the CASH_COME_SOURCE extra and is forwarded both to ID verification in
     * showMerchantStatus and to the bank card screen.
     */
    private var cashComeSource: String? = null

    /**
     * onActivityResult routes on this code and requestCodeBankCard. Any other code, including the
     * ones TakePhoto uses, falls through to TakePhoto, so these values must stay distinct.
     */
    private val requestCodeIdCardFront = 101

    private val requestCodeBankCard = 102

    /**
     * The OCR buttons set this before the token check, so it changes even when recognition is
     * refused. The presenter reads it through getOcrType.
     */
    private var pickSource = ""           // 证件识别类型 0-身份证 1-银行卡
    /**
     * Only the bank-card OCR callbacks change this, setting it just before
     * presenter.recognizeIdCard, which reads it through getStatus.
     */
    private var ocrResultStatus = "2"        // 0-识别成功 1-识别失败 2-初始值

    /**
     * Read from the BUS_CODE extra and forwarded unchanged on confirm.
     */
    private var busCode: String? = ""

    // 用户需要上传图片
    private var frontPhotoPath = ""
    /**
     * Together with frontPhotoPath and handHeldPhotoPath, this holds either the server filePath
     * from an upload or the URL from realNameItem. checkRequiredFields blocks confirm while any of
     * the three is blank.
     */
    private var backPhotoPath = ""
    private var handHeldPhotoPath = ""
    private var extraPhotoPath = ""
    private var extraText = ""
    /**
     * The region codes and the bank fields below are filled only by onEventReceived, from address
     * and branch selection events.
     */
    private var provinceCode: String? = ""
    private var cityCode: String? = ""
    private var countryCode: String? = ""
    private var bankCode = ""
    private var bankName = ""
    private var subBankCode = ""
    private var subBankName = ""
    /**
     * Copied from realNameItem in fillRealNameInfo and returned to the presenter through
     * getAccountNo.
     */
    private var accountNo: String? = ""

    /**
     * Upload field key that the presenter reads through getImgName. It is always assigned together
     * with photoType.
     */
    private var photoKey = ""

    private var merchantStatus: String? = ""

    /**
     * Both the back press and the action bar's left icon open this dialog. The cancel-styled
     * button clears the saved info and finishes, while the confirm-styled button has an empty
     * handler and only closes through auto-dismiss.
     */
    private fun showAbandonDialog() {
        val dialog = CommonDialogFragment.CommonDialogBuilder()
            .withMessage("是否放弃本次商户入网？如放弃本次入网，商户信息需重新录入！")
            .withTitle("温馨提示")
            .setCancelBtn("放弃") {
                clearChangeInfoAndFinish()
            }
            .setConfirmBtn("取消") {
            }
            .withAutoDismiss(true)
            .build()
        dialog.show(supportFragmentManager, "test")
    }

    /**
     * Presenter callback: stores the item first, because fillRealNameInfo reads the field rather
     * than the parameter.
     */
    override fun showCompanyAccountInfo(info: CompanyAccountRealNameResponse.CompanyAccountRealNameItem) {
        realNameItem = info
        fillRealNameInfo()
    }

    override fun showMessage(msg: String?) {
        showToast(msg)
    }

    /**
     * Returns "0" after the ID OCR button, "1" after the bank card OCR button, or "" if neither
     * has been tapped.
     */
    override fun getOcrType(): String? {
        return pickSource
    }

    override fun getStatus(): String? {
        return ocrResultStatus
    }

    override fun createPresenter(): CorporationUserInfoPresenter? {
        return CorporationUserInfoPresenter()
    }

    override fun showMerchantStatusFailure(info: MerchantStatusResponse.MerchantStatusInfo) {
        showToast(info.msg)
    }

    fun getRealNameItem(): CompanyAccountRealNameResponse.CompanyAccountRealNameItem? = realNameItem

    /**
     * Status "0" adds the cash source to navigationParams, opens ID verification and shows the
     * message. Any other status is stored in merchantStatus, and the presenter is asked to check
     * the user info.
     */
    override fun showMerchantStatus(info: MerchantStatusResponse.MerchantStatusInfo) {
        if (info.status == "0") {
            navigationParams?.putString("CASH_COME_SOURCE", cashComeSource)
            NavigationManager.openIDVerify(this@CorporationUserInfoActivity, navigationParams)
            showToast(info.msg)
        } else {
            merchantStatus = info.status
            presenter?.checkUserInfo()
        }
    }

    /**
     * Stores the server filePath, or "" when it is null, in the field that matches photoType, then
     * previews the local imagePath in the matching view.
     */
    override fun showUploadSuccess(info: UploadPicResponse.UploadPicInfo) {
        when (photoType) {
            "手持身份证照" -> {
                handHeldPhotoPath = info.filePath ?: ""
                FrescoUtils.loadLocalImage(imagePath!!, mSdvBank)
            }
            "身份证正面" -> {
                frontPhotoPath = info.filePath ?: ""
                FrescoUtils.loadLocalImage(imagePath!!, mSdvFaceFront)
            }
            "身份证反面" -> {
                backPhotoPath = info.filePath ?: ""
                FrescoUtils.loadLocalImage(imagePath!!, mSdvFaceBack)
            }
        }
    }

    /**
     * Shows the masked name and certificate number and formats the dates. For example, "20200115"
     * becomes "2020-0115" after the insert at 4, then "2020-01-15" after the insert at 7. Values
     * that already contain "-" or are shorter than 8 characters are shown as they are, and blank
     * dates leave the views untouched.
     */
    fun fillRealNameInfo() {
        accountNo = realNameItem?.accountNo
        mName.setText(StringUtils.maskName(realNameItem?.realName))
        mIdentityNumber.setText(StringUtils.maskIdCard(realNameItem?.certNo))
        val certStartTime = StringBuilder(realNameItem?.certStime ?: "")
        if (certStartTime.isNotBlank()) {
            if (!certStartTime.contains("-") && certStartTime.length >= 8) {
                certStartTime.insert(4, "-")
                certStartTime.insert(7, "-")
            }
            mLegalStartTime.text = certStartTime
        }
        val certEndTime = StringBuilder(realNameItem?.certEtime ?: "")
        if (certEndTime.isNotBlank()) {
            // An end date equal to either "00000000" or "20991231" is shown as 长期 rather than as a
            // date.
            if (realNameItem?.certEtime != "00000000") {
                if (realNameItem?.certEtime != "20991231") {
                    if (!certEndTime.contains("-") && certEndTime.length >= 8) {
                        certEndTime.insert(4, "-")
                        certEndTime.insert(7, "-")
                    }
                    mLegalEndTime.text = certEndTime
                } else {
                    mLegalEndTime.text = "长期"
                }
            } else {
                mLegalEndTime.text = "长期"
            }
        }
        FrescoUtils.loadImage("${realNameItem?.certFace}", mSdvFaceFront)
        FrescoUtils.loadImage("${realNameItem?.certBack}", mSdvFaceBack)
        FrescoUtils.loadImage("${realNameItem?.certBody}", mSdvBank)
        // Copying the existing photo URLs into the path fields lets checkRequiredFields pass
        // without a new upload. A null URL becomes "".
        frontPhotoPath = realNameItem?.certFace ?: ""
        backPhotoPath = realNameItem?.certBack ?: ""
        handHeldPhotoPath = realNameItem?.certBody ?: ""
    }

    override fun showUploadFailure(info: UploadPicResponse.UploadPicInfo) {
        showToast(info.msg)
    }

    fun setRealNameItem(item: CompanyAccountRealNameResponse.CompanyAccountRealNameItem?) {
        realNameItem = item
    }

    override fun getImagePath(): String? {
        return imagePath
    }

    /**
     * Captures from the camera into a new temporary file. takeSuccess then receives the result,
     * and the upload uses the current photoType and photoKey.
     */
    override fun onChangePhone() {
        getTakePhoto()?.onPickFromCapture(createTempImageUri())
    }

    override fun getAccountNo(): String? {
        return accountNo
    }

    /**
     * Registers the activity as the click listener for every tappable field and the two OCR
     * buttons. The action bar's left icon opens the same abandon dialog as the back key.
     */
    override fun initData() {
        super.initData()
        mAddress.setOnClickListener(this)
        mOpen.setOnClickListener(this)
        mUploadFaceFront.setOnClickListener(this)  //上传身份证正面照
        mUploadFaceBack.setOnClickListener(this) //上传身份证反面照
        mUploadBank.setOnClickListener(this)  //上传手持身份证照
        mFrontOfBankCardLayout.setOnClickListener(this) // 银行卡正面
        mReverseBankCardLayout.setOnClickListener(this) // 银行卡反面
        mLegalStartTime.setOnClickListener(this)
        mLegalEndTime.setOnClickListener(this)
        mConfirm.setOnClickListener(this) //下一步
        mIDOCR.setOnClickListener(this)
        mBankCardOCR.setOnClickListener(this)
        mABC.setOnLeftIconClickListener(object : OnActionBarChildClickListener {
            override fun onClick(view: View?) {
                showAbandonDialog()
            }
        })
    }

    /**
     * Passes the permission result to TakePhoto's PermissionManager along with the held
     * invokeParam, so a capture or pick that waited for permission can resume.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionManager.handlePermissionsResult(
            this@CorporationUserInfoActivity, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, this
        )
    }

    override fun getImgName(): String? {
        return photoKey
    }

    /**
     * submitUserInfo is called before the extras are read. The OCR token fetch started at the end
     * completes asynchronously, so OCR taps made before it finishes are refused.
     */
    override fun initState() {
        super.initState()
        setActionBarTitle("企业商户")
        presenter?.submitUserInfo()
        posFlag = intentExtras?.getBoolean("POS") as Boolean
        collectFlag = intentExtras?.getBoolean("COLLECT") as Boolean
        cashComeSource = intentExtras?.getString("CASH_COME_SOURCE")
        busCode = intentExtras?.getString("BUS_CODE")
        initOcrToken()
    }

    /**
     * TakePhoto's permission hook: the returned type tells TakePhoto whether to go ahead, and only
     * the WAIT case keeps the parameter for later.
     */
    override fun invoke(invokeParam: InvokeParam?): PermissionManager.TPermissionType {
        val type = PermissionManager.checkPermission(
            TContextWrap
                .of(this@CorporationUserInfoActivity), invokeParam!!.method
        )
        if (PermissionManager.TPermissionType.WAIT == type) {
            this.invokeParam = invokeParam
        }
        return type
    }

    override fun getBankName(): String? {
        return photoType
    }

    override fun getCompanyName(): String? {
        return subBankName
    }

    /**
     * Casts each event according to its code. The address text is the province, city and district
     * names joined with no separator, and a null branch field is stored as "".
     */
    override fun onEventReceived(event: BaseEvent) {
        if (event.code == 1000002) { //选择省市区
            event as AddrAreaEvent
            provinceCode = event.provinceCode
            cityCode = event.cityCode
            countryCode = event.countryCode
            mAddress.text = event.provinceName + event.cityName + event.countryName
        }
        if (event.code == 1000003) { //选择支行
            event as BankBranchEvent
            bankCode = event.bankCode ?: ""
            bankName = event.bankName ?: ""
            subBankCode = event.subCode ?: ""
            subBankName = event.subName ?: ""
            mOpen.text = event.subName
        }
    }

    /**
     * Only RESULT_OK results are handled. The two OCR request codes continue only when the
     * returned contentType matches the one openCameraForSide sent. Every other request code goes
     * to TakePhoto, and an exception there only shows a retry toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == requestCodeIdCardFront) {
                if (data != null) {
                    val contentType = data.getStringExtra("contentType")
                    // This is the same file that openCameraForSide passed as outputFilePath, so
                    // the scan is read from where the camera screen saved it.
                    val filePath = FileUtil.getSaveFile(applicationContext).absolutePath
                    if (!TextUtils.isEmpty(contentType) && "IDCardFront"==contentType) {
                        if (!TextUtils.isEmpty(filePath)) {
                            LogUtil.d(filePath)
                            recognizeIdCard("front", filePath)
                        }
                    }
                }

            } else if (requestCode == requestCodeBankCard) {
                if (data != null) {
                    val contentType = data.getStringExtra("contentType")
                    val filePath = FileUtil.getSaveFile(applicationContext).absolutePath
                    if (!TextUtils.isEmpty(contentType) && "bankCard"==contentType) {
                        if (!TextUtils.isEmpty(filePath)) {
                            LogUtil.d(filePath)
                            recognizeBankCard4(filePath)
                        }
                    }
                }
            } else {
                try {
                    getTakePhoto()?.onActivityResult(requestCode, resultCode, data)
                }catch (e: Exception){
                    showToast("请重新拍照或选择图片")
                }
            }
        }
    }

    override fun onBackPressed() {
        showAbandonDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 释放内存资源
        OCR.getInstance(this)?.release()
    }

    /**
     * Each OCR button checks the token, then asks for camera and storage permission. The upload
     * areas set photoType and photoKey before the choice dialog opens, so the later capture or
     * gallery pick uploads under those values.
     */
    override fun onMultiClick(v: View) {
        when (v.id) {
            //身份证识别
            R.id.mIDOCR -> {
                pickSource = "0"
                //检查OCR token是否初始化成功
                if (!checkOcrTokenReady()) {
                    return
                }
                val rxPermissions = RxPermissions(this)
                // RxPermissions emits a single true only when both permissions are granted. A
                // refusal does nothing.
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(object : Consumer<Boolean> {
                    override fun accept(granted: Boolean?) {
                        if (granted == true) {
                            openCameraForSide(0)
                        }
                    }
                })
            }
            //银行卡识别
            R.id.mBankCardOCR -> {
                pickSource = "1"
                //检查OCR token是否初始化成功
                if (!checkOcrTokenReady()) {
                    return
                }
                val rxPermissions = RxPermissions(this)
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(object : Consumer<Boolean> {
                    override fun accept(granted: Boolean?) {
                        if (granted == true) {
                            openCameraForSide(1)
                        }
                    }
                })
            }
            R.id.mUploadFaceFront -> {   //上传身份证正面照
                photoType = "身份证正面"
                photoKey = "cardPositivePhoto"
                ChoiceDialog.show(this@CorporationUserInfoActivity, "0", this@CorporationUserInfoActivity)
            }
            R.id.mUploadFaceBack -> {  //上传身份证反面照
                photoType = "身份证反面"
                photoKey = "cardNegativePhoto"
                ChoiceDialog.show(this@CorporationUserInfoActivity, "0", this@CorporationUserInfoActivity)
            }
            R.id.mUploadBank -> {  //上传手持身份证照
                photoType = "手持身份证照"
                photoKey = "cardHandHoldPhoto"
                ChoiceDialog.show(this@CorporationUserInfoActivity, "0", this@CorporationUserInfoActivity)
            }
            R.id.mConfirm -> {  //下一步
                // checkRequiredFields returns true when something is missing and has already shown
                // the toast.
                if (checkRequiredFields()) return

                //保存用户上次填写信息
                //如果用户之前填写过银行卡，则填写过的银行卡信息也保存
                val userInfo = PreferenceUtil.getInstance(this@CorporationUserInfoActivity).getObject("ChangeCorporationInfo") as CorporationAccessUserInfo.CorporationAccessUserInfoItem?
                val userInfoItem = CorporationAccessUserInfo.CorporationAccessUserInfoItem(
                    getLegalName(), getIdCardNo(), getCity(), getPhone(),
                    getAddress(), userInfo?.bankImg, userInfo?.accountName, userInfo?.accountNo,
                    userInfo?.openProvince, userInfo?.openCity, userInfo?.openCounty,
                    userInfo?.bankCode,
                    userInfo?.bankName, userInfo?.subCode, userInfo?.subName,
                    userInfo?.openAddress, userInfo?.busiName, userInfo?.busiMccCode,
                    userInfo?.province, userInfo?.city, userInfo?.area,
                    userInfo?.officeAddr, userInfo?.busiPlacePho,
                    userInfo?.busiDoorPho, userInfo?.busiCashierPho,
                    userInfo?.busiMccName, userInfo?.businessAddress,
                    userInfo?.licenceNum, userInfo?.registeredCapital,userInfo?.busiLicPho,userInfo?.busiLicHoldPho)
                //保存用户信息
                PreferenceUtil.getInstance(this@CorporationUserInfoActivity).putObject("ChangeCorporationInfo", userInfoItem)
                // Everything the bank card screen needs travels in navigationParams, alongside the
                // saved preference object.
                navigationParams?.putSerializable("REAL_NAME_INFO", realNameItem)
                navigationParams?.putBoolean("POS", posFlag)
                navigationParams?.putBoolean("COLLECT", collectFlag)
                navigationParams?.putString("BUS_CODE", busCode)
                navigationParams?.putString("CASH_COME_SOURCE", cashComeSource)
                NavigationManager.openCorporationBankCard(this@CorporationUserInfoActivity, navigationParams)
            }
            R.id.mFrontOfBankCardLayout -> {  //银行卡正面照
                photoType = "银行卡正面"
                photoKey = "frontOfBankCardPhoto"
                ChoiceDialog.show(this@CorporationUserInfoActivity, "0", this)
            }
            R.id.mReverseBankCardLayout -> {   //银行卡反面照
                photoType = "银行卡反面"
                photoKey = "reverseBankCardPhoto"
                ChoiceDialog.show(this@CorporationUserInfoActivity, "0", this)
            }
            // The date pickers write straight into the TextView, and getLegalName and getIdCardNo
            // later read it back from there.
            R.id.mLegalStartTime -> {   //身份证起始时间
                KeyBoardUtils.hideKeyboard(v, this)
                PickerTimeUtils.showDatePicker(this, v as TextView)
            }
            R.id.mLegalEndTime -> {   //身份证终止时间
                KeyBoardUtils.hideKeyboard(v, this)
                ChoiceDialog.showDate(this, v as TextView)
            }
        }
    }

    /**
     * 检查是否有未填写内容
     */
    private fun checkRequiredFields(): Boolean {
        if (getLegalName().isNullOrBlank()) {
            showToast("请选择身份证起始时间")
            return true
        }
        if (getIdCardNo().isNullOrBlank()) {
            showToast("请选择身份证终止时间")
            return true
        }
        if (getCity().isNullOrBlank()) {
            showToast("请上传身份证正面照片")
            return true
        }
        if (getPhone().isNullOrBlank()) {
            showToast("请上传身份证反面照片")
            return true
        }
        if (getAddress().isNullOrBlank()) {
            showToast("请上传手持身份证照片")
            return true
        }
        return false
    }

    /**
     * 检查OCR token是否初始化成功, 未初始化成功提示用户手动输入
     */
    private fun checkOcrTokenReady(): Boolean {
        if (!ocrTokenReady) {
            LogUtils.e("baidu_ocr:", "token还未成功获取")
            showToast("文字识别开启失败，请手动输入！")
        }
        return ocrTokenReady
    }

    /**
     * 清空保存的变更用户信息并且结束页面
     */
    private fun clearChangeInfoAndFinish() {
        PreferenceUtil.getInstance(this@CorporationUserInfoActivity).putObject("ChangeCorporationInfo", CorporationAccessUserInfo.CorporationAccessUserInfoItem("", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""))
        finish()
    }

    /**
     * 创建一条图片地址uri,用于保存拍照后的照片
     *
     * @return 图片的uri
     */
    private fun createTempImageUri(): Uri {
        val imageFile = File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg")
        if (!imageFile.parentFile.exists()) {
            imageFile.parentFile.mkdirs()
        }
        return Uri.fromFile(imageFile)
    }

    /**
     * This getter and getPhone and getAddress return the front, back and hand-held photo paths,
     * which both the presenter and checkRequiredFields read.
     */
    override fun getCity(): String? {
        return frontPhotoPath
    }

    override fun getPhone(): String? {
        return backPhotoPath
    }

    override fun getAddress(): String? {
        return handHeldPhotoPath
    }

    override fun getEmail(): String? {
        return extraPhotoPath
    }

    override fun getDistrict(): String? {
        return extraText
    }

    /**
     * Returns the ID start date text. getIdCardNo below returns the end date text.
     */
    override fun getLegalName(): String? {
        return mLegalStartTime.text.toString()
    }

    override fun getIdCardNo(): String? {
        return mLegalEndTime.text.toString()
    }

    /**
     * On failure the flag stays false and the error is only logged, so the OCR buttons later show
     * the manual-entry toast.
     */
    private fun initOcrToken() {
        OCR.getInstance(this).initAccessTokenWithAkSk(object : OnResultListener<AccessToken> {
            override fun onResult(result: AccessToken) {
                ocrTokenReady = true
            }

            override fun onError(error: OCRError) {
                error.printStackTrace()
                LogUtils.e("AK，SK方式获取token失败", error.message)
            }
        }, applicationContext, OtherUtils.getOcrApiKey(), OtherUtils.getOcrSecretKey())
    }

    /**
     * Does nothing if the file is missing. A recognized number has its whitespace stripped, so
     * "6222 0000 1111" becomes "622200001111", and status "0" is sent to the presenter. An empty
     * number sends "1", and a null result changes nothing.
     */
    private fun recognizeBankCard4(filePath: String) {
        if (File(filePath).exists()) {
            val params = BankCardParams()
            params.setImageFile(File(filePath))
            // 显示识别进度
            if (!isFinishing) {
                progressDialog = ProgressDialog(this)
                progressDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
                progressDialog!!.setCanceledOnTouchOutside(false)
                progressDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
                progressDialog!!.setMessage("正在识别")
                progressDialog!!.show()
            }
            OCR.getInstance(this).recognizeBankCard(params, object : OnResultListener<BankCardResult>{
                override fun onResult(result: BankCardResult?) {
                    if (progressDialog?.isShowing == true) {
                        progressDialog!!.dismiss()
                    }

                    if (result != null) {
                        if (!TextUtils.isEmpty(result.bankCardNumber)) {
                            val bankCardNum = result.bankCardNumber
                            val replacedBankNum = bankCardNum.replace("\\s".toRegex(), "")
                            val mCardEditText: ClearEditText = findViewById(R.id.mCard)
                            mCardEditText.setText(replacedBankNum)
                            ocrResultStatus = "0"

                            presenter?.recognizeIdCard()
                        } else {
                            ocrResultStatus = "1"
                            presenter?.recognizeIdCard()
                        }
                    }
                }

                override fun onError(error: OCRError) {
                    if (progressDialog?.isShowing == true) {
                        progressDialog!!.dismiss()
                    }
                    ocrResultStatus = "1"
                    presenter?.recognizeIdCard()
                    LogUtil.d("onError: " + error.errorCode)
                    LogUtil.d("onError: " + error.message)
                    // Error codes 429 and 510 show the manual-entry toast, and any other code
                    // shows the retry toast. Both paths have already reported status "1".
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
     * Side 0 requests an ID-front scan, and any other value requests a bank card scan. The
     * contentType and request code sent here are what onActivityResult checks.
     */
    private fun openCameraForSide(side: Int) {
        val intent = Intent(this@CorporationUserInfoActivity, CameraActivity::class.java)
        intent.putExtra("outputFilePath", FileUtil.getSaveFile(application).absolutePath)
        if (side == 0) {
            intent.putExtra("contentType", "IDCardFront") // 表示身份证正面
            startActivityForResult(intent, requestCodeIdCardFront)
        } else {
            intent.putExtra("contentType", "bankCard") // 表示银行卡
            startActivityForResult(intent, requestCodeBankCard)
        }
    }

    /**
     * Recognizes the given side with direction detection and image quality 40. Name and ID number
     * are filled only when non-empty, and the view IDs are looked up each time.
     */
    private fun recognizeIdCard(idCardSide: String, filePath: String) {
        //检查OCR token是否初始化成功
        if (!ocrTokenReady) {
            showToast("识别失败，请检查图片质量！")
            return
        }
        val imageFile = File(filePath)
        // 显示识别进度
        if (!isFinishing) {
            progressDialog = ProgressDialog(this)
            progressDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            progressDialog!!.setCanceledOnTouchOutside(false)
            progressDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            progressDialog!!.setMessage("正在识别")
            progressDialog!!.show()
        }
        val idCardParams = IDCardParams()
        idCardParams.setImageFile(imageFile)
        // 设置身份证正反面
        idCardParams.setIdCardSide(idCardSide)
        // 设置方向检测
        idCardParams.setDetectDirection(true)
        // 设置图像参数压缩质量
        idCardParams.setImageQuality(40)
        OCR.getInstance(this).recognizeIDCard(idCardParams, object : OnResultListener<IDCardResult>{
            override fun onResult(result: IDCardResult?) {
                if (progressDialog?.isShowing == true) {
                    progressDialog!!.dismiss()
                }
                LogUtil.e("tag", result!!.toString())
                if (result.name != null && !TextUtils.isEmpty(result.name.toString())) {
                    val mName: ClearEditText = findViewById(R.id.mName)
                    mName.setText(result.name.toString())
                }
                if (result.idNumber != null && !TextUtils.isEmpty(result.idNumber.toString())) {
                    val mIdentityNumber: ClearEditText = findViewById(R.id.mIdentityNumber)
                    mIdentityNumber.setText(result.idNumber.toString())
                }
                if (result.gender != null && !TextUtils.isEmpty(result.gender.toString())) {
                    if ("男" == result.gender.toString()) {
                        gender = 1
                    } else if ("女" == result.gender.toString()) {
                        gender = 2
                    }
                }

                FrescoUtils.loadImage(imageFile.toString(), findViewById(R.id.mSdvFaceFront))
                // After ID OCR the image is uploaded as the front photo, and
                // showUploadSuccess stores the server filePath.
                photoType = "身份证正面"
                photoKey = "cardPositivePhoto"
                imagePath = imageFile.toString()
                presenter?.uploadPic()
            }

            override fun onError(error: OCRError) {
                if (progressDialog?.isShowing == true) {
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
     * Posts a CashAccountEvent that carries the given code with isRefresh set.
     */
    private fun postRefreshEvent(refreshCode: Int) {
        val event = CashAccountEvent()
        event.code = refreshCode
        event.isRefresh = true
        postEvent(event)
    }

    /**
     * The instance is created once, but the compression config is applied again on every call: a
     * maximum of 100 * 1024 = 102400 bytes and 800 pixels.
     */
    private fun getTakePhoto(): TakePhoto? {
        if (takePhoto == null) {
            takePhoto = TakePhotoInvocationHandler.of(this@CorporationUserInfoActivity).bind(
                TakePhotoImpl(
                    this@CorporationUserInfoActivity, this@CorporationUserInfoActivity
                )
            ) as TakePhoto
        }
        /**
         * 压缩图片
         */
        takePhoto!!.onEnableCompress(
            CompressConfig.Builder()
                .setMaxSize(100 * 1024)
                .setMaxPixel(800)
                .create(),
            false
        )
        return takePhoto
    }

    ///////////////////////////////////////////接口实现////////////////////////////////////////////
    override fun takeSuccess(result: TResult?) {
        // A null result or a missing path gives an empty imagePath, which still goes to uploadPic.
        imagePath = result?.image?.originalPath ?: ""
        presenter?.uploadPic()
    }

    override fun takeFail(result: TResult?, msg: String?) {
        showToast(msg)
    }

    override fun takeCancel() {

    }

    /**
     * Success only logs the message, while failure shows it as a toast.
     */
    override fun showBankcardInfo(info: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo) {
        LogUtils.log("saveOcrResultSuccess:", "${info.msg}")
    }

    override fun showBankcardFailure(info: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo) {
        showToast(info.msg)
    }

    /**
     * Picks from the gallery. As with capture, the result arrives in takeSuccess and is uploaded
     * under the current photoType.
     */
    override fun onChangeCard() {
        getTakePhoto()?.onPickFromGallery()
    }

    /**
     * Enables onEventReceived, which delivers the address and bank branch selection events.
     */
    override fun useEventBus(): Boolean = true

    override val layoutId: Int get() {
        return R.layout.merchant_activity_small1_access
    }

}
