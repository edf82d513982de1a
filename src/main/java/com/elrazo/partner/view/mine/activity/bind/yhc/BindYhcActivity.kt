/*
 * Drives a bank-card binding screen that collects the holder's name, ID number, card number, SMS
 * code, area, bank and branch choices and photos, and hands them to a BindYhcPresenter through the
 * many BindYhcContract.View getter overrides, which the presenter reads when it runs a request.
 * Taps on the views reach onMultiClick, which either calls the presenter (send code, confirm) or
 * opens pickers whose choices come back as event-bus events handled in onEventReceived. Photos go
 * through a lazily built TakePhoto instance: a successful pick stores the local path and calls the
 * presenter, and onUploadPicSuccess files the returned server path under the slot named by
 * currentPhotoType. The SMS countdown shares one TimeTaskEvent tagged "pwd_reset_type" between
 * CountTimeUtils, the tick handler and onDestroy.
 */
package com.elrazo.partner.view.mine.activity.bind.yhc

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Environment
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.dialog.ChoiceDialog
import com.elrazo.partner.model.data.base.VerifyCodeInfo
import com.elrazo.partner.model.data.mine.BankResponse
import com.elrazo.partner.model.data.mine.OfficeSprataBindCardDetailResponse
import com.elrazo.partner.model.data.mine.RealNameAuthResponse
import com.elrazo.partner.model.data.mine.SprataModifyOfficeBindCardResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.event.AddrAreaEvent
import com.elrazo.partner.model.event.BankBranchEvent
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.CashAccountEvent
import com.elrazo.partner.model.event.TimeTaskEvent
import com.elrazo.partner.utils.AppManager
import com.elrazo.partner.utils.CountTimeUtils
import com.elrazo.partner.utils.FrescoUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.PickerTimeUtils
import com.elrazo.partner.view.mine.activity.bind.idVerify.IDVerifyActivity
import com.elrazo.partner.widgets.ClearEditText
import com.elrazo.partner.widgets.CommonDialogFragment
import java.io.File
import kotlinx.android.synthetic.main.mine_activity_bind_yhc.*
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.app.TakePhotoImpl
import org.devio.takephoto.compress.CompressConfig
import org.devio.takephoto.model.InvokeParam
import org.devio.takephoto.model.TContextWrap
import org.devio.takephoto.model.TResult
import org.devio.takephoto.permission.PermissionManager
import org.devio.takephoto.permission.TakePhotoInvocationHandler

/*
 * 绑定银行卡
 */
class BindYhcActivity : BackBaseActivity<BindYhcContract.View, BindYhcPresenter>(), BindYhcContract.View, ChoiceDialog.ChooseItemListener {
    override fun onUploadPicFailed(backInfo: UploadPicResponse.UploadPicInfo) {
        showToast(backInfo.msg)
    }

    /**
     * Clears the bank label whatever the payload holds.
     */
    override fun onBankInfoLoaded(backInfo: BankResponse.BankInfo) {
        mBankTV.text = ""
    }

    /**
     * Results with bankCardType "1" are dropped. A result is applied only while accountNoFilled is
     * set, which happens when the card number reaches 16 characters. The flag is then cleared, so
     * later results do nothing until the number is edited again.
     */
    override fun onBankInfoSelected(backInfo: BankResponse.BankInfo) {
        if (backInfo.bankCardType == "1") {
            return
        }
        if (accountNoFilled) {
            bankCode = backInfo.bankCode.toString()
            bankName = backInfo.bankName.toString()
            mBankTV.text = backInfo.bankName
            accountNoFilled = false
        }
    }

    override fun onVerifyCodeResult(backInfo: VerifyCodeInfo) {
        showToast(backInfo.msg)
    }

    override fun getAccountNo(): String {
        return mAccountNo.text.toString()
    }

    /**
     * Like several getters here, this returns a value held under a different name: the date text
     * picked into mStartTime.
     */
    override fun getBankImage(): String? {
        return mStartTime.text.toString()
    }

    override fun getBankImageBack(): String? {
        return faceBackPath
    }

