/*
 * Runs the screen where a sole-trader merchant's legal-person ID details and photos are entered
 * before moving on to the bank card step. On start it asks the presenter for merchant status.
 * Status "0" sends the user to ID verification; any other status loads real-name data, which
 * pre-fills the masked name, ID number, validity dates and photo server paths. Photos come from
 * the TakePhoto library or from the OCR camera, and both reach presenter.uploadPic. The presenter
 * reads photoType, photoKey and imagePath back through getters, so these fields must be set before
 * each upload starts. Confirm checks the required fields, merges them into the "ChangeCompanyInfo"
 * preference object and opens the company bank card screen.
 */
package com.elrazo.partner.view.merchantAccess.companyUserInfo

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
import com.elrazo.partner.model.data.user.CompanyAccessUserInfo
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
import com.elrazo.partner.widgets.CommonDialogFragment
import com.pos.fuyu.R as FuyuR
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
 * 个体商户入网--法人信息
 */
class CompanyUserInfoActivity : BackBaseActivity<CompanyUserInfoContract.View, CompanyUserInfoPresenter>(), CompanyUserInfoContract.View, ChoiceDialog.ChooseItemListener {

    /**
     * Only shows the server message. No navigation or real-name query follows, so the form gets no
     * pre-filled values.
     */
    override fun onMerchantStatusFailed(merchantStatusInfo: MerchantStatusResponse.MerchantStatusInfo) {
        showToast(merchantStatusInfo.msg)
    }

    /**
     * Status "0" opens ID verification and forwards cashComeSource, but this activity stays open.
     * Any other status is kept and starts the real-name query, whose result comes back in
     * onRealNameInfoLoaded.
     */
    override fun onMerchantStatusSuccess(merchantStatusInfo: MerchantStatusResponse.MerchantStatusInfo) {
        if (merchantStatusInfo.status == "0") {
            navigationParams?.putString("CASH_COME_SOURCE", cashComeSource)
            NavigationManager.openIDVerify(this, navigationParams)
            showToast(merchantStatusInfo.msg)
        } else {
            merchantStatus = merchantStatusInfo.status
            presenter?.queryRealNameInfo()
        }
    }

    /**
     * Gates both OCR buttons through checkOcrTokenReady and also gates recognizeIdCard. It becomes
     * true only in initOcr's success callback.
     */
    private var ocrTokenReady =false
    /**
     * Set to 1 when ID OCR reads 男 and to 2 when it reads 女. It stays 0 if OCR returns neither
     * value or has not run.
     */
    private var gender = 0
    private var microMerchantsInfo : MicroMerchantsInfo? = null

    /**
     * Created on first use by getTakePhoto.
     */
    private var takePhoto: TakePhoto? = null
    /**
     * Filled by onRealNameInfoLoaded and forwarded as REAL_NAME_INFO on confirm. It is null until
     * the query answers.
     */
    var realNameItem: CompanyAccountRealNameResponse.CompanyAccountRealNameItem? = null
    /**
     * Kept only when TakePhoto's permission check answers WAIT, so that onRequestPermissionsResult
     * can resume the pending pick.
     */
    private var invokeParam: InvokeParam? = null
    /**
     * Local path of the latest captured or picked image. The presenter reads it through
     * getImagePath, and onUploadSuccess uses it for the preview.
     */
    private var imagePath: String? = null
    /**
     * Decides which path field onUploadSuccess writes. The upload buttons set it, and so does a
     * successful ID OCR. Tapping another upload button before an upload returns changes where that
     * upload's result lands.
     */
    private var photoType: String? = null
    private var posMode = false
    private var collectMode = false
    private var cashComeSource: String? = null
    /**
     * These hold server file paths, taken from upload responses or from realNameItem, not local
     * files. An empty value counts as missing and blocks confirm.
     */
    private var faceFrontPath: String = ""
    private var faceBackPath: String = ""
    private var handHeldPath: String = ""
    private var bankPhotoPath: String = ""
    private var cardPhotoPath: String = ""
    /**
     * Filled from AddrAreaEvent in onEventReceived.
     */
    private var provinceCode: String = ""
    private var cityCode: String = ""
    private var countryCode: String = ""
    /**
     * Filled from BankBranchEvent. A null in the event becomes "". Only subBankName is exposed
     * through a getter.
     */
    private var bankCode: String = ""
    private var bankName: String = ""
    private var subBankCode: String = ""
    private var subBankName: String = ""
    /**
     * Copied from realNameItem in bindRealNameInfo and handed to the presenter through
     * getAccountNo.
     */
    private var accountNo: String? = ""
    /**
     * Set together with photoType and read by the presenter through getPhotoKey.
     */
    private var photoKey: String = ""
    /**
     * Holds the non-"0" status from onMerchantStatusSuccess.
     */
    private var merchantStatus:String? =""

