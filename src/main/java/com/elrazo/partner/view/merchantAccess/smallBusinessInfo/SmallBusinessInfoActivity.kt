/*
 * Collects a small merchant's business details (name, industry, address and three shop photos),
 * keeps them as a draft in preferences, and submits them through SmallBusinessInfoPresenter. Form
 * values come first from the REAL_NAME_INFO item passed in the intent and are then overridden by
 * any non-empty values in the "ChangeSmallInfo" draft. Photo capture runs as a chain: a click
 * records which photo is pending, ChoiceDialog picks gallery or camera, TakePhoto returns a local
 * path, and the presenter uploads it. A successful upload stores the returned server path in the
 * matching field and saves the draft. The view-contract getters expose the current form state to
 * the presenter.
 */
package com.elrazo.partner.view.merchantAccess.smallBusinessInfo

import android.app.Activity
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
import com.elrazo.partner.model.data.user.SmallAccessUserInfo
import com.elrazo.partner.model.event.AddrAreaEvent
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.CashAccountEvent
import com.elrazo.partner.model.event.IndustryEvent
import com.elrazo.partner.utils.AppManager
import com.elrazo.partner.utils.FrescoUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.PreferenceUtil
import com.elrazo.partner.view.merchantAccess.MerchantAccessActivity
import com.elrazo.partner.view.merchantAccess.smallBankCard.SmallAccesssBankCardActivity
import com.elrazo.partner.view.merchantAccess.smallUserInfo.SmallUserInfoAccessActivity

import java.io.File

import kotlinx.android.synthetic.main.activity_small_business_info.*

import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.app.TakePhotoImpl
import org.devio.takephoto.compress.CompressConfig
import org.devio.takephoto.model.InvokeParam
import org.devio.takephoto.model.TContextWrap
import org.devio.takephoto.model.TResult
import org.devio.takephoto.permission.PermissionManager
import org.devio.takephoto.permission.TakePhotoInvocationHandler

/**
 * 小微商户入网商户信息
 */
class SmallBusinessInfoActivity : BackBaseActivity<SmallBusinessInfoContract.View, SmallBusinessInfoPresenter>(), SmallBusinessInfoContract.View, ChoiceDialog.ChooseItemListener {

    /**
     * Source tag taken from the CASH_COME_SOURCE extra; onSubmitSuccess passes it on to the result
     * screen unchanged.
     */
    private var cashComeSource: String? = null
    // 上传图片对应的字段名
    private var picKey: String? = ""
    /**
     * Province, city and area codes come from REAL_NAME_INFO, the draft, or an AddrAreaEvent,
     * whichever was applied last; validateInput checks only the province code.
     */
    private var provinceCode: String? = ""
    private var cityCode = ""
    private var areaCode = ""

    /**
     * Industry values set by an IndustryEvent; fillForm restores only mccCode, so customCode and
     * mccType stay empty until an industry is chosen in this session.
     */
    private var customCode: String? = ""
    private var mccCode = ""
    private var mccType: String? = ""
    /**
     * Server-side paths of the three photos, not local files; these strings go into the draft and
     * count as the upload having been done.
     */
    private var doorPhoto = ""
    private var placePhoto = ""
    private var cashierPhoto = ""
    private var takePhoto: TakePhoto? = null
    // 选择拍照的类型
    private var pendingPicType: String? = null
    // 拍照或选取的图片本地路径
    private var picturePath: String? = null
    /**
     * Holds the TakePhoto call that is waiting for a permission answer, so
     * onRequestPermissionsResult can resume it.
     */
    private var invokeParam: InvokeParam? = null
    var realNameItem: CompanyAccountRealNameResponse.CompanyAccountRealNameItem? = null
    // 本地暂存的商户信息
    var smallInfo: SmallAccessUserInfo.SmallAccessUserInfoItem? = null
    /**
     * When true, the photo upload section is hidden and validateInput skips all three photo
     * checks.
     */
    private var isPos = false
    private var isCollect = false
    /**
     * Read from the BUS_CODE extra and exposed only through getBusCode.
     */
    private var busCode: String? = ""

