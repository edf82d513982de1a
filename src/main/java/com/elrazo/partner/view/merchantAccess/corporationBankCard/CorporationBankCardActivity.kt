/*
 * Runs the settlement bank account step of the corporate merchant onboarding flow: the card
 * number, account name, opening address, bank, branch and a settlement proof photo. On start it
 * restores a draft stored by PreferenceUtil under "ChangeCorporationInfo" and falls back to the
 * real-name record passed in the intent. It then asks the presenter to look up the card's bank. A
 * photo is taken or picked through TakePhoto and compressed, then uploaded by the presenter, whose
 * callbacks store the returned server path. Address and branch choices come back as EventBus
 * events. Leaving by back, previous or confirm writes the draft back first, so the other
 * onboarding screens keep their data.
 */
package com.elrazo.partner.view.merchantAccess.corporationBankCard

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.dialog.ChoiceDialog
import com.elrazo.partner.model.data.mine.BankResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccountRealNameResponse
import com.elrazo.partner.model.data.user.CorporationAccessUserInfo
import com.elrazo.partner.model.event.AddrAreaEvent
import com.elrazo.partner.model.event.BankBranchEvent
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.utils.FrescoUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.PreferenceUtil
import java.io.File
import kotlinx.android.synthetic.main.activity_corporation_bankcard_info.*
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.app.TakePhotoImpl
import org.devio.takephoto.compress.CompressConfig
import org.devio.takephoto.model.InvokeParam
import org.devio.takephoto.model.TContextWrap
import org.devio.takephoto.model.TResult
import org.devio.takephoto.permission.PermissionManager
import org.devio.takephoto.permission.PermissionManager.TPermissionType
import org.devio.takephoto.permission.TakePhotoInvocationHandler

/**
 * Serves as the contract view for CorporationBankCardPresenter, which reads the upload inputs
 * through getImageName, getImagePath and getCardNo. It also listens to ChoiceDialog, whose choices
 * start a camera capture or a gallery pick.
 */
class CorporationBankCardActivity : BackBaseActivity<CorporationBankCardContract.View, CorporationBankCardPresenter>(), CorporationBankCardContract.View, ChoiceDialog.ChooseItemListener {
    /**
     * Created lazily by getTakePhoto; always read through that method, never directly.
     */
    private var takePhoto: TakePhoto? = null
    /**
     * Set when the photo area is clicked; showUploadSuccess only stores an upload result while it
     * holds that same tag.
     */
    private var imageType: String? = null
    /**
     * Kept only while a permission request is pending, so onRequestPermissionsResult can resume
     * the interrupted photo call.
     */
    private var invokeParam: InvokeParam? = null
    /**
     * Set to true after each queryBankCard call and cleared by showBankInfo, so a lookup result
     * fills in the bank at most once per query.
     */
    private var bankCodeFlag: Boolean = false
    private var isPos = false                                                           // POS进件标志位
    private var isCollect = false                                                       // 收款进件标志位
    private var busCode: String? = ""   //商户的业务编号
    private var cashComeSource: String? = null

    /* 获取实名信息 流转*/
    var realNameItem: CompanyAccountRealNameResponse.CompanyAccountRealNameItem? = null

    /* 获取本地存储暂存信息 */
    var corporationInfo: CorporationAccessUserInfo.CorporationAccessUserInfoItem? = null

    /**
     * Upload name handed to the presenter; set together with imageType before the picker dialog
     * opens.
     */
    private var imageName: String? = ""

    /**
     * Local path of the last photo taken or picked. takeSuccess sets it before the upload starts,
     * and showUploadSuccess previews from it.
     */
    private var imagePath: String? = null

    /* 结算证明照片 地址 */
    private var cardNo: String? = ""

    override fun getImageName(): String? = imageName

    override fun getImagePath(): String? = imagePath

    override fun getCardNo(): String? = cardNo

    /* 开户行代码*/
    private var bankCode: String? = ""

    /* 开户行名称 */
    private var bankName: String? = ""

    /* 开户支行代码 */
    private var subCode: String? = ""

    /* 开户支行名称 */
    private var subName: String? = ""

    private var openCode: String? = ""

    private var areaCode: String? = ""

    private var remark: String? = ""

    /* 省*/
    private var provinceCode: String? = ""

    /*  市 */
    private var cityCode: String? = ""

    /*  县 */
    private var countryCode: String? = ""

    /* 选择图片证件 验证 */
    private fun checkCertImage(): Boolean {
        // Inverted result: returns true when the proof photo path is missing, so the caller
        // returns early.
        if (cardNo.isNullOrBlank()) {
            showToast("请上传结算证明照片")
            return true
        }
        return false
    }

