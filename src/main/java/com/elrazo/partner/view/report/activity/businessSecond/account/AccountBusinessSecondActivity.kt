/*
 * Settlement step of the second enterprise submission. It reads the merchant info being edited and
 * the previously reported merchant record from the intent extras, then fills the shared form from
 * that record. Confirm asks the presenter to validate; on success, onValidated fills the merchant
 * info and sends it as an update. onSubmitSuccess opens the result page and closes the earlier
 * second-submission steps. Getters pass labels, stored codes or view text to the presenter, and
 * several names return the same value.
 */
package com.elrazo.partner.view.report.activity.businessSecond.account

import com.elrazo.partner.model.data.mine.BankResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.report.BusMercIncomeResponse
import com.elrazo.partner.model.data.report.BusinessMerchantInfo
import com.elrazo.partner.model.data.report.MerInFoToAppResponse
import com.elrazo.partner.model.data.report.SearchDicResponse
import com.elrazo.partner.model.data.report.UpdateBusMercIncomeResponse
import com.elrazo.partner.utils.AppManager
import com.elrazo.partner.utils.FrescoUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.report.activity.business.account.AccountFormActivity
import com.elrazo.partner.view.report.activity.businessSecond.basic.BasiceBusinessSecondActivity
import com.elrazo.partner.view.report.activity.businessSecond.product.ProductBusinessSecondActivity
import kotlinx.android.synthetic.main.report_activity_account_business.*

/**
 * 企业商户二次进件--结算信息：以已报备的结算信息回填，修改后提交整份资料
 */
