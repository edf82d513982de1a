package com.elrazo.partner.view.report.activity.businessSecond.account

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.dialog.ChoiceDialog
import com.elrazo.partner.dialog.SearchDicDialog
import com.elrazo.partner.model.data.mine.BankResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.report.BusMercIncomeResponse
import com.elrazo.partner.model.data.report.BusinessMerchantInfo
import com.elrazo.partner.model.data.report.MerInFoToAppResponse
import com.elrazo.partner.model.data.report.SearchDicResponse
import com.elrazo.partner.model.data.report.UpdateBusMercIncomeResponse
import com.elrazo.partner.model.event.AddrAreaEvent
import com.elrazo.partner.model.event.BankBranchEvent
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.utils.AppManager
import com.elrazo.partner.utils.FrescoUtils
import com.elrazo.partner.utils.KeyBoardUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.PickerTimeUtils
import com.elrazo.partner.view.report.activity.PhotoPicker
import com.elrazo.partner.view.report.activity.businessSecond.basic.BasiceBusinessSecondActivity
import com.elrazo.partner.view.report.activity.businessSecond.product.ProductBusinessSecondActivity
import kotlinx.android.synthetic.main.report_activity_account_business.*
import org.devio.takephoto.model.InvokeParam
import org.devio.takephoto.model.TResult
import org.devio.takephoto.permission.PermissionManager

/**
 * 企业商户二次进件--结算信息：以已报备的结算信息回填，修改后提交整份资料
 */
