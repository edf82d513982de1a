/*
 * Shows the bank card step of company merchant onboarding. It fills the masked card number, phone,
 * bank and region from the real-name record passed in the intent. The front and back card images
 * come from the draft saved in preferences under "ChangeCompanyInfo" when that draft has them, and
 * from the record otherwise. Tapping an image slot records its side and opens ChoiceDialog. The
 * photo then goes through a permission-wrapped TakePhoto to the presenter, which reads the path
 * back through getPhotoPath and reports the uploaded path to onUploadPicSuccess. Leaving the
 * screen saves the draft, and confirming forwards the intent values to the next screen.
 */
package com.elrazo.partner.view.merchantAccess.companyBankCard

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.dialog.ChoiceDialog
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccountRealNameResponse
import com.elrazo.partner.model.data.user.CompanyAccessUserInfo
import com.elrazo.partner.utils.FrescoUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.PreferenceUtil
import com.elrazo.partner.utils.StringUtils
import java.io.File
import kotlinx.android.synthetic.main.activity_small_access_bankcard_info.*
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.app.TakePhotoImpl
import org.devio.takephoto.compress.CompressConfig
import org.devio.takephoto.model.InvokeParam
import org.devio.takephoto.model.TContextWrap
import org.devio.takephoto.model.TResult
import org.devio.takephoto.permission.PermissionManager
import org.devio.takephoto.permission.TakePhotoInvocationHandler

/**
 * 企业商户入驻银行卡影像页
 */
class CompanyBankCardActivity : BackBaseActivity<CompanyBankCardContract.View, CompanyBankCardPresenter>(), CompanyBankCardContract.View, ChoiceDialog.ChooseItemListener {
    override val layoutId: Int get() {
        return R.layout.activity_small_access_bankcard_info
    }

    /**
     * Draft record restored in both initViews and onResume; saveChangeCompanyInfo copies every
     * field except the two card images from it unchanged.
     */
    var userInfo: CompanyAccessUserInfo.CompanyAccessUserInfoItem? = null
    var realNameInfo: CompanyAccountRealNameResponse.CompanyAccountRealNameItem? = null
    private var invokeParam: InvokeParam? = null
    private var takePhoto: TakePhoto? = null
    /**
     * Local file of the last captured or picked image; the presenter reads it through
     * getPhotoPath, and onUploadPicSuccess shows it as the preview.
     */
    private var photoPath: String? = null
    /**
     * Holds one of the two literal labels set in onMultiClick; it stays null until a slot is
     * tapped, and onUploadPicSuccess then ignores any result.
     */
    private var photoSide: String? = null // 是做的正面还是反面上传
    /**
     * isPos, isCollect, cashComeSource and busCode are read only from the intent and passed on
     * unchanged when confirm opens the next screen.
     */
    private var isPos = false
    private var isCollect = false
    private var cashComeSource: String? = null // 提现进入路径
    override fun getFrontImage(): String? {
        return frontImage
    }

    override fun getReverseImage(): String? {
        return reverseImage
    }

    /**
     * An empty value means the side is missing, which blocks confirm in checkBankCardImages.
     */
    private var frontImage = ""
    private var reverseImage = ""
    /**
     * Set together with photoSide and read by the presenter through getPhotoType.
     */
    private var photoType = ""
    private var busCode: String? = ""

    override fun createPresenter(): CompanyBankCardPresenter? {
        return CompanyBankCardPresenter()
    }

    /**
     * 保存修改信息到本地
     */
    private fun saveChangeCompanyInfo() {
        // A new item is built each time; with a null userInfo every field except the two card
        // images is null.
        val info = CompanyAccessUserInfo.CompanyAccessUserInfoItem(
                userInfo?.certStime,
                userInfo?.certEtime,
                userInfo?.certFace,
                userInfo?.certBack,
                userInfo?.certBody,
                frontImage,
                reverseImage,
                userInfo?.busiName,
                userInfo?.busiMccCode,
                userInfo?.province,
                userInfo?.city,
                userInfo?.area,
                userInfo?.officeAddr,
                userInfo?.busiPlacePho,
                userInfo?.busiDoorPho,
                userInfo?.busiCashierPho,
                userInfo?.busiMccName,
                userInfo?.businessAddress,
                userInfo?.licenceNum,
                userInfo?.busiLicPho,
                userInfo?.busiLicHoldPho
        )
        // Same key read in initViews and onResume, so both this screen and the screens around it
        // see the latest images.
        PreferenceUtil.getInstance(this).putObject("ChangeCompanyInfo", info)
    }

