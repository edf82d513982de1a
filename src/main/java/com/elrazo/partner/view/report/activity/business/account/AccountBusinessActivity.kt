package com.elrazo.partner.view.report.activity.business.account

import android.text.Editable
import android.text.TextWatcher
import android.content.Intent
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
import com.elrazo.partner.model.data.report.SearchDicResponse
import com.elrazo.partner.model.data.report.business.BusinessMerchantAccount
import com.elrazo.partner.model.event.AddrAreaEvent
import com.elrazo.partner.model.event.BankBranchEvent
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.utils.AppManager
import com.elrazo.partner.utils.FrescoUtils
import com.elrazo.partner.utils.KeyBoardUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.PickerTimeUtils
import com.elrazo.partner.view.report.activity.PhotoPicker
import com.elrazo.partner.view.report.activity.business.basic.BasiceBusinessActivity
import com.elrazo.partner.view.report.activity.business.product.ProductBusinessActivity
import com.elrazo.partner.view.report.activity.report.ReportActivity
import kotlinx.android.synthetic.main.report_activity_account_business.*
import org.devio.takephoto.model.InvokeParam
import org.devio.takephoto.model.TResult
import org.devio.takephoto.permission.PermissionManager
import org.litepal.LitePal

/**
 * 企业商户入网--结算信息（对公账户，或对私的法人/非法人结算卡），提交整份进件资料
 */
