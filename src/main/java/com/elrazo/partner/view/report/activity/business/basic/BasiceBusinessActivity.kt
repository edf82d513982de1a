/*
 * Runs the enterprise merchant onboarding form: it gathers typed fields, dates, dictionary
 * choices, an address and an industry, plus seven uploaded photos, and hands them to the product
 * screen as one BusinessMerchantInfo. Dictionary picks go click → dictType set →
 * presenter.queryType → showSearchResult → SearchDicDialog → onDictItemSelected. Photos go tile
 * click (uploadType and imgFieldKey set) → ChoiceDialog → camera or gallery via TakePhoto →
 * takeSuccess stores photoPath → presenter.uploadImage → showUploadSuccess, which stores the
 * returned server path. Address and industry come back from other screens as EventBus events
 * handled in onEventReceived. Because uploadType, imgFieldKey and dictType are shared fields read
 * later by callbacks, each must be set before its dialog or query starts.
 */
package com.elrazo.partner.view.report.activity.business.basic

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.dialog.ChoiceDialog
import com.elrazo.partner.dialog.SearchDicDialog
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.report.BusinessMerchantInfo
import com.elrazo.partner.model.data.report.SearchDicResponse
import com.elrazo.partner.model.data.report.business.BusinessMerchantAccount
import com.elrazo.partner.model.data.report.business.BusinessMerchantBasic
import com.elrazo.partner.model.data.report.business.BusinessMerchantProduct
import com.elrazo.partner.model.event.AddrAreaEvent
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.IndustryEvent
import com.elrazo.partner.utils.FrescoUtils
import com.elrazo.partner.utils.KeyBoardUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.PickerTimeUtils
import com.elrazo.partner.utils.SPUtils
import com.elrazo.partner.widgets.ClearEditText
import com.elrazo.partner.widgets.CommonDialogFragment

import java.io.File

import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.app.TakePhotoImpl
import org.devio.takephoto.compress.CompressConfig
import org.devio.takephoto.model.InvokeParam
import org.devio.takephoto.model.TContextWrap
import org.devio.takephoto.model.TImage
import org.devio.takephoto.model.TResult
import org.devio.takephoto.permission.PermissionManager
import org.devio.takephoto.permission.PermissionManager.TPermissionType
import org.devio.takephoto.permission.TakePhotoInvocationHandler
import org.litepal.LitePal

import per.goweii.actionbarex.common.ActionBarCommon

/**
 * Serves as the contract View that the presenter reads form values from, as the ChoiceDialog
 * listener for the camera-or-gallery choice, and as the SearchDicDialog listener for dictionary
 * picks.
 */
