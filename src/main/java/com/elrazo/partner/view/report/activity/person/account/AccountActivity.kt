/*
 * Collects the settlement-account step of micro-merchant onboarding: holder name, card number,
 * phone, opening area, bank and branch, and three ID photos. On start it restores the first
 * locally stored MicroMerchantAccount row, and pressing back writes that row asynchronously before
 * finishing. Photos come from TakePhoto (camera or gallery), the presenter uploads them, and the
 * returned server path is filed under the current photoType. The card number can be filled by
 * Baidu OCR once an access token has been fetched. Area and bank choices come back as events, and
 * Confirm copies everything into the MicroMerchantsInfo passed in by intent for the presenter to
 * submit.
 */
package com.elrazo.partner.view.report.activity.person.account

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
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
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.report.MicroMerchantsInfo
import com.elrazo.partner.model.data.report.PerMercIncomeResponse
import com.elrazo.partner.model.data.report.micro.MicroMerchantAccount
import com.elrazo.partner.model.event.AddrAreaEvent
import com.elrazo.partner.model.event.BankBranchEvent
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.utils.AppManager
import com.elrazo.partner.utils.FileUtil
import com.elrazo.partner.utils.FrescoUtils
import com.elrazo.partner.utils.LogUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.OtherUtils
import com.elrazo.partner.view.report.activity.person.basic.BasiceActivity
import com.elrazo.partner.view.report.activity.person.product.ProductActivity
import com.elrazo.partner.view.report.activity.report.ReportActivity
import com.elrazo.partner.widgets.CommonDialogFragment
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.functions.Consumer

import java.io.File

import kotlinx.android.synthetic.main.report_activity_account.*

import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.app.TakePhotoImpl
import org.devio.takephoto.compress.CompressConfig
import org.devio.takephoto.model.InvokeParam
import org.devio.takephoto.model.TContextWrap
import org.devio.takephoto.model.TResult
import org.devio.takephoto.permission.PermissionManager
import org.devio.takephoto.permission.TakePhotoInvocationHandler
import org.litepal.LitePal
import org.litepal.crud.callback.SaveCallback

/**
 * The overridden getters form the view contract the presenter reads. Text getters return the field
 * text, which is an empty string rather than null when the field is blank.
 */
class AccountActivity : BackBaseActivity<AccountContract.View, AccountPresenter>(), AccountContract.View, ChoiceDialog.ChooseItemListener {

    override fun getCardNumber(): String? {
        return mCard.text.toString()

    }






