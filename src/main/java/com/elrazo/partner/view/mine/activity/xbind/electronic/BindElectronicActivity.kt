/*
 * Binds a withdrawal bank card. The user enters or scans identity and card details, picks an area,
 * bank and sub-branch, uploads document photos, requests a verification code and then submits.
 * onMultiClick handles each click in one of three ways: it opens a picker whose result returns as
 * a bus event in onEventReceived, launches the OCR camera whose image comes back through
 * onActivityResult, or calls BindElectronicPresenter. The contract getters expose view text and
 * private state such as codes, upload paths, transId, ocrStatus and cardType, and the presenter
 * answers through the show and on callbacks. Confirm is enabled and transId stored only once a
 * code request returns a non-blank transId.
 */
package com.elrazo.partner.view.mine.activity.xbind.electronic

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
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
import com.elrazo.partner.model.data.base.VerifyCodeInfo
import com.elrazo.partner.model.data.mine.BankResponse
import com.elrazo.partner.model.data.mine.OfficeSprataBindCardDetailResponse
import com.elrazo.partner.model.data.mine.SprataModifyOfficeBindCardResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.payment.card.AddOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.payment.card.QueryOnlineOfficeBankcardResponse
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
import com.elrazo.partner.utils.PickerTimeUtils
import com.elrazo.partner.view.mine.activity.bind.idVerify.IDVerifyActivity
import com.elrazo.partner.widgets.CommonDialogFragment
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.functions.Consumer

import java.io.File

import kotlinx.android.synthetic.main.mine_activity_bind_electronic.*

import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.app.TakePhotoImpl
import org.devio.takephoto.compress.CompressConfig
import org.devio.takephoto.model.InvokeParam
import org.devio.takephoto.model.TContextWrap
import org.devio.takephoto.model.TResult
import org.devio.takephoto.permission.PermissionManager
import org.devio.takephoto.permission.TakePhotoInvocationHandler

/**
 * Acts as the presenter's view and as the ChoiceDialog listener for choosing camera or gallery. It
 * also overrides the TakePhoto callbacks invoke, takeSuccess, takeFail and takeCancel, which a
 * supertype declares.
 */