    override fun getIdNumber(): String? {
        return faceHandPath
    }

    override fun getCardType(): String? {
        return bankCardBackPath
    }

    override fun getNickname(): String? {
        return subBankName
    }

    override fun getCertFace(): String? {
        return takenImagePath
    }

    override fun getBankBranch(): String? {
        return mBankTV.text.toString()
    }

    override fun getBankAccount(): String {
        return bankName
    }

    override fun getAccountHolder(): String? {
        return mEndTime.text.toString()
    }

    override fun getProvince(): String {
        return provinceCode
    }

    override fun getPhone(): String {
        return mPhone.text.toString()
    }

    override fun getBankAccountName(): String {
        return mAreaTV.text.toString()
    }

    override fun getBankCardNo(): String? {
        return subBankCode
    }

    /**
     * Stays empty until onModifyBindCardError stores a non-blank transId.
     */
    override fun getTransId(): String? {
        return transId
    }

    override fun getCountryCode(): String? {
        return countryCode
    }

    override fun getCity(): String {
        return cityCode
    }

    override fun getAddress(): String {
        return mID.text.toString()
    }

    override fun getName(): String {
        return mName.text.toString()
    }

    override fun getBranchName(): String? {
        return bankCode
    }

    override fun getAddressDetail(): String {
        return mCode.text.toString()
    }

    override fun getIdCardFront(): String? {
        return faceFrontPath
    }

    /**
     * 是否编辑中
     */
    private var editableFocus: Boolean = false
    /**
     * 是否填写了银行卡号
     */
    private var accountNoFilled: Boolean = false
    // 倒计时
    private var countTimer: CountTimeUtils? = null

    /**
     * Built in initState with the countdown code and type, and passed with !! to startCountDown,
     * so initState must run before any countdown starts. Each matching tick event replaces it.
     */
    private var timeTaskEvent: TimeTaskEvent? = null

    /**
     * Taken from the "CASH_COME_SOURCE" extra. The value "CASH" makes the result dialog post
     * refresh code 1000011 instead of 1000009.
     */
    private var comeSource: String? = null

    /**
     * 等待权限结果的请求
     */
    private var pendingInvokeParam: InvokeParam? = null
    /**
     * Created on first use by getTakePhoto.
     */
    private var takePhoto: TakePhoto? = null
    /**
     * Local original path of the last captured or picked image, or "" when the result has none.
     * Used only for the preview in onUploadPicSuccess.
     */
    private var takenImagePath: String? = null
    /**
     * Set to a photo label by each upload button. onUploadPicSuccess uses it to choose which path
     * field to fill, and getDistrict returns it.
     */
    private var currentPhotoType: String? = null
    /**
     * The three area codes come only from the 1000002 area event.
     */
    private var provinceCode: String = ""
    private var cityCode: String = ""
    private var countryCode: String = ""
    /**
     * Empty until a bank is chosen; while empty, the area and branch pickers refuse to open.
     */
    private var bankCode: String = ""
    /**
     * Cleared whenever the area is picked again.
     */
    private var subBankCode: String = ""
    private var bankName: String = ""
    private var subBankName: String = ""
    /**
     * Server paths of uploaded photos, filled by onUploadPicSuccess; each stays "" until its
     * upload succeeds.
     */
    private var faceFrontPath: String = ""
    private var faceBackPath: String = ""
    private var faceHandPath: String = ""
    private var bankCardFrontPath: String = ""
    private var bankCardBackPath: String = ""
    private var transId: String = ""

    override fun useEventBus(): Boolean {
        return true
    }

    override fun createPresenter(): BindYhcPresenter? {
        return BindYhcPresenter()
    }

    override val layoutId: Int get() {
        return R.layout.mine_activity_bind_yhc
    }

    /**
     * A result without an image still reaches the presenter, with the path set to "".
     */
    override fun takeSuccess(result: TResult?) {
        takenImagePath = result?.image?.originalPath ?: ""
        presenter?.submitRealNameAuth()
    }

    override fun takeFail(result: TResult?, msg: String?) {
        showToast(msg)
    }

    override fun takeCancel() {
    }