    /**
     * Cancelled captures are ignored, so the pending photo type and the previous image stay as
     * they were.
     */
    override fun takeCancel() {}

    override val layoutId: Int get() {
        return R.layout.activity_small_business_info
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun createPresenter(): SmallBusinessInfoPresenter? {
        return SmallBusinessInfoPresenter()
    }

    /**
     * The draft must be read before fillForm so that saved values can override the real-name
     * values. REAL_NAME_INFO and the POS/COLLECT flags are cast to non-null types, so callers are
     * expected to supply these extras.
     */
    override fun initViews() {
        super.initViews()
        setActionBarTitle("小微商户")
        cashComeSource = intentExtras?.getString("CASH_COME_SOURCE")
        // 原始数据
        smallInfo = PreferenceUtil.getInstance(this).getObject("ChangeSmallInfo") as SmallAccessUserInfo.SmallAccessUserInfoItem?
        realNameItem = intentExtras?.getSerializable("REAL_NAME_INFO") as CompanyAccountRealNameResponse.CompanyAccountRealNameItem
        isPos = intentExtras?.getBoolean("POS") as Boolean
        isCollect = intentExtras?.getBoolean("COLLECT") as Boolean
        busCode = intentExtras?.getString("BUS_CODE")
        // The section is shown first and then hidden again when isPos is set, so the final
        // visibility depends only on the POS extra.
        mUploadBusInfoImgLL.visibility = View.VISIBLE
        if (isPos) {
            mUploadBusInfoImgLL.visibility = View.GONE
        } else {
            mUploadBusInfoImgLL.visibility = View.VISIBLE
        }
        fillForm()
    }

    override fun initData() {
        super.initData()
        // Leaving with the toolbar back icon saves the draft first, so typed values survive the
        // next visit; mPrevious does the same.
        mABC.leftIconView.setOnClickListener {
            saveSmallInfo()
            finish()
        }
        mBusinessScope.setOnClickListener(this@SmallBusinessInfoActivity)
        mBusinessAddress.setOnClickListener(this@SmallBusinessInfoActivity)
        mBusinessPremisesLayout.setOnClickListener(this@SmallBusinessInfoActivity)
        mUploadDoorPic.setOnClickListener(this@SmallBusinessInfoActivity)
        mCashRegisterRL.setOnClickListener(this@SmallBusinessInfoActivity)
        mPrevious.setOnClickListener(this@SmallBusinessInfoActivity)
        mConfirm.setOnClickListener(this@SmallBusinessInfoActivity)
        mMerchantName.setOnClickListener(this@SmallBusinessInfoActivity)
    }

    /**
     * Events are matched by numeric code. 1000013 carries the industry selection, and 1000002
     * carries the chosen province, city and district, whose names are joined without separators
     * for display.
     */
    override fun onEventReceived(event: BaseEvent) {
        //行业
        if (event.code == 1000013) {
            event as IndustryEvent
            mccType = event.mccType
            customCode = event.customCode
            mccCode = event.icode
            mBusinessScope.text = event.name
        }
        if (event.code == 1000002) {
            event as AddrAreaEvent
            provinceCode = event.provinceCode
            cityCode = event.cityCode
            areaCode = event.countryCode
            mBusinessAddress.text = "${event.provinceName}${event.cityName}${event.countryName}"
        }
    }

    override fun onMultiClick(v: View) {
        super.onMultiClick(v)
        when (v.id) {
            R.id.mBusinessAddress -> {
                // The address picker is opened with "code" set to "-1", written into the shared
                // navigationParams bundle before navigation.
                navigationParams?.putString("code", "-1")
                NavigationManager.openAddrArea(this, navigationParams)
            }
            R.id.mBusinessScope -> {
                NavigationManager.openIndustry(this, navigationParams)
            }
            R.id.mBusinessPremisesLayout -> {
                // pendingPicType decides which field and image view onUploadPicSuccess updates,
                // and picKey is the upload field name the presenter reads through getPicKey. Both
                // must be set before the dialog opens, because the capture result arrives later
                // through takeSuccess.
                pendingPicType = "营业场所"
                picKey = "businessPremisesPhoto"
                ChoiceDialog.show(this@SmallBusinessInfoActivity, "0", this@SmallBusinessInfoActivity)
            }
            R.id.mUploadDoorPic -> {
                pendingPicType = "门头照"
                picKey = "doorHeadPhoto"
                ChoiceDialog.show(this@SmallBusinessInfoActivity, "0", this@SmallBusinessInfoActivity)
            }
            R.id.mCashRegisterRL -> {
                pendingPicType = "收银台"
                picKey = "busiCashierPho"
                ChoiceDialog.show(this@SmallBusinessInfoActivity, "0", this@SmallBusinessInfoActivity)
            }
            R.id.mConfirm -> {
                // The draft is reloaded from preferences before submitting, so the presenter
                // receives the last saved draft object. The form values reach it through the
                // getters.
                smallInfo = PreferenceUtil.getInstance(this).getObject("ChangeSmallInfo") as SmallAccessUserInfo.SmallAccessUserInfoItem?
                if (validateInput()) {
                    return
                }
                presenter?.submit(smallInfo)
            }
            // Clicking the name field only shows a format hint; it does not change any value.
            R.id.mMerchantName -> showToast("商户简称：\n门头经营名称+实际经营品类\n例：致胜便利店(请勿填写省市区)")
            R.id.mPrevious -> {
                saveSmallInfo()
                finish()
            }
        }
    }


    /**
     * 校验输入
     */
    private fun validateInput(): Boolean {
        // Returns true on the first missing value, meaning the input is invalid, after showing a
        // toast for that field. The checks run in this order: name, industry, province, detail
        // address, and then, only when isPos is false, place, door and cashier photos.
        if (getBusinessName().isNullOrBlank()) {
            showToast("请上填写商户名称")
            return true
        }
        if (getMccCode().isNullOrBlank()) {
            showToast("请选择营业范围")
            return true
        }
        if (getProvinceCode().isNullOrBlank()) {
            showToast("请选择营业地址")
            return true
        }
        if (getDetailAddress().isNullOrBlank()) {
            showToast("请填写详细地址")
            return true
        }
        if (!isPos) {
            if (getPlacePhotoPath().isNullOrBlank()) {
                showToast("请上传营业场所照片")
                return true
            }
            if (getDoorPhotoPath().isNullOrBlank()) {
                showToast("请上传门头照照片")
                return true
            }
            if (getCashierPhotoPath().isNullOrBlank()) {
                showToast("请上传收银台照片")
                return true
            }
        }
        return false
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results other than RESULT_OK are not passed to TakePhoto, so takeSuccess or takeFail is
        // never called for them. Any exception while TakePhoto handles the result becomes a retry
        // toast instead of a crash.
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            try {
                getTakePhoto()?.onActivityResult(requestCode, resultCode, data)
            } catch (e: Exception) {
                showToast("请重新拍照或选择图片")
            }
        }
    }

