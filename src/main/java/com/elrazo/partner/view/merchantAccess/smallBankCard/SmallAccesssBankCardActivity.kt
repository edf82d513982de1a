/*
 * Collects the front and back photos of a bank card for a small-merchant application and fills in
 * the card's masked account details from the real-name record passed in the intent. Each photo
 * path starts from the draft saved in preferences under "ChangeSmallInfo", or else from the
 * real-name record. Tapping a card side sets photoType and photoKey and opens a chooser. A camera
 * or gallery result from TakePhoto stores imagePath and asks the presenter to upload; the
 * presenter reads its inputs back through the View getters. Leaving by back, previous or next
 * writes the draft back, and next also needs both paths.
 */
package com.elrazo.partner.view.merchantAccess.smallBankCard

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.dialog.ChoiceDialog
import com.elrazo.partner.model.data.mine.UploadPicResponse.UploadPicInfo
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccountRealNameResponse.CompanyAccountRealNameItem
import com.elrazo.partner.model.data.user.SmallAccessUserInfo
import com.elrazo.partner.model.data.user.SmallAccessUserInfo.SmallAccessUserInfoItem
import com.elrazo.partner.utils.FrescoUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.PreferenceUtil
import com.elrazo.partner.utils.StringUtils
import kotlinx.android.synthetic.main.activity_small_access_bankcard_info.*
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.app.TakePhotoImpl
import org.devio.takephoto.compress.CompressConfig
import org.devio.takephoto.model.InvokeParam
import org.devio.takephoto.model.TContextWrap
import org.devio.takephoto.model.TResult
import org.devio.takephoto.permission.PermissionManager
import org.devio.takephoto.permission.PermissionManager.TPermissionType
import org.devio.takephoto.permission.TakePhotoInvocationHandler
import java.io.File

/**
 * 小微商户----银行卡信息
 */
class SmallAccesssBankCardActivity : BackBaseActivity<SmallAccesssBankCardContract.View, SmallAccesssBankCardPresenter>(), SmallAccesssBankCardContract.View, ChoiceDialog.ChooseItemListener {

    /**
     * Held only while a permission request is pending, so onRequestPermissionsResult can resume
     * the photo action that asked for it.
     */
    private var pendingInvokeParam: InvokeParam?=null
    private var takePhoto: TakePhoto? = null
    /**
     * Local path of the last picked or captured image; the presenter reads it through getImagePath
     * and onUploadSuccess previews it.
     */
    private var imagePath: String? = null
    /**
     * Which card side is in progress; onUploadSuccess uses it to pick the path to fill, and does
     * nothing while it is null.
     */
    private var photoType: String? = null
    private var photoKey = ""
    /**
     * Remote or server paths of the two sides; an empty or blank value counts as missing in
     * validatePhotos.
     */
    private var frontImagePath = ""
    private var backImagePath = ""
    /**
     * Draft loaded from preferences, reloaded in onResume, and copied field by field into
     * saveChangeInfo's new item.
     */
    var smallAccessInfo: SmallAccessUserInfoItem? = null
    var realNameInfo: CompanyAccountRealNameItem? = null
    private var isPos = false
    private var isCollect = false
    private var busCode: String? = ""
    private var cashComeSource: String? = null


    /**
     * The stored path is the server's filePath (null becomes "", which validatePhotos rejects),
     * while the preview is the local file just taken.
     */
    override fun onUploadSuccess(info: UploadPicInfo) {
        when (photoType) {
            "银行卡正面" -> {
                frontImagePath=info.filePath?:""
                FrescoUtils.loadLocalImage(imagePath!!, mFrontOfBankCardIm)
            }
            "银行卡反面"-> {
                backImagePath=info.filePath?:""
                FrescoUtils.loadLocalImage(imagePath!!, mReverseBankCardIm)
            }
            else -> {
            }
        }
    }

    override fun onUploadFailure(info: UploadPicInfo) {
        showToast(info.msg)
    }

    override fun getImagePath() = imagePath

    override fun onChangePhone() {
        //拍照
        getTakePhoto()?.onPickFromCapture(createTempImageUri())
    }

