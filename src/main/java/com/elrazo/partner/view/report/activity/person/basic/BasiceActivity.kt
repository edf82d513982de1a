/*
 * Collects a micro-merchant's basic details (name, phone, ID number, ID validity dates, business
 * address and industry) and passes them to the product step of onboarding. initState starts Baidu
 * OCR token initialisation; only after that succeeds does isToken allow the ID-card front to be
 * photographed and recognised, which fills the ID number field. Address and industry choices come
 * in through onEventReceived and are kept as codes in fields. The confirm button hands off to the
 * presenter, and proceedNext packs the form text and stored codes into a MicroMerchantsInfo for
 * navigation.
 */
package com.elrazo.partner.view.report.activity.person.basic

import android.Manifest
import android.app.ProgressDialog
import android.content.Intent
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
import com.elrazo.partner.model.data.report.MicroMerchantsInfo
import com.elrazo.partner.model.data.report.micro.MicroMerchantAccount
import com.elrazo.partner.model.data.report.micro.MicroMerchantBasic
import com.elrazo.partner.model.data.report.micro.MicroMerchantProduct
import com.elrazo.partner.model.event.AddrAreaEvent
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.IndustryEvent
import com.elrazo.partner.utils.FileUtil
import com.elrazo.partner.utils.KeyBoardUtils
import com.elrazo.partner.utils.LogUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.OtherUtils
import com.elrazo.partner.utils.PickerTimeUtils
import com.elrazo.partner.utils.SPUtils
import com.elrazo.partner.widgets.CommonDialogFragment
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.functions.Consumer

import java.io.File

import kotlinx.android.synthetic.main.report_activity_basic.*

import org.litepal.LitePal
import org.litepal.crud.callback.SaveCallback

import per.goweii.actionbarex.common.OnActionBarChildClickListener

/**
 * @describe：个人基本信息录入Activity
 */

class BasiceActivity : BackBaseActivity<BasiceContract.View, BasicePresenter>(), BasiceContract.View {

    private var mText: String? = null
    /**
     * Set to true only by the OCR token callback and never reset; ensureToken and recognizeIDCard
     * both refuse to start OCR while it is false.
     */
    private var isToken: Boolean = false
    /**
     * Shared between recognizeIDCard and its OCR callbacks, which dismiss it; it stays null if
     * recognition started while the activity was finishing.
     */
    private var dialog: ProgressDialog? = null
    /**
     * Set to 1 or 2 from the gender OCR returns; any other or missing value leaves the previous
     * number in place.
     */
    private var mGender: Int = 0

    override fun onBackPressed() {
        // The button labelled "放弃" finishes the activity and drops the entered data; the other
        // button does nothing itself and the dialog closes through auto-dismiss.
        CommonDialogFragment.CommonDialogBuilder()
                .withMessage("如放弃本次入网，商户信息将重新录入")
                .withTitle("温馨提示")
                .setCancelBtn("放弃") { finish() }
                .setConfirmBtn("取消") { }
                .withAutoDismiss(true)
                .build()
                .show(supportFragmentManager, "test")
    }

    /**
     * 初始化百度授权
     */
    private fun initToken() {
        // Asynchronous: isToken stays false until onResult runs, so a tap on the ID-card button
        // before then is rejected by ensureToken.
        OCR.getInstance(this).initAccessTokenWithAkSk(object : OnResultListener<AccessToken> {
            override fun onResult(result: AccessToken) {
                isToken = true
            }

            // A failed token request is only logged, so OCR stays disabled for the rest of this
            // activity's life and the user must type the ID number.
            override fun onError(error: OCRError) {
                error.printStackTrace()
                LogUtils.e("AK，SK方式获取token失败", error.message)
            }
        }, applicationContext, OtherUtils.getOcrApiKey(),
                OtherUtils.getOcrSecretKey())
    }

    private var merchantBasic: MicroMerchantBasic? = null
    /**
     * These three codes are filled only from an AddrAreaEvent; if no address is picked they stay
     * empty strings when proceedNext copies them.
     */
    private var provCode: String? = ""
    private var cityCode: String? = ""
    private var areaCode: String? = ""
    private var phoneNumber = ""
    private var mIdCardNo = ""

