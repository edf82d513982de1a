/*
 * Collects a small merchant's ID-card details: validity dates, front and back ID photos, and a
 * photo holding the ID. Fields can be filled by Baidu OCR or typed in. Each photo follows one
 * path: a tap sets photoType and photoKey, ChoiceDialog calls onChangePhone or onChangeCard, and
 * TakePhoto returns through onActivityResult into takeSuccess. takeSuccess sets photoPath and
 * calls presenter.uploadImage, and showUploadPicSuccess stores the returned path by photoType.
 * Confirm validates the form, merges it into the "ChangeSmallInfo" preference object and calls
 * submitCertInfo. The real-name reply refills the form and opens the bank-card step. OCR buttons
 * work only after the token request started in initState has succeeded.
 */
package com.elrazo.partner.view.merchantAccess.smallUserInfo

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
import com.elrazo.partner.model.data.quick.OnlineTradeDetailResponse
import com.elrazo.partner.model.data.report.MicroMerchantsInfo
import com.elrazo.partner.model.data.report.PerMercIncomeResponse
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccountRealNameResponse
import com.elrazo.partner.model.data.user.SmallAccessUserInfo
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
import com.tbruyelle.rxpermissions2.RxPermissions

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
 * The presenter reads the form through the contract getters below, and ChoiceDialog reports the
 * camera or gallery choice back through onChangePhone and onChangeCard.
 */
class SmallUserInfoAccessActivity : BackBaseActivity<SmallUserInfoAccessContract.View, SmallUserInfoAccessPresenter>(), SmallUserInfoAccessContract.View, ChoiceDialog.ChooseItemListener {
    private var microMerchantsInfo: MicroMerchantsInfo? = null
    /**
     * Only the OCR token success callback sets this to true, and nothing here sets it back to
     * false. It gates both OCR buttons and recognizeIdCard.
     */
    private var tokenReady = false
    /**
     * Holds the TakePhoto call whose permission check returned WAIT, so onRequestPermissionsResult
     * can hand it back to PermissionManager.
     */
    private var pendingInvokeParam: InvokeParam? = null
    /**
     * One shared reference. Each recognition overwrites it with a new dialog, and the callbacks
     * dismiss whichever dialog it holds at that moment.
     */
    private var progressDialog: ProgressDialog? = null
    private var takePhoto: TakePhoto? = null
    /**
     * Set to 1 or 2 when ID OCR reads 男 or 女. Any other gender text leaves the previous value.
     */
    private var gender: Int = 0
    /**
     * The local file of the last captured or picked photo, handed to the presenter through
     * getImagePath.
     */
    private var photoPath: String? = null
    /**
     * Chosen by the last tapped upload area, or by ID OCR. It selects the branch in
     * showUploadPicSuccess, so it must be set before the upload finishes.
     */
    private var photoType: String? = null
    private var isPos: Boolean = false
    private var isCollect: Boolean = false
    /**
     * Set by showCompanyAccountRealName and read by fillRealNameInfo.
     */
    var realNameItem: CompanyAccountRealNameResponse.CompanyAccountRealNameItem?= null
    private var cashComeSource: String? = null
    /**
     * faceFrontPath and faceBackPath hold server paths of the ID front and back.
     */
    private var faceFrontPath: String? = ""
    private var faceBackPath: String? = ""
    /**
     * Holds the hand-held ID photo (certBody), not a bank-card image, and getCertBody returns it.
     */
    private var bankPhotoPath: String? = ""
    /**
     * Holds the returned path of the bank-card front photo, and getBankImg returns it.
     */
    private var handHeldPhotoPath: String? = ""