    override fun initViews() {
        super.initViews()
        setActionBarTitle("小微商户")
        // Null when no draft has been saved; the bindViews fallbacks and saveChangeInfo's
        // null-safe reads allow for that.
        smallAccessInfo = PreferenceUtil.getInstance(this).getObject("ChangeSmallInfo") as SmallAccessUserInfo.SmallAccessUserInfoItem?
        realNameInfo = intentExtras?.getSerializable("REAL_NAME_INFO") as CompanyAccountRealNameItem
        isPos = intentExtras?.getBoolean("POS") as Boolean
        isCollect = intentExtras?.getBoolean("COLLECT") as Boolean
        busCode = intentExtras?.getString("BUS_CODE")
        cashComeSource = intentExtras?.getString("CASH_COME_SOURCE")
        bindViews()
    }


    override fun createPresenter(): SmallAccesssBankCardPresenter? {
        return SmallAccesssBankCardPresenter()
    }

    override fun initData() {
        super.initData()
        // Back arrow saves the draft before closing, like the previous button.
        mABC.leftIconView.setOnClickListener {
            saveChangeInfo()
            finish()
        }
        mPrevious.setOnClickListener(this)
        mFrontOfBankCardLayout.setOnClickListener(this)
        mReverseBankCardLayout.setOnClickListener(this)
        mConfirm.setOnClickListener(this)
        mQuestionMarkIm.setOnClickListener(this)
    }

    /**
     * Returns true when a side is missing, so callers stop; e.g. front "a.jpg" and back "" shows
     * the back-side toast and returns true.
     */
    private fun validatePhotos(): Boolean {
        if (getFrontImagePath().isNullOrBlank()) {
            showToast("请上传银行卡正面照片")
            return true
        }
        if (getBackImagePath().isNullOrBlank()) {
            showToast("请上传银行卡反面照片")
            return true
        }
        return false
    }