class AccountBusinessActivity : BackBaseActivity<AccountBusinessContract.View, AccountBusinessPresenter>(),
        AccountBusinessContract.View, ChoiceDialog.ChooseItemListener, SearchDicDialog.SearchDicListener {

    /** 前两步填写的进件资料 */
    private var merchantInfo: BusinessMerchantInfo? = null
    private var merChannelCode: String? = ""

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
    private var photoKey = ""
    private var photoPath: String? = null

    private val photoPicker = PhotoPicker(this, this)

    override val layoutId: Int get() = R.layout.report_activity_account_business

    override fun createPresenter(): AccountBusinessPresenter? = AccountBusinessPresenter()

    override fun useEventBus(): Boolean = true

    override fun initViews() {
        super.initViews()
        merchantInfo = intentExtras?.getSerializable("REPORT_PRODUCT_BUSINESS_MERCHANT") as BusinessMerchantInfo?
        merChannelCode = merchantInfo?.merChannelCode
        showLocalAccount()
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
        mABC.setOnLeftIconClickListener { onBackPressed() }
        // 输入结算账号后按账号查询开户行
        mCard.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if ((s?.length ?: 0) >= 16) {
                    presenter?.loadBusinessData(bankQueryTag())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * 开户行查询的账号来源：1 对公，2 法人结算，3 非法人结算
     */
    private fun bankQueryTag(): String = when {
        mAccountType.text.toString() == "对公" -> "1"
        mLegalSettle.text.toString() == "是" -> "2"
        else -> "3"
    }

    /**
     * 按账户类型与是否法人结算切换要填写的项目
     */
    private fun refreshSections() {
        val isPublic = mAccountType.text.toString() == "对公"
        mLegalSettleLL.visibility = if (isPublic) View.GONE else View.VISIBLE
        mPrivateLL.visibility = if (isPublic) View.GONE else View.VISIBLE
        mPermitLayout.visibility = if (isPublic) View.VISIBLE else View.GONE
        mAuthLayout.visibility = if (!isPublic && mLegalSettle.text.toString() == "否") View.VISIBLE else View.GONE
        // 法人结算时结算人即法人，带出基础信息中的法人证件
        if (!isPublic && mLegalSettle.text.toString() == "是") {
            mAccountName.setText(merchantInfo?.legalPerson)
            mIdNo.setText(merchantInfo?.idCardNum)
            mStartTime.text = merchantInfo?.idCardValidityPeroidBegin
            mEndTime.text = merchantInfo?.idCardValidityPeroid
            mPhone.setText(merchantInfo?.legalPhone)
        }
    }

    override fun onMultiClick(v: View) {
        when (v.id) {
            R.id.mAccountType -> {
                dictType = "acc_type"
                dictTitle = "账户类型"
                presenter?.loadDictionaries()
            }
            R.id.mLegalSettle -> {
                dictType = "Y_N_HK"
                dictTitle = "是否法人结算"
                presenter?.loadDictionaries()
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
                if (cityCode.isEmpty()) {
                    showToast("请先选择开户地区！")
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
            R.id.mBankCardLayout -> choosePhoto("银行卡正面", "imgBankcard")
            R.id.mPermitLayout -> choosePhoto("开户许可证", "imgOpenAccPermission")
            R.id.mAuthLayout -> choosePhoto("非法人授权书", "imgNonCorporateAuthorization")
            R.id.mConfirm -> submit()
        }
    }

    private fun choosePhoto(type: String, key: String) {
        photoType = type
        photoKey = key
        ChoiceDialog.show(this, "0", this)
    }

    /**
     * 校验通过后把结算信息补进进件资料并提交
     */
    private fun submit() {
        if (presenter?.validateInput() != false) return
        val info = merchantInfo ?: return
        info.accType = accTypeValue
        info.accName = mAccountName.text.toString()
        info.accNum = mCard.text.toString()
        info.bankName = bankName
        info.bankCode = bankCode
        info.bankNameBranch = subBankName
        info.bankCodeBranch = subBankCode
        info.bankProvCode = provinceCode
        info.bankCityCode = cityCode
        info.bankAreaCode = countryCode
        info.imgBankcard = bankCardPhoto
        info.imgOpenAccPermission = permitPhoto
        if (mAccountType.text.toString() != "对公") {
            info.isLegalSettle = legalSettleValue
            info.bankcardPhone = mPhone.text.toString()
            info.bankcardIdCardNum = mIdNo.text.toString()
            info.bankcardIdCardValidityPeroidBegin = mStartTime.text.toString()
            // 长期有效的证件以 00000000 提交
            info.bankcardIdCardValidityPeroid = if (mEndTime.text.toString() == "长期") "00000000" else mEndTime.text.toString()
            info.imgNonCorporateAuthorization = authPhoto
        }
        presenter?.saveMerchantInfo(info)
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

    override fun showSearchResult(it: SearchDicResponse.SearchDicInfo) {
        if (it.sysDict.isNullOrEmpty()) {
            showToast("未查询到$dictTitle")
            return
        }
        SearchDicDialog.show(this, dictType, it.sysDict, this, dictTitle)
    }

    /**
     * 按账号查到开户行
     */
    override fun showSubBankInfo(it: BankResponse.BankInfo) {
        bankCode = it.bankCode ?: ""
        bankName = it.bankName ?: ""
        mOpen.text = bankName
    }

    /**
     * 按账号未查到开户行：清空显示，需手动选择
     */
    override fun showBankInfo(it: BankResponse.BankInfo) {
        mOpen.text = ""
    }

    override fun showFrontPic(it: UploadPicResponse.UploadPicInfo) {
        val path = it.filePath ?: ""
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

    override fun showBackPic(it: UploadPicResponse.UploadPicInfo) {
        showToast(it.msg)
    }

    override fun showIncomeInfo(it: BusMercIncomeResponse.BusMercIncomeInfo) {
        navigationParams?.putString("MERCHANT_IN_NEW_TITLE_TYPE", "3")
        NavigationManager.openMerchantInNetResult(this, navigationParams)
        AppManager.run {
            finishActivity(ReportActivity::class.java)
            finishActivity(BasiceBusinessActivity::class.java)
            finishActivity(ProductBusinessActivity::class.java)
        }
        LitePal.deleteAll(BusinessMerchantAccount::class.java)
        finish()
    }

    override fun showMessage(msg: String?) {
        showToast(msg)
    }

    override fun showWarning(msg: String?) {
        showToast(msg)
    }

    // 账户类型、是否法人结算
    override fun getAccountHolder(): String? = mAccountType.text.toString()

    override fun getEmail(): String? = mLegalSettle.text.toString()

    override fun getContactPhone(): String? = mLegalSettle.text.toString()

    // 账户名称 / 法人姓名 / 账户姓名
    override fun getBankCode(): String? = mAccountName.text.toString()

    override fun getSubBranch(): String? = mAccountName.text.toString()

    override fun getBankBranch(): String? = mAccountName.text.toString()

    // 结算账号（对公 / 法人 / 非法人）
    override fun getBusinessScope(): String? = mCard.text.toString()

    override fun getAccountType(): String? = mCard.text.toString()

    override fun getProvince(): String? = mCard.text.toString()

    // 开户地区
    override fun getRemark(): String? = mAddress.text.toString()

    override fun getIndustry(): String? = mAddress.text.toString()

    override fun getAddress(): String? = mAddress.text.toString()

    // 开户行
    override fun getContactEmail(): String? = mOpen.text.toString()

    override fun getContactName(): String? = mOpen.text.toString()

    override fun getBankAccountNo(): String? = mOpen.text.toString()

    // 结算人证件号码、有效期
    override fun getAccountNo(): String? = mIdNo.text.toString()

    override fun getSettleAccount(): String? = mIdNo.text.toString()

    override fun getIdCardNo(): String? = mStartTime.text.toString()

    override fun getStoreName(): String? = mStartTime.text.toString()

    override fun getSettleName(): String? = mEndTime.text.toString()

    override fun getRegisterNo(): String? = mEndTime.text.toString()

    // 预留手机号
    override fun getDistrict(): String? = mPhone.text.toString()

    override fun getCity(): String? = mPhone.text.toString()

    // 照片
    override fun getMerchantNo(): String? = bankCardPhoto

    override fun getBankName(): String? = bankCardPhoto

    override fun getSettlementType(): String? = bankCardPhoto

    override fun getLegalPerson(): String? = permitPhoto

    override fun getBankCardNo(): String? = authPhoto

    // 上传图片：路径、图片名、报备编号
    override fun getStoreAddress(): String? = photoPath

    override fun getPhone(): String? = photoKey

    override fun getMerchantType(): String? = merChannelCode

    // 字典类型
    override fun getBusinessLicense(): String? = dictType

    override fun getCompanyName(): String? = merchantInfo?.mercName

    override fun getSalesman(): String? = merchantInfo?.saleId

    override fun getInviteBy(): String? = ""

    override fun getBusinessId(): String? = merChannelCode

    override fun onChangePhone() {
        photoPicker.fromCamera()
    }

    override fun onChangeCard() {
        photoPicker.fromAlbum()
    }

    override fun takeSuccess(result: TResult?) {
        photoPath = result?.image?.originalPath ?: ""
        presenter?.submitApply()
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

    /**
     * 回填本地草稿
     */
    private fun showLocalAccount() {
        val account = LitePal.findFirst(BusinessMerchantAccount::class.java) ?: return
        mAccountName.setText(account.accName)
        mCard.setText(account.accNum)
        mPhone.setText(account.bankcardPhone)
        mIdNo.setText(account.idCardNum)
        mStartTime.text = account.idCardValidityPeroidBegin
        mEndTime.text = account.idCardValidityPeroid
        bankCardPhoto = account.imgBankcard ?: ""
        permitPhoto = account.imgOpenAccPermission ?: ""
        authPhoto = account.imgNonCorporateAuthorization ?: ""
        FrescoUtils.loadImage(bankCardPhoto, mBankCardSdv)
        FrescoUtils.loadImage(permitPhoto, mPermitSdv)
        FrescoUtils.loadImage(authPhoto, mAuthSdv)
    }

    /**
     * 返回时保存本地草稿，再回到上一步
     */
    override fun onBackPressed() {
        val account = BusinessMerchantAccount()
        account.accName = mAccountName.text.toString()
        account.accNum = mCard.text.toString()
        account.accountType = accTypeValue
        account.bankcardPhone = mPhone.text.toString()
        account.isLegalSettle = legalSettleValue
        account.idCardNum = mIdNo.text.toString()
        account.idCardValidityPeroidBegin = mStartTime.text.toString()
        account.idCardValidityPeroid = mEndTime.text.toString()
        account.imgBankcard = bankCardPhoto
        account.imgOpenAccPermission = permitPhoto
        account.imgNonCorporateAuthorization = authPhoto
        LitePal.deleteAll(BusinessMerchantAccount::class.java)
        account.saveOrUpdateAsync().listen { finish() }
    }
}