    private fun saveSmallInfo() {
        // The identity and bank-card fields are not edited on this screen. Each starts from
        // realNameItem and is replaced by the draft's value when that value is neither null nor
        // empty. For example, real-name certFace "a" with draft certFace "" keeps "a", while draft
        // "b" wins.
        var certStime = realNameItem?.certStime
        var certEtime = realNameItem?.certEtime
        var certFace = realNameItem?.certFace
        var certBack = realNameItem?.certBack
        var certBody = realNameItem?.certBody
        var bankImgBack = realNameItem?.bankImg
        var bankImgFront = realNameItem?.bankImgBack

        if (smallInfo?.certStime != "" && smallInfo?.certStime != null) {
            certStime = smallInfo?.certStime
        }
        if (smallInfo?.certEtime != "" && smallInfo?.certEtime != null) {
            certEtime = smallInfo?.certEtime
        }
        if (smallInfo?.certFace != "" && smallInfo?.certFace != null) {
            certFace = smallInfo?.certFace
        }
        if (smallInfo?.certBack != "" && smallInfo?.certBack != null) {
            certBack = smallInfo?.certBack
        }
        if (smallInfo?.certBody != "" && smallInfo?.certBody != null) {
            certBody = smallInfo?.certBody
        }
        if (smallInfo?.bankImg != "" && smallInfo?.bankImg != null) {
            bankImgBack = smallInfo?.bankImg
        }
        if (smallInfo?.bankImgBack != "" && smallInfo?.bankImgBack != null) {
            bankImgFront = smallInfo?.bankImgBack
        }

        val busiName = getBusinessName()
        val busiMccCode = getMccCode()
        val province = getProvinceCode()
        val city = getCityCode()
        val area = getAreaCode()
        val officeAddr = getDetailAddress()
        val busiPlacePho = getPlacePhotoPath()
        val busiDoorPho = getDoorPhotoPath()
        val busiCashierPho = getCashierPhotoPath()
        // The display texts of industry and address are saved too, so fillForm can restore the
        // labels without looking up the codes again.
        val busiMccName = mBusinessScope.text.toString()
        val provinceName = mBusinessAddress.text.toString()

        // The constructor is positional with eighteen arguments, so their order must match
        // SmallAccessUserInfoItem exactly. A new object replaces smallInfo and overwrites the
        // preference entry.
        smallInfo = SmallAccessUserInfo.SmallAccessUserInfoItem(certStime, certEtime, certFace, certBack, certBody, bankImgBack, bankImgFront, busiName, busiMccCode, province, city, area, officeAddr,
                busiPlacePho, busiDoorPho, busiCashierPho, busiMccName, provinceName)
        PreferenceUtil.getInstance(this).putObject("ChangeSmallInfo", smallInfo)
    }