    /**
     * 创建拍照用的临时文件Uri
     */
    private fun createTempImageUri(): Uri {
        // The name is the current time in milliseconds, so each capture gets a fresh file under a
        // temp folder, created on first use.
        val file = File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg")
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }
        return Uri.fromFile(file)
    }

    /**
     * 获取拍照的管理器
     */
    private fun getTakePhoto(): TakePhoto? {
        if (takePhoto == null) {
            // Created once and wrapped by TakePhoto's invocation handler, which checks permissions
            // through this activity's invoke before running a take call.
            takePhoto = TakePhotoInvocationHandler.of(this).bind(TakePhotoImpl(this, this)) as TakePhoto
        }
        // Compression is set again on every call: at most 100 * 1024 = 102400 bytes and 800
        // pixels.
        val config = CompressConfig.Builder()
                .setMaxSize(100 * 1024)
                .setMaxPixel(800)
                .create()
        takePhoto!!.onEnableCompress(config, false)
        return takePhoto
    }

    /**
     * 选用相册中的相片
     */
    override fun onChangeCard() {
        getTakePhoto()?.onPickFromGallery()
    }


    /**
     * 存储修改后的信息
     */
    private fun saveChangeInfo() {
        // Copies every draft field unchanged except the two card paths, which take the current
        // front and back values; with no draft every other field is null.
        val changeInfo = SmallAccessUserInfoItem(smallAccessInfo?.certStime,
                smallAccessInfo?.certEtime, smallAccessInfo?.certFace, smallAccessInfo?.certBack, smallAccessInfo?.certBody
                ,
                getFrontImagePath(), getBackImagePath(), smallAccessInfo?.busiName, smallAccessInfo?.busiMccCode, smallAccessInfo?.province,
                smallAccessInfo?.city, smallAccessInfo?.area, smallAccessInfo?.officeAddr, smallAccessInfo?.busiPlacePho,
                smallAccessInfo?.busiDoorPho, smallAccessInfo?.busiCashierPho, smallAccessInfo?.busiMccName, smallAccessInfo?.businessAddress)
        PreferenceUtil.getInstance(this).putObject("ChangeSmallInfo", changeInfo)
    }

    override fun invoke(invokeParam: InvokeParam?): PermissionManager.TPermissionType {
        // A WAIT result means a runtime permission request is in flight, so the parameter is kept
        // for when the answer arrives.
        val type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam!!.method)
        if (TPermissionType.WAIT == type) {
            pendingInvokeParam = invokeParam
        }
        return type
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the saved parameter back so an allowed request can continue the original capture
        // or pick.
        PermissionManager.handlePermissionsResult(this, type, pendingInvokeParam, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results reach TakePhoto; any exception while it processes one becomes a
        // retry toast.
        if (resultCode == Activity.RESULT_OK) {
            try {
            getTakePhoto()?.onActivityResult(requestCode, resultCode, data)
            } catch (e: Exception) {
                showToast("请重新拍照或选择图片")
            }
        }
    }


    override fun onMultiClick(v: View) {
        super.onMultiClick(v)
        when (v.id) {
            R.id.mPrevious -> {//上一步
                saveChangeInfo()
                finish()
            }

            R.id.mQuestionMarkIm -> {
                showToast("如正面没有卡号，\n请在纸上与正面一起上传")
            }

            R.id.mFrontOfBankCardLayout -> {//银行卡正面
                photoType = "银行卡正面"
                photoKey = "frontOfBankCardPhoto"
                // Both sides open the same chooser; photoType and photoKey set just before it
                // decide where the result goes.
                ChoiceDialog.show(this, "0", this)
            }

            R.id.mReverseBankCardLayout -> {//银行卡反面
                photoType = "银行卡反面"
                photoKey = "reverseBankCardPhoto"
                ChoiceDialog.show(this, "0", this)
            }

            R.id.mConfirm -> {//下一步
                // Navigation stops here unless both card paths are present.
                if (validatePhotos()) {
                    return
                }
                saveChangeInfo()
                // Extras are added only when navigationParams is non-null, since each put is
                // skipped on null.
                navigationParams?.putSerializable("REAL_NAME_INFO",realNameInfo)
                navigationParams?.putBoolean("POS", isPos)
                navigationParams?.putBoolean("COLLECT", isCollect)
                navigationParams?.putString("BUS_CODE", busCode)
                navigationParams?.putString("CASH_COME_SOURCE", cashComeSource)
                NavigationManager.openSmallBusinessInfo(this, navigationParams)
            }
            else -> {
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Only the field is refreshed; the paths and previews from bindViews stay as they were and
        // feed the next saveChangeInfo.
        smallAccessInfo = PreferenceUtil.getInstance(this).getObject("ChangeSmallInfo") as SmallAccessUserInfo.SmallAccessUserInfoItem?
    }

    override val layoutId: Int get() {
        return R.layout.activity_small_access_bankcard_info
    }


    override fun takeFail(result: TResult?, msg: String?) {
        showToast(msg)
    }

    override fun takeCancel() {
    }

    override fun takeSuccess(result: TResult?) {
        // A missing path becomes "", and the upload is still requested.
        imagePath = result?.image?.originalPath ?: ""
        presenter?.uploadPhoto()
    }

    override fun getPhotoKey(): String? {
        return photoKey
    }

    override fun getFrontImagePath(): String? {
        return frontImagePath
    }

    override fun getBackImagePath(): String? {
        return backImagePath
    }

    private fun bindViews() {
        mCard.setText(StringUtils.maskCardNumber(realNameInfo?.accountNo))
        mPhone.setText(StringUtils.maskPhone(realNameInfo?.reservedMobile))
        mAddress.setText("${realNameInfo?.openProvinceName} ${realNameInfo?.openCityName} ")
        mOpen.setText(realNameInfo?.bankName)
        // A non-empty draft image wins; e.g. draft bankImg "" with real-name bankImg "r.jpg" gives
        // frontImagePath "r.jpg".
        if (smallAccessInfo?.bankImg != "" && smallAccessInfo?.bankImg != null) {
            FrescoUtils.loadImage(smallAccessInfo?.bankImg.toString(), mFrontOfBankCardIm)
            frontImagePath = smallAccessInfo?.bankImg.toString()
        } else {
            FrescoUtils.loadImage(realNameInfo?.bankImg.toString(), mFrontOfBankCardIm)
            frontImagePath = realNameInfo?.bankImg ?: ""
        }
        if (smallAccessInfo?.bankImgBack != "" && smallAccessInfo?.bankImgBack != null) {
            FrescoUtils.loadImage(smallAccessInfo?.bankImgBack.toString(), mReverseBankCardIm)
            backImagePath = smallAccessInfo?.bankImgBack.toString()
        } else {
            FrescoUtils.loadImage(realNameInfo?.bankImgBack.toString(), mReverseBankCardIm)
            backImagePath = realNameInfo?.bankImgBack ?: ""
        }

    }


}
