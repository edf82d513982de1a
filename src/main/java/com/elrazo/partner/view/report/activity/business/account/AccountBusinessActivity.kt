/*
 * Settlement step of the first-time enterprise merchant submission. It takes the merchant info
 * built by the earlier steps from the intent extras, refills the form from a locally saved draft,
 * and routes form actions to its presenter. On confirm, the settlement fields are copied into that
 * merchant info and passed to the presenter. A successful income reply opens the result page,
 * closes the earlier report pages, deletes the draft and finishes. Back saves the form as the
 * single draft row and leaves only after that save completes.
 */
package com.elrazo.partner.view.report.activity.business.account

import com.elrazo.partner.model.data.mine.BankResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.report.BusMercIncomeResponse
import com.elrazo.partner.model.data.report.BusinessMerchantInfo
import com.elrazo.partner.model.data.report.SearchDicResponse
import com.elrazo.partner.model.data.report.business.BusinessMerchantAccount
import com.elrazo.partner.utils.AppManager
import com.elrazo.partner.utils.FrescoUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.report.activity.business.basic.BasiceBusinessActivity
import com.elrazo.partner.view.report.activity.business.product.ProductBusinessActivity
import com.elrazo.partner.view.report.activity.report.ReportActivity
import kotlinx.android.synthetic.main.report_activity_account_business.*
import org.litepal.LitePal

/**
 * 企业商户入网--结算信息，提交整份进件资料
 */