    private fun clearSavedInfo() {
        // The draft is reset by writing an item whose eighteen fields are all empty strings rather
        // than by removing the key. This is why fillForm treats "" like null when deciding whether
        // a draft value overrides the real-name value.
        val item = SmallAccessUserInfo.SmallAccessUserInfoItem("", "", "", "", "",
                "", "",  "", "", "", "", "", "",
                "", "", "",  "", "")
        PreferenceUtil.getInstance(this).putObject("ChangeSmallInfo", item)
    }

    /**
     * 填充表单
     */
    private fun fillForm() {
        // For each field the real-name value is applied first and then overwritten only by a
        // non-empty draft value. This gives the draft priority while keeping the real-name data as
        // the fallback.
        mName.setText(realNameItem?.busiName)
        if (smallInfo?.busiName != "" && smallInfo?.busiName != null) {
            mName.setText(smallInfo?.busiName)
        }
        mBusinessScope.text = realNameItem?.busiMccName
        mccCode = realNameItem?.busiMccCode ?: ""
        if (smallInfo?.busiMccName != "" && smallInfo?.busiMccName != null) {
            mBusinessScope.text = smallInfo?.busiMccName.toString()
            mccCode = smallInfo?.busiMccCode.toString()
        }

        if (realNameItem?.provinceName != null) {
            // Real-name address names are joined with single spaces, unlike the unspaced text
            // built from an AddrAreaEvent.
            mBusinessAddress.text = "${realNameItem?.provinceName} ${realNameItem?.cityName} ${realNameItem?.areaName}"
            provinceCode = realNameItem?.province
            cityCode = realNameItem?.city.toString()
            areaCode = realNameItem?.area.toString()
        }
        // The draft address label and the three codes are restored together, which keeps the
        // displayed text and the submitted codes consistent.
        if (smallInfo?.businessAddress != "" && smallInfo?.businessAddress != null) {
            mBusinessAddress.text = smallInfo?.businessAddress.toString()
            provinceCode = smallInfo?.province.toString()
            cityCode = smallInfo?.city.toString()
            areaCode = smallInfo?.area.toString()
        }
        mAddress.setText(realNameItem?.officeAddr)
        if (smallInfo?.officeAddr != "" && smallInfo?.officeAddr != null) {
            mAddress.setText(smallInfo?.officeAddr.toString())
        }
        // Each photo shows the real-name image first, and a non-empty draft path replaces both the
        // shown image and the stored server path.
        FrescoUtils.loadImage(realNameItem?.busiPlacePho.toString(), mSdvPlace)
        placePhoto = realNameItem?.busiPlacePho ?: ""
        if (smallInfo?.busiPlacePho != "" && smallInfo?.busiPlacePho != null) {
            FrescoUtils.loadImage(smallInfo?.busiPlacePho.toString(), mSdvPlace)
            placePhoto = smallInfo?.busiPlacePho.toString()
        }
        FrescoUtils.loadImage(realNameItem?.busiDoorPho.toString(), mSdvDoor)
        doorPhoto = realNameItem?.busiDoorPho ?: ""
        if (smallInfo?.busiDoorPho != "" && smallInfo?.busiDoorPho != null) {
            FrescoUtils.loadImage(smallInfo?.busiDoorPho.toString(), mSdvDoor)
            doorPhoto = smallInfo?.busiDoorPho.toString()
        }
        FrescoUtils.loadImage(realNameItem?.busiCashierPho.toString(), mCashRegister)
        cashierPhoto = realNameItem?.busiCashierPho ?: ""
        if (smallInfo?.busiCashierPho != "" && smallInfo?.busiCashierPho != null) {
            FrescoUtils.loadImage(smallInfo?.busiCashierPho.toString(), mCashRegister)
            cashierPhoto = smallInfo?.busiCashierPho.toString()
        }
    }