    override fun showBankInfo(info: BankResponse.BankInfo) {
        // Results with bankCardType "1" are ignored, and so is any result that arrives when no
        // lookup is pending.
        if (info.bankCardType != "1" && bankCodeFlag) {
            bankCode = info.bankCode.toString()
            bankName = info.bankName.toString()
            mOpen.text = info.bankName
            bankCodeFlag = false
        }
    }

    override fun showBankError(info: BankResponse.BankInfo) {
        // Only the displayed bank name is cleared; bankCode and bankName keep their earlier
        // values.
        mOpen.text = ""
    }

    private fun saveChangeInfo() {
        // Builds a new draft in which only the fields of this screen come from the views and local
        // state. Every other field is copied from corporationInfo so data from other steps
        // survives; if no draft was loaded, those fields become null.
        val bean = CorporationAccessUserInfo.CorporationAccessUserInfoItem(
            certStime = corporationInfo?.certStime,
            certEtime = corporationInfo?.certEtime,
            certFace = corporationInfo?.certFace,
            certBack = corporationInfo?.certBack,
            certBody = corporationInfo?.certBody,
            bankImg = cardNo,
            accountName = mAccountName.text.toString(),
            accountNo = mCard.text.toString(),
            openProvince = provinceCode,
            openCity = cityCode,
            openCounty = countryCode,
            bankCode = bankCode,
            bankName = bankName,
            subCode = subCode,
            subName = subName,
            openAddress = mOpenAddress.text.toString(),
            busiName = corporationInfo?.busiName,
            busiMccCode = corporationInfo?.busiMccCode,
            province = corporationInfo?.province,
            city = corporationInfo?.city,
            area = corporationInfo?.area,
            officeAddr = corporationInfo?.officeAddr,
            busiPlacePho = corporationInfo?.busiPlacePho,
            busiDoorPho = corporationInfo?.busiDoorPho,
            busiCashierPho = corporationInfo?.busiCashierPho,
            busiMccName = corporationInfo?.busiMccName,
            businessAddress = corporationInfo?.businessAddress,
            licenceNum = corporationInfo?.licenceNum,
            registeredCapital = corporationInfo?.registeredCapital,
            busiLicPho = corporationInfo?.busiLicPho,
            busiLicHoldPho = corporationInfo?.busiLicHoldPho)
        // Replaces the whole stored draft, which other steps read under the same key.
        PreferenceUtil.getInstance(this).putObject("ChangeCorporationInfo", bean)
    }

    /*
        填充银行卡信息
     */
    private fun fillCardInfo() {
        // 获取是 否存在结算账户账号
        if (corporationInfo?.accountNo != "") {
            // The draft's card number wins only when it is neither "" nor null. For example, a
            // draft with accountNo "" shows realNameItem's number instead.
            if (corporationInfo?.accountNo != null) {
                mCard.setText(corporationInfo?.accountNo)
            } else {
                mCard.setText(realNameItem?.accountNo)
            }
        } else {
            mCard.setText(realNameItem?.accountNo)
        }
        // 获取结算账户开户名称
        mAccountName.setText(corporationInfo?.accountName)
        // 获取结算账户开户地址
        mOpenAddress.text = corporationInfo?.openAddress
        // Missing codes become "" so that later isNullOrEmpty checks, such as the one on bankCode,
        // treat them as unset.
        provinceCode = corporationInfo?.openProvince ?: ""
        cityCode = corporationInfo?.openCity ?: ""
        countryCode = corporationInfo?.openCounty ?: ""
        bankCode = corporationInfo?.bankCode ?: ""
        bankName = corporationInfo?.bankName ?: ""
        subCode = corporationInfo?.subCode ?: ""
        subName = corporationInfo?.subName ?: ""
        //获取 结开户行
        if (corporationInfo?.bankName != "") {
            // The bank name is shown only when the draft has a non-empty one; otherwise mOpen is
            // left for the card lookup to fill.
            if (corporationInfo?.bankName != null) {
                mOpen.text = corporationInfo?.bankName
            }
        }
        //获取 银行卡图片，暂存中没有时取实名信息中的
        if (corporationInfo?.bankImg != "") {
            // A non-empty draft image takes priority and returns early, so the real-name image is
            // not loaded over it.
            if (corporationInfo?.bankImg != null) {
                FrescoUtils.loadImage("${corporationInfo?.bankImg}", mFrontOfBankCardIm)
                cardNo = "${corporationInfo?.bankImg}"
                return
            }
        }
        // Falls back to the real-name image. If realNameItem or its bankImg is null, cardNo stays
        // empty, so checkCertImage then asks for a photo.
        FrescoUtils.loadImage("${realNameItem?.bankImg}", mFrontOfBankCardIm)
        cardNo = realNameItem?.bankImg ?: ""
    }