    override fun onResume() {
        super.onResume()
        // Only userInfo is refreshed here; the shown images change only through fillBankInfo in
        // initViews or through uploads.
        userInfo = PreferenceUtil.getInstance(this).getObject("ChangeCompanyInfo") as CompanyAccessUserInfo.CompanyAccessUserInfoItem?
    }

    /**
     * 填充卡信息
     */
    private fun fillBankInfo() {
        mCard.setText(StringUtils.maskCardNumber(realNameInfo?.accountNo))
        mPhone.setText(StringUtils.maskPhone(realNameInfo?.reservedMobile))
        mOpen.text = realNameInfo?.bankName
        mAddress.text = "${realNameInfo?.openProvinceName} ${realNameInfo?.openCityName} "
        // A non-empty draft image wins. For example, a draft bankImg of "" with a record bankImg
        // set shows and keeps the record's image.
        if (userInfo?.bankImg != "" && userInfo?.bankImg != null) {
            FrescoUtils.loadImage("${userInfo?.bankImg}", mFrontOfBankCardIm)
            frontImage = "${userInfo?.bankImg}"
        } else {
            FrescoUtils.loadImage("${realNameInfo?.bankImg}", mFrontOfBankCardIm)
            // The elvis operator stores an empty string when the record has no image, so confirm
            // reports that side as missing.
            frontImage = realNameInfo?.bankImg ?: ""
        }
        if (userInfo?.bankImgBack != "" && userInfo?.bankImgBack != null) {
            FrescoUtils.loadImage("${userInfo?.bankImgBack}", mReverseBankCardIm)
            reverseImage = "${userInfo?.bankImgBack}"
        } else {
            FrescoUtils.loadImage("${realNameInfo?.bankImgBack}", mReverseBankCardIm)
            reverseImage = realNameInfo?.bankImgBack ?: ""
        }
    }

    override fun getPhotoPath(): String? {
        return photoPath
    }

    override fun getPhotoType(): String? {
        return photoType
    }

    override fun initViews() {
        super.initViews()
        setActionBarTitle("个体商户")
        // The draft must be loaded before fillBankInfo, which prefers its images.
        userInfo = PreferenceUtil.getInstance(this).getObject("ChangeCompanyInfo") as CompanyAccessUserInfo.CompanyAccessUserInfoItem?
        realNameInfo = intentExtras?.getSerializable("REAL_NAME_INFO") as CompanyAccountRealNameResponse.CompanyAccountRealNameItem
        isPos = intentExtras?.getBoolean("POS") as Boolean
        isCollect = intentExtras?.getBoolean("COLLECT") as Boolean
        cashComeSource = intentExtras?.getString("CASH_COME_SOURCE")
        busCode = intentExtras?.getString("BUS_CODE")
        // Runs only after both userInfo and realNameInfo are assigned above.
        fillBankInfo()
    }

    override fun initData() {
        super.initData()
        // The toolbar back icon saves the draft before finishing, the same as the previous button
        // and system back.
        mABC.leftIconView.setOnClickListener {
            saveChangeCompanyInfo()
            finish()
        }
        // This activity listens to each view and onMultiClick dispatches by view id.
        mPrevious.setOnClickListener(this)
        mFrontOfBankCardLayout.setOnClickListener(this)
        mReverseBankCardLayout.setOnClickListener(this)
        mConfirm.setOnClickListener(this)
        mQuestionMarkIm.setOnClickListener(this)
    }

    override fun onMultiClick(v: View) {
        super.onMultiClick(v)
        when (v.id) {
        // 上一步
            mPrevious.id -> {
                saveChangeCompanyInfo()
                finish()
            }
        // 问号
            mQuestionMarkIm.id -> {
                showToast("如正面没有卡号，\n请在纸上与正面一起上传")
            }
        // 更换照片
            mFrontOfBankCardLayout.id -> {
                // The side and type are set before the dialog so the later upload callbacks know
                // which slot to update.
                photoSide = "银行卡正面"
                photoType = "frontOfBankCardPhoto"
                ChoiceDialog.show(this, "0", this)
            }
        // 更换照片
            mReverseBankCardLayout.id -> {
                photoSide = "银行卡反面"
                photoType = "reverseBankCardPhoto"
                ChoiceDialog.show(this, "0", this)
            }
            mConfirm.id -> {
                // checkBankCardImages returns true when an image is missing; it has already shown
                // a toast, so navigation stops.
                if (checkBankCardImages()) return
                saveChangeCompanyInfo()
                // Re-puts the same intent values so the next screen receives them; nothing is
                // added when navigationParams is null.
                navigationParams?.apply {
                    putSerializable("REAL_NAME_INFO", realNameInfo)
                    putBoolean("POS", isPos)
                    putBoolean("COLLECT", isCollect)
                    putString("BUS_CODE", busCode)
                    putString("CASH_COME_SOURCE", cashComeSource) // 提现进入路径
                }
                NavigationManager.openCompanyBusinessInfo(this, navigationParams)
            }
            else -> {
            }
        }
    }