    //OCR
    private var progressDialog: ProgressDialog? = null
    /**
     * 身份证识别相机请求码
     */
    private val REQUEST_CODE_CAMERA = 101

    /**
     * 调用银行卡识别相机请求码
     */
    private val REQUEST_CODE_BANKCARD = 102


    /**
     * Set to "1" for bank card OCR and "0" for ID OCR. It is set before the token check, so it
     * changes even when OCR then refuses to start. The presenter reads it through getOcrSource.
     */
    private var ocrSource = ""

    /**
     * Stays "2" until a bank card recognition finishes. It is then "0" if a number came back, and
     * "1" if the number was empty or recognition failed. The presenter reads it through
     * getCardTypeValue during saveOcrResult.
     */
    private var cardType = "2"//0：识别出卡号，1：未识别出卡号

    /**
     * Taken from the BUS_CODE extra and passed on to the next screen on confirm.
     */
    private var busCode : String? = ""

    /**
     * 释放OCR资源
     */
    override fun onDestroy() {
        // The OCR instance is released after the base teardown. Each OCR call fetches it again
        // with getInstance.
        super.onDestroy()
        OCR.getInstance(this)?.release()
    }

    /**
     * The cancel button labelled 放弃 clears the stored info and finishes. The confirm button
     * labelled 取消 only closes the dialog. Both the system back key and the action bar's left icon
     * lead here.
     */
    private fun showAbandonDialog() {
        CommonDialogFragment.CommonDialogBuilder()
            .withMessage("是否放弃本次商户入网？如放弃本次入网，商户信息需重新录入！")
            .withTitle("温馨提示")
            .setCancelBtn("放弃") {
                this.clearInfoAndFinish()
            }.setConfirmBtn("取消") {
            }.withAutoDismiss(true)
            .build()
            .show(supportFragmentManager, "test")
    }

    // 调用识别相机
    // contentType表示识别功能(身份证正面、银行卡), 根据此参数判断是进行哪个功能的识别
    private fun openCamera(type: Int) {
        // Both modes tell the camera to write to FileUtil.getSaveFile. onActivityResult derives
        // that same path again instead of reading it from the result, so the two calls must return
        // the same file. Type 0 selects ID front with REQUEST_CODE_CAMERA; any other value selects
        // bank card with REQUEST_CODE_BANKCARD.
        val intent = Intent(this, CameraActivity::class.java)
        val file = FileUtil.getSaveFile(application)
        intent.putExtra("outputFilePath",
            file.absolutePath)
        if (type == 0) {
            intent.putExtra("contentType",
                "IDCardFront")
            startActivityForResult(intent, REQUEST_CODE_CAMERA)
        } else {
            intent.putExtra("contentType",
                "bankCard")
            startActivityForResult(intent, REQUEST_CODE_BANKCARD)
        }
    }

