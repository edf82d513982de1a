/*
 * Shows an existing settlement-card record, lets the user upload a hand-held ID photo and submits
 * the card binding through ComplementalPresenter. A tap on mUploadFaceHand tags imageType and
 * opens ChoiceDialog. The gallery or camera choice goes through TakePhoto, whose result comes back
 * through onActivityResult to takeSuccess, which records imagePath and asks the presenter to
 * upload. showUploadSuccess keeps the returned server path in the field matching imageType, and
 * the getters at the end expose those paths, transId and imagePath. Permission requests pause in
 * invoke and resume in onRequestPermissionsResult using pendingInvokeParam.
 */
package com.elrazo.partner.view.quick.activity.complemental

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.dialog.ChoiceDialog
import com.elrazo.partner.model.data.mine.OfficeSprataBindCardDetailResponse.OfficeSprataBindCardDetailInfo
import com.elrazo.partner.model.data.mine.SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo
import com.elrazo.partner.model.data.mine.UploadPicResponse.UploadPicInfo
import com.elrazo.partner.model.data.quick.OnlineTradeDetailResponse
import com.elrazo.partner.utils.FrescoUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.widgets.CommonDialogFragment
import java.io.File
import kotlinx.android.synthetic.main.quick_activity_complemental_card.*
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.app.TakePhotoImpl
import org.devio.takephoto.compress.CompressConfig
import org.devio.takephoto.model.InvokeParam
import org.devio.takephoto.model.TContextWrap
import org.devio.takephoto.model.TResult
import org.devio.takephoto.permission.PermissionManager
import org.devio.takephoto.permission.TakePhotoInvocationHandler