    /**
     * Holds the returned path of the bank-card back photo, and getBankImgBack returns it.
     */
    private var reservedText: String? = ""
    /**
     * The three region codes come from the 1000002 area event.
     */
    private var provinceCode: String? = ""
    private var cityCode: String? = ""
    private var countryCode: String? = ""
    /**
     * The bank and branch values come from the 1000003 branch event. Each one falls back to ""
     * when the event value is null.
     */
    private var bankCode: String? = ""
    private var bankName: String? = ""
    private var subBankCode: String? = ""
    private var subBankName: String? = ""
    /**
     * Taken from the real-name item in fillRealNameInfo.
     */
    private var accountNo: String? = ""
    /**
     * The image name sent with each upload through getImgName, for example "cardPositivePhoto" for
     * the ID front.
     */
    private var photoKey: String? = ""
    /**
     * Stored by showMerchantStatus for any status other than "0".
     */
    private var merchantStatus: String? = ""


    /**
     * These codes route the OCR camera results in onActivityResult. Results with any other code go
     * to TakePhoto.
     */
    private val frontRequestCode = 101
    private val bankRequestCode = 102
    /**
     * "0" means ID OCR and "1" means bank-card OCR, set on tap before the token check.
     */
    private var ocrType: String?= ""
    /**
     * Starts at "2". Bank-card recognition sets it to "0" when a number is read and "1" otherwise,
     * then reports it through presenter.recognizeOcr.
     */
    private var ocrStatus: String? = "2"

    override fun getOcrType(): String? = ocrType

    override fun getStatus(): String? = ocrStatus
    private var busCode: String? = ""
    /**
     * The cancel-side button, labelled 放弃 (give up), wipes the saved info and closes the screen.
     * The confirm-side 取消 (cancel) button only dismisses the dialog. Both back press and the
     * action-bar left icon open this dialog.
     */
    private fun showDiscardDialog(){
        CommonDialogFragment.CommonDialogBuilder()
                .withMessage("是否放弃本次商户入网？如放弃本次入网，商户信息需重新录入！")
                .withTitle("温馨提示")
                .setCancelBtn("放弃"){ clearSavedInfo()}
                .setConfirmBtn("取消"){}
                .withAutoDismiss(true)
                .build()
                .show(supportFragmentManager,"test")
    }

