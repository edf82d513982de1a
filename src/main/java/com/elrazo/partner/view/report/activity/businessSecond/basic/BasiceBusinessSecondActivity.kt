/*
 * Second-submission screen for an enterprise merchant's basic details. initViews reads the
 * merchant from the intent and asks the presenter for the filed record, and showMerInfo fills the
 * form and the code and image-path fields from it. Dictionary picks, address and industry events,
 * and photo uploads then replace those fields. The confirm button hands over to presenter.onNext,
 * and onValidated packs the form and fields into a BusinessMerchantInfo and opens the product
 * step. A photo needs choosePhoto, then onPhotoTaken, then the upload result, in that order,
 * because the result is routed by the label choosePhoto stored.
 */
package com.elrazo.partner.view.report.activity.businessSecond.basic

import android.view.View
import android.widget.TextView
import com.elrazo.partner.R
import com.elrazo.partner.dialog.ChoiceDialog
import com.elrazo.partner.dialog.SearchDicDialog
import com.elrazo.partner.model.data.home.MerchantResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.report.BusinessMerchantInfo
import com.elrazo.partner.model.data.report.MerInFoToAppResponse
import com.elrazo.partner.model.data.report.SearchDicResponse
import com.elrazo.partner.model.event.AddrAreaEvent
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.IndustryEvent
import com.elrazo.partner.utils.FrescoUtils
import com.elrazo.partner.utils.KeyBoardUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.PickerTimeUtils
import com.elrazo.partner.view.report.activity.PhotoPickActivity
import kotlinx.android.synthetic.main.report_activity_basic_business.*

/**
 * 企业商户二次进件--基础信息：按商户号取回已报备的资料回填，修改后进入产品信息
 */