    /**
     * Comes from the launching intent's extras in initState, or is an empty string when the extra
     * or the extras are missing.
     */
    private var merChannelCode = ""
    private val REQUEST_CODE_CAMERA = 101 //拍摄照片request code
    private var mMccType: String? = ""
    private var mMcc: String? = ""
    private var mCusMccType: String? = ""

    private fun initLitePal() {
        LitePal.deleteAll(MicroMerchantBasic::class.java)
        LitePal.deleteAll(MicroMerchantProduct::class.java)
        LitePal.deleteAll(MicroMerchantAccount::class.java)
    }

    /**
     * 调用照相机
     */
    private fun openCamera() {
        val intent = Intent(this@BasiceActivity, CameraActivity::class.java)
        // FileUtil.getSaveFile is called again in onActivityResult to locate the photo, so both
        // calls must give the same path.
        val file: File = FileUtil.getSaveFile(application)
        // 设置临时写入照片地址
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, file.absolutePath)
        // 设置照相类型,front为身份证正面
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT)
        // The result arrives in onActivityResult under REQUEST_CODE_CAMERA.
        startActivityForResult(intent, REQUEST_CODE_CAMERA)
    }

    /**
     * 去识别身份证掉接口
     */
    private fun recognizeIDCard(idCardSide: String, filePath: String) {
        val file = File(filePath)
        // Checked again here because recognition can be reached from the camera result, after the
        // check done before opening the camera.
        if (!isToken) {
            showToast("识别失败，请检查图片质量")
            return
        }

        // A dialog is not shown on a finishing activity; in that case dialog may be null, which is
        // why the callbacks test for null before dismissing.
        if (!isFinishing) {
            dialog = ProgressDialog(this)
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog!!.setCanceledOnTouchOutside(false)
            dialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            dialog!!.setMessage("正在识别")
            dialog!!.show()
        }

        val param = IDCardParams()
        param.imageFile = file
        param.idCardSide = idCardSide
        param.isDetectDirection = true
        param.imageQuality = 40
        // The callback runs later; only the ID number field and mGender are updated from the
        // result.
        OCR.getInstance(this).recognizeIDCard(param, object : OnResultListener<IDCardResult?> {
            override fun onResult(result: IDCardResult?) {
                if (dialog != null && dialog!!.isShowing) {
                    dialog!!.dismiss()
                }
                LogUtil.e("tag", result!!.toString())
                if (result.name != null && !TextUtils.isEmpty(result.name.toString())) {
                }
                // The ID number is written into the field directly, so the idCardNo getter and
                // proceedNext read the recognised value unless the user edits it.
                if (result.idNumber != null && !TextUtils.isEmpty(result.idNumber.toString())) {
                    mIdentity.setText(result.idNumber.toString())
                }
                if (result.gender != null && !TextUtils.isEmpty(result.gender.toString())) {
                    if ("男" == result.gender.toString()) {
                        mGender = 1
                    } else if ("女" == result.gender.toString()) {
                        mGender = 2
                    }
                }
            }

            override fun onError(error: OCRError) {
                if (dialog != null && dialog!!.isShowing) {
                    dialog!!.dismiss()
                }
                LogUtil.d("onError: " + error.errorCode)
                LogUtil.d("onError: " + error.message)
                // These two error codes get the message asking for manual entry; every other code
                // gets the generic retry message.
                if (error.errorCode == 429 || error.errorCode == 510) {
                    showToast("识别次数限制，请手动录入")
                } else {
                    showToast("识别失败，请重新尝试")
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only a successful return from this activity's camera request with a non-null
        // intent; cancelled or other results are ignored.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CAMERA && data != null) {
            val contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE)
            // The photo path is rebuilt from FileUtil.getSaveFile instead of being read from the
            // returned intent.
            val filePath = FileUtil.getSaveFile(applicationContext).absolutePath
            // Recognition runs only when the camera reports the ID-card-front content type and the
            // path is non-empty.
            if (!TextUtils.isEmpty(contentType) && CameraActivity.CONTENT_TYPE_ID_CARD_FRONT == contentType
                    && !TextUtils.isEmpty(filePath)) {
                LogUtil.d(filePath)
                recognizeIDCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any exception from releasing the OCR instance is caught and ignored so that onDestroy
        // always finishes.
        try {
            OCR.getInstance(this)?.release()
        } catch (e: Exception) {
        }
    }

    override fun initState() {
        super.initState()
        setActionBarTitle("小微商户入网")
        merChannelCode = intentExtras?.getString("merChannelCode") ?: ""
        // Starting token initialisation here gives it time to finish before the user taps the
        // ID-card button.
        initToken()
    }

    override fun createPresenter(): BasicePresenter? {
        return BasicePresenter()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * The event code chooses which subclass the event is cast to; a code that does not match its
     * subclass would throw ClassCastException on the cast.
     */
    override fun onEventReceived(event: BaseEvent) {
        when (event.code) {
            1000002 -> {
                event as AddrAreaEvent
                provCode = event.provinceCode
                cityCode = event.cityCode
                areaCode = event.countryCode
                // Only the codes are stored in fields; the displayed address is the three names
                // joined with no separator.
                mBusinessAddress.setText("${event.provinceName}${event.cityName}${event.countryName}")
            }
            1000013 -> {
                event as IndustryEvent
                mMccType = event.mccType
                mCusMccType = event.customCode
                // The industry event's mccType is later used for both mccType and bizScope in
                // proceedNext.
                mMcc = event.icode
                mBusinessScope.setText(event.name)
            }
        }
    }

    override fun initData() {
        super.initData()
        mIDFront.setOnClickListener(this)
        mStartTime.setOnClickListener(this)
        mEndTime.setOnClickListener(this)
        mBusinessAddressLL.setOnClickListener(this)
        mBusinessScopeLL.setOnClickListener(this)
        mConfirm.setOnClickListener(this)
        // Routes the action-bar back icon through onBackPressed, so it shows the same
        // abandon-confirmation dialog as the system back key.
        mABC.setOnLeftIconClickListener(object : OnActionBarChildClickListener {
            override fun onClick(view: View?) {
                onBackPressed()
            }
        })
    }

    override fun onMultiClick(v: View) {
        when (v.id) {
            R.id.mIDFront -> {
                // Checks the OCR token before asking for permissions, so no permission prompt
                // appears while OCR is unavailable.
                if(!ensureToken())return
                RxPermissions(this)
                        .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(object : Consumer<Boolean> {
                            override fun accept(t: Boolean?) {
                                // RxPermissions emits true only when every requested permission is
                                // granted; otherwise the camera is not opened and nothing is
                                // shown.
                                if (t == true) openCamera()
                            }
                        })
            }
            R.id.mStartTime -> {
                // The keyboard is hidden first so it does not cover the picker, which writes the
                // chosen date into the tapped TextView.
                KeyBoardUtils.hideKeyboard(v, this)
                PickerTimeUtils.showDatePicker(this, v as TextView)
            }
            R.id.mEndTime -> {
                KeyBoardUtils.hideKeyboard(v, this)
                ChoiceDialog.showDate(this, v as TextView)
            }
            R.id.mBusinessAddressLL -> {
                // Writes "code" = "-1" into the shared navigationParams before the address screen
                // is opened; the bundle may be null, in which case nothing is put.
                navigationParams?.putString("code", "-1")
                NavigationManager.openAddrArea(this, navigationParams)
            }
            R.id.mBusinessScopeLL -> {
                NavigationManager.openIndustry(this, navigationParams)
            }
            // Any validation and the call to proceedNext are left to the presenter.
            R.id.mConfirm -> presenter?.next()
        }
    }

    private fun ensureToken(): Boolean {
        if (!isToken) {
            LogUtils.e("baidu_ocr:", "token还未成功获取")
            showToast("文字识别开启失败，请手动输入")
            return false
        }
        return true
    }

    override val layoutId: Int get() {
        return R.layout.report_activity_basic
    }

    /**
     * @description 本地缓存数据库
     */
    private fun saveMicroMerchantBasic() {
        super.showLoading()
        val microMerchantBasic = MicroMerchantBasic()
        microMerchantBasic.setMercName(name)
        microMerchantBasic.setPhone(phone)
        microMerchantBasic.setIdCardNum(idCardNo)
        microMerchantBasic.setBankcardID(idCardNo)
        microMerchantBasic.setLegalcardValidityPeroidBegin(certStartDate)
        microMerchantBasic.setLegalcardValidityPeroid(certEndDate)
        microMerchantBasic.setBankcardValidityPeroid(certEndDate)
        microMerchantBasic.setBizScope(mMccType)
        microMerchantBasic.setMccType(mMccType)
        microMerchantBasic.setMcc(mMcc)
        microMerchantBasic.setCustomMccType(mCusMccType)
        microMerchantBasic.setProvCode(provCode)
        microMerchantBasic.setCityCode(cityCode)
        microMerchantBasic.setAreaCode(areaCode)
        microMerchantBasic.setAddrDetail(detailAddress)
        microMerchantBasic.setSaleId(SPUtils.getUserInfo()?.masterName)
        microMerchantBasic.saveOrUpdateAsync().listen(SaveCallback { success ->
            if (success) {
                super.hideLoading()
                finish()
            } else {
                super.hideLoading()
                val builder = CommonDialogFragment.CommonDialogBuilder()
                builder.withMessage("数据保存本地失败!")
                        .withTitle("温馨提示")
                        .setCancelBtn("结束") { finish() }
                        .setConfirmBtn("重试") {
                            saveMicroMerchantBasic()
                        }
                        .withAutoDismiss(true)
                        .build()
                        .show(supportFragmentManager, "test")
            }
        })
    }

    /**
     * 从缓存中获取数据设置到UI上
     */
    private fun restoreFormFields() {
        mName.setText(merchantBasic?.getMercName() ?: "")
        mPhone.setText(merchantBasic?.getPhone() ?: "")
        mIdentity.setText(merchantBasic?.getIdCardNum() ?: "")
        mStartTime.setText(merchantBasic?.getLegalcardValidityPeroidBegin() ?: "")
        mEndTime.setText(merchantBasic?.getLegalcardValidityPeroid() ?: "")
        mAddress.setText(merchantBasic?.getAddrDetail() ?: "")
    }

    /**
     * Each form getter reads the widget text at call time, so an empty field gives "" and never
     * null despite the nullable type.
     */
    override val name: String? get() {
        return mName.text.toString()
    }

    override val phone: String? get() {
        return mPhone.text.toString()
    }

    override val businessScope: String? get() {
        return mBusinessScope.text.toString()
    }

    override val businessAddress: String? get() {
        return mBusinessAddress.text.toString()
    }

    override val detailAddress: String? get() {
        return mAddress.text.toString()
    }

    override val idCardNo: String? get() {
        return mIdentity.text.toString()
    }

    override val certStartDate: String? get() {
        return mStartTime.text.toString()
    }

    override val certEndDate: String? get() {
        return mEndTime.text.toString()
    }

    override fun proceedNext() {
        val microMerchantsInfo = MicroMerchantsInfo()
        microMerchantsInfo.mercName = name //商户名称
        microMerchantsInfo.phone = phone //商户电话
        microMerchantsInfo.idCardNum = idCardNo //法人证件号码
        microMerchantsInfo.bankcardID = idCardNo //银行卡账号， 法人证件号码
        microMerchantsInfo.setMerChannelCode(merChannelCode)
        microMerchantsInfo.legalcardValidityPeroidBegin = certStartDate
        // When the end date field holds "长期", the literal "00000000" is stored for both ID and
        // bank-card validity; any other text, such as a date picked in the dialog, is copied to
        // both unchanged.
        if (certEndDate == "长期") {
            microMerchantsInfo.legalcardValidityPeroid = "00000000"
            microMerchantsInfo.bankcardValidityPeroid = "00000000" //银行卡有效期
        } else {
            microMerchantsInfo.legalcardValidityPeroid = certEndDate
            microMerchantsInfo.bankcardValidityPeroid = certEndDate //银行卡有效期
        }
        microMerchantsInfo.mccType = mMccType
        microMerchantsInfo.bizScope = mMccType
        microMerchantsInfo.mcc = mMcc
        microMerchantsInfo.customMccType = mCusMccType
        microMerchantsInfo.provCode = provCode
        microMerchantsInfo.cityCode = cityCode
        microMerchantsInfo.areaCode = areaCode
        microMerchantsInfo.addrDetail = detailAddress
        // Null when SPUtils has no stored user info.
        microMerchantsInfo.saleId = SPUtils.getUserInfo()?.masterName //业务员标识
        // The whole form travels to the product screen as one Serializable under this key in
        // navigationParams; if navigationParams is null the info is not attached.
        navigationParams?.putSerializable("REPORT_BASIC_MICRO_MERCHANT", microMerchantsInfo)
        NavigationManager.openProduct(this, navigationParams)
    }
}