    /**
     * 打开相机
     *
     * @param type 0：身份证正面，其他：银行卡
     */
    private fun openCamera(type: Int) {
        // Both card types write to the same FileUtil.getSaveFile file. onActivityResult derives
        // that path again instead of reading it from the result intent.
        val intent = Intent(this, CameraActivity::class.java)
        val file: File = FileUtil.getSaveFile(application)
        intent.putExtra(
                CameraActivity.KEY_OUTPUT_FILE_PATH,
                file.getAbsolutePath()
        )
        if (type == 0) {
            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
            startActivityForResult(intent,frontRequestCode);
        } else {
            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_BANK_CARD);
            startActivityForResult(intent, bankRequestCode);
        };
    }



    /**
     * Returns true when something is missing, so callers stop on true. Checks run in the order
     * start date, end date, ID front, ID back, hand-held photo, and only the first missing item
     * gets a toast. Dates come from TextView text, so an empty label counts as missing.
     */
    private fun validateLegalInfo(): Boolean {
        if (getCertStartTime().isNullOrBlank()) {
            showToast("请选择身份证起始时间")
            return true
        }
        if (getCertEndTime().isNullOrBlank()) {
            showToast("请选择身份证终止时间")
            return true
        }
        if (getCertFace().isNullOrBlank()) {
            showToast("请上传身份证正面照片")
            return true
        }
        if (getCertBack().isNullOrBlank()) {
            showToast("请上传身份证反面照片")
            return true
        }
        if (getCertBody().isNullOrBlank()) {
            showToast("请上传手持身份证照片")
            return true
        }
        return false
    }


    override val layoutId: Int get() {
        return R.layout.merchant_activity_small1_access
    }

    override fun createPresenter(): SmallUserInfoAccessPresenter {
        return SmallUserInfoAccessPresenter()
    }

    override fun useEventBus(): Boolean = true

    /**
     * 检查 token 是否已准备好，未准备好则 Toast 提示
     */
    private fun checkTokenReady(): Boolean {
        // The caller uses the return value to abort, so the camera never opens without a token.
        if (!tokenReady) {
            LogUtils.e("baidu_ocr:", "token还未成功获取")
            showToast("文字识别开启失败，请手动输入！")
        }
        return tokenReady
    }

    /**
     * 清除 SP 中已保存的商户信息
     */
    private fun clearSavedInfo() {
        // Overwrites the saved item with an instance whose constructor fields are all empty, then
        // finishes the activity.
        val smallAccessUserInfoItem = SmallAccessUserInfo.SmallAccessUserInfoItem("","","","","","","","","","","","","","","","","","")
        PreferenceUtil.getInstance(this).putObject("ChangeSmallInfo",smallAccessUserInfoItem)
        finish()
    }

    /**
     * 创建临时拍照图片 URI
     */
    private fun createTempImageUri(): Uri {
        // The file name is the current time in milliseconds under /temp/ on external storage, and
        // its parent folder is created when absent.
        val file = File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg")
        if (!file.parentFile.exists()) file.parentFile.mkdirs()
        return Uri.fromFile(file)
    }

    /**
     * 初始化OCRToken
     */
    private fun initOcrToken (){
        // 使用 AK/SK 方式获取 token
        OCR.getInstance(this).initAccessTokenWithAkSk(object : OnResultListener<AccessToken> {
            // Runs asynchronously, so the OCR buttons may be tapped before this arrives.
            // checkTokenReady then shows its toast.
            override fun onResult(result: AccessToken) {
                result.accessToken
                tokenReady = true
            }

            // A failed token request only logs, which leaves tokenReady false for the life of the
            // screen.
            override fun onError(error: OCRError) {
                error.printStackTrace()
                LogUtils.e("AK，SK方式获取token失败",error.message)
            }
        }, applicationContext, OtherUtils.getOcrApiKey(),
                OtherUtils.getOcrSecretKey())
    }

    /**
     * Returns silently, without a dialog or status report, when the capture file is absent. If the
     * result itself is null, no status is reported either.
     */
    private fun recognizeBankCard5(filePath: String) {
        if (!File(filePath).exists()) {
            return
        }
        val bankCardParams = BankCardParams()
        bankCardParams.imageFile = File(filePath)
        // The dialog is shown only while the activity is not finishing, so no window is attached
        // to a closing screen.
        if (!isFinishing) {
            progressDialog = ProgressDialog(this)
            progressDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            progressDialog?.setCanceledOnTouchOutside(false)
            progressDialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            progressDialog?.setMessage("正在识别")
            progressDialog?.show()
        }
        OCR.getInstance(this).recognizeBankCard(
                bankCardParams,
                object : OnResultListener<BankCardResult> {
                    override fun onResult(result: BankCardResult?) {
                        progressDialog?.apply {
                            if (isShowing) {
                                dismiss()
                            }
                        }
                        result?.apply {
                            if(!TextUtils.isEmpty(bankCardNumber)){
                                // Removes all whitespace, so a read of "6222 0000 1111" becomes
                                // "622200001111" in mCard.
                                val replace = bankCardNumber.replace("\\s".toRegex(), "")
                                mCard.setText(replace)
                                ocrStatus = "0"
                                presenter?.recognizeOcr()
                            }else{
                                ocrStatus = "1"
                                presenter?.recognizeOcr()
                            }
                        }
                    }

                    override fun onError(error: OCRError) {
                        progressDialog?.apply {
                            if (isShowing) {
                                dismiss()
                            }
                        }
                        // Any recognition error counts as failure ("1") and is reported, like an
                        // empty card number.
                        ocrStatus = "1"
                        presenter?.recognizeOcr()
                        LogUtil.d(
                                "onError: " + error.errorCode
                        )
                        LogUtil.d("onError: " + error.message)
                        // Codes 429 and 510 get the usage-limit message, and every other code gets
                        // the generic retry message.
                        if (error.errorCode == 429 || error.errorCode == 510) {
                            showToast("识别次数限制，请手动录入")
                        } else {
                            showToast("识别失败，请重新尝试")
                        }
                    }
                }
        );

    }
    /**
     * Checks the token itself because onActivityResult calls it directly. On success it fills name
     * and ID number, maps gender, and uploads the capture as the ID front, so showUploadPicSuccess
     * fills faceFrontPath.
     */
    private fun recognizeIdCard(side: String, filePath: String) {
        if(!tokenReady){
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
        param.imageFile = file
        // 设置身份证正反面
        param.idCardSide = side
        // 设置方向检测
        param.setDetectDirection(true)
        // 设置图像压缩质量
        param.imageQuality = 40
        OCR.getInstance(this).recognizeIDCard(
                param,
                object : OnResultListener<IDCardResult> {
                    override fun onResult(result: IDCardResult?) {
                        progressDialog?.apply {
                            if (isShowing) {
                                dismiss()
                            }
                        }
                        LogUtil.e("tag",result!!.toString())
                        if (result.name != null && !TextUtils.isEmpty(result.name.toString())) {
                            mName.setText(result.name.toString())
                        }
                        if (result.idNumber != null && !TextUtils.isEmpty(result.idNumber.toString())) {
                            mIdentityNumber.setText(result.idNumber.toString())
                        }
                        // For example, "女" sets gender to 2, and an unrecognised value keeps the
                        // earlier one.
                        if (result.gender != null && !TextUtils.isEmpty(result.gender.toString())) {
                            if ("男" == result.gender.toString()) {
                                gender= 1
                            } else if ("女" == result.gender.toString()) {
                                gender = 2
                            }
                        }
                        // The front-side preview is set to the local capture, and the capture is
                        // uploaded, even when no name or ID number was read.
                        FrescoUtils.loadImage(file.toString(), mSdvFaceFront)
                        photoType = "身份证正面"
                        photoKey = "cardPositivePhoto"
                        photoPath = file.toString()
                        presenter?.uploadImage()
                    }

                    override fun onError(error: OCRError) {
                        progressDialog?.apply {
                            if (isShowing) {
                                dismiss()
                            }
                        }
                        LogUtil.d(
                                "onError: " + error.errorCode
                        )
                        LogUtil.d("onError: " + error.message)
                        if (error.errorCode == 429 || error.errorCode == 510) {
                            showToast("识别次数限制，请手动录入")
                        } else {
                            showToast("识别失败，请重新尝试")
                        }
                    }
                }
        )
    }

    /**
     * Posts a CashAccountEvent with the refresh flag set. Both submission-success callbacks use
     * code 1000025.
     */
    private fun postRefreshEvent(refreshCode: Int) {
        val event = CashAccountEvent()
        event.code = refreshCode
        event.isRefresh = true
        postEvent(event)
    }

    /**
     * Creates TakePhoto lazily. The wrapper from TakePhotoInvocationHandler routes its permission
     * checks through invoke(). The compression limits are applied again on every call: at most 100
     * * 1024 = 102400 bytes and 800 pixels.
     */
    private fun getTakePhoto(): TakePhoto? {
        if (takePhoto == null) {
            takePhoto = TakePhotoInvocationHandler.of(this)
                    .bind(TakePhotoImpl(this, this)) as TakePhoto
        }
        val config = CompressConfig.Builder().apply {
            this.setMaxSize(100 * 1024)
            this.setMaxPixel(800)
        }.create()
        takePhoto!!.onEnableCompress(config, false)
        return takePhoto
    }

    /**
     * The activity itself listens to every tappable view, and the view ids are matched in
     * onMultiClick.
     */
    override fun initData() {
        super.initData()
        mAddress.setOnClickListener(this)
        mOpen.setOnClickListener(this)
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
        // The action-bar back icon opens the same discard dialog as the hardware back key.
        mABC.setOnLeftIconClickListener(object : OnActionBarChildClickListener {
            override fun onClick(v: View) {
                showDiscardDialog()
            }
        })
    }

    override fun initState() {
        super.initState()
        setActionBarTitle("小微商户")
        presenter?.queryTradeDetail()
        // POS, COLLECT, BUS_CODE and CASH_COME_SOURCE are only passed on, to the bank-card step or
        // ID verification.
        isPos = intentExtras?.getBoolean("POS") as Boolean
        isCollect = intentExtras?.getBoolean("COLLECT") as Boolean
        busCode = intentExtras?.getString("BUS_CODE")
        cashComeSource = intentExtras?.getString("CASH_COME_SOURCE")
        // Starts the asynchronous token request last. Until it succeeds, both OCR buttons refuse
        // to open the camera.
        initOcrToken()

    }

    /**
     * The permission hook for TakePhoto. WAIT means a system request is pending, so the param is
     * kept for onRequestPermissionsResult to resume.
     */
    override fun invoke(param: InvokeParam?): PermissionManager.TPermissionType {
        val type: PermissionManager.TPermissionType = PermissionManager.checkPermission(
                TContextWrap.of(this), param!!.method
        )
        if (PermissionManager.TPermissionType.WAIT == type) {
            this.pendingInvokeParam = param
        }
        return type
    }

    override fun getImgName(): String? = photoKey

    override fun getImagePath(): String? = photoPath

    override fun showOnlineTradeDetailError(info: OnlineTradeDetailResponse.OnlineTradeDetailInfo) {
        showToast(info.msg)
    }

    /**
     * On success it posts refresh code 1000025, marks the result title type "0", opens the result
     * screen and closes this one. showPerMercIncome does the same.
     */
    override fun showOnlineTradeDetail(info: OnlineTradeDetailResponse.OnlineTradeDetailInfo) {
        postRefreshEvent(1000025)
        navigationParams?.putString("MERCHANT_IN_NEW_TITLE_TYPE","0")
        NavigationManager.openMerchantInNetResult(this,navigationParams)
        finish()
    }

    /**
     * Returns subBankName, the branch name from the last 1000003 event.
     */
    override fun getIdCardNo(): String? = subBankName

    override fun showBankcardError(info: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo) {
        showToast(info.msg)
    }

    /**
     * Bank-card OCR status reports only get logged here.
     */
    override fun showBankcardInfo(info: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo) {
        LogUtils.log("saveOcrResultSuccess:",info.msg.toString())
    }

    override fun showPerMercIncome(resp: PerMercIncomeResponse.PerMercIncomeInfo) {
        postRefreshEvent(1000025)
        navigationParams?.putString("MERCHANT_IN_NEW_TITLE_TYPE","0")
        NavigationManager.openMerchantInNetResult(this,navigationParams)
        finish()
    }

    override fun showMerchantStatusError(info: MerchantStatusResponse.MerchantStatusInfo) {
        showToast(info.msg)
    }

    override fun showMerchantStatus(info: MerchantStatusResponse.MerchantStatusInfo) {
        // Status "0" opens ID verification with the cash source. Any other status is stored and
        // its message is shown.
        if("0" == info.status){
            navigationParams?.putString("CASH_COME_SOURCE", cashComeSource)
            NavigationManager.openIDVerify(this,navigationParams)
            showToast(info.msg)
        }else{
            merchantStatus = info.status
            showToast(info.msg)

        }


    }

    override fun showRealNameError(msg: String?) {
        showToast(msg)
    }

    override fun showMessage(msg: String?) {
        showToast(msg)
    }

    /**
     * Stores the reply, refills the form, and forwards it with the initState extras to the
     * bank-card step. This screen stays open, so returning lands back here.
     */
    override fun showCompanyAccountRealName(item: CompanyAccountRealNameResponse.CompanyAccountRealNameItem) {
        realNameItem = item
        fillRealNameInfo()
        navigationParams?.putSerializable("REAL_NAME_INFO", realNameItem)
        navigationParams?.putBoolean("POS", isPos)
        navigationParams?.putBoolean("COLLECT", isCollect)
        navigationParams?.putString("BUS_CODE", busCode)
        navigationParams?.putString("CASH_COME_SOURCE", cashComeSource)
        NavigationManager.openSmallAccesssBankCard(this, navigationParams)
    }

    /**
     * 用实名信息回填姓名、证件号、证件有效期和证件照片
     */
    fun fillRealNameInfo() {
        // Name and certificate number are shown masked by StringUtils.
        accountNo = realNameItem?.accountNo
        mName.setText(StringUtils.maskName(realNameItem?.realName))
        mIdentityNumber.setText(StringUtils.maskIdCard(realNameItem?.certNo))
        // 日期为 yyyyMMdd 时补上分隔符
        if (realNameItem?.certStime != null && !realNameItem?.certStime.toString().isBlank()) {
            // For example, "20200115" becomes "2020-0115" after the first insert and "2020-01-15"
            // after the second. Text that already has a dash is kept as is.
            val builder = StringBuilder(realNameItem?.certStime.toString())
            if (!builder.contains("-")) {
                builder.insert(4, "-")
                builder.insert(7, "-")
            }
            mLegalStartTime.text = builder
        }
        if (realNameItem?.certEtime != null && !realNameItem?.certEtime.toString().isBlank()) {
            // End dates "00000000" and "20991231" are shown as 长期 (long-term) instead of a date.
            if (realNameItem?.certEtime != "00000000" && realNameItem?.certEtime != "20991231") {
                val builder = StringBuilder(realNameItem?.certEtime.toString())
                if (!builder.contains("-")) {
                    builder.insert(4, "-")
                    builder.insert(7, "-")
                }
                mLegalEndTime.text = builder
            } else {
                mLegalEndTime.text = "长期"
            }
        }
        // The three photo fields are filled from realNameItem as strings. A missing photo leaves
        // its stored path empty, so validateLegalInfo asks for it.
        FrescoUtils.loadImage(realNameItem?.certFace.toString(), mSdvFaceFront)
        FrescoUtils.loadImage(realNameItem?.certBack.toString(), mSdvFaceBack)
        FrescoUtils.loadImage(realNameItem?.certBody.toString(), mSdvBank)
        faceFrontPath = realNameItem?.certFace ?: ""
        faceBackPath = realNameItem?.certBack ?: ""
        bankPhotoPath = realNameItem?.certBody ?: ""
    }

    override fun showUploadPicSuccess(resp: UploadPicResponse.UploadPicInfo) {
        // The branch is chosen from photoType as set by the last tapped upload area. The two
        // bank-card types only store their path, with no preview. The preview
        // loads the local photoPath, while the stored field gets the returned filePath, or "" if
        // that is null.
        when (photoType) {
            "手持身份证照" -> {
                // The hand-held ID photo goes into bankPhotoPath, which getCertBody returns and
                // validateLegalInfo requires.
                bankPhotoPath = resp.filePath ?: ""
                FrescoUtils.loadLocalImage(photoPath!!, mSdvBank)
            }
            "身份证正面" -> {
                faceFrontPath = resp.filePath ?: ""
                FrescoUtils.loadLocalImage(photoPath!!, mSdvFaceFront)
            }
            "身份证反面" -> {
                faceBackPath = resp.filePath ?: ""
                FrescoUtils.loadLocalImage(photoPath!!, mSdvFaceBack)
            }
            "银行卡正面" -> {
                // Bank-card front and back paths leave the ID fields untouched and only feed
                // getBankImg and getBankImgBack.
                handHeldPhotoPath = resp.filePath ?: ""
            }
            "银行卡反面" -> {
                reservedText = resp.filePath ?: ""
            }
        }
    }

    override fun showUploadPicError(resp: UploadPicResponse.UploadPicInfo) {
        showToast(resp.msg)
    }

    /**
     * Returns photoType, the label of the photo being uploaded.
     */
    override fun getMerchantNo(): String? = photoType

    override fun getCertFace(): String? = faceFrontPath

    override fun getCertBack(): String? = faceBackPath

    override fun getBankImg(): String? = handHeldPhotoPath

    override fun getCertBody(): String? = bankPhotoPath

    override fun getBankImgBack(): String? = reservedText

    override fun getAccountNo(): String? = accountNo

    /**
     * Both dates read the TextView labels, so they are never null but may be "".
     */
    override fun getCertStartTime(): String? = mLegalStartTime.text.toString()

    override fun getCertEndTime(): String? = mLegalEndTime.text.toString()

    /**
     * This is the camera choice from ChoiceDialog and captures into a fresh temp URI. onChangeCard
     * is the gallery choice. Both results reach TakePhoto through the else branch of
     * onActivityResult.
     */
    override fun onChangePhone() {
        getTakePhoto()?.onPickFromCapture(createTempImageUri())
    }

    override fun onChangeCard() {
        getTakePhoto()?.onPickFromGallery()
    }

    override fun takeSuccess(result: TResult?) {
        // Uploads whatever photoType and photoKey the last tap set. A result without an image
        // uploads with photoPath "".
        photoPath = result?.image?.originalPath ?: ""
        presenter?.uploadImage()
    }

    override fun takeFail(result: TResult?, msg: String?) {
        showToast(msg)
    }

    override fun takeCancel() {
    }


    override fun onEventReceived(event: BaseEvent) {
        // Code 1000002 is cast to AddrAreaEvent and code 1000003 to BankBranchEvent. The label
        // shows the province, city and county names joined with no separator.
        if (event.code == 1000002) {
            val areaEvent = event as AddrAreaEvent
            provinceCode = areaEvent.provinceCode
            cityCode = areaEvent.cityCode
            countryCode = areaEvent.countryCode
            mAddress.text = areaEvent.provinceName + areaEvent.cityName + areaEvent.countryName
        }
        if (event.code == 1000003) {
            val branchEvent = event as BankBranchEvent
            bankCode = branchEvent.bankCode ?: ""
            bankName = branchEvent.bankName ?: ""
            subBankCode = branchEvent.subCode ?: ""
            subBankName = branchEvent.subName ?: ""
            mOpen.text = branchEvent.subName
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not RESULT_OK are dropped before routing, including TakePhoto results.
        if(resultCode == Activity.RESULT_OK){
            when(requestCode) {
                frontRequestCode -> {
                    data?.apply {
                        val contentType = getStringExtra(CameraActivity.KEY_CONTENT_TYPE)
                        // The path is derived again from FileUtil.getSaveFile, the same file
                        // openCamera gave CameraActivity. The content type must also match the
                        // request before recognition runs.
                        val file: File = FileUtil.getSaveFile(applicationContext)
                        val path = file.absolutePath
                        if (!TextUtils.isEmpty(contentType)) {
                            if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT
                                            .equals(contentType)
                            ) {
                                if (!TextUtils.isEmpty(path)) {
                                    LogUtil.d(path);
                                    recognizeIdCard(IDCardParams.ID_CARD_SIDE_FRONT, path)
                                }
                            }
                        }
                    }
                }
                bankRequestCode -> {
                    data?.apply {
                        val contentType = getStringExtra(CameraActivity.KEY_CONTENT_TYPE)
                        val file: File = FileUtil.getSaveFile(applicationContext)
                        val path = file.absolutePath
                        if (!TextUtils.isEmpty(contentType)) {
                            if (CameraActivity.CONTENT_TYPE_BANK_CARD
                                            .equals(contentType)
                            ) {
                                if (!TextUtils.isEmpty(path)) {
                                    LogUtil.d(path);
                                    recognizeBankCard5(path)
                                }
                            }
                        }
                    }
                }
                else ->{
                    // Any exception while TakePhoto processes the result becomes a toast asking to
                    // retake or pick again.
                    try {
                        getTakePhoto()?.onActivityResult(requestCode, resultCode, data)
                    }catch (e:Exception){
                        showToast("请重新拍照或选择图片")
                    }

                }
            }

        }
    }

    /**
     * Back never closes directly. Only the give-up button in the dialog finishes the screen.
     */
    override fun onBackPressed() {
        showDiscardDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the OCR instance when the screen is destroyed.
        OCR.getInstance(this)?.release()
    }

    override fun onMultiClick(v: View) {
        when (v.id) {
            R.id.mBankCardOCR -> {
                // The bank-card camera opens only if the token is ready and both camera and
                // storage permissions are granted.
                ocrType = "1"
                if (!checkTokenReady()) {
                    return
                }
                // The camera only opens from the subscribe callback, after the permission request
                // has emitted a grant.
                RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe { granted -> if (granted) openCamera(1) }
            }
            R.id.mConfirm -> {
                // A true result means a field is missing and its toast was already shown.
                if (validateLegalInfo()) {
                    return
                }
                // Takes the date and photo fields from this screen and copies the remaining fields
                // from the previously saved item, so data entered in other steps is kept. If
                // nothing was saved, those fields are null.
                val savedItem = PreferenceUtil.getInstance(this)
                        .getObject("ChangeSmallInfo") as SmallAccessUserInfo.SmallAccessUserInfoItem?
                val smallAccessUserInfoItem = SmallAccessUserInfo.SmallAccessUserInfoItem(getCertStartTime(),
                        getCertEndTime(), getCertFace(), getCertBack(), getCertBody(), savedItem?.bankImg,
                        savedItem?.bankImgBack, savedItem?.busiName,
                        savedItem?.busiMccCode, savedItem?.province,
                        savedItem?.city, savedItem?.area,
                        savedItem?.officeAddr, savedItem?.busiPlacePho,
                        savedItem?.busiDoorPho, savedItem?.busiCashierPho,
                        savedItem?.busiMccName,
                        savedItem?.businessAddress)
                PreferenceUtil.getInstance(this).putObject("ChangeSmallInfo", smallAccessUserInfoItem)
                // 提交证件信息，返回的实名信息（showCompanyAccountRealName）带到下一步
                presenter?.submitCertInfo()
            }
            // Each photo area sets photoType and photoKey before the chooser opens, because the
            // later upload and showUploadPicSuccess read them.
            R.id.mFrontOfBankCardLayout -> {
                photoType = "银行卡正面"
                photoKey = "frontOfBankCardPhoto"
                ChoiceDialog.show(this, "0", this)
            }
            R.id.mIDOCR -> {
                // Same gate as the bank-card OCR, but the camera opens in ID-front mode.
                ocrType = "0"
                if (!checkTokenReady()) {
                    return
                }
                RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe { granted -> if (granted) openCamera(0) }
            }
            // The end date uses ChoiceDialog.showDate and the start date uses PickerTimeUtils.
            // Both hide the keyboard first so it does not cover the picker.
            R.id.mLegalEndTime -> {
                KeyBoardUtils.hideKeyboard(v, this)
                ChoiceDialog.showDate(this, v as TextView)
            }
            R.id.mLegalStartTime -> {
                KeyBoardUtils.hideKeyboard(v, this)
                PickerTimeUtils.showDatePicker(this, v as TextView)
            }
            R.id.mReverseBankCardLayout -> {
                photoType = "银行卡反面"
                photoKey = "reverseBankCardPhoto"
                ChoiceDialog.show(this, "0", this)
            }
            R.id.mUploadBank -> {
                photoType = "手持身份证照"
                photoKey = "cardHandHoldPhoto"
                ChoiceDialog.show(this, "0", this)
            }
            R.id.mUploadFaceBack -> {
                photoType = "身份证反面"
                photoKey = "cardNegativePhoto"
                ChoiceDialog.show(this, "0", this)
            }
            R.id.mUploadFaceFront -> {
                photoType = "身份证正面"
                photoKey = "cardPositivePhoto"
                ChoiceDialog.show(this, "0", this)
            }
        }
    }

    /**
     * Passes the result and the held InvokeParam to PermissionManager, so the TakePhoto action
     * that waited on permission can go on.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionManager.handlePermissionsResult(this,
                PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), pendingInvokeParam, this)
    }
}
