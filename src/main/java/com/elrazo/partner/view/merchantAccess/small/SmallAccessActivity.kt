/*
 * Collects a micro-merchant's settlement details: name, two text numbers, seven photos, a region,
 * and a bank with its sub-branch. It keeps a local draft in LitePal and submits everything through
 * the presenter. At start, the first saved MicroMerchantAccount fills the views. Tapping a photo
 * area records photoType and photoKeyName, then opens ChoiceDialog. Its callbacks start the camera
 * or the gallery through TakePhoto, and takeSuccess hands imagePath to the presenter for upload.
 * showUploadSuccess then stores the returned filePath in the field that photoType names. Region
 * and bank choices come back as EventBus events, and going back always saves the draft before
 * finishing.
 */
package com.elrazo.partner.view.merchantAccess.small

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import android.view.View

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
import com.elrazo.partner.utils.FrescoUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.widgets.CommonDialogFragment

import java.io.File

import kotlinx.android.synthetic.main.merchant_activity_small2_access.*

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

import per.goweii.actionbarex.common.OnActionBarChildClickListener

/**
 * 小微商户入网
 */
class SmallAccessActivity : BackBaseActivity<SmallAccessContract.View, SmallAccessPresenter>()
        , SmallAccessContract.View, ChoiceDialog.ChooseItemListener {

    /**
     * Read from the launching intent in initViews; the confirm step needs it to be non-null.
     */
    private var microMerchantsInfo: MicroMerchantsInfo? = null //入网信息
    private var isPos: Boolean = false //是否选择pos
    private var isCollect: Boolean = false //是否选择码牌
    private var merchantAccount: MicroMerchantAccount? = null //入网结算信息
    /**
     * Kept only when a permission check answers WAIT, so onRequestPermissionsResult can resume the
     * pending capture or pick.
     */
    private var invokeParam: InvokeParam? = null
    private var takePhoto: TakePhoto? = null
    /**
     * Local path of the last captured or picked image; used both for the upload and for the local
     * preview.
     */
    private var imagePath: String? = null //上传图片
    /**
     * One shared slot. A second photo tap before an upload returns changes which field receives
     * that result.
     */
    private var photoType: String? = null //上传图片类型
    /**
     * These seven fields hold server file paths from uploads or restored draft values; an empty
     * string means no photo yet.
     */
    private var cardPositivePhoto: String = "" //身份证正面照
    private var cardNegativePhoto: String = "" //身份证反面照
    private var cardHandHoldPhoto: String = "" //手持身份证
    private var frontOfBankCardPhoto: String = "" //银行卡正面照
    private var reverseBankCardPhoto: String = "" //银行卡反面照
    private var doorHeadPhoto: String = "" //门头照
    private var businessPremisesPhoto: String = "" //营业场所
    private var provinceCode: String = ""
    private var cityCode: String = ""
    private var countryCode: String = "" //区县code
    /**
     * Bank and branch fields are filled only by the 1000003 event; bankCode gates the region and
     * sub-branch pickers.
     */
    private var bankCode: String = "" //开户行Code
    private var bankName: String = "" //开户行名称
    private var subBranchCode: String = "" //开户支行code
    private var subBranchName: String = "" //开户支行
    /**
     * Returned by getImgName, so the presenter can tell which photo slot is being uploaded.
     */
    private var photoKeyName: String = ""
    /**
     * findFirst returns null when no draft exists; showAccountInfo then sets every photo field to
     * an empty string.
     */
    override fun initState() {
        super.initState()
        setActionBarTitle("小微商户入网")
        this.merchantAccount = LitePal.findFirst(MicroMerchantAccount::class.java)
        showAccountInfo()
    }

    /**
     * Builds a fresh account from the current views and photo fields on each call. The activity
     * ends only from these callbacks: directly on success, or through the dialog on failure.
     */
    private fun saveAccount() {
        showLoading()
        val account = MicroMerchantAccount()
        account.settleName = getName()
        // accNum takes mCard's text and phoneShow takes mPhone's text, matching how
        // showAccountInfo writes them back.
        account.accNum = getContactPhone()
        account.phoneShow = getBankAccount()
        account.cardPositivePhoto = cardPositivePhoto
        account.cardNegativePhoto = cardNegativePhoto
        account.cardHandHoldPhoto = cardHandHoldPhoto
        account.frontOfBankCardPhoto = frontOfBankCardPhoto
        account.reverseBankCardPhoto = reverseBankCardPhoto
        account.doorHeadPhoto = doorHeadPhoto
        account.businessPremisesPhoto = businessPremisesPhoto
        account.saveOrUpdateAsync().listen(object : SaveCallback {
            override fun onFinish(success: Boolean) {
                if (success) {
                    hideLoading()
                    finish()
                } else {
                    hideLoading()
                    val dialog = CommonDialogFragment.CommonDialogBuilder()
                            .withMessage("数据保存本地失败!")
                            .withTitle("温馨提示")
                            .setCancelBtn("结束") {
                                finish()
                            }
                            .setConfirmBtn("重试") {
                                // Retry calls this method again, so each failure shows a new
                                // dialog until a save succeeds or the user ends.
                                saveAccount()
                            }
                            .withAutoDismiss(true)
                            .build()
                    dialog.show(supportFragmentManager, "test")
                }
            }
        })
    }

    /**
     * Restores views and photo fields from the draft, so a later save or submit keeps earlier
     * uploads without uploading again.
     */
    private fun showAccountInfo() {
        mName.text = merchantAccount?.settleName
        mCard.setText(merchantAccount?.accNum)
        mPhone.setText(merchantAccount?.phoneShow)
        cardPositivePhoto = merchantAccount?.cardPositivePhoto ?: ""
        FrescoUtils.loadImage(cardPositivePhoto, mSdvFaceFront)
        cardNegativePhoto = merchantAccount?.cardNegativePhoto ?: ""
        FrescoUtils.loadImage(cardNegativePhoto, mSdvFaceBack)
        cardHandHoldPhoto = merchantAccount?.cardHandHoldPhoto ?: ""
        FrescoUtils.loadImage(cardHandHoldPhoto, mSdvBank)
        frontOfBankCardPhoto = merchantAccount?.frontOfBankCardPhoto ?: ""
        FrescoUtils.loadImage(frontOfBankCardPhoto, mFrontOfBankCardIm)
        reverseBankCardPhoto = merchantAccount?.reverseBankCardPhoto ?: ""
        FrescoUtils.loadImage(reverseBankCardPhoto, mReverseBankCardIm)
        doorHeadPhoto = merchantAccount?.doorHeadPhoto ?: ""
        FrescoUtils.loadImage(doorHeadPhoto, mSdvDoor)
        businessPremisesPhoto = merchantAccount?.businessPremisesPhoto ?: ""
        FrescoUtils.loadImage(businessPremisesPhoto, mBusinessPremises)
    }

    /**
     * Created once through TakePhotoInvocationHandler, so TakePhoto calls pass through invoke()
     * for permission checks. Compression is set on every call: at most 100 * 1024 = 102400 bytes
     * and 800 pixels.
     */
    private fun getTakePhoto(): TakePhoto? {
        if (takePhoto == null) {
            takePhoto = TakePhotoInvocationHandler.of(this).bind(TakePhotoImpl(this, this)) as TakePhoto
        }
        takePhoto!!.onEnableCompress(CompressConfig.Builder().setMaxSize(100 * 1024).setMaxPixel(800).create(), false)
        return takePhoto
    }

    /**
     * Points to <external storage>/temp/<current millis>.jpg, so each capture gets a new name. The
     * parent directories are created first because the camera writes there.
     */
    private fun createTempImageUri(): Uri {
        val file = File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg")
        if (!file.parentFile.exists()) file.parentFile.mkdirs()
        return Uri.fromFile(file)
    }

    /**
     * A missing path becomes an empty string; the presenter's upload follows.
     */
    override fun takeSuccess(result: TResult?) {
        imagePath = result?.image?.originalPath ?: ""
        presenter?.uploadPic()
    }

    override fun takeFail(result: TResult?, msg: String?) {
        showToast(msg)
    }

    /**
     * Nothing changes on cancel, so photoType and imagePath keep their last values.
     */
    override fun takeCancel() {

    }

    /**
     * Called through the TakePhoto proxy before each capture or pick; invokeParam must not be null
     * here.
     */
    override fun invoke(invokeParam: InvokeParam?): PermissionManager.TPermissionType {
        val type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam!!.method)
        if (PermissionManager.TPermissionType.WAIT == type) this.invokeParam = invokeParam
        return type
    }

    /**
     * The presenter reads the form through these View getters; each returns exactly the field or
     * view text written in its body.
     */
    override fun getAddress(): String? {
        return subBranchName
    }

    override fun getContactPhone(): String? {
        return mCard.text.toString()
    }

    override fun createPresenter(): SmallAccessPresenter? {
        return SmallAccessPresenter()
    }

    /**
     * Returns the current photoType label.
     */
    override fun getIdNo(): String? {
        return photoType
    }

    override fun getLicenseNo(): String? {
        return mAddress.text.toString()
    }

    override fun getShopName(): String? {
        return businessPremisesPhoto
    }

    override fun getMerchantName(): String? {
        return doorHeadPhoto
    }

    /**
     * The label set in onMultiClick picks which field gets the server filePath; an unmatched label
     * changes nothing. The preview loads the local imagePath, not the server path.
     */
    override fun showUploadSuccess(uploadPicInfo: UploadPicResponse.UploadPicInfo) {
        when (photoType) {
            "身份证正面" -> {
                cardPositivePhoto = uploadPicInfo.filePath ?: ""
                FrescoUtils.loadLocalImage(imagePath!!, mSdvFaceFront)
            }
            "身份证反面" -> {
                cardNegativePhoto = uploadPicInfo.filePath ?: ""
                FrescoUtils.loadLocalImage(imagePath!!, mSdvFaceBack)
            }
            "门头照" -> {
                doorHeadPhoto = uploadPicInfo.filePath ?: ""
                FrescoUtils.loadLocalImage(imagePath!!, mSdvDoor)
            }
            "营业场所" -> {
                businessPremisesPhoto = uploadPicInfo.filePath ?: ""
                FrescoUtils.loadLocalImage(imagePath!!, mBusinessPremises)
            }
            "手持身份证照" -> {
                cardHandHoldPhoto = uploadPicInfo.filePath ?: ""
                FrescoUtils.loadLocalImage(imagePath!!, mSdvBank)
            }
            "银行卡反面" -> {
                reverseBankCardPhoto = uploadPicInfo.filePath ?: ""
                FrescoUtils.loadLocalImage(imagePath!!, mReverseBankCardIm)
            }
            "银行卡正面" -> {
                frontOfBankCardPhoto = uploadPicInfo.filePath ?: ""
                FrescoUtils.loadLocalImage(imagePath!!, mFrontOfBankCardIm)
            }
        }
    }

    override fun getImgName(): String? {
        return photoKeyName
    }

    override fun getImagePath(): String? {
        return imagePath
    }

    override fun showUploadFailure(uploadPicInfo: UploadPicResponse.UploadPicInfo) {
        showToast(uploadPicInfo.msg)
    }

    /**
     * getPhone and getBankAccount both read mPhone.
     */
    override fun getPhone(): String? = mPhone.text.toString()

    override fun getName(): String? {
        return mName.text.toString()
    }

    override fun getBankAccount(): String? {
        return mPhone.text.toString()
    }

    override fun getEmail(): String? {
        return mOpen.text.toString()
    }

    /**
     * incomeInfo is not read. This sets title type "0" in navigationParams, opens the result
     * screen and finishes without saving a draft.
     */
    override fun showIncomeInfo(incomeInfo: PerMercIncomeResponse.PerMercIncomeInfo) {
        val bundle = navigationParams
        bundle?.putString("MERCHANT_IN_NEW_TITLE_TYPE", "0")
        NavigationManager.openMerchantInNetResult(this@SmallAccessActivity, navigationParams)
        finish()
    }

    override fun getCardNegativePhoto(): String? {
        return cardNegativePhoto
    }

    override fun getCardNo(): String? {
        return cardHandHoldPhoto
    }

    override fun getOcrType(): String? {
        return frontOfBankCardPhoto
    }

    override fun getCity(): String? {
        return mIdentityNumber.text.toString()
    }

    override fun getProvince(): String? {
        return cardPositivePhoto
    }

    override fun getDistrict(): String? {
        return reverseBankCardPhoto
    }


    /**
     * The two code checks are independent. Each event is cast without a type check, so the code
     * must match the event class.
     */
    override fun onEventReceived(event: BaseEvent) {
        if (event.code == 1000002) {
            //获取省市区
            val addrAreaEvent = event as AddrAreaEvent
            provinceCode = addrAreaEvent.provinceCode
            cityCode = addrAreaEvent.cityCode
            countryCode = addrAreaEvent.countryCode
            // Names are joined with no separator, for example a province, city and district shown
            // as one string.
            mAddress.text = addrAreaEvent.provinceName + addrAreaEvent.cityName + addrAreaEvent.countryName
        }
        if (event.code == 1000003) {
            //获取开户行及支行
            val bankBranchEvent = event as BankBranchEvent
            // Null names and codes from the event become empty strings; the views get the raw
            // values.
            bankCode = bankBranchEvent.bankCode ?: ""
            bankName = bankBranchEvent.bankName ?: ""
            subBranchCode = bankBranchEvent.subCode ?: ""
            subBranchName = bankBranchEvent.subName ?: ""
            mOpen.text = bankBranchEvent.bankName
            mSubbranchBankTV.text = bankBranchEvent.subName
        }
    }

    /**
     * The intent must carry all three extras, because a null cannot be cast to these non-null
     * types.
     */
    override fun initViews() {
        super.initViews()
        microMerchantsInfo = intentExtras?.getSerializable("REPORT_PRODUCT_MICRO_MERCHANT") as MicroMerchantsInfo
        isPos = intentExtras?.getBoolean("POS") as Boolean
        isCollect = intentExtras?.getBoolean("COLLECT") as Boolean
    }


    /**
     * Every tap target routes to onMultiClick through this activity; the action bar's left icon
     * goes through onBackPressed, so it also saves.
     */
    override fun initData() {
        super.initData()
        mAddress.setOnClickListener(this)
        mOpen.setOnClickListener(this)
        mSubbranchBankTV.setOnClickListener(this)
        mUploadFaceFront.setOnClickListener(this)
        mUploadFaceBack.setOnClickListener(this)
        mUploadBank.setOnClickListener(this)
        mFrontOfBankCardLl.setOnClickListener(this)
        mReverseBankCardLl.setOnClickListener(this)
        mUploadDoor.setOnClickListener(this)
        mUploadBusinessPremises.setOnClickListener(this)
        mConfirm.setOnClickListener(this)
        mABC.setOnLeftIconClickListener(object : OnActionBarChildClickListener {
            override fun onClick(view: View?) {
                onBackPressed()
            }
        })
    }

    override val layoutId: Int get() {
        return R.layout.merchant_activity_small2_access
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * super is not called; saveAccount decides when the activity finishes.
     */
    override fun onBackPressed() {
        saveAccount()
    }

    /**
     * ChoiceDialog callback: the camera writes to a new temp file.
     */
    override fun onChangePhone() {
        val takePhoto = getTakePhoto()
        takePhoto?.onPickFromCapture(createTempImageUri())
    }

    /**
     * ChoiceDialog callback: picks from the gallery instead of the camera.
     */
    override fun onChangeCard() {
        val takePhoto = getTakePhoto()
        takePhoto?.onPickFromGallery()
    }

    override fun onMultiClick(v: View) {
        when (v.id) {
            // Each photo case sets the label and key before the dialog, because the upload result
            // is routed by these values.
            R.id.mUploadFaceFront -> {
                photoType = "身份证正面"
                photoKeyName = "cardPositivePhoto"
                ChoiceDialog.show(this, "0", this)
            }
            R.id.mUploadFaceBack -> {
                photoType = "身份证反面"
                photoKeyName = "cardNegativePhoto"
                ChoiceDialog.show(this, "0", this)
            }
            R.id.mFrontOfBankCardLl -> {
                photoType = "银行卡正面"
                photoKeyName = "frontOfBankCardPhoto"
                ChoiceDialog.show(this, "0", this)
            }
            R.id.mReverseBankCardLl -> {
                photoType = "银行卡反面"
                photoKeyName = "reverseBankCardPhoto"
                ChoiceDialog.show(this, "0", this)
            }
            R.id.mUploadBank -> {
                photoType = "手持身份证照"
                photoKeyName = "cardHandHoldPhoto"
                ChoiceDialog.show(this, "0", this)
            }
            R.id.mUploadDoor -> {
                photoType = "门头照"
                photoKeyName = "doorHeadPhoto"
                ChoiceDialog.show(this, "0", this)
            }
            R.id.mUploadBusinessPremises -> {
                photoType = "营业场所"
                photoKeyName = "businessPremisesPhoto"
                ChoiceDialog.show(this, "0", this)
            }
            R.id.mAddress -> {
                // The region can be picked only after a bank. Changing it clears the sub-branch,
                // which depends on it.
                if (TextUtils.isEmpty(bankCode)) {
                    showToast("请选择开户行")
                    return
                }
                subBranchCode = ""
                subBranchName = ""
                mSubbranchBankTV.text = ""
                //省市区
                navigationParams?.putString("code", "-1")
                NavigationManager.openAddrArea(this@SmallAccessActivity, navigationParams)
            }
            R.id.mOpen -> {
                // 选择银行
                navigationParams?.putString("code", cityCode)
                navigationParams?.putString("CARD_TYPE", "1")
                NavigationManager.openBank(this@SmallAccessActivity, navigationParams)
            }
            R.id.mSubbranchBankTV -> {
                // The sub-branch needs both the bank and the region; the region check reads the
                // displayed text.
                if (TextUtils.isEmpty(bankCode)) {
                    showToast("请选择开户行")
                    return
                }
                if (mAddress.text.toString().isNullOrBlank()) {
                    showToast("请选择省市区")
                    return
                }
                //选择开户支行
                navigationParams?.putString("code", cityCode)
                navigationParams?.putString("bank_code", bankCode)
                navigationParams?.putString("bank_name", bankName)
                NavigationManager.openBankBranch(this@SmallAccessActivity, navigationParams)
            }
            R.id.mConfirm -> {
                // isInputInvalid returning true stops the submit; microMerchantsInfo must already
                // be set from the intent.
                if (presenter?.isInputInvalid()!!) return
                microMerchantsInfo!!.settleName = getName()
                microMerchantsInfo!!.accNum = getContactPhone()
                // identityNumber comes from getCity, which reads mIdentityNumber.
                microMerchantsInfo!!.identityNumber = getCity()
                microMerchantsInfo!!.bankCardProvCode = provinceCode
                microMerchantsInfo!!.bankCardCityCode = cityCode
                microMerchantsInfo!!.bankName = bankName
                microMerchantsInfo!!.bankCode = bankCode
                microMerchantsInfo!!.bankNameBranch = subBranchName
                microMerchantsInfo!!.bankCodeBranch = subBranchCode
                microMerchantsInfo!!.phoneShow = getBankAccount()
                presenter?.submitMicroMerchant(microMerchantsInfo!!)
            }
        }
    }

    override fun showMessage(msg: String?) {
        showToast(msg)
    }

    /**
     * TakePhoto turns the result into takeSuccess, takeFail or takeCancel. Any exception while
     * handling it shows a toast and is not passed on.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            getTakePhoto()?.onActivityResult(requestCode, resultCode, data)
        } catch (e: Exception) {
            showToast("请重新拍照或选择图片")
        }
    }

    /**
     * Passes the stored invokeParam back so TakePhoto can resume the action that was waiting for
     * permission.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionManager.handlePermissionsResult(this,
                PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults),
                invokeParam, this)
    }
}