    /**
     * Opens the OCR camera in bank-card mode, writing to FileUtil.getSaveFile. onActivityResult
     * reads the image back by calling getSaveFile again, not from the result intent, so both calls
     * must resolve to the same file.
     */
    private fun openBankCardCamera() {
        val intent = Intent(this, CameraActivity::class.java)
        val file = FileUtil.getSaveFile(application)
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, file.absolutePath)
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_BANK_CARD)
        startActivityForResult(intent, cameraRequestCode)
    }

    override fun createPresenter(): AccountPresenter? {
        return AccountPresenter()
    }

    /**
     * Set only by the success callback in initOcrToken. After a token error it stays false for the
     * rest of the activity's life.
     */
    private var ocrTokenReady = false

    /**
     * Gate for the OCR button. It shows a manual-entry toast whenever the token is not ready yet.
     */
    private fun isOcrReady(): Boolean {
        if (!ocrTokenReady) {
            LogUtils.log("baidu_ocr:", "token还未成功获取")
            showToast("文字识别开启失败，请手动输入！")
        }
        return ocrTokenReady
    }

    private var progressDialog: ProgressDialog? = null

    override fun getAddress(): String? {
        return mAddress.text.toString()
    }
    private var microMerchantAccount: MicroMerchantAccount? = null

    /**
     * photoType was set in onMultiClick before the chooser opened, and it decides which field gets
     * the server path. The preview loads the local photoPath, which takeSuccess must have set, or
     * the !! throws. A null or unknown type stores nothing.
     */
    override fun onUploadPicSuccess(uploadPicInfo: UploadPicResponse.UploadPicInfo) {
        when (photoType) {
            FAE_CARD_FRONT -> {
                // A missing filePath is stored as "", so the photo counts as not uploaded.
                positivePhoto = uploadPicInfo.filePath ?: ""
                FrescoUtils.loadLocalImage(photoPath!!, mSdvFaceFront)
            }
            FAE_CARD_BACK -> {
                negativePhoto = uploadPicInfo.filePath ?: ""
                FrescoUtils.loadLocalImage(photoPath!!, mSdvFaceBack)
            }
            HAND_HOLD_CARD -> {
                handHoldPhoto = uploadPicInfo.filePath ?: ""
                FrescoUtils.loadLocalImage(photoPath!!, mSdvBank)
            }
        }
    }

    override fun onUploadPicFailure(uploadPicInfo: UploadPicResponse.UploadPicInfo) {
        showToast(uploadPicInfo.msg)
    }

    override fun getPhotoPath(): String? {
        return photoPath
    }

    /**
     * Called after a successful submit. It flags the result screen with title type "0" and opens
     * it, then closes the earlier onboarding screens and this one so back cannot return into the
     * flow.
     */
    override fun onMerchantInfoSaved(info: PerMercIncomeResponse.PerMercIncomeInfo) {
        navigationParams?.putString("MERCHANT_IN_NEW_TITLE_TYPE", "0")
        NavigationManager.openMerchantInNetResult(this, navigationParams)
        AppManager.run {
            finishActivity(ReportActivity::class.java)
            finishActivity(BasiceActivity::class.java)
            finishActivity(ProductActivity::class.java)
        }
        this.finish()
    }


    /**
     * The timestamp in the name gives each capture its own file under external storage /temp. The
     * directory is created on first use.
     */
    private fun createImageUri(): Uri {
        val file = File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg")
        if (!file.parentFile.exists())
            file.parentFile.mkdirs()
        return Uri.fromFile(file)
    }

    /**
     * ChoiceDialog callback for picking from the gallery. Like onChangePhone, it goes through
     * getTakePhoto so compression applies, and the result arrives in takeSuccess.
     */
    override fun onChangeCard() {
        getTakePhoto()?.onPickFromGallery()
    }

    override fun getPositivePhoto(): String? {
        return positivePhoto
    }

    override fun getNegativePhoto(): String? {
        return negativePhoto
    }

    override fun getHandHoldPhoto(): String? {
        return handHoldPhoto
    }


    override fun getPhone(): String? {
        return mPhone.text.toString()
    }


    override fun showMessage(msg: String?) {
        showToast(msg)
    }

    override fun getOpenBank(): String? {
        return mOpen.text.toString()
    }

    // 开启 ocr 识别
    private fun initOcrToken() {
        // The token request is asynchronous, so the OCR button may report not-ready for a short
        // time after start.
        OCR.getInstance(this).initAccessTokenWithAkSk(object : OnResultListener<AccessToken> {
            override fun onResult(result: AccessToken) {
                ocrTokenReady = true
            }

            override fun onError(error: OCRError) {
                error.printStackTrace()
                LogUtils.log("AK，SK方式获取token失败", error.message)
            }

        }, applicationContext, OtherUtils.getOcrApiKey(), OtherUtils.getOcrSecretKey())
    }

    /**
     * TakePhoto's permission hook. When the check returns WAIT, the call is parked in
     * pendingInvokeParam so onRequestPermissionsResult can resume it after the user answers. A
     * null invokeParam throws.
     */
    override fun invoke(invokeParam: InvokeParam?): PermissionManager.TPermissionType {
        val wrap = TContextWrap.of(this)
        val type = PermissionManager.checkPermission(wrap, invokeParam!!.method)
        if (PermissionManager.TPermissionType.WAIT == type) {
            this.pendingInvokeParam = invokeParam
        }
        return type
    }


    private var pendingInvokeParam: InvokeParam? = null

    /**
     * 识别银行卡图片中的卡号并填入卡号输入框
     */
    private fun recognizeBankCard12(filePath: String) {
        val file = File(filePath)
        if (file.exists()) {
            val param = BankCardParams()
            param.setImageFile(file)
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
                    if (result != null && !TextUtils.isEmpty(result.bankCardNumber)) {
                        val tmpCardNumber = result.bankCardNumber//去除数字里的空格
                        // Strips all whitespace, e.g. "6222 0000 1111" becomes "622200001111". An
                        // empty or null result leaves the field unchanged.
                        val realCardNumber = tmpCardNumber.replace("\\s".toRegex(), "")
                        mCard.setText(realCardNumber)
                    }
                }

                override fun onError(error: OCRError) {
                    if (progressDialog != null && progressDialog!!.isShowing) {
                        progressDialog!!.dismiss()
                    }
                    LogUtil.d("onError: " + error.errorCode)
                    LogUtil.d("onError: " + error.message)

                    // Error codes 429 and 510 get the manual-entry limit message, and any other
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
     * Runs on every back press and upserts only name, card number, phone and the three photo
     * paths. Bank, branch and area choices are not stored, so they are empty when the screen
     * reopens.
     */
    private fun saveAccount() {
        showLoading()
        val account = MicroMerchantAccount().apply {
            settleName = getName()
            accNum = getCardNumber()
            phoneShow = getPhone()
            cardPositivePhoto = positivePhoto
            cardNegativePhoto = negativePhoto
            cardHandHoldPhoto = handHoldPhoto
        }
        // The activity finishes only from this callback or from the dialog's cancel button. Retry
        // calls saveAccount again, which shows the loading view again.
        account.saveOrUpdateAsync().listen(object : SaveCallback {
            override fun onFinish(success: Boolean) {
                if (success) {
                    hideLoading()
                    finish()
                } else {
                    hideLoading()
                    // 数据保存本地失败
                    CommonDialogFragment.CommonDialogBuilder()
                            .withMessage("数据保存本地失败!")
                            .withTitle("温馨提示")
                            .setCancelBtn("结束") {
                                finish()
                            }
                            .setConfirmBtn("重试") {
                                saveAccount()
                            }
                            .withAutoDismiss(true).build().show(supportFragmentManager, "test")

                }
            }
        })
    }

    /**
     * Creates the TakePhoto instance once, wrapped by TakePhotoInvocationHandler so its calls pass
     * through invoke for permission checks. The compression config is rebuilt and reapplied on
     * every call.
     */
    private fun getTakePhoto(): TakePhoto? {
        if (this.takePhoto == null) {
            this.takePhoto = TakePhotoInvocationHandler.of(this)
                    .bind(TakePhotoImpl(this, this)) as TakePhoto
        }
        val compressConfig: CompressConfig
        // 100 * 1024 = 102400 is passed as the maximum size, together with a maximum of 800
        // pixels.
        val maxSize = 100 * 1024 // 图片大小kb = 100 kb
        compressConfig = CompressConfig.Builder()
                .setMaxSize(maxSize)
                .setMaxPixel(800)
                .create()
        takePhoto!!.onEnableCompress(compressConfig, false) // 设置为需要压缩
        return takePhoto
    }

    private var takePhoto: TakePhoto? = null

    private var photoPath: String? = null

    /**
     * Holds one of the three label constants below, or null before any upload button is pressed.
     */
    private var photoType: String? = null

    /**
     * These labels are only compared in onUploadPicSuccess and returned from getPhotoType. They
     * are never shown directly here.
     */
    private val FAE_CARD_BACK = "身份证反面"

    private val FAE_CARD_FRONT = "身份证正面"

    private val HAND_HOLD_CARD = "手持身份证照"

    override fun getPhotoType(): String? {
        return photoType
    }

    private var merchantsInfo: MicroMerchantsInfo? = null

    /**
     * 正面照
     */
    private var positivePhoto = ""

    /**
     * 反面照
     */
    private var negativePhoto = ""

    /**
     * 手持证件照
     */
    private var handHoldPhoto = ""


    /**
     * Filled from the area event. cityCode is passed to the bank and branch pickers and sent on
     * submit, while countryCode is only stored.
     */
    private var provinceCode = ""
    private var cityCode = ""
    private var countryCode = ""


    /**
     * 总行code
     */
    private var bankCode = ""

    /**
     * 总行名称
     */
    private var bankName = ""

    /**
     * 支行code
     */
    private var subBankCode = ""

    /**
     * 支行名称
     */
    private var subBankName = ""


    private fun getSubBankName(): String {
        return subBankName
    }



    /**
     * 渠道号
     */
    private var merChannelCode = ""

    override fun getMerChannelCode(): String? {
        return merChannelCode
    }

    override fun getName(): String? {
        return mName.text.toString()
    }

    /**
     * Field name sent along with the upload. It is set together with photoType so the two always
     * describe the same photo.
     */
    private var photoKey = ""

    override fun getPhotoKey(): String? {
        return photoKey
    }

    override fun onChangePhone() {
        val uri = createImageUri()
        getTakePhoto()?.onPickFromCapture(uri)
    }

    /**
     * Keeps the original image path, or "" when the result has no image, and then asks the
     * presenter to upload it. The presenter reads the path, key and type back through the getters.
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

    /**
     * Layout whose views are accessed through the synthetic properties such as mCard and mName.
     */
    override val layoutId: Int get() {
        return R.layout.report_activity_account
    }

    override fun initViews() {
        super.initViews()
        // The non-null cast requires the REPORT_PRODUCT_MICRO_MERCHANT extra; without it this
        // throws. The string template turns a null channel code into the text "null".
        merchantsInfo = intentExtras?.getSerializable("REPORT_PRODUCT_MICRO_MERCHANT") as MicroMerchantsInfo
        merChannelCode = "${merchantsInfo?.merChannelCode}"
    }

    private val cameraRequestCode = 102
    /**
     * Only RESULT_OK is handled. The camera request is matched by its code, and every other code
     * goes to TakePhoto, whose exceptions become a retake toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == cameraRequestCode) {
                if (data != null) {
                    val contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE)
                    val file = FileUtil.getSaveFile(applicationContext)
                    val filePath = file.absolutePath
                    if (!TextUtils.isEmpty(contentType)) {
                        if (CameraActivity.CONTENT_TYPE_BANK_CARD == contentType) {
                            if (!TextUtils.isEmpty(filePath)) {
                                LogUtil.d(filePath)
                                recognizeBankCard12(filePath)
                            }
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
     * Every click listener here is routed to onMultiClick, while the title bar's left icon goes
     * through onBackPressed and so triggers the save.
     */
    override fun initData() {
        super.initData()
        mAddress.setOnClickListener(this)
        mOpen.setOnClickListener(this)
        mSubbranchBankLL.setOnClickListener(this)
        mUploadFaceFront.setOnClickListener(this)
        mUploadFaceBack.setOnClickListener(this)
        mUploadBank.setOnClickListener(this)
        mConfirm.setOnClickListener(this)
        mBankCardOCR.setOnClickListener(this)
        mABC.setOnLeftIconClickListener { onBackPressed() }
    }

    /**
     * navigationParams is shared by all navigations, so keys such as "code" keep whatever value
     * the last branch wrote.
     */
    override fun onMultiClick(v: View) {
        when (v.id) {
            R.id.mAddress -> {
                // The address can be chosen only after a bank. A new address clears the branch,
                // because branch lookup depends on the city.
                if (bankCode.isEmpty()) {
                    showToast("请选择开户行")
                    return
                }
                subBankCode = ""
                subBankName = ""
                mSubbranchBankTV.setText("")
                navigationParams?.putString("code", "-1")
                NavigationManager.openAddrArea(this, navigationParams)
            }
            R.id.mUploadFaceFront -> {
                // 身份证正面
                photoType = FAE_CARD_FRONT
                photoKey = "cardPositivePhoto"
                ChoiceDialog.show(this, "0", this)
            }
            R.id.mUploadFaceBack -> {
                // 身份证反面
                photoType = FAE_CARD_BACK
                photoKey = "cardNegativePhoto"
                ChoiceDialog.show(this, "0", this)
            }
            R.id.mUploadBank -> {
                // 手持
                photoType = HAND_HOLD_CARD
                photoKey = "cardHandHoldPhoto"
                ChoiceDialog.show(this, "0", this)
            }
            // The presenter validates the fields first. If presenter is null, the !! on the result
            // throws. Area codes and bank choices come from fields set by events, not from the
            // text views.
            R.id.mConfirm -> {
                val isInvalid = presenter?.isInputInvalid()
                if (isInvalid!!)
                    return
                merchantsInfo!!.settleName = getName()
                merchantsInfo!!.accNum = getCardNumber()
                merchantsInfo!!.bankCardProvCode = provinceCode
                merchantsInfo!!.bankCardCityCode = cityCode
                merchantsInfo!!.bankName = bankName
                merchantsInfo!!.bankCode = bankCode
                merchantsInfo!!.bankNameBranch = subBankName
                merchantsInfo!!.bankCodeBranch = subBankCode
                merchantsInfo!!.phoneShow = getPhone()
                presenter?.submitMerchantInfo(merchantsInfo!!)
            }
            // Opens the bank picker with the current cityCode, which is "" before an area is
            // chosen, and CARD_TYPE "1".
            R.id.mOpen -> {
                navigationParams?.putString("code", cityCode)
                navigationParams?.putString("CARD_TYPE", "1")
                NavigationManager.openBank(this, navigationParams)
            }
            // The branch picker needs both a bank and a non-blank address, and it receives city,
            // bank code and bank name.
            R.id.mSubbranchBankLL -> {
                if (bankCode.isEmpty()) {
                    showToast("请选择开户行")
                    return
                }

                val address = getAddress()
                if (address.isNullOrBlank()) {
                    showToast("请先选择开户地址！")
                    return
                }
                navigationParams?.putString("code", cityCode)
                navigationParams?.putString("bank_code", bankCode)
                navigationParams?.putString("bank_name", bankName)
                NavigationManager.openBankBranch(this, navigationParams)

            }

            // Requires an OCR token and then the camera and storage permissions. A denied
            // permission does nothing, with no message.
            R.id.mBankCardOCR -> {
                if (!isOcrReady()) return
                val rxPermissions = RxPermissions(this)
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(object : Consumer<Boolean> {
                    override fun accept(t: Boolean) {
                        if (t) openBankCardCamera()

                    }

                }
                )

            }

        }
    }



    override fun useEventBus(): Boolean {
        return true
    }
    /**
     * The stored account must be loaded before showAccountInfo reads it. The OCR token request
     * starts after the form is filled.
     */
    override fun initState() {
        super.initState()
        setActionBarTitle("小微商户入网")
        microMerchantAccount = LitePal.findFirst(MicroMerchantAccount::class.java)
        showAccountInfo()
        initOcrToken()
    }

    /**
     * With no stored row, the text fields get null and the photo fields become "", so all three
     * images load from an empty path.
     */
    private fun showAccountInfo() {
        mName.setText(microMerchantAccount?.settleName)
        mCard.setText(microMerchantAccount?.accNum)
        mPhone.setText(microMerchantAccount?.phoneShow)

        positivePhoto = microMerchantAccount?.cardPositivePhoto ?: ""
        FrescoUtils.loadImage(positivePhoto, mSdvFaceFront)
        negativePhoto = microMerchantAccount?.cardNegativePhoto ?: ""
        FrescoUtils.loadImage(negativePhoto, mSdvFaceBack)
        handHoldPhoto = microMerchantAccount?.cardHandHoldPhoto ?: ""
        FrescoUtils.loadImage(handHoldPhoto, mSdvBank)
    }

    /**
     * Code 1000002 carries the area, and the address text concatenates the names, e.g.
     * "ProvinceCityDistrict". Code 1000003 sets bank and branch together. Each cast throws if an
     * event with that code has another type.
     */
    override fun onEventReceived(event: BaseEvent) {
        if (event.code == 1000002) {
            event as AddrAreaEvent
            provinceCode = event.provinceCode
            cityCode = event.cityCode
            countryCode = event.countryCode
            mAddress.setText(event.provinceName + event.cityName + event.countryName)
        }
        if (event.code == 1000003) {
            event as BankBranchEvent
            bankCode = event.bankCode ?: ""
            bankName = event.bankName ?: ""
            subBankCode = event.subCode ?: ""
            subBankName = event.subName ?: ""
            mOpen.setText(event.bankName)
            mSubbranchBankTV.setText(event.subName)
        }
    }
    /**
     * Hands the permission outcome to TakePhoto together with the parked call from invoke.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionManager.handlePermissionsResult(
                this,
                PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults),
                pendingInvokeParam,
                this
        )
    }

    /**
     * Releases the OCR instance and ignores any exception it throws.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            OCR.getInstance(this)?.release()
        } catch (e: Exception) {
        }
    }

    /**
     * Back never leaves directly. It saves first, and saveAccount finishes the activity.
     */
    override fun onBackPressed() {
        saveAccount()
    }
}