    fun getCloudToken(): String {
        return ""
    }

    /**
     * Callbacks from ChoiceDialog: the first captures with the camera into a new file from
     * createPhotoUri, the second picks from the gallery. Both results come back through
     * onActivityResult to takeSuccess or takeFail.
     */
    override fun onChangePhone() {
        getTakePhoto()?.onPickFromCapture(createPhotoUri())
    }

    override fun onChangeCard() {
        getTakePhoto()?.onPickFromGallery()
    }

    /**
     * Sets the activity itself as click listener for every tappable view and adds watchers to the
     * code and card-number fields.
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

        mCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The confirm button is enabled only at exactly 6 characters. For example, 5 or 7
            // characters disable it and apply the default background. onModifyBindCardError can
            // also enable it.
            override fun afterTextChanged(s: Editable?) {
                val len = s?.length
                if (len == 6) {
                    mConfirm.isEnabled = true
                    mConfirm.setBackgroundResource(R.drawable.res_textview_bg_color_selector)
                } else {
                    mConfirm.isEnabled = false
                    mConfirm.setBackgroundResource(R.drawable.res_textview_bg_color_default)
                }
            }

        })
        mAccountNo?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // This fires on every edit at 16 or more characters. Typing a 19-digit number
                // therefore sends four detail queries (at 16, 17, 18 and 19), and each one re-arms
                // accountNoFilled for onBankInfoSelected.
                if (s?.length!! >= 16) {
                    presenter?.queryBindCardDetail()
                    accountNoFilled = true
                }
                if (s?.length ?: 0 <= 0) {
                }
            }
        })
    }

    /**
     * Reads the launch extras and prepares the countdown event before anything can start a
     * countdown.
     */
    override fun initState() {
        super.initState()
        setActionBarTitle("绑定银行卡")
        timeTaskEvent = TimeTaskEvent()
        timeTaskEvent?.code = CountTimeUtils.EVENT_CODE
        timeTaskEvent?.type = "pwd_reset_type"
        countTimer = CountTimeUtils()
        comeSource = intentExtras?.getString("CASH_COME_SOURCE")
        val isShowUserData = intentExtras?.getBoolean("CASH_IS_SHOW_USER_DATA")
        val certNbr = intentExtras?.getString("ID_VERIFY_CERT_NBR")
        val name = intentExtras?.getString("ID_VERIFY_NAME")

        // When true, the presenter loads the existing card data. Otherwise the name and ID passed
        // from ID verification are shown and made unfocusable so they cannot be edited.
        if (isShowUserData!!) {
            presenter?.modifyBindCard()
        } else {
            mName.setText(name)
            mID.setText(certNbr)
            mName.isFocusable = false
            mID.isFocusable = false
        }

        // Covers a card number already present at start, which the text watcher would not report.
        if (!mAccountNo.text.isNullOrBlank()) { // 银行卡已填写
            presenter?.queryBindCardDetail()
            accountNoFilled = true
        }
    }

    /**
     * Dispatches by event code, and each cast relies on the code matching the event class: 1000002
     * carries the area, 1000003 carries the bank and branch, and the countdown code carries the
     * ticks.
     */
    override fun onEventReceived(event: BaseEvent) {
        if (event.code == 1000002) {
            val events = event as AddrAreaEvent
            provinceCode = events.provinceCode
            cityCode = events.cityCode  // 市
            countryCode = events.countryCode
            // Names are joined with no separator.
            mAreaTV.text = events.provinceName + events.cityName + events.countryName
        }
        if (event.code == 1000003) {
            val events = event as BankBranchEvent
            bankCode = events.bankCode ?: ""
            bankName = events.bankName ?: ""
            subBankCode = events.subCode ?: ""
            subBankName = events.subName ?: ""
            mBankTV.text = events.bankName
            mSubbranchBankTV.text = events.subName
        }
        if (event.code == CountTimeUtils.EVENT_CODE) {
            val tickEvent = event as TimeTaskEvent
            // The type check ignores ticks from countdowns started by other screens.
            if ("pwd_reset_type" == tickEvent.type) {
                timeTaskEvent = tickEvent
                // At 0 the button is re-enabled with a retry label. Otherwise it stays disabled
                // and shows the remaining seconds, for example "42s".
                if (timeTaskEvent!!.count.toInt() == 0) {
                    mSend.text = "重新获取"
                    mSend.isEnabled = true
                } else {
                    mSend.isEnabled = false
                    mSend.text = timeTaskEvent!!.count.toString() + "s"
                }
            }
        }
    }

