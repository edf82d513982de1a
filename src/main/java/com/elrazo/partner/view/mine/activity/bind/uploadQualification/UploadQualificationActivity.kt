/*
 * Lets the user check prefilled real-name account details, replace any of five qualification
 * photos and then submit them. Tapping a photo slot records which slot and upload key are current
 * and opens ChoiceDialog. Its callbacks start a camera capture or a gallery pick through
 * TakePhoto. takeSuccess stores the local file, fixes the slot and asks the presenter to upload
 * it. The presenter reads values back through the getters and reports through onUploadSuccess and
 * onTradeDetailSuccess, and the latter posts a refresh event and opens the result screen.
 */
package com.elrazo.partner.view.mine.activity.bind.uploadQualification

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.dialog.ChoiceDialog
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.quick.OnlineTradeDetailResponse
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccountRealNameResponse
import com.elrazo.partner.model.event.CashAccountEvent
import com.elrazo.partner.utils.FrescoUtils
import com.elrazo.partner.utils.NavigationManager
import kotlinx.android.synthetic.main.mine_my_info_activity_upload_qualification.*
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.app.TakePhotoImpl
import org.devio.takephoto.compress.CompressConfig
import org.devio.takephoto.model.InvokeParam
import org.devio.takephoto.model.TContextWrap
import org.devio.takephoto.model.TResult
import org.devio.takephoto.permission.PermissionManager
import org.devio.takephoto.permission.TakePhotoInvocationHandler
import java.io.File