    /**
     * Returns true when something is missing, and the confirm handler then stops. Fields are
     * checked in order and only the first gap shows a toast. For example, with no start date and
     * no photos, only the start-date toast appears.
     */
    private fun checkRequiredFields(): Boolean {
        when {
            getLegalStartTime().isNullOrBlank() -> {
                showToast("请选择身份证起始时间")
                return true
            }
            getLegalEndTime().isNullOrBlank() -> {
                showToast("请选择身份证终止时间")
                return true
            }
            getFaceFrontPath().isNullOrBlank() -> {
                showToast("请上传身份证正面照片")
                return true
            }
            getFaceBackPath().isNullOrBlank() -> {
                showToast("请上传身份证反面照片")
                return true
            }
            getHandHeldPath().isNullOrBlank() -> {
                showToast("请上传手持身份证照片")
                return true
            }
            else -> return false
        }
    }

    /**
     * Returns the flag unchanged and adds a log line and a toast only when it is false.
     */
    private fun checkOcrTokenReady(): Boolean {
        if (!ocrTokenReady) {
            LogUtils.e("baidu_ocr:", "token还未成功获取")
            showToast("文字识别开启失败，请手动输入！")
        }
        return ocrTokenReady
    }
    /**
     * 清除信息，关闭页面
     */
    private fun clearInfoAndFinish() {
        // Overwrites the stored object with every constructor argument set to an empty string,
        // rather than removing it. The next read on confirm therefore gets an item whose merged
        // fields are empty.
        PreferenceUtil.getInstance(this).putObject("ChangeCompanyInfo", CompanyAccessUserInfo.CompanyAccessUserInfoItem("", "", "", "",
            "","","","","","", "", "","","","", "","","","","",""))
        finish()
    }

    override fun getOcrSource(): String? {
        return ocrSource
    }