class BindElectronicActivity : BackBaseActivity<BindElectronicContract.View, BindElectronicPresenter>(),
        BindElectronicContract.View, ChoiceDialog.ChooseItemListener {
    /**
     * Runs the 60-second code countdown; onDestroy cancels it by the "pwd_reset_type" type rather
     * than through this instance.
     */
    private var countTimeUtils: CountTimeUtils? = null
    /**
     * Handed to the countdown. onEventReceived matches its code 1000021 and type "pwd_reset_type"
     * to update the send button, and it is replaced by the event it receives.
     */
    private var timeTaskEvent: TimeTaskEvent? = null
    override val layoutId: Int get() = R.layout.mine_activity_bind_electronic

    override fun useEventBus(): Boolean = true

    override fun createPresenter(): BindElectronicPresenter? = BindElectronicPresenter()
    /**
     * The account number is prefilled before the blank check, so a card passed in through
     * BIND_CARD_INFO starts a bank lookup straight away.
     */
    override fun initState() {
        super.initState()
        setActionBarTitle("绑定提现卡")
        timeTaskEvent = TimeTaskEvent()
        timeTaskEvent?.code = 1000021
        timeTaskEvent?.type = "pwd_reset_type"
        countTimeUtils = CountTimeUtils()
        // Decides the refresh code posted on finish: "CASH" gives 1000011, and any other value,
        // including a missing extra, gives 1000009.
        cashComeSource = intentExtras?.getString("CASH_COME_SOURCE")
        val serializable = intentExtras?.getSerializable("BIND_CARD_INFO")
        // Only a non-null extra reaches the cast; it must be a QueryOnlineOfficeBankcardItemInfo
        // or the cast throws.
        if (serializable.toString() != "") {
            if (null != serializable) {
                val mBindCardInfo = serializable as QueryOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardItemInfo
                mAccountNo.setText(mBindCardInfo.cardNumber.toString())
            }
        }
        // The token fetch is asynchronous. Until its success callback sets tokenReady,
        // checkTokenReady refuses both OCR buttons.
        initOcrToken()
        // autoFillBank lets the bank reply to checkBankCard fill the bank name once; see
        // showBankList.
        if (!mAccountNo.text.isNullOrBlank()) {
            presenter?.checkBankCard()
            autoFillBank = true
        }
    }

    /**
     * Shared by both recognizers. Each builds a new dialog, and its callbacks dismiss whichever
     * dialog is current.
     */
    private var progressDialog: ProgressDialog? = null
    private var cashComeSource: String? = null
    /**
     * type 0 scans an ID card front under request 101, and any other value scans a bank card under
     * 102. The camera writes to FileUtil's save file, and onActivityResult reads the image back
     * from that same path, not from the result intent.
     */
    private fun startCamera(type: Int) {
        val intent = Intent(this@BindElectronicActivity, CameraActivity::class.java)
        val file = FileUtil.getSaveFile(application)
        intent.putExtra("outputFilePath", file.absolutePath)
        if (type == 0) {
            intent.putExtra("contentType", "IDCardFront")
            startActivityForResult(intent, REQUEST_CODE_FACE_FRONT_CAMERA)
        } else {
            intent.putExtra("contentType", "bankCard")
            startActivityForResult(intent, REQUEST_CODE_FACE_BANK_CAMERA)
        }
    }

    /**
     * Only the token success callback sets this. An error leaves it false, and since the token is
     * requested only in initState, OCR stays off for this screen.
     */
    private var tokenReady = false

    /**
     * Returns the flag; when it is false, also logs and asks the user to type the data by hand.
     */
    private fun checkTokenReady(): Boolean {
        if (!tokenReady) {
            LogUtils.e("baidu_ocr:", "token还未成功获取")
            showToast("文字识别开启失败，请手动输入！")
        }

        return tokenReady
    }

    // 获取file uri
    private val mImageUri: Uri
        get() {
            // Each read builds a new timestamped file under external storage /temp and creates the
            // folder if needed, so every capture gets its own target.
            val file = File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg")
            if (!file.parentFile.exists()) {
                file.parentFile.mkdirs()
            }
            return Uri.fromFile(file)
        }


    /**
     * 隐藏键盘
     */
    private fun hideKeyboard() {
        val inputMethodManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // peekDecorView returns null while the window has no decor yet, so the hide call is
        // skipped in that case.
        val view = this.window.peekDecorView()
        if (null != view) {
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Registers this activity as the click listener for the form's buttons, with the ids
     * dispatched in onMultiClick, and requests the bank list once up front.
     */
    override fun initData() {
        super.initData()
        mConfirm.setOnClickListener(this)
        mSend.setOnClickListener(this)
        mAreaLL.setOnClickListener(this)
        mBankLL.setOnClickListener(this)
        mSubbranchBankLL.setOnClickListener(this)
        mStartTime.setOnClickListener(this)
        mEndTime.setOnClickListener(this)
        mUploadFaceFront.setOnClickListener(this)
        mUploadFaceBack.setOnClickListener(this)
        mUploadFaceHand.setOnClickListener(this)
        mUploadBank.setOnClickListener(this)
        mUploadBankBg.setOnClickListener(this)
        mAccountNo?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Each edit that leaves 16 or more characters re-runs the card check and re-arms
                // autoFillBank. Typing a 19-digit number therefore triggers four checks, at
                // lengths 16 to 19. Filling the field through setText, from OCR or the intent,
                // also fires this.
                if (s?.length!! >= 16) {
                    presenter?.checkBankCard()
                    autoFillBank = true
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        presenter?.requestBankList()
        mIDOCR.setOnClickListener(this)
        mBankCardOCR.setOnClickListener(this)
    }


    /**
     * Request codes for the OCR camera; onActivityResult passes any other code to TakePhoto.
     */
    private val REQUEST_CODE_FACE_FRONT_CAMERA = 101
    private val REQUEST_CODE_FACE_BANK_CAMERA = 102
    /**
     * 获取accessToken
     */
    private fun initOcrToken() {
        val ocr = OCR.getInstance(this)
        // The key and secret come from OtherUtils. Errors are only printed, which leaves
        // tokenReady false.
        ocr.initAccessTokenWithAkSk(object : OnResultListener<AccessToken> {
            override fun onResult(result: AccessToken) {
                LogUtil.d("token获取成功")
                tokenReady = true
            }

            override fun onError(error: OCRError) {
                error.printStackTrace()
            }

        }, applicationContext, OtherUtils.getOcrApiKey(), OtherUtils.getOcrSecretKey())
    }

    /**
     * Upload paths per photo slot, each exposed through a getter. The ID-front slot holds either
     * the server path from an upload or, after ID OCR, the local image path.
     */
    private var idCardFrontPath = ""
    private var idCardBackPath = ""
    private var handHeldPath = ""
    private var bankCardFrontPath = ""
    private var bankCardBackPath = ""
    /**
     * 识别银行卡正面，识别出卡号则填入，之后上传图片
     */
    private fun recognizeBankCard9(bankCardFile: String) {
        // A missing file does nothing: no dialog, no upload, and ocrStatus stays as it was.
        val fileBack = File(bankCardFile)
        if (fileBack.exists()) {
            val bankCardParams = BankCardParams()
            bankCardParams.setImageFile(File(bankCardFile))
            // No dialog is shown once the activity is finishing.
            if (!isFinishing) {
                progressDialog = ProgressDialog(this@BindElectronicActivity)
                progressDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                progressDialog?.setCanceledOnTouchOutside(false)
                progressDialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
                progressDialog?.setMessage("正在识别")
                progressDialog?.show()
            }
            OCR.getInstance(this@BindElectronicActivity).recognizeBankCard(bankCardParams, object : OnResultListener<BankCardResult> {
                override fun onError(error: OCRError) {
                    if (null != progressDialog) {
                        if (progressDialog!!.isShowing) {
                            progressDialog!!.dismiss()
                        }
                    }
                    // On error the picture is still uploaded, with ocrStatus "1". Codes 429 and
                    // 510 get the limit message and any other code gets the retry message.
                    ocrStatus = "1"
                    presenter?.uploadBackPic()
                    LogUtil.d("onError: " + error.errorCode)
                    LogUtil.d("onError: " + error.message)
                    if (error.errorCode == 429 || error.errorCode == 510) {
                        showToast("识别次数限制，请手动录入")
                    } else {
                        showToast("识别失败，请重新尝试")
                    }
                }

                override fun onResult(result: BankCardResult?) {
                    if (null != progressDialog) {
                        if (progressDialog!!.isShowing) {
                            progressDialog!!.dismiss()
                        }
                    }

                    // A recognized number is stripped of whitespace, so "1234 5678 9012" becomes
                    // "123456789012"; it is written to the field and sets ocrStatus "0". An empty
                    // number sets "1". Either way, the status is set before uploadBackPic is
                    // called.
                    if (result != null) {
                        if (!TextUtils.isEmpty(result.bankCardNumber)) {
                            mAccountNo.setText(result.bankCardNumber.replace("\\s".toRegex(), ""))
                            ocrStatus = "0"
                            presenter?.uploadBackPic()
                        } else {
                            ocrStatus = "1"
                            presenter?.uploadBackPic()
                        }
                    }
                }
            })
        }
    }


    /**
     * Recognizes the side named by idCardSide ("front" from onActivityResult) and fills name, ID
     * number and gender. The preview and idCardFrontPath take the local file whichever side was
     * read.
     */
    private fun recognizeIdCard(idCardSide: String, fileName: String) {
        // Unlike the bank-card path, this one checks the token itself and shows a picture-quality
        // message when the token is not ready.
        if (!tokenReady) {
            showToast("识别失败，请检查图片质量！")
            return
        }
        val fileDrm = File(fileName)
        if (!isFinishing) {
            progressDialog = ProgressDialog(this@BindElectronicActivity)
            progressDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            progressDialog?.setCanceledOnTouchOutside(false)
            progressDialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            progressDialog?.setMessage("正在识别")
            progressDialog?.show()
        }
        val param = IDCardParams()
        param.setImageFile(fileDrm)
        // 设置身份证正反面
        param.setIdCardSide(idCardSide)
        // 设置方向检测
        param.setDetectDirection(true)
        // 设置图像压缩质量
        param.setImageQuality(40)
        OCR.getInstance(this@BindElectronicActivity).recognizeIDCard(param, object : OnResultListener<IDCardResult> {
            // Errors only close the dialog and show a toast; unlike the bank-card error path,
            // nothing is uploaded.
            override fun onError(error: OCRError) {
                if (null != progressDialog)
                    if (progressDialog!!.isShowing) {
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

            override fun onResult(result: IDCardResult?) {
                if (null != progressDialog)
                    if (progressDialog!!.isShowing) {
                        progressDialog!!.dismiss()
                    }
                if (result != null) {
                    LogUtil.e("tag", result.toString())
                    // Each field is written only when present and non-empty, so a field OCR could
                    // not read keeps what the user typed.
                    if(result.name != null) {
                        if (!TextUtils.isEmpty(result.name.toString())) {
                            mName.setText(result.name.toString())
                        }
                    }
                    if(result.idNumber != null) {
                        if (!TextUtils.isEmpty(result.idNumber.toString())) {
                            mID.setText(result.idNumber.toString())
                        }
                    }
                    // Maps "男" to 1 and "女" to 2; any other text leaves the previous value.
                    if(result.gender != null) {
                        if (!TextUtils.isEmpty(result.gender.toString())) {
                            if ("男" == result.gender.toString()) {
                                gender = 1
                            } else if ("女" == result.gender.toString()) {
                                gender = 2
                            }
                        }
                    }
                    FrescoUtils.loadLocalImage(fileDrm.toString(),mSdvFaceFront)
                    idCardFrontPath = fileDrm.toString()
                } else {
                    throw NullPointerException()
                }
            }
        })
    }

    /**
     * Stays 0 until ID OCR reads a gender.
     */
    private var gender: Int = 0
    private var autoFillBank = false

    /**
     * Handles picker results and countdown ticks from the event bus, which useEventBus turns on.
     * The code is compared on BaseEvent before the cast, so an event carrying one of these codes
     * must be the matching subclass.
     */
    override fun onEventReceived(event: BaseEvent) {
        if (event.code == 1000002) {
            val addrAreaEvent = event as AddrAreaEvent
            provinceCode = addrAreaEvent.provinceCode
            cityCode = addrAreaEvent.cityCode
            countryCode = addrAreaEvent.countryCode
            // Joins the three names with no separator. The bank buttons test provinceCode to see
            // whether an area was chosen.
            mAreaTV.text = addrAreaEvent.provinceName + addrAreaEvent.cityName + addrAreaEvent.countryName
        }
        if (event.code == 1000003) {
            val bankBranchEvent = event as BankBranchEvent
            // Null fields become empty strings so the sub-branch button's empty-bankCode test
            // still works.
            bankCode = bankBranchEvent.bankCode ?: ""
            bankName = bankBranchEvent.bankName ?: ""
            subBranchCode = bankBranchEvent.subCode ?: ""
            subBankName = bankBranchEvent.subName ?: ""
            mBankTV.text = bankBranchEvent.bankName
            mSubbranchBankTV.text = bankBranchEvent.subName
        }
        // Only ticks with type "pwd_reset_type" touch the button. At count 0 it is re-enabled as
        // "重新获取"; otherwise it is disabled and shows the seconds, so count 45 shows "45s".
        if (event.code == 1000021) {
            timeTaskEvent = event as TimeTaskEvent?
            if ("pwd_reset_type" == timeTaskEvent!!.type) {
                if (timeTaskEvent!!.count.toInt() == 0) {
                    mSend.text = "重新获取"
                    mSend.isEnabled = true
                } else {
                    mSend.isEnabled = false
                    mSend.text = "" + timeTaskEvent!!.count + "s"
                }
            }
        }
    }

    override fun onMultiClick(v: View) {
        when (v.id) {
            com.pos.fuyu.R.id.mConfirm -> {
                presenter?.submitModifyBindCard()
            }
            com.elrazo.partner.R.id.mSend -> {
                presenter?.loadBindCardDetail()
            }
            // Changing the area clears the sub-branch, which was chosen under the old area; the
            // area picker receives code "-1".
            com.elrazo.partner.R.id.mAreaLL -> {
                subBranchCode = ""
                subBankName = ""
                mSubbranchBankTV.text = ""
                this.navigationParams?.putString("code", "-1")
                NavigationManager.openAddrArea(this@BindElectronicActivity, this.navigationParams)
            }
            com.elrazo.partner.R.id.mBankLL -> {
                // getIdCardType returns provinceCode, so this checks that an area was chosen. The
                // bank picker then gets cityCode and CARD_TYPE "1".
                if (getIdCardType().isNullOrBlank()) {
                    showToast("请先选择省市区")
                    return
                }
                this.navigationParams?.putString("code", cityCode)
                this.navigationParams?.putString("CARD_TYPE", "1")
                NavigationManager.openBank(this@BindElectronicActivity, this.navigationParams)
            }
            com.elrazo.partner.R.id.mSubbranchBankLL -> {
                // A sub-branch needs both a bank and an area, checked in that order; the branch
                // picker receives cityCode, bank code and bank name.
                if (TextUtils.isEmpty(bankCode)) {
                    showToast("请选择开户行")
                    return
                }
                if (getIdCardType().isNullOrBlank()) {
                    showToast("请选择省市区")
                    return
                }
                this.navigationParams?.putString("code", cityCode)
                this.navigationParams?.putString("bank_code", bankCode)
                this.navigationParams?.putString("bank_name", bankName)
                NavigationManager.openBankBranch(this@BindElectronicActivity, this.navigationParams)
            }
            com.elrazo.partner.R.id.mStartTime -> {
                // The start and end dates use different pickers, each writing into the clicked
                // TextView. getBankCardNoHint reads the start date and getBankName reads the end
                // date.
                hideKeyboard()
                PickerTimeUtils.showDatePicker(this@BindElectronicActivity, v as TextView)
            }
            com.elrazo.partner.R.id.mEndTime -> {
                hideKeyboard()
                ChoiceDialog.showDate(this@BindElectronicActivity, v as TextView)
            }
            com.elrazo.partner.R.id.mUploadFaceFront -> {
                // Each upload slot records currentPhotoType before the chooser opens.
                // showFrontPicUploaded uses that label to choose which path and preview an upload
                // result fills.
                currentPhotoType = "身份证正面"
                ChoiceDialog.show(this@BindElectronicActivity, "0", this@BindElectronicActivity)
            }
            com.elrazo.partner.R.id.mUploadFaceBack -> {
                currentPhotoType = "身份证背面"
                ChoiceDialog.show(this@BindElectronicActivity, "0", this@BindElectronicActivity)
            }
            com.elrazo.partner.R.id.mUploadFaceHand -> {
                currentPhotoType = "手持身份证照"
                ChoiceDialog.show(this@BindElectronicActivity, "0", this@BindElectronicActivity)
            }
            com.elrazo.partner.R.id.mUploadBank -> {
                currentPhotoType = "银行卡正面"
                ChoiceDialog.show(this@BindElectronicActivity, "0", this@BindElectronicActivity)
            }
            com.elrazo.partner.R.id.mUploadBankBg -> {
                currentPhotoType = "银行卡背面"
                ChoiceDialog.show(this@BindElectronicActivity, "0", this@BindElectronicActivity)
            }
            com.elrazo.partner.R.id.mIDOCR -> {
                // cardType is set before the token check, so it changes even when OCR is refused.
                // Camera and storage permissions must both be granted; if they are not, nothing
                // happens.
                cardType = "0"
                if (!checkTokenReady()) {
                    return
                }
                RxPermissions(this)
                        .request(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(Consumer<Boolean> {
                            if (it) startCamera(0)
                        })
            }
            com.elrazo.partner.R.id.mBankCardOCR -> {
                cardType = "1"
                if (!checkTokenReady()) {
                    return
                }
                RxPermissions(this)
                        .request(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(Consumer<Boolean> { if (it) startCamera(1) })
            }
        }
    }

    /**
     * Starts at "2" and becomes "0" or "1" only when a bank-card recognition finishes;
     * getBankBranch returns it.
     */
    private var ocrStatus: String = "2"
    /**
     * Becomes "0" after the ID OCR button and "1" after the bank-card button; getBankCode returns
     * it.
     */
    private var cardType: String = ""

    /**
     * Only RESULT_OK is handled. Both OCR codes need a non-null intent whose contentType matches
     * the scan requested; the image is then read from FileUtil's save file, the path startCamera
     * gave the camera.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_FACE_FRONT_CAMERA) {
                if (data != null) {
                    val contentType = data.getStringExtra("contentType")
                    val file = FileUtil.getSaveFile(applicationContext)
                    val filePath = file.absolutePath
                    if (!TextUtils.isEmpty(contentType)) {
                        if ("IDCardFront" == contentType) {
                            if (!TextUtils.isEmpty(filePath)) {
                                LogUtil.d(filePath)
                                recognizeIdCard("front", filePath)
                            }
                        }
                    }
                }
            } else if (requestCode == REQUEST_CODE_FACE_BANK_CAMERA) {
                if (data != null) {
                    val contentType = data.getStringExtra("contentType")
                    val file = FileUtil.getSaveFile(applicationContext)
                    val filePath = file.absolutePath
                    if (!TextUtils.isEmpty(contentType)) {
                        if ("bankCard" == contentType) {
                            if (!TextUtils.isEmpty(filePath)) {
                                LogUtil.d(filePath)
                                recognizeBankCard9(filePath)
                            }
                        }
                    }

                }
            } else {
                // All other request codes belong to TakePhoto, and an exception from it becomes a
                // retry toast instead of a crash.
                try {
                    getTakePhoto()?.onActivityResult(requestCode, resultCode, data)
                } catch (e: Exception) {
                    showToast("请重新拍照或选择图片")
                }
            }
        }
    }

    /**
     * Created lazily by getTakePhoto and reused from then on.
     */
    private var takePhoto: TakePhoto? = null

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the countdown by its type and releases the OCR SDK instance.
        CountTimeUtils.cancel("pwd_reset_type")
        OCR.getInstance(this)?.release()
    }

    // 通过CompressConfig控制压缩
    private fun getTakePhoto(): TakePhoto? {
        if (takePhoto == null) {
            // The invocation handler is built from this activity, and its invoke method answers
            // the permission checks.
            takePhoto = TakePhotoInvocationHandler.of(this).bind(TakePhotoImpl(this, this)) as TakePhoto
        }
        // Compression is applied again on every call, with at most 1024 * 100 = 102400 bytes and
        // 800 pixels.
        takePhoto!!.onEnableCompress(CompressConfig.Builder().setMaxSize(1024 * 100).setMaxPixel(800).create(), false)
        return takePhoto
    }

    private var pendingInvokeParam: InvokeParam? = null
    /**
     * When the check returns WAIT, the call is kept so onRequestPermissionsResult can resume it
     * once the user answers. invokeParam must not be null.
     */
    override fun invoke(invokeParam: InvokeParam?): PermissionManager.TPermissionType {
        //获取权限
        val type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam!!.method)
        if (PermissionManager.TPermissionType.WAIT == type) {
            pendingInvokeParam = invokeParam
        }
        return type
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), pendingInvokeParam, this)
    }

    /**
     * originalPath is the captured or picked image, or "" when absent; its upload result arrives
     * in showFrontPicUploaded.
     */
    override fun takeSuccess(result: TResult?) {
        takenImagePath = result?.image?.originalPath ?: ""
        presenter?.uploadFrontPic()
    }

    override fun takeCancel() {
    }

    override fun takeFail(result: TResult?, msg: String?) {
        showToast(msg)
    }

    private var currentPhotoType: String? = null
    /**
     * The camera choice from ChoiceDialog captures into a fresh file from mImageUri; the gallery
     * choice is below.
     */
    override fun onChangePhone() {
        getTakePhoto()?.onPickFromCapture(mImageUri)
    }

    override fun onChangeCard() {
        getTakePhoto()?.onPickFromGallery()
    }


    /**
     * 通知其他地方，绑定成功，关闭绑定卡界面
     */
    private fun finishWithCashAccountCode(cashAccountRefreshCode: Int) {
        // Posts a refresh event with the given code and isRefresh true, closes IDVerifyActivity
        // through AppManager, then finishes this screen.
        val cashAccountEvent = CashAccountEvent()
        cashAccountEvent.code = cashAccountRefreshCode
        cashAccountEvent.isRefresh = true
        postEvent(cashAccountEvent)
        AppManager.finishActivity(IDVerifyActivity::class.java)
        finish()
    }

    /**
     * Focus is requested first because the soft keyboard is shown for the focused view.
     */
    private fun showKeyboard(et: EditText) {
        et.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Local path of the last taken image; previews load from it and getExpiryDate returns it.
     */
    private var takenImagePath:String? = null

    override fun showVerifyCodeResult(verifyCodeInfo: VerifyCodeInfo) {
        showToast(verifyCodeInfo.msg)
        // Relies on initState having set timeTaskEvent; the ticks come back through
        // onEventReceived.
        countTimeUtils?.startCountDown(60, timeTaskEvent!!, null)
    }

    override fun showVerifyCodeSent(info: VerifyCodeInfo) {
        showToast(info.msg)
    }

    /**
     * Each contract getter below returns exactly the field or view text shown, whatever its name,
     * so changing what a field holds changes what the matching getter hands out.
     */
    override fun getName(): String = mName.text.toString()

    /**
     * Returns provinceCode, which the click checks also use to test whether an area was chosen.
     */
    override fun getIdCardType(): String = provinceCode
    override fun getIdCardNo(): String? = handHeldPath

    override fun getCityCode(): String? = countryCode
    override fun getRemark(): String = mAreaTV.text.toString()

    override fun showOnlineBankcardInfo(queryOnlineOfficeBankcardInfo: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo) {
        LogUtils.log("saveOcrResultSuccess:", "${queryOnlineOfficeBankcardInfo.msg}")
    }

    override fun showFrontPicUploaded(uploadPic: UploadPicResponse.UploadPicInfo) {
        // Stores the server filePath in the slot named by currentPhotoType and previews the local
        // image. An unknown or null type drops the result.
        when (currentPhotoType) {
            "身份证正面" -> {
                idCardFrontPath = uploadPic.filePath ?: ""
                FrescoUtils.loadImage(takenImagePath ?:"",mSdvFaceFront)
            }
            "身份证背面" -> {
                idCardBackPath = uploadPic.filePath ?: ""
                FrescoUtils.loadImage(takenImagePath ?:"",mSdvFaceBack)
            }
            "手持身份证照" -> {
                handHeldPath = uploadPic.filePath ?: ""
                FrescoUtils.loadImage(takenImagePath ?:"",mSdvFaceHand)
            }
            "银行卡正面" -> {
                bankCardFrontPath = uploadPic.filePath ?: ""
                FrescoUtils.loadImage(takenImagePath ?:"",mSdvBank)
            }
            "银行卡背面" -> {
                bankCardBackPath = uploadPic.filePath ?: ""
                FrescoUtils.loadImage(takenImagePath ?:"",mSdvBankBg)
            }
            else -> {
            }
        }
    }

    override fun showBackPicUploaded(uploadPic: UploadPicResponse.UploadPicInfo) {
        showToast(uploadPic.msg)
    }

    override fun getMobile(): String = mAccountNo.text.toString()

    override fun getAddress(): String = mPhone.text.toString()

    override fun showOnlineBankcardDetail(queryOnlineOfficeBankcardInfo: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo) {
        showToast(queryOnlineOfficeBankcardInfo.msg)
    }

    override fun showBankSelected(bankInfo: BankResponse.BankInfo) {
        mBankTV.text = ""
    }

    override fun showBankList(bankInfo: BankResponse.BankInfo) {
        // Fills the bank only when autoFillBank is set and bankCardType is not "1", then clears
        // the flag, so each card check fills at most once.
        if ("1" != bankInfo.bankCardType) {
            if (autoFillBank) {
                bankCode = bankInfo.bankCode.toString()
                bankName = bankInfo.bankName.toString()
                mBankTV.text = bankInfo.bankName
                autoFillBank = false
            }
        }
    }

    override fun getPostcode(): String? = subBankName

    override fun getBankName(): String? = mEndTime.text.toString()
    override fun getAccountNo(): String? = subBranchCode
    override fun getAccountBank(): String? = transId
    override fun getReserveMobile(): String? = idCardFrontPath
    override fun getCardType(): String = bankCode

    override fun getProvinceCode(): String? {
        return bankCardBackPath
    }

    override fun getSmsCode(): String? {
        return mBankTV.text.toString()
    }

    override fun getProvince(): String? = currentPhotoType
    override fun getCity(): String = cityCode
    override fun getDistrict(): String = mCode.text.toString()
    override fun getExpiryDate(): String? {
        return takenImagePath
    }
    override fun getBankBranch(): String? {
        return ocrStatus
    }

    override fun getBankCode(): String? {
        return cardType
    }

    override fun getCardHolder(): String {
        return ""
    }

    override fun getBankCardNoHint(): String? {
        return mStartTime.text.toString()
    }

    /**
     * Area and bank selections that arrive by event. They stay empty until chosen, and the bank
     * and sub-branch buttons test them for emptiness.
     */
    private var provinceCode: String = ""
    private var cityCode: String = ""
    private var countryCode = ""
    private var bankCode: String = ""
    private var subBranchCode: String = ""
    private var bankName: String = ""
    private var subBankName = ""
    override fun getIssuingBank(): String? {
        return idCardBackPath
    }

    override fun getCardPicUrl(): String {
        return mID.text.toString()
    }

    override fun getEmail(): String? {
        return bankName
    }

    override fun getCardExpire(): String? {
        return bankCardFrontPath
    }

    /**
     * On confirm, picks the refresh code from cashComeSource, the same way
     * showModifyBindCardResult does, and auto-dismisses.
     */
    private fun showBindResultDialog(msg: String) {
        val fragment = CommonDialogFragment
                .CommonDialogBuilder()
                .withMessage(msg)
                .withTitle("绑定结果")
                .setConfirmBtn("完成") {
                    when (cashComeSource) {
                        "CASH" -> finishWithCashAccountCode(1000011)
                        else -> finishWithCashAccountCode(1000009)
                    }
                }
                .withAutoDismiss(true)
                .build()
        fragment.show(supportFragmentManager, "test")

    }

    override fun showModifyBindCardResult(modifyBindCardInfo: SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo) {
        // On success, posts the refresh event and finishes this screen, then opens the result page
        // with no parameters.
        when (cashComeSource) {
            "CASH" -> finishWithCashAccountCode(1000011)
            else -> finishWithCashAccountCode(1000009)
        }
        NavigationManager.openBindYhcResult(this@BindElectronicActivity, null)
    }

    /**
     * Set from a non-blank transId in showModifyBindCardInfo; getAccountBank returns it.
     */
    private var transId:String? = ""

    override fun showModifyBindCardInfo(modeifyBindCard: SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo) {
        // The countdown starts even when transId is blank; only a non-blank one enables confirm
        // and changes its background.
        countTimeUtils?.startCountDown(60, timeTaskEvent!!, null)
        if (modeifyBindCard.transId.isNullOrBlank()) {
            showToast("transId为空")
        } else {
            mConfirm.isEnabled = true
            mConfirm.setBackgroundResource(R.drawable.res_textview_bg_color_selector)
            transId = modeifyBindCard.transId
        }
    }

    override fun onOfficeBindCardDetailLoaded(detailInfo: OfficeSprataBindCardDetailResponse.OfficeSprataBindCardDetailInfo) {
        showToast(detailInfo.msg)
        // Stops name and ID from taking focus once the detail has loaded.
        mName.isFocusable = false
        mID.isFocusable = false
    }

    override fun onOfficeBindCardDetailUpdated(detailInfo: OfficeSprataBindCardDetailResponse.OfficeSprataBindCardDetailInfo) {
        // Fills name and ID from the detail, formats both validity dates, then locks name and ID
        // against focus.
        mName.setText(detailInfo.name)
        mID.setText(detailInfo.certNbr)
        //有效期开始时间，无分隔符时按yyyy-MM-dd插入
        if (!detailInfo.certStime.isNullOrBlank()) {
            val builder = StringBuilder(detailInfo.certStime.toString())
            if (!builder.contains("-")) {
                // The second index counts the first dash, so "12345678" becomes "1234-5678" and
                // then "1234-56-78". A string that already contains a dash is left unchanged.
                builder.insert(4, "-")
                builder.insert(7, "-")
            }
            mStartTime.text = builder
        }
        //有效期结束时间
        if (!detailInfo.certEtime.isNullOrBlank()) {
            val builder = StringBuilder(detailInfo.certEtime.toString())
            if (!builder.contains("-")) {
                // Same insertion as the start date, so the two fields always share one format.
                builder.insert(4, "-")
                builder.insert(7, "-")
            }
            mEndTime.text = builder
        }
        mName.isFocusable = false
        mID.isFocusable = false
    }

    override fun showModifyBindCardSuccess(modifyBindCardInfo: SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo) {
        // Shows only the server message; the success and failure results both leave the form as it
        // is.
        showToast(modifyBindCardInfo.msg)
    }

    override fun showModifyBindCardFailure(modifyBindCardInfo: SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo) {
        showToast(modifyBindCardInfo.msg)
    }

}