class AccountBusinessSecondActivity : AccountFormActivity<AccountBusinessSecondContract.View, AccountBusinessSecondPresenter>(),
        AccountBusinessSecondContract.View {

    // Merchant info passed from the previous step; onValidated fills it and submits it.
    private var merchantInfo: BusinessMerchantInfo? = null
    // The previously reported record, used only for prefilling and for getMerChannelName.
    private var merInfoItem: MerInFoToAppResponse.MerInFoToAppItemInfo? = null

    override fun createPresenter(): AccountBusinessSecondPresenter? = AccountBusinessSecondPresenter()

    override fun initViews() {
        super.initViews()
        setActionBarTitle("企业商户入网")
        // Missing extras leave these fields null; the form is then not prefilled, and onValidated
        // submits nothing.
        merchantInfo = intentExtras?.getSerializable("REPORT_PRODUCT_BUSINESS_SECOND_MERCHANT") as BusinessMerchantInfo?
        merInfoItem = intentExtras?.getSerializable("REPORT_SECOND_MER_INFO_TO_APP_ITEM_INFO") as MerInFoToAppResponse.MerInFoToAppItemInfo?
        showMerAccount()
    }

    /**
     * 回填已报备的结算信息
     */
    private fun showMerAccount() {
        val item = merInfoItem ?: return
        // Stored values are mapped to the labels that isPublic and the presenter's checks use:
        // accType 12 shows 对公, which switches the form to public.
        accTypeValue = item.accType ?: ""
        legalSettleValue = item.isLegalSettle ?: ""
        // 账号类型 11 对私、12 对公；是否法人结算 1 是、0 否
        mAccountType.text = when (accTypeValue) {
            "12" -> "对公"
            "11" -> "对私"
            else -> ""
        }
        // Any other legal-settle value leaves an empty label, which the presenter treats as not
        // chosen for a private account.
        mLegalSettle.text = when (legalSettleValue) {
            "1" -> "是"
            "0" -> "否"
            else -> ""
        }
        // Sections are set from the labels before the fields are filled.
        refreshSections()
        mAccountName.setText(item.accName)
        // Setting this text fires the base watcher, so an account number of 16 or more characters
        // starts a bank lookup during prefill.
        mCard.setText(item.accNum)
        // The codes are restored as well, so a branch can be picked and fillAccount resubmits the
        // codes unchanged.
        provinceCode = item.bankProvCode ?: ""
        cityCode = item.bankCityCode ?: ""
        countryCode = item.bankAreaCode ?: ""
        foundBankCode = item.bankCode ?: ""
        foundBankName = item.bankName ?: ""
        subBankCode = item.bankCodeBranch ?: ""
        subBankName = item.bankNameBranch ?: ""
        mOpen.text = foundBankName
        mSubbranchBank.text = subBankName
        mPhone.setText(item.bankcardPhone)
        mIdNo.setText(item.bankcardIdCardNum)
        mStartTime.text = item.bankcardIdCardValidityPeroidBegin
        mEndTime.text = item.bankcardIdCardValidityPeroid
        bankCardPhotoPath = item.imgBankcard ?: ""
        permitPhoto = item.imgOpenAccPermission ?: ""
        authPhoto = item.imgNonCorporateAuthorization ?: ""
        // Photos preview from the stored paths.
        FrescoUtils.loadImage(bankCardPhotoPath, mBankCardSdv)
        FrescoUtils.loadImage(permitPhoto, mPermitSdv)
        FrescoUtils.loadImage(authPhoto, mAuthSdv)
    }

    override fun queryDictionary() {
        presenter?.queryDicType()
    }

    override fun queryBank(tag: String) {
        presenter?.onTagSelected(tag)
    }

    override fun uploadPhoto() {
        presenter?.uploadPic()
    }

    override fun confirm() {
        // The presenter runs the checks and calls onValidated only when every check passes.
        presenter?.submit()
    }

    /**
     * 校验通过：把结算信息补进进件资料并提交修改
     */
    override fun onValidated() {
        val info = merchantInfo ?: return
        fillAccount(info)
        presenter?.submitBusinessInfo(info)
    }

    override fun onSubmitSuccess(info: UpdateBusMercIncomeResponse.UpdateBusMercIncomeInfo) {
        // The result page gets title type "3", as in the first submission.
        navigationParams?.putString("MERCHANT_IN_NEW_TITLE_TYPE", "3")
        NavigationManager.openMerchantInNetResult(this, navigationParams)
        // Only the basic and product second-submission steps are finished.
        AppManager.run {
            finishActivity(BasiceBusinessSecondActivity::class.java)
            finishActivity(ProductBusinessSecondActivity::class.java)
        }
        finish()
    }

    override fun onIncomeLoaded(info: BusMercIncomeResponse.BusMercIncomeInfo) {
        // An income reply on this page only shows its message.
        showToast(info.msg)
    }

    override fun onSearchDicSuccess(info: SearchDicResponse.SearchDicInfo) {
        showDictionary(info.sysDict)
    }

    /**
     * 按账号查到开户行
     */
    override fun onBankSelected(info: BankResponse.BankInfo) {
        showFoundBank(info.bankCode, info.bankName)
    }

    /**
     * 按账号未查到开户行：清空显示，需手动选择
     */
    override fun onBranchSelected(info: BankResponse.BankInfo) {
        // Called when the lookup code is not "0000"; only the shown name is cleared, and the
        // stored bank codes remain.
        mOpen.text = ""
    }

    override fun onUploadPicSuccess(info: UploadPicResponse.UploadPicInfo) {
        showUploadedPhoto(info.filePath)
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

    // getCardType returns the stored code, such as 11 or 12, while getAccountHolder returns the
    // label that the presenter compares with 对公.
    override fun getCardType(): String? = accTypeValue

    // getSettleType gives the label 是/否 that validation uses; getSettleType2 gives the stored 1/0.
    override fun getSettleType(): String? = mLegalSettle.text.toString()

    override fun getSettleType2(): String? = legalSettleValue

    // getType supplies the dictionary query with acc_type or Y_N_HK.
    override fun getType(): String? = dictType

    // 账户名称、结算账号
    override fun getAccountName(): String? = mAccountName.text.toString()

    // These three getters return the same mCard text; the presenter uses getSettleAccountNo for
    // tag 1 and getBankAccountNo otherwise.
    override fun getAccountNo(): String? = mCard.text.toString()

    override fun getSettleAccountNo(): String? = mCard.text.toString()

    override fun getBankAccountNo(): String? = mCard.text.toString()

    // 开户地区、开户行、支行
    override fun getProvince(): String? = provinceCode

    override fun getBankProvince(): String? = provinceCode

    override fun getCity(): String? = cityCode

    override fun getBankCity(): String? = cityCode

    // Validation checks getOpenBank, the shown text; after a failed lookup it is empty even if a
    // bank code remains.
    override fun getOpenBank(): String? = mOpen.text.toString()

    override fun getBankName(): String? = foundBankName

    override fun getSettleBankName(): String? = foundBankName

    override fun getBankCode(): String? = foundBankCode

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
    override fun getBankPhoto(): String? = bankCardPhotoPath

    override fun getBankCardPhoto(): String? = bankCardPhotoPath

    override fun getOpenPermitPhoto(): String? = permitPhoto

    override fun getAccountImage(): String? = authPhoto

    // The local file from onPhotoTaken, null before any pick; the presenter shows a warning for
    // null or empty.
    override fun getImagePath(): String? = photoPath

    override fun getMerChannelCode(): String? = merchantInfo?.merChannelCode

    // The name comes from the reported record, while the code comes from the merchant info.
    override fun getMerChannelName(): String? = merInfoItem?.mercName
}
