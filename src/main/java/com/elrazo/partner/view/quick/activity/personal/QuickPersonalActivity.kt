/*
 * Activity for binding a settlement card. It collects personal details, region, bank and branch,
 * four photos and a verification code, and exposes each value to QuickPersonalPresenter through
 * QuickPersonalContract.View getters. Photos come from TakePhoto, and takeSuccess asks the
 * presenter to upload them. Upload results are routed by currentImageType, so that label must be
 * set before the chooser opens. Region and branch picks arrive as EventBus events in
 * onEventReceived, along with countdown ticks. mSlNext submits the card, and success stores
 * transId and starts a 60-second countdown on mSend; mSend then verifies, and on success this
 * screen closes and the result screen opens.
 */
package com.elrazo.partner.view.quick.activity.personal

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.dialog.ChoiceDialog
import com.elrazo.partner.model.data.mine.BankResponse
import com.elrazo.partner.model.data.mine.SprataModifyOfficeBindCardResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.event.AddrAreaEvent
import com.elrazo.partner.model.event.BankBranchEvent
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.TimeTaskEvent
import com.elrazo.partner.utils.CountTimeUtils
import com.elrazo.partner.utils.FrescoUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.PickerTimeUtils

import java.io.File

import kotlinx.android.synthetic.main.quick_activity_settlement_card.*

import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.app.TakePhotoImpl
import org.devio.takephoto.compress.CompressConfig
import org.devio.takephoto.model.InvokeParam
import org.devio.takephoto.model.TContextWrap
import org.devio.takephoto.model.TResult
import org.devio.takephoto.permission.PermissionManager
import org.devio.takephoto.permission.TakePhotoInvocationHandler