    /**
     * Posts a refresh event with the given code, then closes any open IDVerifyActivity and this
     * screen, so the user lands on the screen that started the flow.
     */
    private fun finishWithResult(cashAccountRefreshCode: Int) {
        postEvent(CashAccountEvent().also {
            it.code = cashAccountRefreshCode
            it.isRefresh = true
        })
        AppManager.finishActivity(IDVerifyActivity::class.java)
        finish()
    }

    /**
     * The dialog's confirm button finishes with code 1000011 when the screen was opened from
     * "CASH", and with 1000009 in every other case.
     */
    private fun showBindResultDialog(msg: String?) {
        val dialog = CommonDialogFragment.CommonDialogBuilder()
                .withMessage(msg ?: "")
                .withTitle("绑定结果")
                .setConfirmBtn("完成") {
                    if (comeSource == "CASH") {
                        finishWithResult(1000011)
                    } else {
                        finishWithResult(1000009)
                    }
                }
                .withAutoDismiss(true)
                .build()
        dialog.show(supportFragmentManager, "test")
    }

    override fun onRealNameAuthResult(backInfo: RealNameAuthResponse.RealNameAuthInfo) {
        showBindResultDialog(backInfo.msg)
    }

    override fun getSmsCode(): String = mCode.text.toString()

    override fun getEmail(): String = ""

    /**
     * Returns the same field as getBankImageBack.
     */
    override fun getCertBack(): String? = faceBackPath

    /**
     * Returns the current photo label, not an area value.
     */
    override fun getDistrict(): String? {
        return currentPhotoType
    }

    override fun getPhoneNumber(): String? {
        return bankCardFrontPath
    }

    /**
     * Starts a 60-second countdown on the shared event. Its ticks come back through
     * onEventReceived to update mSend.
     */
    override fun onVerifyCodeSent(backInfo: VerifyCodeInfo) {
        showToast(backInfo.msg)
        countTimer?.startCountDown(60L, (timeTaskEvent)!!, null)
    }

    override fun onMultiClick(v: View) {
        when (v.id) {
            // Both date pickers hide the keyboard first so it does not cover the picker.
            R.id.mEndTime -> {
                hideKeyboard()
                ChoiceDialog.showDate(this, (v as TextView))
            }
            R.id.mStartTime -> {
                hideKeyboard()
                PickerTimeUtils.showDatePicker(this, (v as TextView))
            }
            R.id.mConfirm -> {
                presenter?.loadRealNameAuth()
            }
            R.id.mSend -> {
                presenter?.checkCardInfo()
            }
            // A bank must be chosen first. Picking an area clears any chosen branch, because the
            // branch list is opened with the city code. The picker is opened with code "-1".
            R.id.mAreaLL -> {
                if (TextUtils.isEmpty(bankCode)) {
                    showToast("请选择开户行")
                    return
                }
                subBankCode = ""
                subBankName = ""
                mSubbranchBankTV.text = ""
                navigationParams?.putString("code", "-1")
                NavigationManager.openAddrArea(this, navigationParams)
            }
            // All five upload buttons record their label before showing the same chooser, so a
            // later upload result is filed under the last button tapped.
            R.id.mUploadFaceFront -> {
                currentPhotoType = "身份证正面"
                ChoiceDialog.show(this, "0", this)
            }
            R.id.mUploadFaceBack -> {
                currentPhotoType = "身份证背面"
                ChoiceDialog.show(this, "0", this)
            }
            R.id.mUploadFaceHand -> {
                currentPhotoType = "手持身份证照"
                ChoiceDialog.show(this, "0", this)
            }
            R.id.mUploadBank -> {
                currentPhotoType = "银行卡正面"
                ChoiceDialog.show(this, "0", this)
            }
            R.id.mUploadBankBg -> {
                currentPhotoType = "银行卡背面"
                ChoiceDialog.show(this, "0", this)
            }
            // cityCode may still be empty here, since the bank picker does not require an area.
            R.id.mBankLL -> {
                navigationParams?.putString("code", cityCode)
                navigationParams?.putString("CARD_TYPE", "1")
                NavigationManager.openBank(this, navigationParams)
            }
            R.id.mSubbranchBankLL -> {
                if (TextUtils.isEmpty(bankCode)) {
                    showToast("请选择开户行")
                    return
                }
                // getProvince() returns provinceCode, so the branch list cannot open until an area
                // has been picked.
                if (getProvince().isBlank()) {
                    showToast("请选择省市区")
                    return
                }
                // The branch list is narrowed by the city and the chosen bank.
                navigationParams?.putString("code", cityCode)
                navigationParams?.putString("bank_code", bankCode)
                navigationParams?.putString("bank_name", bankName)
                NavigationManager.openBankBranch(this, navigationParams)
            }
        }
    }