class ComplementalActivity : BackBaseActivity<ComplementalContract.View, ComplementalPresenter>(), ComplementalContract.View,
        ChoiceDialog.ChooseItemListener{

    /**
     * Holds the TakePhoto call that waited on a permission prompt so onRequestPermissionsResult
     * can replay it; it is set only in invoke.
     */
    private var pendingInvokeParam: InvokeParam? = null
    /**
     * Created lazily by getTakePhoto and reused afterward.
     */
    private var takePhoto: TakePhoto? = null
    /**
     * Local path of the last picked or captured image, set in takeSuccess and used for the local
     * preview in showUploadSuccess.
     */
    private var imagePath: String? = null
    /**
     * Label for the slot being uploaded; showUploadSuccess compares it with fixed texts to pick
     * which path field and preview to update, and getTradeNo returns it.
     */
    private var imageType: String? = null
    /**
     * Null until showBindCardDetail runs; the mSlNext click submits it as it is.
     */
    private var mCardInfo: OfficeSprataBindCardDetailInfo? = null
    /**
     * Read from the HOME_GROUP_CODE extra and decides what showTradeDetail does.
     */
    private var mType: String? = null
    /**
     * Server paths returned by the upload, one per image slot; each stays empty until that slot's
     * upload succeeds.
     */
    private var mFrontImagePath: String = ""
    private var mBackImagePath: String = ""
    private var mHandImagePath: String = ""
    private var mBankImagePath: String = ""
    /**
     * Starts empty and changes only when showBindCardSuccess receives a non-blank transId.
     */
    private var mTransId: String? = ""

    override val layoutId: Int
        get() = R.layout.quick_activity_complemental_card

    override fun initViews() {
        super.initViews()
        setActionBarTitle("绑定结算卡")

        // If intentExtras is null, mType stays null and showTradeDetail takes no branch.
        mType = intentExtras?.getString("HOME_GROUP_CODE")
    }

    override fun initData() {
        super.initData()

        mUploadFaceHand.setOnClickListener(this)
        mSlNext.setOnClickListener(this)

        // Trade info is requested as soon as the screen loads, before any user input.
        presenter?.submitTradeInfo()
    }

    override fun createPresenter(): ComplementalPresenter? {
        return ComplementalPresenter()
    }

    override fun getTradeNo(): String? {
        return imageType
    }

    override fun getTransId(): String? {
        return mTransId
    }

    override fun showTradeDetailError(response: OnlineTradeDetailResponse.OnlineTradeDetailInfo) {
        showToast(response.msg)
    }

    override fun showTradeDetail(response: OnlineTradeDetailResponse.OnlineTradeDetailInfo) {
        // Only "9" and "10" are handled; any other value, including null, leaves the screen open
        // with nothing shown.
        when (mType) {
            "9" -> {
                // Opens quick pay with the same navigation params, then closes this screen so back
                // does not return here.
                NavigationManager.openQuickPay(this, navigationParams)
                finish()
            }
            "10" -> {
                // For "10" the screen stays open until the user taps the confirm button, which
                // finishes it.
                CommonDialogFragment.CommonDialogBuilder()
                        .withMessage("补充信息成功！")
                        .withTitle("温馨提示")
                        .setConfirmBtn("完成") { finish() }
                        .withAutoDismiss(true)
                        .build()
                        .show(supportFragmentManager, "test")
            }
        }
    }

    /**
     * 修改结算卡信息回调成功
     */
    override fun showModifyBindCardSuccess(response: SprataModifyOfficeBindCardInfo) {
        // Both buttons navigate and then finish this screen: cancel goes to quick pay and confirm
        // goes to card binding, each with the incoming navigationParams.
        CommonDialogFragment.CommonDialogBuilder()
                .withMessage("点击去绑卡进行绑卡，取消进入收款界面")
                .withTitle("温馨提示")
                .setCancelBtn("取消") {
                    NavigationManager.openQuickPay(this, navigationParams)
                    finish()
                }
                .setConfirmBtn("去绑卡") {
                    NavigationManager.openBindCard(this, navigationParams)
                    finish()
                }
                .withAutoDismiss(true)
                .build()
                .show(supportFragmentManager, "test")
    }

    /**
     * 修改结算卡信息回调失败
     */
    override fun showModifyBindCardFailure(response: SprataModifyOfficeBindCardInfo) {
        showToast(response.msg)
    }

    /**
     * 获取绑卡信息详情成功
     */
    override fun showBindCardDetail(response: OfficeSprataBindCardDetailInfo) {
        mCardInfo = response
        mName.setText(response.name)

        mID.setText(response.certNbr)
        mStartTime.text = response.certStime
        // Either of these two certEtime values is shown as a fixed label instead of a date. For
        // example, "20991231" shows the label, while "20300101" is shown unchanged.
        if ("00000000" == response.certEtime || "20991231" == response.certEtime) {
            mEndTime.text = "长期"
        } else {
            mEndTime.text = response.certEtime
        }
        mSettlementAccount.setText(response.accountNo)
        // Province and city names are joined with no separator.
        mAreaTV.text = "${response.provinceName}${response.cityName}"
        mBankTV.text = response.openBankName

        // Null front and back URLs are passed as empty strings.
        FrescoUtils.loadImage(response.certFace ?: "", mSdvFaceFront)
        FrescoUtils.loadImage(response.certBack ?: "", mSdvFaceBack)
        FrescoUtils.loadImage(response.bankImg, mSdvBank)
    }

    /**
     * 获取绑卡信息详情失败
     */
    override fun showBindCardDetailError(response: OfficeSprataBindCardDetailInfo) {
        // A failed detail load closes the screen after the message.
        showToast(response.msg)
        finish()
    }

    /**
     * 图片上传成功
     */
    override fun showUploadSuccess(response: UploadPicInfo) {
        // No branch matches when imageType is null or holds any other text, so the upload result
        // is then dropped. In this class only the mUploadFaceHand click sets imageType, and it
        // sets the hand-held label.
        when (imageType) {
            "身份证正面" -> {
                mFrontImagePath = response.filePath ?: ""
                // The preview uses the local imagePath, not the server path just stored.
                FrescoUtils.loadLocalImage(imagePath ?: "", mSdvFaceFront)
            }
            "身份证反面" -> {
                mBackImagePath = response.filePath ?: ""
                FrescoUtils.loadLocalImage(imagePath ?: "", mSdvFaceBack)
            }
            "手持身份证照" -> {
                mHandImagePath = response.filePath ?: ""
                FrescoUtils.loadLocalImage(imagePath ?: "", mSdvFaceHand)
            }
            "银行卡正面" -> {
                mBankImagePath = response.filePath ?: ""
                FrescoUtils.loadLocalImage(imagePath ?: "", mSdvBank)
            }
        }
    }

    /**
     * 图片上传失败
     */
    override fun showUploadFailure(response: UploadPicInfo) {
        showToast(response.msg)
    }

    /**
     * 绑卡申请失败
     */
    override fun showBindCardFailure(response: SprataModifyOfficeBindCardInfo) {
        showToast(response.msg)
    }

    /**
     * 绑卡申请成功
     */
    override fun showBindCardSuccess(response: SprataModifyOfficeBindCardInfo) {
        // A null or blank transId, such as "  ", keeps the previous mTransId and only shows a
        // toast.
        if (response.transId == null || response.transId?.isBlank() == true) {
            showToast("transId为空")
        } else {
            mTransId = response.transId
        }
    }

    /**
     * 选择图片
     */
    override fun onChangeCard() {
        // Gallery choice from ChoiceDialog; the picked image arrives through onActivityResult.
        val takePhoto = getTakePhoto()
        takePhoto?.onPickFromGallery()
    }

    /**
     * 拍照
     */
    override fun onChangePhone() {
        val takePhoto = getTakePhoto()
        // Camera choice; the photo is written to a new file from createTempImageUri.
        takePhoto?.onPickFromCapture(createTempImageUri())
    }

    override fun takeFail(result: TResult?, msg: String?) {
        showToast(msg)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // TakePhoto turns the returned intent into takeSuccess, takeFail or takeCancel. Any
            // exception it throws is replaced by a toast.
            getTakePhoto()?.onActivityResult(requestCode, resultCode, data)
        } catch (e: Exception) {
            showToast("请重新拍照或选择图片")
        }
    }

    override fun takeSuccess(result: TResult?) {
        // A missing result or image leaves imagePath as an empty string, and the upload is still
        // requested.
        imagePath = result?.image?.originalPath ?: ""
        presenter?.uploadPhoto()
    }

    override fun takeCancel() {
        /* 取消 */
    }

    private fun getTakePhoto(): TakePhoto? {

        if (takePhoto == null) {
            // of(this) makes this activity the listener whose invoke answers the permission checks
            // for the wrapped TakePhotoImpl.
            takePhoto = TakePhotoInvocationHandler.of(this).bind(TakePhotoImpl(this, this)) as TakePhoto
        }
        // Compression settings are rebuilt and applied on every call: at most 1024 * 100 = 102400
        // bytes and a maximum pixel value of 800.
        val config = CompressConfig.Builder()
                .setMaxSize(1024 * 100)
                .setMaxPixel(800)
                .create()
        takePhoto!!.onEnableCompress(config, false)
        return takePhoto
    }

    /**
     * 创建用于保存图片的文件
     */
    private fun createTempImageUri(): Uri {
        // The file is named by the current milliseconds under a temp folder in external storage,
        // as temp/<millis>.jpg, so each capture gets a new file.
        val file = File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg")
        // Creates the temp folder on first use so the capture has a directory to write into.
        if (!file.parentFile.exists()) file.parentFile.mkdirs()
        return Uri.fromFile(file)
    }

    /**
     * 隐藏键盘
     */
    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // peekDecorView returns null before the window's decor exists, and in that case nothing is
        // hidden.
        val v = window.peekDecorView()
        if (v != null) imm.hideSoftInputFromWindow(v.windowToken, 0)
    }

    private fun showKeyboard(et: EditText) {
        // The field takes focus first because the input method shows for the focused view.
        et.requestFocus()
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun invoke(invokeParam: InvokeParam?): PermissionManager.TPermissionType {
        // checkPermission reports whether the TakePhoto method can run now or must wait for the
        // user.
        val type: PermissionManager.TPermissionType? = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam!!.method)
        if (PermissionManager.TPermissionType.WAIT == type) {
            // WAIT means a system prompt is pending, so the call is kept for
            // onRequestPermissionsResult to resume.
            this.pendingInvokeParam = invokeParam
        }
        return type!!
    }

    override fun onMultiClick(view: View) {
        when (view.id) {
            R.id.mUploadFaceHand -> {
                imageType = "手持身份证照"
                // imageType is set before the dialog opens so the later upload result lands in
                // mHandImagePath.
                ChoiceDialog.show(this, "0", this)
            }
            R.id.mSlNext -> {
                // mCardInfo is still null if the card detail has not loaded yet.
                presenter?.submitBindCard(mCardInfo)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the stored pendingInvokeParam so TakePhoto can continue the paused pick or
        // capture once the permission result is known.
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), pendingInvokeParam, this)
    }

    /**
     * These getters hand out the stored server paths: front through getSerialNo, hand-held through
     * getCertBody, back through getPhoneNumber and bank card through getRemark.
     */
    override fun getSerialNo(): String? {
        return mFrontImagePath
    }

    override fun getCertBody(): String? {
        return mHandImagePath
    }

    override fun getPhoneNumber(): String? {
        return mBackImagePath
    }

    override fun getRemark(): String? {
        return mBankImagePath
    }

    /**
     * Exposes the local path set in takeSuccess.
     */
    override fun getImagePath(): String? {
        return imagePath
    }
}