    private fun finishWithResult() {
        val event = CashAccountEvent()
        when (cashComeSource) {
            "HOME_FRAGMENT"
            -> {
                event.code = 1000022
            }
            "MINE_FRAGMENT"
            -> {
                event.code = 1000023
            }
            "CASH"
            -> {
                event.code = 1000011
            }
            "AGGREGATE_FRAGMENT"
            -> {
                event.code = 1000025
            }
            else
            -> {
                event.code = 1000009
            }
        }
        event.isRefresh = true
        postEvent(event)
        clearSavedInfo()
        finish()
    }

    /**
     * Called by the TakePhoto proxy before each operation. When the permission check answers WAIT,
     * the parameters are kept so the operation can continue after the user responds.
     */
    override fun invoke(invokeParam: InvokeParam?): PermissionManager.TPermissionType {
        val type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam!!.method)
        if (PermissionManager.TPermissionType.WAIT == type) {
            this.invokeParam = invokeParam
        }
        return type
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Gives the permission result back to TakePhoto along with the saved invokeParam, which
        // resumes or rejects the pending gallery or camera call.
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, this)
    }

    override fun getAreaCode(): String? {
        return areaCode
    }

    override fun getPlacePhotoPath(): String? {
        return placePhoto
    }

    override fun getCashierPhotoPath(): String? {
        return cashierPhoto
    }

    override fun getMccCode(): String? {
        return mccCode
    }

    override fun getBusCode(): String? {
        return busCode
    }

    override fun getRealName(): String? {
        return realNameItem?.realName
    }

    override fun getCertNo(): String? {
        return realNameItem?.certNo
    }

    override fun getAccountNo(): String? {
        return realNameItem?.accountNo
    }

    /**
     * The name and detail address are read live from the text fields, while the codes and photo
     * paths come from fields that selections and uploads update.
     */
    override fun getDetailAddress(): String? {
        return mAddress.text.toString()
    }

    override fun getDoorPhotoPath(): String? {
        return doorPhoto
    }

    override fun getProvinceCode(): String? {
        return provinceCode
    }

    override fun getCityCode(): String? {
        return cityCode
    }

    override fun getBusinessName(): String? {
        return mName.text.toString()
    }

    override fun onSubmitSuccess(info: OnlineTradeDetailResponse.OnlineTradeDetailInfo) {
        // Closes the earlier onboarding screens by class before opening the result page, so going
        // back from the result does not return into the finished flow.
        val appManager = AppManager
        appManager.finishActivity(MerchantAccessActivity::class.java)
        appManager.finishActivity(SmallUserInfoAccessActivity::class.java)
        appManager.finishActivity(SmallAccesssBankCardActivity::class.java)
        // The result page receives the source tag, a fixed title, title type "0" and the server
        // message, all written into navigationParams.
        navigationParams?.putString("MERCHANT_IN_NEW_TITLE_TYPE", "0")
        navigationParams?.putString("CASH_COME_SOURCE", cashComeSource)
        navigationParams?.putString("TITLE", "小微商户入网")
        navigationParams?.putString("ADDREAL_MSG", info.msg)
        NavigationManager.openMerchantInNetResult(this, navigationParams)
        // The draft is reset after a successful submit, so the next small-merchant entry starts
        // from the real-name data only.
        clearSavedInfo()
        finish()
    }

    override fun onSubmitFail(info: OnlineTradeDetailResponse.OnlineTradeDetailInfo) {
        showToast(info.msg)
    }

    override fun onUploadPicSuccess(info: UploadPicResponse.UploadPicInfo) {
        // The server path goes into the photo field chosen by pendingPicType, while the preview
        // loads the local picturePath, which avoids fetching the image again. Saving the draft
        // right away keeps the upload if the user leaves without confirming.
        when (pendingPicType) {
            "营业场所" -> {
                placePhoto = info.filePath ?: ""
                FrescoUtils.loadLocalImage(picturePath!!, mSdvPlace)
            }
            "门头照" -> {
                doorPhoto = info.filePath ?: ""
                FrescoUtils.loadLocalImage(picturePath!!, mSdvDoor)
            }
            "收银台" -> {
                cashierPhoto = info.filePath ?: ""
                FrescoUtils.loadLocalImage(picturePath!!, mCashRegister)
            }
        }
        saveSmallInfo()
    }

    override fun onUploadPicFail(info: UploadPicResponse.UploadPicInfo) {
        showToast(info.msg)
    }

    private fun getTakePhoto(): TakePhoto? {
        // The TakePhoto instance is created lazily and wrapped by TakePhotoInvocationHandler so
        // that every call passes through invoke for permission checks.
        if (takePhoto == null) {
            takePhoto = TakePhotoInvocationHandler.of(this).bind(TakePhotoImpl(this, this)) as TakePhoto
        }
        // Compression is set again on each access, with a limit of 100 * 1024 = 102400 bytes and
        // 800 pixels, before the image is returned to takeSuccess.
        takePhoto!!.onEnableCompress(CompressConfig.Builder().setMaxSize(100 * 1024).setMaxPixel(800).create(), false)
        return takePhoto
    }


    private fun createTempUri(): Uri {
        // The camera output goes to a temp folder on external storage, named by the current
        // millisecond time (for example temp/1700000000000.jpg). Missing parent folders are
        // created first so the capture has a place to write.
        val file = File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg")
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }
        return Uri.fromFile(file)
    }

    override fun takeSuccess(result: TResult?) {
        // A missing result stores "" instead of null, and the presenter reads this path through
        // getPicturePath when uploading.
        picturePath = result?.image?.originalPath ?: ""
        presenter?.uploadPic()
    }

    override fun takeFail(result: TResult?, msg: String?) {
        showToast(msg)
    }

    override fun onChangeCard() {
        // Gallery choice from ChoiceDialog; onChangePhone below is the camera choice, which writes
        // into a fresh temp file.
        getTakePhoto()?.onPickFromGallery()
    }

    override fun onChangePhone() {
        getTakePhoto()?.onPickFromCapture(createTempUri())
    }

    /**
     * Field name for the pending upload, set together with pendingPicType when a photo row is
     * clicked.
     */
    override fun getPicKey(): String? {
        return picKey
    }

    override fun getPicturePath(): String? {
        return picturePath
    }
}