    /**
     * The countdown starts before the transId check, so it runs even when the check fails. A
     * non-blank transId enables confirm whatever the code length is, and is then served by
     * getTransId.
     */
    override fun onModifyBindCardError(backInfo: SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo) {
        countTimer?.startCountDown(60L, (timeTaskEvent)!!, null)
        val transId = backInfo.transId
        if (transId.isNullOrBlank()) {
            showToast("transId为空")
            return
        }
        mConfirm.isEnabled = true
        mConfirm.setBackgroundResource(R.drawable.res_textview_bg_color_selector)
        this.transId = transId
    }

    override fun onModifyBindCardSuccess(backInfo: SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo) {
        showToast(backInfo.msg)
    }

    /**
     * Shows the local file as a preview and stores the server path in the slot for the current
     * label. A label outside the five cases changes nothing.
     */
    override fun onUploadPicSuccess(backInfo: UploadPicResponse.UploadPicInfo) {
        when (currentPhotoType) {
            "身份证正面" -> {
                faceFrontPath = backInfo.filePath ?: ""
                FrescoUtils.loadImage(takenImagePath ?: "", mSdvFaceFront)
            }
            "身份证背面" -> {
                faceBackPath = backInfo.filePath ?: ""
                FrescoUtils.loadImage(takenImagePath ?: "", mSdvFaceBack)
            }
            "手持身份证照" -> {
                faceHandPath = backInfo.filePath ?: ""
                FrescoUtils.loadImage(takenImagePath ?: "", mSdvFaceHand)
            }
            "银行卡正面" -> {
                bankCardFrontPath = backInfo.filePath ?: ""
                FrescoUtils.loadImage(takenImagePath ?: "", mSdvBank)
            }
            "银行卡背面" -> {
                bankCardBackPath = backInfo.filePath ?: ""
                FrescoUtils.loadImage(takenImagePath ?: "", mSdvBankBg)
            }
        }
    }

    /**
     * Opens the result screen and always finishes with code 1000009, whatever comeSource holds.
     */
    override fun onModifyBindCardSubmitted(backInfo: SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo) {
        NavigationManager.openBindYhcResult(this, null)
        finishWithResult(1000009)
    }

    override fun onModifyBindCardComplete(backInfo: SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo) {
        showToast(backInfo.msg)
    }

    /**
     * Makes the name and ID fields editable again.
     */
    override fun showBindCardDetail(backInfo: OfficeSprataBindCardDetailResponse.OfficeSprataBindCardDetailInfo) {
        showToast(backInfo.msg)
        mName.isFocusable = true
        mID.isFocusable = true
    }

    /**
     * Setting the card number runs the text watcher. A number of 16 or more characters therefore
     * sends another detail query and sets accountNoFilled.
     */
    override fun showBindCardDetailInfo(backInfo: OfficeSprataBindCardDetailResponse.OfficeSprataBindCardDetailInfo) {
        mName.setText(backInfo.name)
        mID.setText(backInfo.certNbr)
        mAccountNo.setText(backInfo.accountNo)
        mName.isFocusable = false
        mID.isFocusable = false
    }