    /* 拍照 */
    override fun onChangePhone() {
        // Each capture writes to a new timestamped file from createTempImageUri.
        getTakePhoto()?.onPickFromCapture(createTempImageUri())
    }

    override fun createPresenter(): CorporationBankCardPresenter? {
        return CorporationBankCardPresenter()
    }

    /* 上传图片成功 */
    override fun showUploadSuccess(info: UploadPicResponse.UploadPicInfo) {
        when (imageType) {
            "结算证明" -> {
                // The server path becomes cardNo, which checkCertImage requires and saveChangeInfo
                // stores as bankImg. The preview uses the local imagePath that takeSuccess set
                // before the upload.
                cardNo = info.filePath ?: ""
                FrescoUtils.loadLocalImage(imagePath!!, mFrontOfBankCardIm)
            }
            else -> {}
        }
    }

    /* 上传图片失败*/
    override fun showUploadFailure(info: UploadPicResponse.UploadPicInfo) {
        showToast(info.msg)
    }

    override val layoutId: Int get() {
        return R.layout.activity_corporation_bankcard_info
    }

    /**
     * Enables delivery of the address and branch events handled in onEventReceived.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /* 初始化数据*/
    override fun initViews() {
        super.initViews()
        setActionBarTitle("企业商户")
        // Yields null when no draft has been stored yet; every later read of corporationInfo uses
        // safe calls.
        corporationInfo = PreferenceUtil.getInstance(this@CorporationBankCardActivity).getObject("ChangeCorporationInfo") as CorporationAccessUserInfo.CorporationAccessUserInfoItem?
        realNameItem = intentExtras?.getSerializable("REAL_NAME_INFO") as CompanyAccountRealNameResponse.CompanyAccountRealNameItem
        isPos = intentExtras?.getBoolean("POS") as Boolean
        isCollect = intentExtras?.getBoolean("COLLECT") as Boolean
        cashComeSource = intentExtras?.getString("CASH_COME_SOURCE")
        busCode = intentExtras?.getString("BUS_CODE")
        // Must run after corporationInfo and realNameItem are loaded, since it reads both.
        fillCardInfo()
        // A restored card number triggers an immediate bank lookup, so mOpen can be filled without
        // any typing.
        if (!mCard.text.isNullOrBlank()) {
            presenter?.queryBankCard(mCard.text.toString())
            bankCodeFlag = true
        }
    }

    override fun initData() {
        super.initData()
        // The toolbar back icon saves the draft the same way the previous button does.
        mABC.leftIconView.setOnClickListener {
            saveChangeInfo()
            finish()
        }
        // These clicks are routed to onMultiClick, which dispatches on the view id.
        mPrevious.setOnClickListener(this)
        mFrontOfBankCardLayout.setOnClickListener(this)
        mConfirm.setOnClickListener(this)
        mQuestionMarkIV.setOnClickListener(this)
        mOpenAddress.setOnClickListener(this)
        mSubbranchBankTV.setOnClickListener(this)
        mOpen.setOnClickListener(this)
        mCard.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Lookups start at 16 characters and repeat on every later change. Typing a
                // 19-digit number therefore queries at lengths 16, 17, 18 and 19, and each query
                // sets bankCodeFlag again.
                if (!s.isNullOrBlank() && s!!.length >= 16) {
                    presenter?.queryBankCard(mCard.text.toString())
                    bankCodeFlag = true
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    private fun getTakePhoto(): TakePhoto? {
        if (takePhoto == null) {
            // Wraps TakePhotoImpl in TakePhotoInvocationHandler, so its calls pass through this
            // activity's invoke() permission check first.
            takePhoto = TakePhotoInvocationHandler.of(this).bind(TakePhotoImpl(this, this)) as TakePhoto
        }
        // Compression is reapplied on every call: at most 100 * 1024 = 102400 bytes and 800
        // pixels.
        takePhoto!!.onEnableCompress(CompressConfig.Builder().setMaxSize(100 * 1024).setMaxPixel(800).create(), false)
        return takePhoto
    }

    /* 从相册选择 */
    override fun onChangeCard() {
        getTakePhoto()?.onPickFromGallery()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results reach TakePhoto; any exception while handling them shows a prompt
        // to retake or reselect.
        if (resultCode == RESULT_OK) {
            try {
                getTakePhoto()?.onActivityResult(requestCode, resultCode, data)
            } catch (e: Exception) {
                showToast("请重新拍照或选择图片")
            }
        }
    }

    override fun invoke(invokeParam: InvokeParam?): TPermissionType {
        val type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam!!.method)
        // WAIT means a permission request is now pending; the saved invokeParam lets
        // handlePermissionsResult replay the call.
        if (TPermissionType.WAIT == type) {
            this.invokeParam = invokeParam
        }
        return type
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the stored invokeParam so that a granted request continues the original capture
        // or pick.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this)
    }

    override fun onEventReceived(event: BaseEvent) {
        // Code 1000002 is cast to AddrAreaEvent; the three names are shown separated by spaces,
        // and the three codes are stored for saving and for the bank and branch lookups.
        if (event.code == 1000002) {
            (event as AddrAreaEvent).let {
                mOpenAddress.text = "${it.provinceName} ${it.cityName}  ${it.countryName}"
                provinceCode = it.provinceCode
                cityCode = it.cityCode
                countryCode = it.countryCode
            }
        }
        // Code 1000003 is cast to BankBranchEvent, which replaces the bank and the branch
        // together; null values are stored as "".
        if (event.code == 1000003) {
            (event as BankBranchEvent).let {
                bankCode = it.bankCode ?: ""
                bankName = it.bankName ?: ""
                subCode = it.subCode ?: ""
                subName = it.subName ?: ""
                mOpen.text = it.bankName
                mSubbranchBankTV.text = it.subName
            }
        }
    }

    override fun takeSuccess(result: TResult?) {
        // A missing path becomes ""; presenter.uploadImage then reads it back through
        // getImagePath.
        imagePath = result?.image?.originalPath ?: ""
        presenter?.uploadImage()
    }

    override fun takeFail(result: TResult?, msg: String?) {
        showToast(msg)
    }

    /* 创建临时图片保存地址*/
    private fun createTempImageUri(): Uri {
        // Names the file by the current time in milliseconds under a temp folder on external
        // storage, creating the folder when it is absent.
        val file = File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg")
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }
        return Uri.fromFile(file)
    }