class UploadQualificationActivity : BackBaseActivity<UploadQualificationContract.View, UploadQualificationPresenter>(),
    UploadQualificationContract.View, ChoiceDialog.ChooseItemListener {

    /**
     * Created on first use in getTakePhoto and reused afterwards.
     */
    private var takePhoto: TakePhoto? = null
    /**
     * Kept only when the permission check answers WAIT, so onRequestPermissionsResult can resume
     * that pending capture or pick.
     */
    private var invokeParam: InvokeParam? = null
    /**
     * Set on each slot tap; uploadPhotoType copies it at takeSuccess, so the upload result lands
     * in the slot that was chosen for that image.
     */
    private var currentPhotoType: String? = null
    private var uploadPhotoType: String? = null
    /**
     * Local path of the last picked image, used as the preview once its upload succeeds.
     */
    private var imagePath: String? = null
    /**
     * This and the next four fields hold server paths that submit reads through the getters;
     * fillFormFields prefills them and onUploadSuccess replaces them per slot.
     */
    private var certFacePath: String? = ""
    private var certBackPath: String? = ""
    private var certBodyPath: String? = ""
    private var bankFrontPath: String? = ""
    private var bankBackPath: String? = ""
    /**
     * Upload key for the current slot, set together with currentPhotoType on each tap.
     */
    private var photoKey: String? = ""
    private var accountNo: String? = ""
    private var mAccountInfo: CompanyAccountRealNameResponse.CompanyAccountRealNameItem? = null
    private var merchantType: String? = ""
    /**
     * "1" selects the upload title and result type "1"; any other value, null included, selects
     * the change title and type "2".
     */
    private var realnameStatus: String? = ""

    override fun getPhotoKey(): String? {
        return photoKey
    }

    override fun getCertFacePath(): String? {
        return certFacePath
    }

    override fun getCertBackPath(): String? {
        return certBackPath
    }

    override fun getCertBodyPath(): String? {
        return certBodyPath
    }

    override fun getBankFrontPath(): String? {
        return bankFrontPath
    }


    override fun getBankBackPath(): String? {
        return bankBackPath
    }

    override fun getAccountNo(): String? {
        // Reads the text field, so an account number the user edited is what the presenter gets.
        return mAccountNo.text.toString()
    }


    override fun getMerchantType(): String? {
        return merchantType
    }

    override val layoutId: Int get() {
        return R.layout.mine_my_info_activity_upload_qualification
    }


    override fun createPresenter(): UploadQualificationPresenter {
        return UploadQualificationPresenter()
    }

    override fun getImagePath(): String? {
        return imagePath
    }

    override fun initViews() {
        super.initViews()
        // Both extras may be absent, leaving merchantType or realnameStatus null.
        merchantType = intentExtras?.getString("UER_REAL_MERTYPE")
        realnameStatus = intentExtras?.getString("REALNAME_STATUS")
        if (realnameStatus == "1") {
            setActionBarTitle("上传资质招聘")
        } else {
            setActionBarTitle("变更资质招聘")
        }
        mAccountInfo = intentExtras?.getSerializable("USER_REAL_NAME_INFO") as CompanyAccountRealNameResponse.CompanyAccountRealNameItem
        fillFormFields()
    }

    override fun initData() {
        super.initData()
        mUploadFaceFront.setOnClickListener(this) //身份证 正面
        mUploadFaceBack.setOnClickListener(this) //反面
        mUploadBank.setOnClickListener(this) //手持
        mFrontOfBankCardLayout.setOnClickListener(this) //银行卡 正面
        mReverseBankCardLayout.setOnClickListener(this) //反面
        mConfirm.setOnClickListener(this)
    }

    override fun invoke(invokeParam: InvokeParam?): PermissionManager.TPermissionType {
        // The method comes from TakePhoto's proxy; the returned type tells TakePhoto whether to go
        // on now or wait for the permission answer.
        val type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam!!.method)
        if (PermissionManager.TPermissionType.WAIT == type) {
            this.invokeParam = invokeParam
        }
        return type
    }

    override fun onUploadSuccess(info: UploadPicResponse.UploadPicInfo) {

        // The slot is the one recorded in takeSuccess when the upload started, so tapping another
        // slot before an upload returns does not move the result.
        when (uploadPhotoType) {

            "身份证正面" -> {
                certFacePath = info.filePath ?: ""
                // The preview shows the local file at imagePath, while the field keeps the server
                // path; a null filePath sets the slot to an empty string.
                FrescoUtils.loadLocalImage(imagePath!!, mSdvFaceFront)
            }

            "身份证反面" -> {
                certBackPath = info.filePath ?: ""
                FrescoUtils.loadLocalImage(imagePath!!, mSdvFaceBack)
            }

            "手持身份证照" -> {
                certBodyPath = info.filePath ?: ""
                FrescoUtils.loadLocalImage(imagePath!!, mSdvBank)
            }

            "银行卡正面" -> {
                bankFrontPath = info.filePath ?: ""
                FrescoUtils.loadLocalImage(imagePath!!, mFrontOfBankCardIm)
            }

            "银行卡反面" -> {
                bankBackPath = info.filePath ?: ""
                FrescoUtils.loadLocalImage(imagePath!!, mReverseBankCardIm)
            }

        }
    }

    override fun onUploadFailure(info: UploadPicResponse.UploadPicInfo) {
        // The slot keeps its previous server path and preview.
        showToast(info.msg)

    }

    override fun onTradeDetailSuccess(info: OnlineTradeDetailResponse.OnlineTradeDetailInfo) {
        // info is not used; success always finishes with the same refresh code.
        finishWithResult(1000025)
    }

    override fun onTradeDetailFailure(info: OnlineTradeDetailResponse.OnlineTradeDetailInfo) {
        showToast(info.msg)
    }

    override fun onMultiClick(v: View) {
        super.onMultiClick(v)
        when (v.id) {
            R.id.mUploadFaceFront -> {  //身份证 正面
                // 打开相机或者相册
                currentPhotoType = "身份证正面"
                photoKey = "cardPositivePhoto"
                // The dialog calls back onChangePhone for a camera capture or onChangeCard for a
                // gallery pick.
                ChoiceDialog.show(this, "0", this)
            }

            R.id.mUploadFaceBack -> {
                currentPhotoType = "身份证反面"
                photoKey = "cardNegativePhoto"
                ChoiceDialog.show(this, "0", this)
            }

            R.id.mUploadBank -> {
                currentPhotoType = "手持身份证照"
                photoKey = "cardHandHoldPhoto"
                ChoiceDialog.show(this, "0", this)
            }
            R.id.mFrontOfBankCardLayout -> {
                currentPhotoType = "银行卡正面"
                photoKey = "frontOfBankCardPhoto"
                ChoiceDialog.show(this, "0", this)
            }

            R.id.mReverseBankCardLayout -> {
                currentPhotoType = "银行卡反面"
                photoKey = "reverseBankCardPhoto"
                ChoiceDialog.show(this, "0", this)
            }

            R.id.mConfirm -> {
                // submit reads every path and field through the View getters, so a slot never
                // replaced still sends its prefilled path.
                presenter?.submit()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passing the stored invokeParam lets PermissionManager rerun the pending capture or pick
        // once access is granted.
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), this.invokeParam, this)
    }

    override fun onChangePhone() {
        getTakePhoto()?.onPickFromCapture(createTempPhotoUri())
    }

    override fun onChangeCard() {
        getTakePhoto()?.onPickFromGallery()
    }

    override fun takeSuccess(result: TResult?) {
        // A null result or image yields an empty path rather than null.
        imagePath = result?.image?.originalPath ?: ""
        uploadPhotoType = currentPhotoType
        presenter?.uploadImage()
    }

    override fun takeFail(result: TResult?, msg: String?) {
        showToast(msg)
    }

    /**
     * Cancelling leaves every slot and path unchanged.
     */
    override fun takeCancel() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // TakePhoto needs the activity result to finish a capture or pick; any exception it
            // throws becomes a retry toast instead of a crash.
            getTakePhoto()?.onActivityResult(requestCode, resultCode, data)
        } catch (e: Exception) {
            showToast("请重新拍照或选择图片")
        }
    }

    private fun getTakePhoto(): TakePhoto? {
        if (takePhoto == null) {
            // Wrapping TakePhotoImpl in the invocation handler routes each call through invoke, so
            // the permission check runs before the camera or gallery opens.
            takePhoto = TakePhotoInvocationHandler.of(this)
                    .bind(TakePhotoImpl(this, this)) as TakePhoto
        }
        // The config is rebuilt and applied on every call: a 100 * 1024 = 102400 byte size limit
        // and an 800 pixel limit.
        val builder = CompressConfig.Builder()
                .setMaxSize(100 * 1024)
                .setMaxPixel(800)
        takePhoto!!.onEnableCompress(builder.create(), false)
        return takePhoto
    }

    private fun createTempPhotoUri(): Uri {
        // The name comes from the current millisecond, for example /temp/1234567890123.jpg under
        // external storage, so each capture gets a new file.
        val file = File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg")
        // The temp directory is created on first use so the camera has a place to write.
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }
        return Uri.fromFile(file)
    }

    private fun fillFormFields() {
        // Fills the form from the account passed in; text fields stay editable, while area and
        // bank are plain labels.
        mName.setText(mAccountInfo?.realName)
        mID.setText(mAccountInfo?.certNo)
        mAccountNo.setText(mAccountInfo?.accountNo)
        mAreaTV.text = "${mAccountInfo?.openProvinceName} ${mAccountInfo?.openCityName}"
        mBankTV.text = mAccountInfo?.bankName
        mPhone.setText(mAccountInfo?.reservedMobile)
        accountNo = mAccountInfo?.accountNo
        FrescoUtils.loadImage(mAccountInfo?.certFace.toString(), mSdvFaceFront)
        FrescoUtils.loadImage(mAccountInfo?.certBack.toString(), mSdvFaceBack)
        FrescoUtils.loadImage(mAccountInfo?.certBody.toString(), mSdvBank)
        FrescoUtils.loadImage(mAccountInfo?.bankImg.toString(), mFrontOfBankCardIm)
        FrescoUtils.loadImage(mAccountInfo?.bankImgBack.toString(), mReverseBankCardIm)

        // Prefilled server paths stand until a new upload replaces them. A null URL becomes an
        // empty string.
        certFacePath = mAccountInfo?.certFace ?: ""
        certBackPath = mAccountInfo?.certBack ?: ""
        certBodyPath = mAccountInfo?.certBody ?: ""
        bankFrontPath = mAccountInfo?.bankImg ?: ""
        bankBackPath = mAccountInfo?.bankImgBack ?: ""
    }

    private fun finishWithResult(refreshCode: Int) {
        // Subscribers see the code and the refresh flag; the result screen gets the bind result
        // type through navigationParams.
        val cashAccountEvent = CashAccountEvent()
        cashAccountEvent.code = refreshCode
        cashAccountEvent.isRefresh = true
        postEvent(cashAccountEvent)
        if (realnameStatus == "1") {
            navigationParams?.putString("BIND_CHARD_RESULT_TYPE", "1")
        } else {
            navigationParams?.putString("BIND_CHARD_RESULT_TYPE", "2")
        }
        NavigationManager.openBindYhcResult(this, navigationParams)
        // Closing after opening the result screen means back does not return to this form.
        finish()
    }

}