class AccountBusinessSecondActivity : BackBaseActivity<AccountBusinessSecondContract.View, AccountBusinessSecondPresenter>(),
        AccountBusinessSecondContract.View, ChoiceDialog.ChooseItemListener, SearchDicDialog.SearchDicListener {

    private var merchantInfo: BusinessMerchantInfo? = null
    private var merInfoItem: MerInFoToAppResponse.MerInFoToAppItemInfo? = null

    /** 字典：账户类型 acc_type，是否法人结算 Y_N_HK */
    private var dictType = ""
    private var dictTitle = ""
    private var accTypeValue = ""
    private var legalSettleValue = ""

    private var provinceCode = ""
    private var cityCode = ""
    private var countryCode = ""
    private var bankCode = ""
    private var bankName = ""
    private var subBankCode = ""
    private var subBankName = ""

    /** 照片：银行卡正面、开户许可证、非法人授权书（服务器路径） */
    private var bankCardPhoto = ""
    private var permitPhoto = ""
    private var authPhoto = ""
    private var photoType = ""
    private var photoPath: String? = null

    private val photoPicker = PhotoPicker(this, this)

    override val layoutId: Int get() = R.layout.report_activity_account_business

    override fun createPresenter(): AccountBusinessSecondPresenter? = AccountBusinessSecondPresenter()

    override fun useEventBus(): Boolean = true

    override fun initViews() {
        super.initViews()
        merchantInfo = intentExtras?.getSerializable("REPORT_PRODUCT_BUSINESS_SECOND_MERCHANT") as BusinessMerchantInfo?
        merInfoItem = intentExtras?.getSerializable("REPORT_SECOND_MER_INFO_TO_APP_ITEM_INFO") as MerInFoToAppResponse.MerInFoToAppItemInfo?
        showMerAccount()
    }

    /**
     * 回填已报备的结算信息
     */
    private fun showMerAccount() {
        val item = merInfoItem ?: return
        accTypeValue = item.accType ?: ""
        legalSettleValue = item.isLegalSettle ?: ""
        // 账号类型 11 对私、12 对公；是否法人结算 1 是、0 否
        mAccountType.text = when (accTypeValue) {
            "12" -> "对公"
            "11" -> "对私"
            else -> ""
        }
        mLegalSettle.text = when (legalSettleValue) {
            "1" -> "是"
            "0" -> "否"
            else -> ""
        }
        refreshSections()
        mAccountName.setText(item.accName)
        mCard.setText(item.accNum)
        provinceCode = item.bankProvCode ?: ""
        cityCode = item.bankCityCode ?: ""
        countryCode = item.bankAreaCode ?: ""
        bankCode = item.bankCode ?: ""
        bankName = item.bankName ?: ""
        subBankCode = item.bankCodeBranch ?: ""
        subBankName = item.bankNameBranch ?: ""
        mOpen.text = bankName
        mSubbranchBank.text = subBankName
        mPhone.setText(item.bankcardPhone)
        mIdNo.setText(item.bankcardIdCardNum)
        mStartTime.text = item.bankcardIdCardValidityPeroidBegin
        mEndTime.text = item.bankcardIdCardValidityPeroid
        bankCardPhoto = item.imgBankcard ?: ""
        permitPhoto = item.imgOpenAccPermission ?: ""
        authPhoto = item.imgNonCorporateAuthorization ?: ""
        FrescoUtils.loadImage(bankCardPhoto, mBankCardSdv)
        FrescoUtils.loadImage(permitPhoto, mPermitSdv)
        FrescoUtils.loadImage(authPhoto, mAuthSdv)
    }

    override fun initListeners() {
        super.initListeners()
        mAccountType.setOnClickListener(this)
        mLegalSettle.setOnClickListener(this)
        mAddress.setOnClickListener(this)
        mOpen.setOnClickListener(this)
        mSubbranchBank.setOnClickListener(this)
        mStartTime.setOnClickListener(this)
        mEndTime.setOnClickListener(this)
        mBankCardLayout.setOnClickListener(this)
        mPermitLayout.setOnClickListener(this)
        mAuthLayout.setOnClickListener(this)
        mConfirm.setOnClickListener(this)
        // 输入结算账号后按账号查询开户行
        mCard.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if ((s?.length ?: 0) >= 16) {
                    presenter?.onTagSelected(if (isPublic()) "1" else "2")
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun isPublic() = mAccountType.text.toString() == "对公"

    /**
     * 按账户类型与是否法人结算切换要填写的项目
     */
    private fun refreshSections() {
        mLegalSettleLL.visibility = if (isPublic()) View.GONE else View.VISIBLE
        mPrivateLL.visibility = if (isPublic()) View.GONE else View.VISIBLE
        mPermitLayout.visibility = if (isPublic()) View.VISIBLE else View.GONE
        mAuthLayout.visibility = if (!isPublic() && mLegalSettle.text.toString() == "否") View.VISIBLE else View.GONE
    }

    override fun onMultiClick(v: View) {
        when (v.id) {
            R.id.mAccountType -> {
                dictType = "acc_type"
                dictTitle = "账户类型"
                presenter?.queryDicType()
            }
            R.id.mLegalSettle -> {
                dictType = "Y_N_HK"
                dictTitle = "是否法人结算"
                presenter?.queryDicType()
            }
            R.id.mAddress -> {
                navigationParams?.putString("code", "-1")
                NavigationManager.openAddrArea(this, navigationParams)
            }
            R.id.mOpen -> {
                navigationParams?.putString("code", cityCode)
                navigationParams?.putString("CARD_TYPE", "1")
                NavigationManager.openBank(this, navigationParams)
            }
            R.id.mSubbranchBank -> {
                if (bankCode.isEmpty()) {
                    showToast("请选择开户行")
                    return
                }
                navigationParams?.putString("code", cityCode)
                navigationParams?.putString("bank_code", bankCode)
                navigationParams?.putString("bank_name", bankName)
                NavigationManager.openBankBranch(this, navigationParams)
            }
            R.id.mStartTime -> {
                KeyBoardUtils.hideKeyboard(v, this)
                PickerTimeUtils.showDatePicker(this, v as TextView)
            }
            R.id.mEndTime -> {
                KeyBoardUtils.hideKeyboard(v, this)
                ChoiceDialog.showDate(this, v as TextView)
            }
            R.id.mBankCardLayout -> choosePhoto("银行卡正面")
            R.id.mPermitLayout -> choosePhoto("开户许可证")
            R.id.mAuthLayout -> choosePhoto("非法人授权书")
            R.id.mConfirm -> presenter?.submit()
        }
    }

    private fun choosePhoto(type: String) {
        photoType = type
        ChoiceDialog.show(this, "0", this)
    }

    /**
     * 校验通过：把结算信息补进进件资料并提交修改
     */
    override fun onValidated() {
        val info = merchantInfo ?: return
        info.accType = accTypeValue
        info.accName = getAccountName()
        info.accNum = getAccountNo()
        info.bankName = bankName
        info.bankCode = bankCode
        info.bankNameBranch = subBankName
        info.bankCodeBranch = subBankCode
        info.bankProvCode = provinceCode
        info.bankCityCode = cityCode
        info.bankAreaCode = countryCode
        info.imgBankcard = bankCardPhoto
        info.imgOpenAccPermission = permitPhoto
        if (!isPublic()) {
            info.isLegalSettle = legalSettleValue
            info.bankcardPhone = getMobile()
            info.bankcardIdCardNum = getIdNo()
            info.bankcardIdCardValidityPeroidBegin = mStartTime.text.toString()
            // 长期有效的证件以 00000000 提交
            info.bankcardIdCardValidityPeroid = if (mEndTime.text.toString() == "长期") "00000000" else mEndTime.text.toString()
            info.imgNonCorporateAuthorization = authPhoto
        }
        presenter?.submitBusinessInfo(info)
    }

    override fun onSubmitSuccess(info: UpdateBusMercIncomeResponse.UpdateBusMercIncomeInfo) {
        navigationParams?.putString("MERCHANT_IN_NEW_TITLE_TYPE", "3")
        NavigationManager.openMerchantInNetResult(this, navigationParams)
        AppManager.run {
            finishActivity(BasiceBusinessSecondActivity::class.java)
            finishActivity(ProductBusinessSecondActivity::class.java)
        }
        finish()
    }

    override fun onIncomeLoaded(info: BusMercIncomeResponse.BusMercIncomeInfo) {
        showToast(info.msg)
    }

    override fun onSearchDicSuccess(info: SearchDicResponse.SearchDicInfo) {
        if (info.sysDict.isNullOrEmpty()) {
            showToast("未查询到$dictTitle")
            return
        }
        SearchDicDialog.show(this, dictType, info.sysDict, this, dictTitle)
    }

    override fun onDictItemSelected(type: String, itemInfo: SearchDicResponse.SearchDicItemInfo) {
        when (type) {
            "acc_type" -> {
                mAccountType.text = itemInfo.label
                accTypeValue = itemInfo.value ?: ""
            }
            "Y_N_HK" -> {
                mLegalSettle.text = itemInfo.label
                legalSettleValue = itemInfo.value ?: ""
            }
        }
        refreshSections()
    }

    /**
     * 按账号查到开户行
     */
    override fun onBankSelected(info: BankResponse.BankInfo) {
        bankCode = info.bankCode ?: ""
        bankName = info.bankName ?: ""
        mOpen.text = bankName
    }

    /**
     * 按账号未查到开户行：清空显示，需手动选择
     */
    override fun onBranchSelected(info: BankResponse.BankInfo) {
        mOpen.text = ""
    }

    override fun onEventReceived(event: BaseEvent) {
        if (event.code == 1000002) {
            event as AddrAreaEvent
            provinceCode = event.provinceCode
            cityCode = event.cityCode
            countryCode = event.countryCode
            mAddress.text = event.provinceName + event.cityName + event.countryName
        }
        if (event.code == 1000003) {
            event as BankBranchEvent
            bankCode = event.bankCode ?: ""
            bankName = event.bankName ?: ""
            subBankCode = event.subCode ?: ""
            subBankName = event.subName ?: ""
            mOpen.text = bankName
            mSubbranchBank.text = subBankName
        }
    }

    override fun onUploadPicSuccess(info: UploadPicResponse.UploadPicInfo) {
        val path = info.filePath ?: ""
        when (photoType) {
            "银行卡正面" -> {
                bankCardPhoto = path
                FrescoUtils.loadLocalImage(photoPath!!, mBankCardSdv)
            }
            "开户许可证" -> {
                permitPhoto = path
                FrescoUtils.loadLocalImage(photoPath!!, mPermitSdv)
            }
            "非法人授权书" -> {
                authPhoto = path
                FrescoUtils.loadLocalImage(photoPath!!, mAuthSdv)
            }
        }
    }

    override fun onUploadPicFailure(info: UploadPicResponse.UploadPicInfo) {
        showToast(info.msg)
    }

    override fun showMessage(message: String?) {
        showToast(message)
    }

    override fun showError(message: String?) {
        showToast(message)
    }

    override fun showWarning(message: String?) {
        showToast(message)
    }

    // 账户类型、是否法人结算
    override fun getAccountHolder(): String? = mAccountType.text.toString()

    override fun getCardType(): String? = accTypeValue

    override fun getSettleType(): String? = mLegalSettle.text.toString()

    override fun getSettleType2(): String? = legalSettleValue

    override fun getType(): String? = dictType

    // 账户名称、结算账号
    override fun getAccountName(): String? = mAccountName.text.toString()

    override fun getAccountNo(): String? = mCard.text.toString()

    override fun getSettleAccountNo(): String? = mCard.text.toString()

    override fun getBankAccountNo(): String? = mCard.text.toString()

    // 开户地区、开户行、支行
    override fun getProvince(): String? = provinceCode

    override fun getBankProvince(): String? = provinceCode

    override fun getCity(): String? = cityCode

    override fun getBankCity(): String? = cityCode

    override fun getOpenBank(): String? = mOpen.text.toString()

    override fun getBankName(): String? = bankName

    override fun getSettleBankName(): String? = bankName

    override fun getBankCode(): String? = bankCode

    override fun getBranchCode(): String? = subBankCode

    override fun getBranchName(): String? = subBankName

    override fun getSettleBranch(): String? = subBankName

    override fun getBankBranch(): String? = subBankName

    // 结算人（对私）
    override fun getIdNo(): String? = mIdNo.text.toString()

    override fun getMobile(): String? = mPhone.text.toString()

    override fun getReservedPhone(): String? = mPhone.text.toString()

    // 费率、结算方式：沿用产品信息一步所选
    override fun getSettleRate(): String? = merchantInfo?.rateCode

    override fun getSettleFee(): String? = ""

    override fun getSettleMode(): String? = merchantInfo?.settleWay

    override fun getEmail(): String? = ""

    override fun getAccountRemark(): String? = ""

    // 照片
    override fun getBankPhoto(): String? = bankCardPhoto

    override fun getBankCardPhoto(): String? = bankCardPhoto

    override fun getOpenPermitPhoto(): String? = permitPhoto

    override fun getAccountImage(): String? = authPhoto

    override fun getImagePath(): String? = photoPath

    override fun getMerChannelCode(): String? = merchantInfo?.merChannelCode

    override fun getMerChannelName(): String? = merInfoItem?.mercName

    override fun onChangePhone() {
        photoPicker.fromCamera()
    }

    override fun onChangeCard() {
        photoPicker.fromAlbum()
    }

    override fun takeSuccess(result: TResult?) {
        photoPath = result?.image?.originalPath ?: ""
        presenter?.uploadPic()
    }

    override fun takeFail(result: TResult?, msg: String?) {
        showToast(msg)
    }

    override fun takeCancel() {
    }

    override fun invoke(invokeParam: InvokeParam?): PermissionManager.TPermissionType = photoPicker.invoke(invokeParam)

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        photoPicker.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (!photoPicker.onActivityResult(requestCode, resultCode, data)) {
            showToast("请重新拍照或选择图片")
        }
    }
}