class BasiceBusinessSecondActivity : PhotoPickActivity<BasiceBusinessSecondContract.View, BasiceBusinessSecondPresenter>(),
        BasiceBusinessSecondContract.View, SearchDicDialog.SearchDicListener {

    /** 已报备的商户资料 */
    private var merInfoItem: MerInFoToAppResponse.MerInFoToAppItemInfo? = null
    // Channel code from the intent extras; the presenter reads it through getMerChannelCode and
    // onValidated copies it into the outgoing info.
    private var merChannelCode: String? = ""

    // Dictionary type set by the last dictionary click; the presenter reads it through getType,
    // and SearchDicDialog hands it back as the type in onDictItemSelected.
    private var dictType = ""
    private var dictTitle = ""
    // Merchant type value code: taken from the filed record, and replaced when a "merc_type" item
    // is picked.
    private var mercType = ""
    // Starts as "N" and stays "N" if the record has no value; a picked item with a null value sets
    // it to "".
    private var isSupportAuthorize = "N"

    // Region codes come from the record and are replaced together by an address event.
    private var provinceCode: String? = ""
    private var cityCode: String? = ""
    private var areaCode: String? = ""
    // mcc and mccType both start as the record's mcc; only an industry event sets them to
    // different values. mccType is what onValidated sends as bizScope.
    private var mcc: String? = ""
    private var mccType: String? = ""
    private var customCode: String? = ""

    /** 照片（服务器路径） */
    private var frontIdPath: String? = ""
    private var backIdPath: String? = ""
    private var licensePath: String? = ""
    private var handLicensePath: String? = ""
    private var placePath: String? = ""
    private var doorPath: String? = ""
    private var groupPath: String? = ""
    // Chinese label chosen in choosePhoto; onUploadPicSuccess matches on exactly these strings, so
    // a label changed in one place must change in the other.
    private var uploadType = ""
    // Image key for the upload, read by the presenter through getImageName; each key matches the
    // name of a BusinessMerchantInfo image field.
    private var imgFieldKey = ""
    // Local path of the latest photo. It is set before each upload and force-unwrapped when the
    // upload succeeds.
    private var photoPath: String? = null


    override val layoutId: Int get() = R.layout.report_activity_basic_business

    override fun createPresenter(): BasiceBusinessSecondPresenter? = BasiceBusinessSecondPresenter()

    override fun useEventBus(): Boolean = true

    override fun initViews() {
        super.initViews()
        setActionBarTitle("企业商户入网")
        merChannelCode = intentExtras?.getString("merChannelCode")
        // If the extra is missing, both merchant codes reach requestMerInfo as null.
        val merchant = intentExtras?.getSerializable("fragment_directly") as MerchantResponse.MerchantItemInfo?
        presenter?.requestMerInfo(merchant?.merCode, merchant?.merCodeHK)
    }

    override fun initListeners() {
        super.initListeners()
        mLicenceType.setOnClickListener(this)
        mLicenceStartTime.setOnClickListener(this)
        mLicenceEndTime.setOnClickListener(this)
        mBusinessScope.setOnClickListener(this)
        mBusinessAddress.setOnClickListener(this)
        mAuthTrans.setOnClickListener(this)
        mLegalStartTime.setOnClickListener(this)
        mLegalEndTime.setOnClickListener(this)
        mUploadFaceFront.setOnClickListener(this)
        mUploadFaceBack.setOnClickListener(this)
        mUploadLicencePic.setOnClickListener(this)
        mUploadHandLicencePic.setOnClickListener(this)
        mUploadPlace.setOnClickListener(this)
        mUploadDoorPic.setOnClickListener(this)
        mUploadSales.setOnClickListener(this)
        mConfirm.setOnClickListener(this)
    }

    override fun onMultiClick(v: View) {
        when (v.id) {
            R.id.mConfirm -> presenter?.onNext()
            // Start dates use PickerTimeUtils and end dates use ChoiceDialog.showDate. The
            // end-date fields are the ones onValidated checks for "长期".
            R.id.mLicenceStartTime, R.id.mLegalStartTime -> {
                KeyBoardUtils.hideKeyboard(v, this)
                PickerTimeUtils.showDatePicker(this, v as TextView)
            }
            R.id.mLicenceEndTime, R.id.mLegalEndTime -> {
                KeyBoardUtils.hideKeyboard(v, this)
                ChoiceDialog.showDate(this, v as TextView)
            }
            R.id.mLicenceType -> {
                // The merchant-type dialog gets an empty title; the pre-authorization dialog gets
                // its own title.
                dictType = "merc_type"
                dictTitle = ""
                presenter?.queryDicType()
            }
            R.id.mAuthTrans -> {
                dictType = "Y_N_HK"
                dictTitle = "是否支持预授权交易"
                presenter?.queryDicType()
            }
            R.id.mBusinessScope -> NavigationManager.openIndustry(this, navigationParams)
            R.id.mBusinessAddress -> {
                // Puts "code" = "-1" into the shared navigation params before the address picker
                // opens; the result comes back as event 1000002.
                navigationParams?.putString("code", "-1")
                NavigationManager.openAddrArea(this, navigationParams)
            }
            R.id.mUploadFaceFront -> choosePhoto("身份证正面", "imgCardPositive")
            R.id.mUploadFaceBack -> choosePhoto("身份证反面", "imgCardBack")
            R.id.mUploadLicencePic -> choosePhoto("营业执照", "imgBuslicense")
            R.id.mUploadHandLicencePic -> choosePhoto("手持营业执照", "imgHandBusiness")
            R.id.mUploadPlace -> choosePhoto("营业场所", "imgBusinessPlace")
            R.id.mUploadDoorPic -> choosePhoto("门头照", "imgDoorPhoto")
            R.id.mUploadSales -> choosePhoto("业务员与店员法人合照", "imgHandGroup")
        }
    }

    // Stores the label and key that the later upload and its result depend on, then shows the
    // photo choice dialog.
    private fun choosePhoto(type: String, key: String) {
        uploadType = type
        imgFieldKey = key
        ChoiceDialog.show(this, "0", this)
    }

    /**
     * 回填已报备的资料
     */
    override fun showMerInfo(info: MerInFoToAppResponse.MerInFoToAppItemInfo) {
        // The record is kept for the docType fallback, getMerChannelName, and passing on to the
        // next screen.
        merInfoItem = info
        mName.setText(info.mercName)
        mercType = info.mercType ?: ""
        mLicenceNum.setText(info.busLicenseNo)
        mLicenceStartTime.text = info.busLicenseValidityPeroidBegin
        mLicenceEndTime.text = info.busLicenseValidityPeroid
        mBusinessScope.text = info.customMccType
        mcc = info.mcc
        // mccType gets the mcc value, not a separate type field, until an industry event replaces
        // it.
        mccType = info.mcc
        isSupportAuthorize = info.isSupportAuthorize ?: "N"
        // The label shows 是 for "Y" or "1" and 否 for "N" or "0", and is blank otherwise, while
        // isSupportAuthorize keeps the raw value.
        mAuthTrans.text = when (info.isSupportAuthorize) { "Y", "1" -> "是"; "N", "0" -> "否"; else -> "" }
        // Same visibility rule that onEventReceived applies after an industry pick: shown only for
        // mcc 7011 or 7512.
        mDynamicLayout.visibility = if ("7011" == mcc || "7512" == mcc) View.VISIBLE else View.GONE
        customCode = info.customMccType
        provinceCode = info.provCode
        cityCode = info.cityCode
        areaCode = info.areaCode
        mAddress.setText(info.addrDetail)
        mLegalName.setText(info.legalPerson)
        mLegalPhone.setText(info.legalPhone)
        mLegalIdNum.setText(info.idCardNum)
        mLegalStartTime.text = info.idCardValidityPeroidBegin
        mLegalEndTime.text = info.idCardValidityPeroid
        mConcatPerson.setText(info.linkPerson)
        mPhone.setText(info.linkPhone)
        // Server paths from the record stay as they are unless an upload replaces them, so
        // untouched photos are resubmitted unchanged.
        frontIdPath = info.imgCardPositive
        backIdPath = info.imgCardBack
        licensePath = info.imgBuslicense
        handLicensePath = info.imgHandBusiness
        placePath = info.imgBusinessPlace
        doorPath = info.imgDoorPhoto
        groupPath = info.imgHandGroup
        // The record's images are shown from their server paths; later uploads are previewed from
        // the local file instead.
        FrescoUtils.loadImage(frontIdPath, mSdvFaceFront)
        FrescoUtils.loadImage(backIdPath, mSdvFaceBack)
        FrescoUtils.loadImage(licensePath, mSdvLicencePic)
        FrescoUtils.loadImage(handLicensePath, mSdvHandLicencePic)
        FrescoUtils.loadImage(placePath, mSdvPlace)
        FrescoUtils.loadImage(doorPath, mSdvDoor)
        FrescoUtils.loadImage(groupPath, mSdvSales)
    }

    override fun showMerInfoError(message: String?) {
        showToast(message)
    }

    /**
     * 校验通过：以已报备的资料为底，换上本页填写的内容，进入产品信息
     */
    override fun onValidated() {
        // A new object is built, not a copy of the record. Only docType is read from the record,
        // and every other field comes from the form or this screen's fields.
        val info = BusinessMerchantInfo()
        info.mercName = getName()
        info.mercType = mercType
        info.busLicenseNo = getBusinessLicenseNo()
        info.busLicenseValidityPeroidBegin = getLicenseStartDate()
        // An end date of "长期" is sent as "00000000"; any other text is passed through as shown.
        info.busLicenseValidityPeroid = if (getLicenseEndDate() == "长期") "00000000" else getLicenseEndDate()
        info.bizScope = mccType
        info.mcc = mcc
        info.customMccType = customCode
        info.provCode = provinceCode
        info.cityCode = cityCode
        info.areaCode = areaCode
        info.addrDetail = getDetailAddress()
        info.isSupportAuthorize = isSupportAuthorize
        info.legalPerson = getLegalPersonName()
        info.legalPhone = getLegalPersonPhone()
        info.idCardNum = getLegalPersonIdNo()
        info.idCardValidityPeroidBegin = getLegalIdStartDate()
        info.idCardValidityPeroid = if (getLegalIdEndDate() == "长期") "00000000" else getLegalIdEndDate()
        // Falls back to "ID_CARD" when the record is missing or has no docType.
        info.docType = merInfoItem?.docType ?: "ID_CARD"
        info.linkPerson = getContactName()
        info.linkPhone = getContactPhone()
        info.imgCardPositive = frontIdPath
        info.imgCardBack = backIdPath
        info.imgBuslicense = licensePath
        info.imgHandBusiness = handLicensePath
        info.imgBusinessPlace = placePath
        info.imgDoorPhoto = doorPath
        info.imgHandGroup = groupPath
        info.merChannelCode = merChannelCode
        // merCode is read again from the intent; merCodeHK is not carried forward.
        info.merCode = (intentExtras?.getSerializable("fragment_directly") as MerchantResponse.MerchantItemInfo?)?.merCode
        // The next screen receives both the edited info and the original record under these keys.
        navigationParams?.putSerializable("REPORT_BASIC_BUSINESS_SECOND_MERCHANT", info)
        navigationParams?.putSerializable("REPORT_SECOND_MER_INFO_TO_APP_ITEM_INFO", merInfoItem)
        NavigationManager.openProductBusinessSecond(this, navigationParams)
    }

    override fun onSearchDicSuccess(info: SearchDicResponse.SearchDicInfo) {
        // An empty or null dictionary list shows a toast and opens no dialog.
        if (info.sysDict.isNullOrEmpty()) {
            showToast("未查询到对应的类型")
            return
        }
        SearchDicDialog.show(this, dictType, info.sysDict, this, dictTitle)
    }

    // Types other than the two handled here are ignored, and a null item value becomes "".
    override fun onDictItemSelected(type: String, itemInfo: SearchDicResponse.SearchDicItemInfo) {
        when (type) {
            "merc_type" -> {
                mLicenceType.text = itemInfo.label
                mercType = itemInfo.value ?: ""
            }
            "Y_N_HK" -> {
                mAuthTrans.text = itemInfo.label
                isSupportAuthorize = itemInfo.value ?: ""
            }
        }
    }

    override fun onEventReceived(event: BaseEvent) {
        // Event 1000002 carries an address and 1000013 an industry; any other code is ignored. The
        // casts assume each code always arrives with its matching event class.
        if (event.code == 1000002) {
            event as AddrAreaEvent
            provinceCode = event.provinceCode
            cityCode = event.cityCode
            areaCode = event.countryCode
            // The display text joins the province, city and district names with no separator.
            mBusinessAddress.text = event.provinceName + event.cityName + event.countryName
        } else if (event.code == 1000013) {
            event as IndustryEvent
            mcc = event.icode
            mccType = event.mccType
            customCode = event.customCode
            // 酒店、租车类商户需选择是否支持预授权交易
            mDynamicLayout.visibility = if ("7011" == mcc || "7512" == mcc) View.VISIBLE else View.GONE
            mBusinessScope.text = event.name
        }
    }

    override fun onUploadPicSuccess(info: UploadPicResponse.UploadPicInfo) {
        // A null server path is stored as "".
        val path = info.filePath ?: ""
        // A label matching no branch leaves every path unchanged. Each branch throws if photoPath
        // is null.
        when (uploadType) {
            "身份证正面" -> {
                frontIdPath = path
                FrescoUtils.loadLocalImage(photoPath!!, mSdvFaceFront)
            }
            "身份证反面" -> {
                backIdPath = path
                FrescoUtils.loadLocalImage(photoPath!!, mSdvFaceBack)
            }
            "营业执照" -> {
                licensePath = path
                FrescoUtils.loadLocalImage(photoPath!!, mSdvLicencePic)
            }
            "手持营业执照" -> {
                handLicensePath = path
                FrescoUtils.loadLocalImage(photoPath!!, mSdvHandLicencePic)
            }
            "营业场所" -> {
                placePath = path
                FrescoUtils.loadLocalImage(photoPath!!, mSdvPlace)
            }
            "门头照" -> {
                doorPath = path
                FrescoUtils.loadLocalImage(photoPath!!, mSdvDoor)
            }
            "业务员与店员法人合照" -> {
                groupPath = path
                FrescoUtils.loadLocalImage(photoPath!!, mSdvSales)
            }
        }
    }

    // On failure only a toast is shown, and the previous path for that photo is kept.
    override fun onUploadPicFailure(info: UploadPicResponse.UploadPicInfo) {
        showToast(info.msg)
    }

    override fun showMessage(message: String?) {
        showToast(message)
    }

    // Each text getter returns the view's text via toString, so it gives "" rather than null
    // despite the nullable type.
    override fun getName(): String? = mName.text.toString()

    override fun getBusinessLicenseNo(): String? = mLicenceNum.text.toString()

    // Returns the displayed label, not the mercType code.
    override fun getBusinessLicenseType(): String? = mLicenceType.text.toString()

    override fun getLicenseStartDate(): String? = mLicenceStartTime.text.toString()

    override fun getLicenseEndDate(): String? = mLicenceEndTime.text.toString()

    override fun getBusinessScope(): String? = mBusinessScope.text.toString()

    override fun getBusinessAddress(): String? = mBusinessAddress.text.toString()

    override fun getDetailAddress(): String? = mAddress.text.toString()

    override fun getLegalPersonName(): String? = mLegalName.text.toString()

    override fun getLegalPersonPhone(): String? = mLegalPhone.text.toString()

    override fun getLegalPersonIdNo(): String? = mLegalIdNum.text.toString()

    override fun getLegalIdStartDate(): String? = mLegalStartTime.text.toString()

    override fun getLegalIdEndDate(): String? = mLegalEndTime.text.toString()

    override fun getContactName(): String? = mConcatPerson.text.toString()

    override fun getContactPhone(): String? = mPhone.text.toString()

    override fun getIdFrontPhoto(): String? = frontIdPath

    override fun getIdBackPhoto(): String? = backIdPath

    override fun getLicensePhoto(): String? = licensePath

    override fun getHandheldLicensePhoto(): String? = handLicensePath

    override fun getBusinessPlacePhoto(): String? = placePath

    override fun getStorefrontPhoto(): String? = doorPath

    override fun getGroupPhoto(): String? = groupPath

    /** 行业 MCC，酒店 7011、租车 7512 需选择预授权交易方式 */
    override fun getTradeType(): String? = mcc

    // Returns the displayed 是/否 label, not isSupportAuthorize.
    override fun getPreAuthTradeType(): String? = mAuthTrans.text.toString()

    override fun getType(): String? = dictType

    override fun getMerChannelCode(): String? = merChannelCode

    // Returns the filed record's merchant name, or null before the record arrives.
    override fun getMerChannelName(): String? = merInfoItem?.mercName

    override fun getImageName(): String? = imgFieldKey

    override fun getImagePath(): String? = photoPath

    // photoPath must be set before uploadPic, because the presenter reads it through getImagePath.
    override fun onPhotoTaken(path: String) {
        photoPath = path
        presenter?.uploadPic()
    }
}