class BasiceBusinessActivity : BackBaseActivity<BasiceBusinessContract.View,
        BasiceBusinessPresenter>(), BasiceBusinessContract.View, ChoiceDialog.ChooseItemListener, SearchDicDialog.SearchDicListener {
    /**
     * Read only by bindBasicInfo; while null, every bound text is null and every image path falls
     * back to "".
     */
    private var basicInfo: BusinessMerchantBasic? = null
    private var pendingInvokeParam: InvokeParam? = null
    private var takePhoto: TakePhoto? = null
    /**
     * Local path of the last captured or picked image; the presenter reads it through
     * getImagePath, and the upload-success preview loads it from disk.
     */
    private var photoPath: String? = null
    /**
     * Set to a fixed label by each upload tile and returned as getExtraInfo; showUploadSuccess
     * matches it against the same literals, so a label changed in one place only would drop the
     * upload result silently.
     */
    private var uploadType: String? = null
    /**
     * The three region codes are filled only by the address event and are sent unchanged as
     * provCode, cityCode and areaCode.
     */
    private var provinceCode: String? = ""
    private var cityCode: String? = ""
    private var areaCode: String? = ""
    /**
     * Filled from the industry event's icode; getTransType returns it and it also decides whether
     * mDynamicLayout is shown.
     */
    private var industryCode: String? = ""
    private var customCode: String? = ""
    private var mcc: String? = ""
    private var mccType: String? = ""
    private var merChannelCode: String? = ""
    /**
     * These seven fields hold the server file paths returned by uploads (or preloaded from
     * basicInfo), not local paths; each stays "" until its photo is uploaded and is sent as is.
     */
    private var frontIdPath: String = ""
    private var backIdPath: String = ""
    private var licensePath: String = ""
    private var handLicensePath: String = ""
    private var placePath: String = ""
    private var doorPath: String = ""
    private var salesPath: String = ""
    /**
     * Holds the value of the chosen license-type dictionary item, while the TextView shows its
     * label.
     */
    private var mercType: String? = ""
    /**
     * Stays "N" until a Y_N_HK item is chosen; a chosen item with a null value makes it "".
     */
    private var isSupportAuthorize: String = "N"
    /**
     * Names the dictionary the next query fetches; the presenter reads it through getType, and
     * showSearchResult uses it to choose how to show the results.
     */
    private var dictType: String = ""
    private var dictTitle: String = ""
    private var cachedText: String? = null
    /**
     * Field key the presenter receives through getImgName for the current upload, paired with
     * uploadType by each tile.
     */
    private var imgFieldKey: String? = ""

    override val layoutId: Int get() {
        return R.layout.report_activity_basic_business
    }

    override fun initState() {
        super.initState()
        // Falls back to "" when there are no extras or the key is missing; later copied into the
        // submitted info and returned by getMerChannelCode.
        merChannelCode = intentExtras?.getString("merChannelCode") ?: ""
    }

    override fun initViews() {
        super.initViews()
        setActionBarTitle("企业商户入网")
    }

    override fun initData() {
        super.initData()
        // 营业执照类型
        findViewById<TextView>(R.id.mLicenceType).setOnClickListener(this)
        // 营业执照开始日期
        findViewById<TextView>(R.id.mLicenceStartTime).setOnClickListener(this)
        // 营业执照结束日期
        findViewById<TextView>(R.id.mLicenceEndTime).setOnClickListener(this)
        // 经营范围
        findViewById<TextView>(R.id.mBusinessScope).setOnClickListener(this)
        // 所在地区
        findViewById<TextView>(R.id.mBusinessAddress).setOnClickListener(this)
        // 是否支持预授权交易
        findViewById<TextView>(R.id.mAuthTrans).setOnClickListener(this)
        // 法人身份证开始日期
        findViewById<TextView>(R.id.mLegalStartTime).setOnClickListener(this)
        // 法人身份证结束日期
        findViewById<TextView>(R.id.mLegalEndTime).setOnClickListener(this)
        // 提交
        findViewById<TextView>(R.id.mConfirm).setOnClickListener(this)
        // 上传身份证正面
        findViewById<RelativeLayout>(R.id.mUploadFaceFront).setOnClickListener(this)
        // 上传身份证反面
        findViewById<RelativeLayout>(R.id.mUploadFaceBack).setOnClickListener(this)
        // 上传营业执照
        findViewById<RelativeLayout>(R.id.mUploadLicencePic).setOnClickListener(this)
        // 上传手持营业执照
        findViewById<RelativeLayout>(R.id.mUploadHandLicencePic).setOnClickListener(this)
        // 上传营业场所
        findViewById<RelativeLayout>(R.id.mUploadPlace).setOnClickListener(this)
        // 上传门头照
        findViewById<RelativeLayout>(R.id.mUploadDoorPic).setOnClickListener(this)
        // 上传业务员与店员法人合照
        findViewById<RelativeLayout>(R.id.mUploadSales).setOnClickListener(this)
        // Sends the back icon through onBackPressed so the discard confirmation also applies to
        // the toolbar arrow.
        findViewById<ActionBarCommon>(R.id.mABC).setOnLeftIconClickListener { onBackPressed() }
    }

    /**
     * bind data
     */
    private fun bindBasicInfo() {
        (findViewById<View>(R.id.mName) as ClearEditText).setText(basicInfo?.mercName)
        (findViewById<View>(R.id.mLicenceNum) as ClearEditText).setText(basicInfo?.busLicenseNo)
        findViewById<TextView>(R.id.mLicenceStartTime).text = basicInfo?.busLicenseValidityPeroidBegin
        findViewById<TextView>(R.id.mLicenceEndTime).text = basicInfo?.busLicenseValidityPeroid
        (findViewById<View>(R.id.mAddress) as ClearEditText).setText(basicInfo?.addrDetail)
        (findViewById<View>(R.id.mLegalName) as ClearEditText).setText(basicInfo?.legalPerson)
        (findViewById<View>(R.id.mLegalPhone) as ClearEditText).setText(basicInfo?.legalPhone)
        (findViewById<View>(R.id.mLegalIdNum) as ClearEditText).setText(basicInfo?.idCardNum)
        findViewById<TextView>(R.id.mLegalStartTime).text = basicInfo?.idCardValidityPeroidBegin
        findViewById<TextView>(R.id.mLegalEndTime).text = basicInfo?.idCardValidityPeroid
        (findViewById<View>(R.id.mConcatPerson) as ClearEditText).setText(basicInfo?.linkPerson)
        (findViewById<View>(R.id.mPhone) as ClearEditText).setText(basicInfo?.linkPhone)
        // Each path is stored as well as shown, so the photo getters return the preloaded server
        // path even when the user uploads nothing again.
        frontIdPath = basicInfo?.imgCardPositive ?: ""
        FrescoUtils.loadImage(frontIdPath, findViewById<View>(R.id.mSdvFaceFront) as SimpleDraweeView)
        backIdPath = basicInfo?.imgCardBack ?: ""
        FrescoUtils.loadImage(backIdPath, findViewById<View>(R.id.mSdvFaceBack) as SimpleDraweeView)
        licensePath = basicInfo?.imgBuslicense ?: ""
        FrescoUtils.loadImage(licensePath, findViewById<View>(R.id.mSdvLicencePic) as SimpleDraweeView)
        handLicensePath = basicInfo?.imgHandBusiness ?: ""
        FrescoUtils.loadImage(handLicensePath, findViewById<View>(R.id.mSdvHandLicencePic) as SimpleDraweeView)
        placePath = basicInfo?.imgBusinessPlace ?: ""
        FrescoUtils.loadImage(placePath, findViewById<View>(R.id.mSdvPlace) as SimpleDraweeView)
        doorPath = basicInfo?.imgDoorPhoto ?: ""
        FrescoUtils.loadImage(doorPath, findViewById<View>(R.id.mSdvDoor) as SimpleDraweeView)
        salesPath = basicInfo?.imgHandGroup ?: ""
        FrescoUtils.loadImage(salesPath, findViewById<View>(R.id.mSdvSales) as SimpleDraweeView)
    }

    /**
     * Dispatches taps by view id. Start dates use PickerTimeUtils and end dates use
     * ChoiceDialog.showDate; both write straight into the tapped TextView, which the getters later
     * read back.
     */
    override fun onMultiClick(v: View) {
        when (v.id) {
            R.id.mConfirm -> {
                presenter?.submit()
            }
            R.id.mLicenceStartTime -> {
                // Hides the soft keyboard a ClearEditText may have left open so it does not cover
                // the picker.
                KeyBoardUtils.hideKeyboard(v, this)
                PickerTimeUtils.showDatePicker(this, v as TextView)
            }
            R.id.mLicenceEndTime -> {
                KeyBoardUtils.hideKeyboard(v, this)
                ChoiceDialog.showDate(this, v as TextView)
            }
            R.id.mLicenceType -> {
                // dictType must be set before queryType because the presenter and showSearchResult
                // both read it; dictTitle is left as it was, but the merc_type branch passes an
                // empty title anyway.
                dictType = "merc_type"
                presenter?.queryType()
            }
            R.id.mLegalStartTime -> {
                KeyBoardUtils.hideKeyboard(v, this)
                PickerTimeUtils.showDatePicker(this, v as TextView)
            }
            R.id.mLegalEndTime -> {
                KeyBoardUtils.hideKeyboard(v, this)
                ChoiceDialog.showDate(this, v as TextView)
            }
            R.id.mBusinessScope -> {
                // The chosen industry comes back as an IndustryEvent handled in onEventReceived,
                // not as an activity result.
                NavigationManager.openIndustry(this, navigationParams)
            }
            R.id.mBusinessAddress -> {
                // Puts "code" into the shared navigationParams bundle, which may still hold keys
                // from earlier navigation; the chosen area returns as an AddrAreaEvent.
                navigationParams?.putString("code", "-1")
                NavigationManager.openAddrArea(this, navigationParams)
            }
            R.id.mAuthTrans -> {
                dictTitle = "是否支持预授权交易"
                dictType = "Y_N_HK"
                presenter?.queryType()
            }
            R.id.mUploadFaceFront -> {
                // Every upload tile sets the same pair, uploadType and imgFieldKey, before the
                // dialog; the dialog's choice then calls onChangePhone or onChangeCard, and these
                // values stay in force until the upload result arrives.
                uploadType = "身份证正面"
                imgFieldKey = "imgCardPositive"
                ChoiceDialog.show(this, "0", this)
            }
            R.id.mUploadFaceBack -> {
                uploadType = "身份证反面"
                imgFieldKey = "imgCardBack"
                ChoiceDialog.show(this, "0", this)
            }
            R.id.mUploadLicencePic -> {
                uploadType = "营业执照"
                imgFieldKey = "imgBuslicense"
                ChoiceDialog.show(this, "0", this)
            }
            R.id.mUploadHandLicencePic -> {
                uploadType = "手持营业执照"
                imgFieldKey = "imgHandBusiness"
                ChoiceDialog.show(this, "0", this)
            }
            R.id.mUploadPlace -> {
                uploadType = "营业场所"
                imgFieldKey = "imgBusinessPlace"
                ChoiceDialog.show(this, "0", this)
            }
            R.id.mUploadDoorPic -> {
                uploadType = "门头照"
                imgFieldKey = "imgDoorPhoto"
                ChoiceDialog.show(this, "0", this)
            }

            R.id.mUploadSales -> {
                uploadType = "业务员与店员法人合照"
                imgFieldKey = "imgHandGroup"
                ChoiceDialog.show(this, "0", this)
            }
        }
    }

    /**
     * Text getters read the live widget on every call, so they return whatever is on screen at
     * that moment and never null.
     */
    override fun getName(): String? {
        return (findViewById<View>(R.id.mName) as ClearEditText).text.toString()
    }

    override fun getLicenseNo(): String? {
        return (findViewById<View>(R.id.mLicenceNum) as ClearEditText).text.toString()
    }

    override fun getLicenseStartDate(): String? {
        return findViewById<TextView>(R.id.mLicenceStartTime).text.toString()
    }

    override fun getLicenseEndDate(): String? {
        return findViewById<TextView>(R.id.mLicenceEndTime).text.toString()
    }

    /**
     * Returns the displayed label; submit sends the item's value in mercType instead.
     */
    override fun getLicenseType(): String? {
        return findViewById<TextView>(R.id.mLicenceType).text.toString()
    }

    /**
     * Returns the industry code from the event rather than any displayed text; it is "" until an
     * industry is chosen.
     */
    override fun getTransType(): String? {
        return industryCode
    }

    override fun getBusinessScope(): String? {
        return findViewById<TextView>(R.id.mBusinessScope).text.toString()
    }

    override fun getBusinessAddress(): String? {
        return findViewById<TextView>(R.id.mBusinessAddress).text.toString()
    }

    override fun getDetailAddress(): String? {
        return (findViewById<View>(R.id.mAddress) as ClearEditText).text.toString()
    }

    /**
     * Returns the displayed label; submit sends isSupportAuthorize, the item's value.
     */
    override fun getPreAuthType(): String? {
        return findViewById<TextView>(R.id.mAuthTrans).text.toString()
    }

    override fun getLegalName(): String? {
        return (findViewById<View>(R.id.mLegalName) as ClearEditText).text.toString()
    }

    override fun getLegalPhone(): String? {
        return (findViewById<View>(R.id.mLegalPhone) as ClearEditText).text.toString()
    }

    override fun getLegalIdNo(): String? {
        return (findViewById<View>(R.id.mLegalIdNum) as ClearEditText).text.toString()
    }

    override fun getLegalIdStartDate(): String? {
        return findViewById<TextView>(R.id.mLegalStartTime).text.toString()
    }

    override fun getLegalIdEndDate(): String? {
        return findViewById<TextView>(R.id.mLegalEndTime).text.toString()
    }

    override fun getContactName(): String? {
        return (findViewById<View>(R.id.mConcatPerson) as ClearEditText).text.toString()
    }

    override fun getContactPhone(): String? {
        return (findViewById<View>(R.id.mPhone) as ClearEditText).text.toString()
    }

    /**
     * Photo getters return the server path from the last upload or from basicInfo, never the local
     * photoPath.
     */
    override fun getIdFrontPhoto(): String? {
        return frontIdPath
    }

    override fun getIdBackPhoto(): String? {
        return backIdPath
    }

    override fun getLicensePhoto(): String? {
        return licensePath
    }

    override fun getHandLicensePhoto(): String? {
        return handLicensePath
    }

    override fun getPlacePhoto(): String? {
        return placePath
    }

    override fun getDoorPhoto(): String? {
        return doorPath
    }

    override fun getGroupPhoto(): String? {
        return salesPath
    }

    /**
     * 对基本信息、产品、账户三张本地表调用 LitePal
     */
    private fun initLitePalTables() {
        // Removes every row from the three local LitePal tables, wiping any stored basic, product
        // and account records together.
        LitePal.deleteAll(BusinessMerchantBasic::class.java)
        LitePal.deleteAll(BusinessMerchantProduct::class.java)
        LitePal.deleteAll(BusinessMerchantAccount::class.java)
    }

    /**
     * 保存基本信息
     */
    private fun saveMerchantBasic() {
        // Shows the loading state and copies the current form into a new local record; the
        // bank-card ID dates reuse the legal ID dates.
        showLoading()
        val basic = BusinessMerchantBasic()
        basic.mercName = getName()
        basic.busLicenseNo = getLicenseNo()
        basic.busLicenseValidityPeroidBegin = getLicenseStartDate()
        basic.busLicenseValidityPeroid = getLicenseEndDate()
        basic.addrDetail = getDetailAddress()
        basic.legalPerson = (getLegalName())
        basic.legalPhone = (getLegalPhone())
        basic.idCardNum = (getLegalIdNo())
        basic.idCardValidityPeroidBegin = (getLegalIdStartDate())
        basic.idCardValidityPeroid = getLegalIdEndDate()
        basic.bankcardIdCardValidityPeroidBegin = getLegalIdStartDate()
        basic.bankcardIdCardValidityPeroid = getLegalIdEndDate()
        basic.linkPerson = getContactName()
        basic.linkPhone = getContactPhone()
        basic.imgCardPositive = getIdFrontPhoto()
        basic.imgCardBack = getIdBackPhoto()
        basic.imgBuslicense = getLicensePhoto()
        basic.imgHandBusiness = getHandLicensePhoto()
        basic.imgBusinessPlace = getPlacePhoto()
        basic.imgDoorPhoto = getDoorPhoto()
        basic.imgHandGroup = getGroupPhoto()
        // Saves asynchronously. On success the activity finishes; on failure a dialog offers
        // finishing or a retry that calls this method again and builds a fresh record.
        basic.saveOrUpdateAsync().listen { success ->
            if (success) {
                hideLoading()
                finish()
            } else {
                hideLoading()
                CommonDialogFragment.CommonDialogBuilder()
                        .withMessage("数据保存本地失败!")
                        .withTitle("温馨提示")
                        .setCancelBtn("结束") {
                            finish()
                        }
                        .setConfirmBtn("重试") {
                            saveMerchantBasic()
                        }
                        .withAutoDismiss(true)
                        .build()
                        .show(supportFragmentManager, "test")
            }
        }
    }

    override fun onEventReceived(event: BaseEvent) {
        // Only these two event codes are handled; any other event is ignored, and each cast
        // depends on the event with that code being of the matching type.
        if (event.code == 1000002) {
            val info = event as AddrAreaEvent
            provinceCode = info.provinceCode
            cityCode = info.cityCode
            areaCode = info.countryCode
            // Joins the names without separators, e.g. names "A", "B", "C" show as "ABC"; only the
            // codes are submitted.
            val addrTxt = info.provinceName + info.cityName + info.countryName
            findViewById<TextView>(R.id.mBusinessAddress).text = addrTxt
        } else if (event.code == 1000013) {
            val event = event as IndustryEvent
            industryCode = event.icode
            mccType = event.mccType
            customCode = event.customCode
            // mcc and industryCode both take icode, while mccType and customCode are sent as
            // bizScope and customMccType.
            mcc = event.icode
            // mDynamicLayout is shown only for these two industry codes and hidden for every other
            // code.
            if ("7011" == industryCode || "7512" == industryCode) {
                findViewById<LinearLayout>(R.id.mDynamicLayout).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.mDynamicLayout).visibility = View.GONE
            }
            val businessScope = event.name
            findViewById<TextView>(R.id.mBusinessScope).text = businessScope
        }
    }

    /**
     * Builds the outgoing info from the live form and field state, fills fixed values ("N" for
     * both merchant flags, "ID_CARD" for both document types), reuses the legal phone as
     * bankcardPhone, then passes the object to the product screen; nothing is saved here.
     */
    override fun submit() {
        val basicMerchantInfo = BusinessMerchantInfo()
        basicMerchantInfo.mercName = getName()
        basicMerchantInfo.mercType = mercType
        basicMerchantInfo.busLicenseNo = getLicenseNo()
        basicMerchantInfo.busLicenseValidityPeroidBegin = getLicenseStartDate()
        basicMerchantInfo.isDiscountMerc = "N"
        basicMerchantInfo.isStandardMerc = "N"
        basicMerchantInfo.bankcardPhone = getLegalPhone()
        basicMerchantInfo.docType = "ID_CARD"
        basicMerchantInfo.bankcardDocType = "ID_CARD"
        basicMerchantInfo.merChannelCode = merChannelCode

        /**
         * 如果是长期，则上传的字段为：00000000；
         */
        if (getLicenseEndDate() == "长期") {
            basicMerchantInfo.busLicenseValidityPeroid = "00000000"
        } else {
            basicMerchantInfo.busLicenseValidityPeroid = getLicenseEndDate()
        }
        basicMerchantInfo.bizScope = mccType
        basicMerchantInfo.mcc = mcc
        basicMerchantInfo.customMccType = customCode
        basicMerchantInfo.provCode = provinceCode
        basicMerchantInfo.cityCode = cityCode
        basicMerchantInfo.areaCode = areaCode
        basicMerchantInfo.addrDetail = getDetailAddress()
        basicMerchantInfo.isSupportAuthorize = isSupportAuthorize
        val userInfo = SPUtils.getUserInfo()
        // saleId becomes null when SPUtils has no stored user info.
        basicMerchantInfo.saleId = userInfo?.masterName
        basicMerchantInfo.legalPerson = (getLegalName())
        basicMerchantInfo.legalPhone = (getLegalPhone())
        basicMerchantInfo.idCardNum = (getLegalIdNo())
        basicMerchantInfo.idCardValidityPeroidBegin = (getLegalIdStartDate())
        basicMerchantInfo.bankcardIdCardValidityPeroidBegin = (getLegalIdStartDate())
        basicMerchantInfo.bankcardIdCardNum = (getLegalIdNo())
        // One check sets both the ID and bank-card ID end dates, so they always agree; the
        // bank-card ID number and start date also reuse the legal person's.
        if (getLegalIdEndDate() == "长期") {
            basicMerchantInfo.idCardValidityPeroid = "00000000"
            basicMerchantInfo.bankcardIdCardValidityPeroid = "00000000"
        } else {
            basicMerchantInfo.idCardValidityPeroid = getLegalIdEndDate()
            basicMerchantInfo.bankcardIdCardValidityPeroid = getLegalIdEndDate()
        }
        basicMerchantInfo.linkPerson = getContactName()
        // The contact name is reused as userName and realName.
        basicMerchantInfo.userName = getContactName()
        basicMerchantInfo.realName = getContactName()
        basicMerchantInfo.linkPhone = getContactPhone()
        basicMerchantInfo.imgCardPositive = getIdFrontPhoto()
        basicMerchantInfo.imgCardBack = getIdBackPhoto()
        basicMerchantInfo.imgBuslicense = getLicensePhoto()
        basicMerchantInfo.imgHandBusiness = getHandLicensePhoto()
        basicMerchantInfo.imgBusinessPlace = getPlacePhoto()
        basicMerchantInfo.imgDoorPhoto = getDoorPhoto()
        basicMerchantInfo.imgHandGroup = getGroupPhoto()
        // The info travels as a Serializable in navigationParams under this key, so
        // BusinessMerchantInfo has to stay serializable.
        navigationParams?.putSerializable("REPORT_BASIC_BUSINESS_MERCHANT", basicMerchantInfo)
        NavigationManager.openProductBusiness(this, navigationParams)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun takeSuccess(result: TResult?) {
        // A null result or image yields photoPath "", which is what the presenter then reads for
        // the upload.
        val resultImage: TImage? = result?.image
        photoPath = resultImage?.originalPath ?: ""
        // Starts the upload; the presenter pulls the path, field key and label back through
        // getImagePath, getImgName and getExtraInfo.
        presenter?.uploadImage()
    }

    override fun takeFail(result: TResult?, msg: String?) {
        showToast(msg)
    }

    override fun takeCancel() {}
    /**
     * Passes camera and gallery results on to TakePhoto; any exception it throws becomes a toast
     * asking the user to take or pick again.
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
     * Creates TakePhoto once, wrapped by TakePhotoInvocationHandler so its calls go through the
     * permission check in invoke.
     */
    private fun getTakePhoto(): TakePhoto? {
        if (takePhoto == null) {
            takePhoto = TakePhotoInvocationHandler.of(this).bind(TakePhotoImpl(this, this))
                    as TakePhoto
        }
        // Compression is set again on every call, with a max size of 1024 * 100 = 102400 and a max
        // pixel value of 800.
        val config = CompressConfig.Builder().setMaxSize(1024 * 100).setMaxPixel(800).create()
        takePhoto!!.onEnableCompress(config, false)
        return takePhoto
    }

    override fun getImagePath(): String? {
        return photoPath
    }

    override fun getImgName(): String? {
        return imgFieldKey
    }

    override fun getExtraInfo(): String? {
        return uploadType
    }

    override fun getType(): String? {
        return dictType
    }

    /**
     * 创建临时文件
     */
    private fun createTempImageUri(): Uri {
        // Builds a timestamp-named jpg under a temp folder in external storage, creating the
        // folder first when missing so the camera has somewhere to write.
        val imageStorageDir: File = File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg")
        if (!imageStorageDir.getParentFile().exists()) {
            imageStorageDir.getParentFile().mkdirs()
        }
        return Uri.fromFile(imageStorageDir)
    }

    override fun onChangePhone() {
        // Camera path: capture into a new temp file; the result arrives through onActivityResult
        // and then takeSuccess.
        getTakePhoto()?.onPickFromCapture(createTempImageUri())
    }

    override fun onChangeCard() {
        // Gallery path; the result is handled the same way as a capture.
        getTakePhoto()?.onPickFromGallery()
    }

    /**
     * Expects a non-null invokeParam. A WAIT result stores the param so onRequestPermissionsResult
     * can resume that call once the user answers.
     */
    override fun invoke(invokeParam: InvokeParam?): TPermissionType {
        val contextWrap = TContextWrap.of(this)
        val permissionType: TPermissionType = PermissionManager.checkPermission(contextWrap, invokeParam!!.getMethod())
        if (TPermissionType.WAIT == permissionType) {
            pendingInvokeParam = invokeParam
        }
        return permissionType
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the permission result and the stored call to PermissionManager, which decides
        // whether to resume it.
        PermissionManager.handlePermissionsResult(
                this,
                PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults),
                pendingInvokeParam,
                this
        )
    }

    override fun createPresenter(): BasiceBusinessPresenter? {
        return BasiceBusinessPresenter()
    }

    /**
     * An empty dictionary list shows a toast; a non-empty one opens the dialog only for the two
     * known types, and any other dictType does nothing.
     */
    override fun showSearchResult(info: SearchDicResponse.SearchDicInfo) {
        if (info.sysDict.isNotEmpty()) {
            when (dictType) {
                "merc_type" ->
                    SearchDicDialog.show(this, dictType, info.sysDict, this, "")
                "Y_N_HK" ->
                    SearchDicDialog.show(this, dictType, info.sysDict, this, dictTitle)
            }
        } else {
            showToast("未查询到对应的类型")
        }
    }

    /**
     * typePath is the dictType the dialog was opened with; the label goes to the screen and the
     * value into the field sent on submit, with a null value stored as "".
     */
    override fun onDictItemSelected(typePath: String, itemInfo: SearchDicResponse.SearchDicItemInfo) {
        when (typePath) {
            "merc_type" -> {
                findViewById<TextView>(R.id.mLicenceType).text = itemInfo.label
                mercType = itemInfo.value ?: ""
            }
            "Y_N_HK" -> {
                findViewById<TextView>(R.id.mAuthTrans).text = itemInfo.label
                isSupportAuthorize = itemInfo.value ?: ""
            }
        }
    }

    override fun getMerChannelCode(): String? {
        return merChannelCode
    }

    override fun showError(msg: String?) {
        showToast(msg)
    }

    override fun showUploadSuccess(info: UploadPicResponse.UploadPicInfo) {
        // Routes the result by the uploadType set when the tile was tapped. The server filePath is
        // stored for submission, the preview loads the local photoPath, and an unmatched label
        // changes nothing.
        when (uploadType) {
            "身份证正面" -> {
                frontIdPath = info.filePath ?: ""
                FrescoUtils.loadLocalImage(photoPath!!, findViewById<View>(R.id.mSdvFaceFront) as SimpleDraweeView)
            }
            "身份证反面" -> {
                backIdPath = info.filePath ?: ""
                FrescoUtils.loadLocalImage(photoPath!!, findViewById<View>(R.id.mSdvFaceBack) as SimpleDraweeView)
            }
            "营业执照" -> {
                licensePath = info.filePath ?: ""
                FrescoUtils.loadLocalImage(photoPath!!, findViewById<View>(R.id.mSdvLicencePic) as SimpleDraweeView)
            }
            "手持营业执照" -> {
                handLicensePath = info.filePath ?: ""
                FrescoUtils.loadLocalImage(photoPath!!, findViewById<View>(R.id.mSdvHandLicencePic) as SimpleDraweeView)
            }
            "营业场所" -> {
                placePath = info.filePath ?: ""
                FrescoUtils.loadLocalImage(photoPath!!, findViewById<View>(R.id.mSdvPlace) as SimpleDraweeView)
            }
            "门头照" -> {
                doorPath = info.filePath ?: ""
                FrescoUtils.loadLocalImage(photoPath!!, findViewById<View>(R.id.mSdvDoor) as SimpleDraweeView)
            }
            "业务员与店员法人合照" -> {
                salesPath = info.filePath ?: ""
                FrescoUtils.loadLocalImage(photoPath!!, findViewById<View>(R.id.mSdvSales) as SimpleDraweeView)
            }
        }
    }

    override fun showUploadFailure(info: UploadPicResponse.UploadPicInfo) {
        showToast(info.msg)
    }

    /**
     * Replaces the default back behaviour without calling super: only the 放弃 button finishes, the
     * other button just closes the dialog, and the dialog dismisses itself on either.
     */
    override fun onBackPressed() {
        CommonDialogFragment.CommonDialogBuilder()
                .withMessage("如放弃本次入网，商户信息将重新录入")
                .withTitle("温馨提示")
                .setCancelBtn("放弃") {
                    finish()
                }
                .setConfirmBtn("取消") { }
                .withAutoDismiss(true)
                .build()
                .show(supportFragmentManager, "test")
    }
}