    override fun takeCancel() {
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The draft is written after super.onBackPressed.
        saveChangeInfo()
        finish()
    }

    override fun onMultiClick(v: View) {
        super.onMultiClick(v)
        when (v.id) {
            /* 上一步 */
            R.id.mPrevious -> {
                saveChangeInfo()
                finish()
            }
            /*开户行序号照*/
            R.id.mFrontOfBankCardLayout -> {
                // The tag and name are set before the dialog opens, so the upload that follows is
                // matched to the proof photo.
                imageType = "结算证明"
                imageName = "frontOfBankCardPhoto"
                ChoiceDialog.show(this, "0", this)
            }
            /* 提交 */
            R.id.mConfirm -> {
                // Submitting requires the proof photo, saves the draft and forwards the same
                // intent extras to the business info step.
                if (checkCertImage()) return
                saveChangeInfo()
                navigationParams?.putSerializable("REAL_NAME_INFO", realNameItem)
                navigationParams?.putBoolean("POS", isPos)
                navigationParams?.putBoolean("COLLECT", isCollect)
                navigationParams?.putString("BUS_CODE", busCode)
                navigationParams?.putString("CASH_COME_SOURCE", cashComeSource)
                NavigationManager.openCorporationBusinessInfo(this, navigationParams)
            }
            /* 开户地址 */
            R.id.mOpenAddress -> {
                // An address can be chosen only after a bank. Choosing a new one clears the
                // branch, because branch lookups are keyed by cityCode.
                if (mOpen.text.isBlank()) {
                    showToast("请先选择开户行！")
                } else {
                    subCode = ""
                    subName = ""
                    mSubbranchBankTV.text = ""
                    navigationParams?.putString("code", "-1")
                    NavigationManager.openAddrArea(this, navigationParams)
                }
            }
            /* 开户行 */
            R.id.mOpen -> {
                // Sends the current cityCode, which is "" until an address has been chosen.
                navigationParams?.putString("code", cityCode)
                navigationParams?.putString("CARD_TYPE", "1")
                NavigationManager.openBank(this, navigationParams)
            }
            /* 开户支行 */
            R.id.mSubbranchBankTV -> {
                // A branch needs a bank code first and then an address; otherwise a toast names
                // the missing one.
                if (bankCode.isNullOrEmpty()) {
                    showToast("请选择开户行")
                } else {
                    if (mOpenAddress.text.isBlank()) {
                        showToast("请先选择开户地址")
                    } else {
                        navigationParams?.putString("code", cityCode)
                        navigationParams?.putString("bank_code", bankCode)
                        navigationParams?.putString("bank_name", bankName)
                        NavigationManager.openBankBranch(this, navigationParams)
                    }
                }
            }
            /* 问号提示词*/
            R.id.mQuestionMarkIV -> {
                showToast("开户许可证、印鉴卡、\n银行开户证明任意一个")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the stored draft on every resume, but the views are not refilled from it.
        corporationInfo = PreferenceUtil.getInstance(this@CorporationBankCardActivity).getObject("ChangeCorporationInfo") as CorporationAccessUserInfo.CorporationAccessUserInfoItem?
    }
}