    override fun getCardTypeValue(): String? {
        return cardType
    }
    /**
     * 生成临时路径
     */
    private fun createTempImageUri(): Uri {
        // The name is the current millisecond time, so each capture gets a new file. Missing
        // parent folders are created first. A file Uri is returned for TakePhoto's capture call.
        val file = File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis().toString() + ".jpg")
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }
        return Uri.fromFile(file)
    }

    /**
     * 初始化ocr
     */
    private fun initOcr() {
        // The token request is asynchronous. Until onResult runs, the OCR buttons only show the
        // manual-entry toast.
        OCR.getInstance(this).initAccessTokenWithAkSk(object : OnResultListener<AccessToken> {
            override fun onResult(result: AccessToken) {
                // 调用成功，返回AccessToken对象
                // The flag is only set on success. After onError it stays false for the life of
                // this activity.
                ocrTokenReady = true

            }

            override fun onError(error: OCRError) {
                // 调用失败
                error.printStackTrace()
                // Failure is only logged. The user finds out later, when an OCR button shows the
                // manual-entry toast.
                LogUtils.e("AK，SK方式获取token失败",error.message)
            }
        }, applicationContext, OtherUtils.getOcrApiKey(), OtherUtils.getOcrSecretKey())
    }


    /**
     * ocr识别银行卡及其类型
     */
    private fun recognizeBankCard2(filePath: String) {
        // Does nothing if the file is absent. It makes no token check of its own, because
        // onMultiClick checks the token before opening the camera.
        val file = File(filePath)
        if (file.exists()) {
            val param = BankCardParams()
            param.setImageFile(File(filePath))

            // The dialog is shown only while the activity is not finishing. The progressDialog
            // field is replaced on every call, and the callbacks dismiss whichever dialog it holds
            // at that moment.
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
                    if (progressDialog != null && progressDialog?.isShowing!!) {
                        progressDialog?.dismiss()
                    }
                    if (result != null) {
                        if (!TextUtils.isEmpty(result.bankCardNumber)) {
                            // Whitespace is removed before the number fills mCard, so "1234 5678"
                            // becomes "12345678".
                            mCard.setText(result.bankCardNumber.replace(("\\s").toRegex(), ""))
                            cardType = "0"
                            // Both branches report the attempt through saveOcrResult. A null
                            // result updates nothing and reports nothing.
                            presenter?.saveOcrResult()
                        } else {
                            cardType = "1"
                            presenter?.saveOcrResult()
                        }
                    }
                }

                override fun onError(error: OCRError) {
                    if (progressDialog != null && progressDialog?.isShowing!!) {
                        progressDialog?.dismiss()
                    }
                    // A failed call counts as "no number read" and is reported to the presenter
                    // before the toast appears.
                    cardType = "1"
                    presenter?.saveOcrResult()
                    LogUtil.d("onError: "+ error.errorCode)
                    LogUtil.d("onError: "+ error.message)
                    // Error codes 429 and 510 show the limit toast, which asks for manual entry.
                    // Any other code shows the retry toast.
                    if (error.errorCode == 429|| error.errorCode == 510) {
                        showToast("识别次数限制，请手动录入")
                    } else {
                        showToast("识别失败，请重新尝试")
                    }
                }
            })
        }
    }

    /**
     * ocr识别正反面
     */
    private fun recognizeIdCard(idCardSide: String, filePath: String) {
        // Stops with a toast if the OCR token never arrived. In that case no dialog opens and
        // nothing is uploaded.
        if (!ocrTokenReady) {
            showToast("识别失败，请检查图片质量！")
            return
        }
        val file = File(filePath)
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
        // 设置图像压缩质量(0-100)
        param.setImageQuality(40)
        OCR.getInstance(this).recognizeIDCard(param, object :OnResultListener<IDCardResult> {
            // Name and ID number are overwritten only when OCR returned non-empty text. A blank
            // read therefore leaves the masked values from bindRealNameInfo in place.
            override fun onResult(result: IDCardResult?) {
                if (progressDialog != null && progressDialog?.isShowing!!) {
                    progressDialog?.dismiss()
                }
                if (result == null) throw NullPointerException()
                LogUtil.e("tag", result.toString())
                if (result.name != null && !TextUtils.isEmpty(result.name.toString())) {
                    mName.setText(result.name.toString())
                }

                if (result.idNumber != null && !TextUtils.isEmpty(result.idNumber.toString())) {
                    mIdentityNumber.setText(result.idNumber.toString())
                }

                if (result.gender != null && !TextUtils.isEmpty(result.gender.toString())) {
                    if("男" == result.gender.toString()){
                        gender = 1
                    }else if("女" == result.gender.toString()){
                        gender = 2
                    }
                }
                // The local capture is previewed at once. onUploadSuccess loads it into the same
                // view again once the upload succeeds.
                FrescoUtils.loadImage(file.toString(), mSdvFaceFront)
                // The capture is uploaded as the front photo, and onUploadSuccess stores the
                // server filePath.
                photoType = "身份证正面"
                photoKey = "cardPositivePhoto"
                imagePath = file.toString()
                presenter?.uploadPic()
            }

            override fun onError(error: OCRError) {
                if (progressDialog != null && progressDialog?.isShowing!!) {
                    progressDialog?.dismiss()
                }
                LogUtil.d("onError: "+ error.errorCode)
                LogUtil.d("onError: "+ error.message)
                if (error.errorCode == 429 || error.errorCode == 510) {
                    showToast("识别次数限制，请手动录入")
                } else {
                    showToast("识别失败，请重新尝试")
                }
            }

        })
    }

    /**
     * 发送刷新事件
     */
    private fun postCashAccountRefresh(refreshCode: Int) {
        // Marks the event as a refresh and posts it through the base class, so receivers tell
        // refresh reasons apart by code.
        val event = CashAccountEvent()
        event.code = refreshCode
        event.isRefresh = true
        postEvent(event)
    }

    /**
     * The item must be stored first, because bindRealNameInfo reads the field rather than a
     * parameter.
     */
    override fun onRealNameInfoLoaded(realNameInfo: CompanyAccountRealNameResponse.CompanyAccountRealNameItem) {
        realNameItem = realNameInfo
        bindRealNameInfo()
    }

    fun bindRealNameInfo() {
        accountNo = realNameItem?.accountNo

        // The masked text only fills the fields for display. Confirm does not read mName or
        // mIdentityNumber.
        mName.setText(StringUtils.maskName(realNameItem?.realName))
        mIdentityNumber.setText(StringUtils.maskIdCard(realNameItem?.certNo))

        //比对身份证开始日期
        if (!realNameItem?.certStime.isNullOrBlank()) {
            // An 8-digit date gets dashes at positions 4 and 7. For example, "20200115" becomes
            // "2020-0115" and then "2020-01-15". A value that already holds a dash is shown as it
            // is.
            val builder = StringBuilder(realNameItem?.certStime.toString())
            if (!builder.contains("-")) {
                builder.insert(4, "-").insert(7, "-")
            }
            mLegalStartTime.text = builder
        }

        //比对身份证结束日期
        if (!realNameItem?.certEtime.isNullOrBlank()) {
            // Both "00000000" and "20991231" are shown as 长期. Any other end date is formatted the
            // same way as the start date.
            if(realNameItem?.certEtime != "00000000") {
                if(realNameItem?.certEtime == "20991231"){
                    mLegalEndTime.text = "长期"
                }else {
                    val builder = StringBuilder(realNameItem?.certEtime.toString())
                    if (!builder.contains("-")) {
                        builder.insert(4, "-").insert(7, "-")
                    }
                    mLegalEndTime.text = builder
                }
            }else{
                mLegalEndTime.text = "长期"
            }

        }

        //反馈的图片
        FrescoUtils.loadImage(realNameItem?.certFace.toString(), mSdvFaceFront)
        FrescoUtils.loadImage(realNameItem?.certBack.toString(), mSdvFaceBack)
        // certBody goes into mSdvBank, the same view that a hand-held photo upload refreshes.
        FrescoUtils.loadImage(realNameItem?.certBody.toString(), mSdvBank)

        // Setting these server paths lets confirm pass without uploading again. A null field
        // becomes "", which confirm treats as not uploaded.
        faceFrontPath = realNameItem?.certFace ?: ""
        faceBackPath = realNameItem?.certBack ?: ""
        handHeldPath = realNameItem?.certBody ?: ""

    }

    override fun showMessage(msg: String?) {
        showToast(msg)
    }

    override fun onUploadFailed(uploadPic: UploadPicResponse.UploadPicInfo) {
        showToast(uploadPic.msg)
    }

    /**
     * Used by the base class to build the presenter.
     */
    override fun createPresenter(): CompanyUserInfoPresenter = CompanyUserInfoPresenter()

    override fun getImagePath(): String? = imagePath

    override fun getPhotoType(): String? = photoType

    override fun getAccountNo(): String? = accountNo

    override fun getPhotoKey(): String? = photoKey

    /**
     * A ChoiceDialog callback. It captures into a new temp file, and TakePhoto returns the image
     * through onActivityResult's fallback branch to takeSuccess.
     */
    override fun onChangePhone() {
        this.getTakePhoto()?.onPickFromCapture(createTempImageUri())
    }

    /**
     * A ChoiceDialog callback that picks from the gallery. The result follows the same takeSuccess
     * path as a capture.
     */
    override fun onChangeCard() {
        this.getTakePhoto()?.onPickFromGallery()
    }

    /**
     * The status query starts before the extras are read, and its answer arrives asynchronously.
     * OCR setup starts last, so the OCR buttons stay blocked until its token callback runs.
     */
    override fun initState() {
        super.initState()
        setActionBarTitle("个体商户")
        presenter?.queryMerchantStatus()
        // The two flags are not used on this screen, only passed on to the bank card step on
        // confirm.
        posMode = intentExtras?.getBoolean("POS") as Boolean

        collectMode = intentExtras?.getBoolean("COLLECT") as Boolean

        cashComeSource = intentExtras?.getString("CASH_COME_SOURCE")

        busCode = intentExtras?.getString("BUS_CODE")

         initOcr()
    }

    /**
     * Clicks from these views are handled in onMultiClick, keyed by view id.
     */
    override fun initData() {
        super.initData()
        mAddress.setOnClickListener(this)
        mOpen.setOnClickListener(this)
        // 上传法人身份证照片
        mUploadFaceFront.setOnClickListener(this)
        mUploadFaceBack.setOnClickListener(this)
        mUploadBank.setOnClickListener(this)
        mFrontOfBankCardLayout.setOnClickListener(this)
        mReverseBankCardLayout.setOnClickListener(this)
        mLegalStartTime.setOnClickListener(this)
        mLegalEndTime.setOnClickListener(this)
        mConfirm.setOnClickListener(this)

        mIDOCR.setOnClickListener(this)
        mBankCardOCR.setOnClickListener(this)

        // The left action bar icon asks before leaving, in the same way as the system back key.
        mABC.setOnLeftIconClickListener(object : OnActionBarChildClickListener {
            override fun onClick(v: View?) {
                showAbandonDialog()
            }
        })

    }

    /**
     * TakePhoto's permission hook. When the answer is WAIT, the parameter is kept so that
     * onRequestPermissionsResult can continue the call.
     */
    override fun invoke(invokeParam: InvokeParam?): PermissionManager.TPermissionType {
        val wrap = TContextWrap.of(this)
        val type = PermissionManager.checkPermission(wrap, invokeParam!!.method)
        if (PermissionManager.TPermissionType.WAIT == type) {
            this.invokeParam = invokeParam
        }
        return type
    }

    override fun getSubBankName(): String? = subBankName

    /**
     * Turns on delivery of bus events to onEventReceived.
     */
    override fun useEventBus(): Boolean = true

    /**
     * The code decides which event subclass to cast to. Address names are joined with no
     * separator, so province, city and district run together in mAddress.
     */
    override fun onEventReceived(event: BaseEvent) {
        // 选择地区
        if (event.code == 1000002) {
            val event = event as AddrAreaEvent
            provinceCode = event.provinceCode
            cityCode = event.cityCode
            countryCode = event.countryCode
            mAddress.setText(event.provinceName + event.cityName + event.countryName)
        }
        //选择开户行
        if (event.code == 1000003) {
            val bankEvent = event as BankBranchEvent
            bankCode = bankEvent.bankCode ?: ""
            bankName = bankEvent.bankName ?: ""
            subBankCode = bankEvent.subCode ?: ""
            subBankName = bankEvent.subName ?: ""
            mOpen?.text = bankEvent.subName
        }
    }

    /**
     * Only RESULT_OK is handled, so a cancelled camera or picker changes nothing. Request codes
     * other than the two OCR codes go to TakePhoto. An exception there is turned into a toast
     * asking the user to try again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CAMERA) {
                if (data != null) {
                    // The camera returns contentType, but the image path is taken again from
                    // FileUtil, to match what openCamera passed.
                    val contentType = data.getStringExtra("contentType")
                    val file = FileUtil.getSaveFile(applicationContext)
                    val filePath = file.absolutePath
                    if (!TextUtils.isEmpty(contentType) && "IDCardFront" == contentType && !TextUtils.isEmpty(filePath)) {
                        LogUtil.d(filePath)
                        recognizeIdCard("front", filePath)
                    }
                }
            } else if (requestCode == REQUEST_CODE_BANKCARD) {
                if (data != null) {
                    val contentType = data.getStringExtra("contentType")
                    val file = FileUtil.getSaveFile(applicationContext)
                    val filePath = file.absolutePath
                    if (!TextUtils.isEmpty(contentType) && "bankCard" == contentType && !TextUtils.isEmpty(filePath)) {
                        LogUtil.d(filePath)
                        recognizeBankCard2(filePath)
                    }
                }
            } else {
                try {
                    this.getTakePhoto()?.onActivityResult(requestCode, resultCode, data)
                } catch (e: Exception) {
                    showToast("请重新拍照或选择图片")
                }
            }
        }

    }

    override fun onMultiClick(v: View) {
        when (v.id) {
            // 调用银行卡识别相机
            R.id.mBankCardOCR -> {
                // Each OCR button first checks the token and then asks for camera and storage
                // permission. If permission is denied, nothing happens.
                ocrSource = "1"
                if (!checkOcrTokenReady()) return
                RxPermissions(this)
                    .request(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(object : Consumer<Boolean> {
                        override fun accept(t: Boolean?) {
                            if (t == true) openCamera(1)
                        }
                    })
            }
            R.id.mIDOCR -> {
                ocrSource = "0"
                if (!checkOcrTokenReady()) return
                RxPermissions(this)
                    .request(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(object : Consumer<Boolean> {
                        override fun accept(t: Boolean?) {
                            if (t == true) openCamera(0)
                        }
                    })
            }
            // The start date uses PickerTimeUtils and the end date uses ChoiceDialog.showDate.
            // Each writes straight into the tapped TextView, which the getters read back.
            R.id.mLegalStartTime -> {
                KeyBoardUtils.hideKeyboard(v, this)
                PickerTimeUtils.showDatePicker(this, v as TextView)
            }

            R.id.mLegalEndTime -> {
                KeyBoardUtils.hideKeyboard(v, this)
                ChoiceDialog.showDate(this, v as TextView)
            }
            // The first five values come from this screen. The rest are copied from the stored
            // object, or left null if nothing is stored. The merged item is saved before
            // navigating, so the next step reads it back from preferences.
            FuyuR.id.mConfirm -> {
                if (checkRequiredFields()) return
                val mUserInfoItem = PreferenceUtil.getInstance(this).getObject("ChangeCompanyInfo") as CompanyAccessUserInfo.CompanyAccessUserInfoItem?
                val entity = CompanyAccessUserInfo.CompanyAccessUserInfoItem(getLegalStartTime(),
                    getLegalEndTime(),
                    getFaceFrontPath(),
                    getFaceBackPath(),
                    getHandHeldPath(),
                    mUserInfoItem?.bankImg,
                    mUserInfoItem?.bankImgBack,
                    mUserInfoItem?.busiName,
                    mUserInfoItem?.busiMccCode,
                    mUserInfoItem?.province,
                    mUserInfoItem?.city,
                    mUserInfoItem?.area,
                    mUserInfoItem?.officeAddr,
                    mUserInfoItem?.busiPlacePho,
                    mUserInfoItem?.busiDoorPho,
                    mUserInfoItem?.busiCashierPho,
                    mUserInfoItem?.busiMccName,
                    mUserInfoItem?.businessAddress,
                    mUserInfoItem?.licenceNum,
                    mUserInfoItem?.busiLicPho,
                    mUserInfoItem?.busiLicHoldPho)
                PreferenceUtil.getInstance(this).putObject("ChangeCompanyInfo",entity)
                // The same navigationParams bundle also carries CASH_COME_SOURCE and is reused for
                // each navigation.
                navigationParams?.putSerializable("REAL_NAME_INFO", realNameItem)
                navigationParams?.putBoolean("POS", posMode)
                navigationParams?.putBoolean("COLLECT", collectMode)
                navigationParams?.putString("BUS_CODE", busCode)
                navigationParams?.putString("CASH_COME_SOURCE", cashComeSource)
                NavigationManager.openCompanyBankCard(this, navigationParams)
            }
            // 上传法人身份证照片
            R.id.mUploadFaceFront -> {
                photoType = "身份证正面"
                photoKey = "cardPositivePhoto"
                ChoiceDialog.show(this, "0", this)
            }
            R.id.mUploadFaceBack -> {
                photoType = "身份证反面"
                photoKey = "cardNegativePhoto"
                ChoiceDialog.show(this, "0", this)
            }
            R.id.mUploadBank -> {
                photoType = "手持身份证照"
                photoKey = "cardHandHoldPhoto"
                ChoiceDialog.show(this, "0", this)
            }
            R.id.mFrontOfBankCardLayout -> {
                photoType = "银行卡正面"
                photoKey = "frontOfBankCardPhoto"
                ChoiceDialog.show(this, "0", this)
            }
            R.id.mReverseBankCardLayout -> {
                photoType = "银行卡反面"
                photoKey = "reverseBankCardPhoto"
                ChoiceDialog.show(this, "0", this)
            }
        }


    }

    /**
     * Passes results to TakePhoto's handler together with the invokeParam kept by invoke, so a
     * pick that was waiting for permission can continue.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, this)
    }

    /**
     * Back does not finish the screen directly. Only the dialog's 放弃 button finishes it, after
     * clearing the stored info.
     */
    override fun onBackPressed() {
        showAbandonDialog()
    }

    override fun takeFail(result: TResult?, msg: String?) {
        showToast(msg)
    }

    override fun takeSuccess(result: TResult?) {
        // A missing original path becomes "". The upload then uses whatever photoType and photoKey
        // the last upload button set.
        imagePath = result?.image?.originalPath ?: ""
        presenter?.uploadPic()
    }

    /**
     * A cancelled pick leaves every field as it was.
     */
    override fun takeCancel() {

    }

    /**
     * 获取 TakePhoto 实例
     */

    private fun getTakePhoto(): TakePhoto? {
        // The implementation is wrapped by TakePhotoInvocationHandler, so calls pass through the
        // permission check in invoke before they run.
        if (takePhoto == null) {
            takePhoto = TakePhotoInvocationHandler.of(this).bind(TakePhotoImpl(this, this)) as TakePhoto
        }
        // The compression settings are applied again on every call, not only when the instance is
        // first created.
        val config = CompressConfig.Builder().setMaxSize(102400).setMaxPixel(800).create()
        takePhoto!!.onEnableCompress(config, false)
        return takePhoto
    }

    override val layoutId: Int get() = R.layout.merchant_activity_small1_access

    override fun getFaceFrontPath(): String? = faceFrontPath

    override fun getFaceBackPath(): String? = faceBackPath

    override fun getHandHeldPath(): String? = handHeldPath

    override fun getBankPhotoPath(): String? = bankPhotoPath

    override fun getCardPhotoPath(): String? = cardPhotoPath

    /**
     * Both getters read the date TextViews. An unset view gives an empty string, which
     * checkRequiredFields treats as missing.
     */
    override fun getLegalStartTime(): String? = mLegalStartTime.text.toString()

    override fun getLegalEndTime(): String? = mLegalEndTime.text.toString()


    /**
     * Only the three ID photo types store a path and refresh a preview. The bank card photo types
     * match no branch, so their uploads change no field.
     */
    override fun onUploadSuccess(uploadPic: UploadPicResponse.UploadPicInfo) {
        when (photoType) {
            "身份证正面" -> {
                // A null server path becomes "", which confirm then reports as a missing front
                // photo.
                faceFrontPath = uploadPic.filePath ?: ""
                FrescoUtils.loadLocalImage(imagePath!!, mSdvFaceFront)
            }
            "身份证反面" -> {
                faceBackPath = uploadPic.filePath ?: ""
                FrescoUtils.loadLocalImage(imagePath!!, mSdvFaceBack)
            }
            "手持身份证照" -> {
                handHeldPath = uploadPic.filePath ?: ""
                FrescoUtils.loadLocalImage(imagePath!!, mSdvBank)
            }

        }
    }

    /**
     * Shows the server message when the presenter fails to save the OCR result.
     */
    override fun onBankcardSaveFailed(msg: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo) {
        showToast(msg.msg)
    }

    /**
     * Success is only logged and causes no change on screen.
     */
    override fun onBankcardSaveSuccess(msg: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo) {
        LogUtils.log("saveOcrResultSuccess:", msg.msg.toString())
    }

}