    /**
     * Permission hook for TakePhoto. A WAIT result keeps the request so that
     * onRequestPermissionsResult can resume it once the user answers.
     */
    override fun invoke(invokeParam: InvokeParam?): PermissionManager.TPermissionType {
        val type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam!!.method)
        if (PermissionManager.TPermissionType.WAIT == type) {
            this.pendingInvokeParam = invokeParam
        }
        return type
    }

    /**
     * Each capture gets a new file named by the current time in milliseconds under a temp folder
     * in external storage. The folder is created when missing.
     */
    private fun createPhotoUri(): Uri {
        val imageName = System.currentTimeMillis()
        val file = File(Environment.getExternalStorageDirectory(), "/temp/" + imageName + ".jpg")
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }
        return Uri.fromFile(file)
    }

    /**
     * Cancels the countdown by type, so ticks stop after the screen closes.
     */
    override fun onDestroy() {
        super.onDestroy()
        CountTimeUtils.cancel("pwd_reset_type")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the stored pending request back to TakePhoto's permission handling.
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), pendingInvokeParam, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // Lets TakePhoto turn the camera or gallery result into takeSuccess or takeFail. Any
            // exception is turned into a toast that asks the user to take or choose the photo
            // again.
            getTakePhoto()?.onActivityResult(requestCode, resultCode, data)
        } catch (e: Exception) {
            showToast("请重新拍照或选择图片")
        }
    }

    /**
     * 软键盘出现影响布局
     */
    private fun controlKeyboardLayout(root: View, scrollToView: View) {
        // Runs on every layout pass. More than 100 px hidden below the visible frame is taken to
        // mean the keyboard is shown. The root then scrolls so that the bottom of scrollToView
        // meets the visible bottom. For example, a view bottom at 1500 with rect.bottom at 1200
        // scrolls by 300.
        root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val rect = Rect()
                root.getWindowVisibleDisplayFrame(rect)
                val rootInvisibleHeight = root.rootView.height - rect.bottom
                // 若不可视区域高度大于100，则键盘显示
                if (rootInvisibleHeight > 100) {
                    val locate = IntArray(2)
                    scrollToView.getLocationInWindow(locate)
                    val srollHeight = locate[1] + scrollToView.height - rect.bottom

                    root.scrollTo(0, srollHeight)
                } else {
                    // 键盘隐藏
                    root.scrollTo(0, 0)
                }
            }
        })
    }

    /**
     * Uses peekDecorView so that no decor view is created just to hide the keyboard; when there is
     * none yet, nothing happens.
     */
    private fun hideKeyboard() {
        val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val v = window.peekDecorView()
        //隐藏软键盘
        if (null != v) {
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    /**
     * Focus is requested first, because showSoftInput acts on the focused view.
     */
    private fun showKeyboard(et: EditText) {
        et.requestFocus()
        val inputManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Only gaining focus writes the flag, and losing focus leaves it unchanged.
     */
    private fun bindFocusEditable(cet: ClearEditText, b: Boolean) {
        cet.onFocusChangeListener = View.OnFocusChangeListener{ v: View, hasFocus: Boolean ->
            if (hasFocus) {
                editableFocus = b
            }
        }
    }

    /**
     * The instance is wrapped with TakePhotoInvocationHandler so its calls go through invoke's
     * permission check. Compression is set again on every call: at most 100 * 1024 = 102400 bytes
     * and 800 pixels.
     */
    private fun getTakePhoto(): TakePhoto? {
        if (takePhoto == null) {
            takePhoto = TakePhotoInvocationHandler.of(this).bind(TakePhotoImpl(this, this)) as TakePhoto
        }
        takePhoto!!.onEnableCompress(CompressConfig.Builder().setMaxSize(100 * 1024).setMaxPixel(800).create(), false)
        return takePhoto
    }

    override fun showMessage(msg: String) {
        showToast(msg)
    }
}