    /**
     * 校验银行卡正反面
     */
    private fun checkBankCardImages(): Boolean {
        // The front is checked first, so only one toast appears even when both sides are missing.
        if (frontImage.isNullOrBlank()) {
            showToast("请上传银行卡正面照片")
            return true
        }
        if (reverseImage.isNullOrBlank()) {
            showToast("请上传银行卡反面照片")
            return true
        }
        return false
    }

    /**
     * 修改照片
     */
    override fun onChangePhone() {
        // Called from ChoiceDialog; the camera writes into a fresh file URI, while onChangeCard
        // picks from the gallery instead.
        getTakePhoto()?.onPickFromCapture(createTempImageUri())
    }

    override fun onChangeCard() {
        getTakePhoto()?.onPickFromGallery()
    }

    /**
     * 根据系统时间、前缀、后缀产生一个文件
     */
    private fun createTempImageUri(): Uri {
        val uri: Uri
        // Names the file after the current milliseconds, giving something like temp/<millis>.jpg
        // under external storage; the parent folder is created when absent.
        val file = File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg")
        if (!file.parentFile.exists()) file.parentFile.mkdirs()
        uri = Uri.fromFile(file)
        return uri
    }

    override fun takeCancel() {
    }

    /**
     * TakePhotoInvocationHandler calls this before TakePhoto methods. When the permission state is
     * WAIT, the call is stored so onRequestPermissionsResult can resume it.
     */
    override fun invoke(invokeParam: InvokeParam?): PermissionManager.TPermissionType {
        val who = TContextWrap.of(this)
        val type = PermissionManager.checkPermission(who, invokeParam!!.method)
        if (PermissionManager.TPermissionType.WAIT == type) {
            this.invokeParam = invokeParam
        }
        return type
    }

    private fun getTakePhoto(): TakePhoto? {
        if (takePhoto == null) {
            // The proxy is created once and reused, so every TakePhoto call passes through invoke
            // for permission checks.
            takePhoto = TakePhotoInvocationHandler.of(this).bind(TakePhotoImpl(this, this)) as TakePhoto
        }
        // Rebuilt on every call: images are compressed to at most 100 * 1024 = 102400 bytes and
        // 800 pixels.
        val config = CompressConfig.Builder()
                .setMaxSize(100 * 1024) // 最大已100k为标准
                .setMaxPixel(800)
                .create()
        takePhoto!!.onEnableCompress(config, false)
        return takePhoto
    }

    override fun takeFail(result: TResult?, msg: String?) {
        showToast(msg)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the stored invokeParam back to the library so a request that waited for
        // permission can continue.
        val type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results reach TakePhoto, so a cancelled pick does nothing; an exception
        // while processing shows a retry toast.
        if (resultCode == RESULT_OK) {
            try {
                getTakePhoto()?.onActivityResult(requestCode, resultCode, data)
            } catch (e: Exception) {
                showToast("请重新拍照或选择图片")
            }
        }
    }

    override fun takeSuccess(result: TResult?) {
        // The original path, not a compressed one, is stored before the upload because the
        // presenter reads it through getPhotoPath.
        photoPath = result?.image?.originalPath ?: ""
        presenter?.uploadPhoto()
    }

    override fun onUploadPicSuccess(uploadPicInfo: UploadPicResponse.UploadPicInfo) {
        // photoSide picks which field takes the server path; the preview shows the local file
        // rather than the uploaded one.
        when (photoSide) {
            "银行卡正面" -> {
                frontImage = uploadPicInfo.filePath ?: ""
                FrescoUtils.loadLocalImage(photoPath!!, mFrontOfBankCardIm)
            }
            "银行卡反面" -> {
                reverseImage = uploadPicInfo.filePath ?: ""
                FrescoUtils.loadLocalImage(photoPath!!, mReverseBankCardIm)
            }
            else -> {
            }
        }
    }

    override fun onUploadPicFail(uploadPicInfo: UploadPicResponse.UploadPicInfo) {
        // Only the message is shown; both image fields keep their previous values.
        showToast(uploadPicInfo.msg)
    }

    override fun onBackPressed() {
        // System back also saves the draft.
        super.onBackPressed()
        saveChangeCompanyInfo()
        finish()
    }
}