class QuickPersonalActivity : BackBaseActivity<QuickPersonalContract.View, QuickPersonalPresenter>()
        , QuickPersonalContract.View, ChoiceDialog.ChooseItemListener {
    override fun createPresenter(): QuickPersonalPresenter? {
        return QuickPersonalPresenter()
    }

    /**
     * 用于倒计时handler的消息对象
     */
    private var timeTaskEvent: TimeTaskEvent? = null

    /**
     * Started in onSubmitSuccess with timeTaskEvent; its ticks come back through onEventReceived
     * as events carrying CountTimeUtils.EVENT_CODE.
     */
    private var countTimer: CountTimeUtils? = null

    /**
     * Held only when a permission check returns WAIT, so onRequestPermissionsResult can hand the
     * pending TakePhoto call back to PermissionManager.
     */
    private var invokeParam: InvokeParam? = null

    private var takePhoto: TakePhoto? = null

    /**
     * Set each time a bank lookup is requested and cleared by the first accepted onBankSuccess, so
     * lookup results only fill the bank after this screen asked for one.
     */
    private var bankInfoPending = false

    /**
     * Local path of the last taken or picked image; exposed through imagePath and reused by
     * onUploadSuccess to preview the picture.
     */
    private var photoPath: String? = null

    /**
     * Label of the slot the next photo belongs to; a value matching no branch in onUploadSuccess
     * stores nothing.
     */
    private var currentImageType: String? = null

    /**
     * Region codes filled from the area event; province also serves as the check that a region was
     * chosen before branch selection.
     */
    private var provinceCode = ""

    private var cityCode = ""

    private var countryCode = ""

    override var bankCode: String? = ""

    override var bankName: String? = ""

    private var subCode = ""

    override var subName: String? = ""

    /**
     * Server file paths of the four uploaded images; each stays empty until its upload succeeds.
     */
    private var certFace = ""

    private var certFaceHand = ""

    private var certFaceBack = ""

    private var bankCard = ""

    /**
     * Filled only from a submit response with a non-blank transId; a blank one leaves the previous
     * value.
     */
    override var transId: String? = ""


    /**
     * 创建拍照后的文件url
     */
    private fun createTempImageUri(): Uri {
        // The name uses the current time in milliseconds, so each capture gets its own file in the
        // temp folder of external storage.
        val file = File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg")
        // Creates the temp folder on first use so the capture has a place to write.
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs()
        return Uri.fromFile(file)
    }

    /**
     * 隐藏键盘
     */
    private fun hideSoftInput() {
        val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val window = this.getWindow()
        // peekDecorView can return null before the window has a decor view; then there is no token
        // and nothing is hidden.
        val view = window.peekDecorView()
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0)
        }
    }

    private fun showKeyboard(et: EditText) {
        et.requestFocus()
        val im = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        im.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Builds TakePhoto once through TakePhotoInvocationHandler so its calls pass through the
     * permission check in invoke, then reuses it. Compression is set again on every call: 100 *
     * 1024 = 102400 bytes at most.
     */
    private fun getTakePhoto(): TakePhoto? {
        if (takePhoto == null) {
            val invocationHandler = TakePhotoInvocationHandler.of(this)
            takePhoto = invocationHandler.bind(TakePhotoImpl(this, this)) as TakePhoto
        }
        /**
         * 设置压缩参数
         */
        takePhoto!!.onEnableCompress(CompressConfig.Builder().setMaxSize(100 * 1024)//最大不超过100kb
                .setMaxPixel(800)//宽高最大尺寸
                .create(), false)
        return takePhoto
    }

    override val layoutId: Int
        get() = R.layout.quick_activity_settlement_card

    override fun initViews() {
        super.initViews()
        setActionBarTitle("绑定结算卡")
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initData() {
        super.initData()
        // Each of these clicks is handled in onMultiClick.
        mStartTime.setOnClickListener(this)
        mEndTime.setOnClickListener(this)
        mAreaLL.setOnClickListener(this)
        mBankLL.setOnClickListener(this)
        mSubbranchBankLL.setOnClickListener(this)
        mSend.setOnClickListener(this)
        mUploadFaceFront.setOnClickListener(this)
        mUploadFaceBack.setOnClickListener(this)
        mUploadFaceHand.setOnClickListener(this)
        mUploadBank.setOnClickListener(this)
        mSlNext.setOnClickListener(this)
        mSettlementAccount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null && !s.isBlank()) {
                    // Typing the 16th digit requests a lookup, and so does every later edit while
                    // the length stays at 16 or more, each time re-arming bankInfoPending.
                    if (s.length >= 16) {
                        presenter?.queryBank()
                        bankInfoPending = true
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    override fun initState() {
        super.initState()
        // The "pwd_reset_type" tag lets onEventReceived react only to ticks from this timer.
        timeTaskEvent = TimeTaskEvent()
        timeTaskEvent?.code = CountTimeUtils.EVENT_CODE
        timeTaskEvent?.type = "pwd_reset_type"
        countTimer = CountTimeUtils()
        // When the account field already holds text at start, the lookup runs at once instead of
        // waiting for an edit.
        if (!mSettlementAccount.text.isNullOrBlank()) {
            presenter?.queryBank()
            bankInfoPending = true
        }
    }

    override fun onEventReceived(event: BaseEvent) {
        // Events with code 1000002 are read as AddrAreaEvent; the three codes are kept and the
        // three names are joined with no separator for display.
        if (event.code == 1000002) {
            var addrEvent = event as AddrAreaEvent
            provinceCode = addrEvent.provinceCode
            cityCode = addrEvent.cityCode
            countryCode = addrEvent.countryCode
            mAreaTV.text = addrEvent.provinceName + addrEvent.cityName + addrEvent.countryName
        }
        // Events with code 1000003 are read as BankBranchEvent; null fields become empty strings,
        // so checks such as TextUtils.isEmpty(bankCode) treat them as missing.
        if (event.code == 1000003) {
            val bankBranchEvent = event as BankBranchEvent
            bankCode = bankBranchEvent.bankCode ?: ""
            bankName = bankBranchEvent.bankName ?: ""
            subCode = bankBranchEvent.subCode ?: ""
            subName = bankBranchEvent.subName ?: ""
            this.mBankTV.text = bankBranchEvent.bankName
            this.mSubbranchBankTV.text = bankBranchEvent.subName
        }
        // A tick with count 0 restores the resend label and enables mSend; otherwise, for example,
        // count 42 shows "42s" and keeps the button disabled.
        if (event.code == CountTimeUtils.EVENT_CODE) {
            val tickEvent = event as TimeTaskEvent
            if ("pwd_reset_type" == tickEvent.type) {
                timeTaskEvent = tickEvent
                if (timeTaskEvent!!.count.toInt() == 0) {
                    mSend.text = "重新获取"
                    mSend.isEnabled = true
                } else {
                    mSend.isEnabled = false
                    mSend.text = timeTaskEvent!!.count.toString() + 's'
                }
            }
        }
    }

    fun getCurrentImageType(): String? {
        return currentImageType
    }

    override val imagePath: String?
        get() = photoPath

    /**
     * These getters read the widget text at the moment of each call, so they return what is on
     * screen then.
     */
    override val name: String?
        get() = mName.text.toString()

    override val reservedMobile: String?
        get() = mPhone.text.toString()

    override val certNo: String?
        get() = mID.text.toString()

    fun getSettlementName(): String? {
        return mSettlementName.text.toString()
    }

    /**
     * province, city and area return the stored codes, while location returns the displayed joined
     * names.
     */
    override val province: String
        get() = provinceCode

    override val city: String
        get() = cityCode

    override val area: String?
        get() = countryCode

    override val location: String
        get() = mAreaTV.text.toString()


    override val certStartDate: String?
        get() = mStartTime.text.toString()

    override val certEndDate: String?
        get() = mEndTime.text.toString()


    override val certFaceImage: String?
        get() = certFace

    override val certBodyImage: String?
        get() = certFaceHand

    override val certBackImage: String?
        get() = certFaceBack

    override val bankImage: String?
        get() = bankCard


    override val verifyCode: String?
        get() = mCode.text.toString()

    override val accountNo: String?
        get() = mSettlementAccount.text.toString()


    override val subBankCode: String?
        get() = subCode

    override val bankBranch: String?
        get() = subName

    /**
     * Always null; this screen has no email field.
     */
    override val email: String?
        get() = null

    /**
     * Checks the permission needed by the TakePhoto method; on WAIT, the call is kept in
     * invokeParam until the permission result arrives.
     */
    override fun invoke(invokeParamO: InvokeParam?): PermissionManager.TPermissionType {
        val type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParamO!!.getMethod())
        if (PermissionManager.TPermissionType.WAIT == type) {
            this.invokeParam = invokeParamO
        }
        return type
    }

    /**
     * A missing path becomes an empty string; the upload is requested right after the path is
     * stored.
     */
    override fun takeSuccess(result: TResult?) {
        photoPath = result?.image?.originalPath ?: ""
        presenter?.uploadImage()
    }

    override fun takeFail(result: TResult?, msg: String?) {
        showToast(msg)
    }

    override fun takeCancel() {
    }

    /**
     * Routes every registered click; the four upload slots only differ in the label they store
     * before the same chooser opens.
     */
    override fun onMultiClick(v: View) {
        when (v.id) {
            R.id.mStartTime -> {
                hideSoftInput()
                PickerTimeUtils.showDatePicker(this, v as TextView)
            }
            R.id.mEndTime -> {
                hideSoftInput()
                ChoiceDialog.showDate(this, v as TextView)
            }
            R.id.mAreaLL -> {
                // Picking a new region clears the chosen branch, because the branch list is opened
                // per cityCode; the area picker gets "-1" as its code.
                subCode = ""
                subName = ""
                mSubbranchBankTV.text = ""
                navigationParams?.putString("code", "-1")
                NavigationManager.openAddrArea(this, navigationParams)
            }
            R.id.mBankLL -> {
                // The bank list is opened with the current cityCode and CARD_TYPE "1".
                navigationParams?.putString("code", cityCode)
                navigationParams?.putString("CARD_TYPE", "1")
                NavigationManager.openBank(this, navigationParams)
            }
            R.id.mSubbranchBankLL -> {
                // Branch selection needs a bank and then a province; the bank is checked first,
                // and each missing value gets its own toast.
                if (TextUtils.isEmpty(bankCode)) {
                    showToast("请选择开户行")
                } else if (province.isNullOrBlank()) {
                    showToast("请选择省市区")
                } else {
                    navigationParams?.putString("code", cityCode)
                    navigationParams?.putString("bank_code", bankCode)
                    navigationParams?.putString("bank_name", bankName)
                    NavigationManager.openBankBranch(this, navigationParams)
                }
            }
            // mSend also shows the countdown, so it stays disabled while ticks are above zero.
            R.id.mSend -> presenter?.verifyAndSubmit()
            R.id.mUploadFaceFront -> {
                currentImageType = "身份证正面"
                ChoiceDialog.show(this, "0", this)
            }
            R.id.mUploadFaceBack -> {
                currentImageType = "身份证反面"
                ChoiceDialog.show(this, "0", this)
            }
            R.id.mUploadFaceHand -> {
                currentImageType = "手持身份证照"
                ChoiceDialog.show(this, "0", this)
            }
            R.id.mUploadBank -> {
                currentImageType = "银行卡正面"
                ChoiceDialog.show(this, "0", this)
            }
            R.id.mSlNext -> {
                // On success, onSubmitSuccess starts the countdown and stores transId.
                presenter?.submitCard()
            }
        }
    }

    override fun onBankSuccess(bankInfo: BankResponse.BankInfo) {
        // The lookup result is applied only when the card type is not "1" and a lookup is pending;
        // otherwise the current bank choice stays.
        if (bankInfo.bankCardType != "1" && bankInfoPending) {
            bankCode = bankInfo.bankCode.toString()
            bankName = bankInfo.bankName.toString()
            mBankTV.text = bankInfo.bankName
            bankInfoPending = false
        }
    }

    /**
     * Only the displayed bank name is cleared; bankCode and bankName keep their earlier values.
     */
    override fun onBankFailure(bankFailure: BankResponse.BankInfo) {
        mBankTV.text = ""
    }

    override fun onUploadSuccess(response: UploadPicResponse.UploadPicInfo) {
        // The label stored at click time picks which server path to keep and which view shows the
        // local preview.
        when (currentImageType) {
            "身份证正面" -> {
                certFace = response.filePath ?: ""
                FrescoUtils.loadLocalImage(photoPath ?: "", mSdvFaceFront)
            }
            "身份证反面" -> {
                certFaceBack = response.filePath ?: ""
                FrescoUtils.loadLocalImage(photoPath ?: "", mSdvFaceBack)
            }
            "手持身份证照" -> {
                certFaceHand = response.filePath ?: ""
                FrescoUtils.loadLocalImage(photoPath ?: "", mSdvFaceHand)
            }
            "银行卡正面" -> {
                bankCard = response.filePath ?: ""
                FrescoUtils.loadLocalImage(photoPath ?: "", mSdvBank)
            }
        }
    }

    override fun onUploadFailure(response: UploadPicResponse.UploadPicInfo) {
        showToast(response.msg)
    }

    override fun onSubmitSuccess(response: SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo) {
        // The 60-second countdown starts before the transId check, so it runs even when transId is
        // blank.
        countTimer?.startCountDown(60, timeTaskEvent!!, null)
        if (response.transId.isNullOrBlank()) {
            showToast("transId为空")
        } else {
            transId = response.transId
        }
    }

    override fun onSubmitFailure(response: SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo) {
        showToast(response.msg)
    }

    override fun onVerifySuccess(response: SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo) {
        // finish() removes this screen, so going back from the result screen does not return here.
        NavigationManager.openQuickBindCardResult(this, navigationParams)
        finish()
    }

    override fun onVerifyFailure(response: SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo) {
        showToast(response.msg)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The stored invokeParam lets PermissionManager resume the pending TakePhoto call once
        // permission is granted.
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, this
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any exception while TakePhoto handles the result becomes a toast asking to take or
        // choose the picture again.
        try {
            getTakePhoto()?.onActivityResult(requestCode, resultCode, data)
        } catch (ex: Exception) {
            showToast("请重新拍照或选择图片")
        }
    }

    /**
     * 从相册选取图片
     */
    override fun onChangeCard() {
        getTakePhoto()?.onPickFromGallery()
    }

    /**
     * Camera capture writes to a new temp file; the picture reaches takeSuccess through
     * onActivityResult.
     */
    override fun onChangePhone() {
        getTakePhoto()?.onPickFromCapture(createTempImageUri())
    }
}