class AccountBusinessActivity : AccountFormActivity<AccountBusinessContract.View, AccountBusinessPresenter>(),
        AccountBusinessContract.View {

    /** 前两步填写的进件资料 */
    private var merchantInfo: BusinessMerchantInfo? = null

    override fun createPresenter(): AccountBusinessPresenter? = AccountBusinessPresenter()

    override fun initViews() {
        super.initViews()
        setActionBarTitle("企业商户入网")
        // A missing extra leaves merchantInfo null, and confirm then submits nothing.
        merchantInfo = intentExtras?.getSerializable("REPORT_PRODUCT_BUSINESS_MERCHANT") as BusinessMerchantInfo?
        showLocalAccount()
    }

    override fun initListeners() {
        super.initListeners()
        // The back icon goes through onBackPressed, so the draft is saved just as with the system
        // back key.
        mABC.setOnLeftIconClickListener { onBackPressed() }
    }

    override fun queryDictionary() {
        presenter?.loadDictionaries()
    }

    override fun queryBank(tag: String) {
        presenter?.loadBusinessData(tag)
    }

    override fun uploadPhoto() {
        // The base class calls uploadPhoto after setting photoPath; here it calls the presenter's
        // submitApply.
        presenter?.submitApply()
    }

    /**
     * 校验通过后把结算信息补进进件资料并提交
     */
    override fun confirm() {
        // Continues only when validateInput returns exactly false; true, or a null presenter,
        // stops here.
        if (presenter?.validateInput() != false) return
        // Nothing is submitted without the merchant info from the earlier steps.
        val info = merchantInfo ?: return
        fillAccount(info)
        presenter?.saveMerchantInfo(info)
    }

    /**
     * 法人结算时结算人即法人，带出基础信息中的法人证件
     */
    override fun refreshSections() {
        // The base class toggles sections first, so the copy below fills fields that are now
        // visible.
        super.refreshSections()
        // Copies the legal person's details only for a private account with legal settle "是";
        // otherwise the fields keep what the user typed.
        if (!isPublic() && mLegalSettle.text.toString() == "是") {
            mAccountName.setText(merchantInfo?.legalPerson)
            mIdNo.setText(merchantInfo?.idCardNum)
            mStartTime.text = merchantInfo?.idCardValidityPeroidBegin
            mEndTime.text = merchantInfo?.idCardValidityPeroid
            mPhone.setText(merchantInfo?.legalPhone)
        }
    }

    override fun showSearchResult(info: SearchDicResponse.SearchDicInfo) {
        showDictionary(info.sysDict)
    }

    override fun showSubBankInfo(info: BankResponse.BankInfo) {
        showFoundBank(info.bankCode, info.bankName)
    }

    /**
     * 按账号未查到开户行：清空显示，需手动选择
     */
    override fun showBankInfo(info: BankResponse.BankInfo) {
        // Only the shown name is cleared; foundBankCode and foundBankName keep their earlier
        // values.
        mOpen.text = ""
    }

    override fun showFrontPic(info: UploadPicResponse.UploadPicInfo) {
        showUploadedPhoto(info.filePath)
    }

    override fun showBackPic(info: UploadPicResponse.UploadPicInfo) {
        // The back-photo callback only shows the response message.
        showToast(info.msg)
    }

    override fun showIncomeInfo(info: BusMercIncomeResponse.BusMercIncomeInfo) {
        // Title type "3" is passed to the result page.
        navigationParams?.putString("MERCHANT_IN_NEW_TITLE_TYPE", "3")
        NavigationManager.openMerchantInNetResult(this, navigationParams)
        // AppManager finishes the report start page and this flow's basic and product steps.
        AppManager.run {
            finishActivity(ReportActivity::class.java)
            finishActivity(BasiceBusinessActivity::class.java)
            finishActivity(ProductBusinessActivity::class.java)
        }
        // The draft is deleted only after a successful submission, so a flow that is left
        // unfinished keeps it for the next visit.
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

    /**
     * getEmail and getContactPhone both return the legal-settle label, "是" or "否".
     */
    override fun getEmail(): String? = mLegalSettle.text.toString()

    override fun getContactPhone(): String? = mLegalSettle.text.toString()

    // 账户名称 / 法人姓名 / 账户姓名
    override fun getBankCode(): String? = mAccountName.text.toString()

    /**
     * getBankCode, getSubBranch and getBankBranch all return the account name text.
     */
    override fun getSubBranch(): String? = mAccountName.text.toString()

    override fun getBankBranch(): String? = mAccountName.text.toString()

    // 结算账号（对公 / 法人 / 非法人）
    override fun getBusinessScope(): String? = mCard.text.toString()

    /**
     * getBusinessScope, getAccountType and getProvince all return the account number typed into
     * mCard.
     */
    override fun getAccountType(): String? = mCard.text.toString()

    override fun getProvince(): String? = mCard.text.toString()

    // 开户地区
    override fun getRemark(): String? = mAddress.text.toString()

    /**
     * getRemark, getIndustry and getAddress all return the shown region names.
     */
    override fun getIndustry(): String? = mAddress.text.toString()

    override fun getAddress(): String? = mAddress.text.toString()

    // 开户行
    override fun getContactEmail(): String? = mOpen.text.toString()

    /**
     * getContactEmail, getContactName and getBankAccountNo all return the shown bank name.
     */
    override fun getContactName(): String? = mOpen.text.toString()

    override fun getBankAccountNo(): String? = mOpen.text.toString()

    // 结算人证件号码、有效期
    override fun getAccountNo(): String? = mIdNo.text.toString()

    override fun getSettleAccount(): String? = mIdNo.text.toString()

    /**
     * getIdCardNo and getStoreName return the ID start date; getSettleName and getRegisterNo
     * return the end date.
     */
    override fun getIdCardNo(): String? = mStartTime.text.toString()

    override fun getStoreName(): String? = mStartTime.text.toString()

    override fun getSettleName(): String? = mEndTime.text.toString()

    override fun getRegisterNo(): String? = mEndTime.text.toString()

    // 预留手机号
    override fun getDistrict(): String? = mPhone.text.toString()

    /**
     * getDistrict and getCity return the reserved phone number.
     */
    override fun getCity(): String? = mPhone.text.toString()

    // 照片
    override fun getMerchantNo(): String? = bankCardPhotoPath

    /**
     * getMerchantNo, getBankName and getSettlementType return the bank card photo path;
     * getLegalPerson returns the permit photo path, and getBankCardNo the authorization photo
     * path.
     */
    override fun getBankName(): String? = bankCardPhotoPath

    override fun getSettlementType(): String? = bankCardPhotoPath

    override fun getLegalPerson(): String? = permitPhoto

    override fun getBankCardNo(): String? = authPhoto

    // 上传图片：路径、图片名、报备编号
    override fun getStoreAddress(): String? = photoPath

    /**
     * getPhone returns the field key of the photo being uploaded, such as imgBankcard.
     */
    override fun getPhone(): String? = photoKey

    override fun getMerchantType(): String? = merchantInfo?.merChannelCode

    // 字典类型
    override fun getBusinessLicense(): String? = dictType

    override fun getCompanyName(): String? = merchantInfo?.mercName

    override fun getSalesman(): String? = merchantInfo?.saleId

    /**
     * getInviteBy always returns an empty string.
     */
    override fun getInviteBy(): String? = ""

    override fun getBusinessId(): String? = merchantInfo?.merChannelCode

    /**
     * 回填本地草稿
     */
    private fun showLocalAccount() {
        // findFirst returns null when there is no draft, and the form then stays empty.
        val account = LitePal.findFirst(BusinessMerchantAccount::class.java) ?: return
        mAccountName.setText(account.accName)
        mCard.setText(account.accNum)
        mPhone.setText(account.bankcardPhone)
        mIdNo.setText(account.idCardNum)
        mStartTime.text = account.idCardValidityPeroidBegin
        mEndTime.text = account.idCardValidityPeroid
        // Null photo paths are stored as empty strings, because the base class's path fields are
        // non-null.
        bankCardPhotoPath = account.imgBankcard ?: ""
        permitPhoto = account.imgOpenAccPermission ?: ""
        authPhoto = account.imgNonCorporateAuthorization ?: ""
        // These previews load the stored paths, whereas fresh uploads preview the local file.
        FrescoUtils.loadImage(bankCardPhotoPath, mBankCardSdv)
        FrescoUtils.loadImage(permitPhoto, mPermitSdv)
        FrescoUtils.loadImage(authPhoto, mAuthSdv)
    }

    /**
     * 返回时保存本地草稿，再回到上一步
     */
    override fun onBackPressed() {
        // The draft holds the text fields, the stored dictionary values and the photo paths;
        // region and bank selections are not written to it.
        val account = BusinessMerchantAccount()
        account.accName = mAccountName.text.toString()
        account.accNum = mCard.text.toString()
        account.accountType = accTypeValue
        account.bankcardPhone = mPhone.text.toString()
        account.isLegalSettle = legalSettleValue
        account.idCardNum = mIdNo.text.toString()
        account.idCardValidityPeroidBegin = mStartTime.text.toString()
        account.idCardValidityPeroid = mEndTime.text.toString()
        account.imgBankcard = bankCardPhotoPath
        account.imgOpenAccPermission = permitPhoto
        account.imgNonCorporateAuthorization = authPhoto
        // Deleting every row first keeps a single draft, which showLocalAccount reads back with
        // findFirst.
        LitePal.deleteAll(BusinessMerchantAccount::class.java)
        // finish runs in the listener, so the activity closes only after the asynchronous save
        // reports back.
        account.saveOrUpdateAsync().listen { finish() }
    }
}
