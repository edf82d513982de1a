/*
 * Connects the one-page enterprise merchant onboarding screen with its presenter. The presenter
 * side starts the requests: submission, image upload, account real-name lookup, OCR save, bank
 * lookup by account number and merchant status. The View side receives each outcome callback and
 * supplies every form value through its getters. The View also extends the TakePhoto result and
 * permission listeners, so capture results arrive at the same object that answers the presenter's
 * getters.
 */
package com.elrazo.partner.view.merchantAccess.corporation

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.home.MerchantStatusResponse
import com.elrazo.partner.model.data.mine.BankResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.payment.card.AddOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccessResponse
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccountRealNameResponse
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.permission.InvokeListener

/**
 * 商户准入-企业商户（一页式）
 */
interface CorporationAccessContract {

    /**
     * All of these methods return nothing, so their outcomes reach the screen only through the
     * View callbacks below.
     */
    interface Presenter : MvpPresenter<View> {
        fun submitCorporationAccess()
        /**
         * Takes no arguments, so whatever it uploads has to be read from the View's getters.
         */
        fun uploadImage()

        /**
         * 企业账户实名信息
         */
        fun queryAccountInfo()

        /**
         * 保存OCR识别结果
         */
        fun startBaiduOcr()

        /**
         * 按对公账号查询开户行
         */
        fun queryBankCard()
        fun queryMerchantStatus()
    }

    /**
     * Every form getter returns a nullable string, so a caller must treat any field as possibly
     * missing before sending it.
     */
    interface View : MvpView, TakePhoto.TakeResultListener, InvokeListener {
        fun onCompanyAccessSuccess(info: CompanyAccessResponse.CompanyAccessResponseInfo)
        /**
         * Merchant status has two entry points, a result handler and a message handler, and both
         * receive the full status info rather than just a message.
         */
        fun onMerchantStatusResult(info: MerchantStatusResponse.MerchantStatusInfo)
        fun showMerchantStatusMessage(info: MerchantStatusResponse.MerchantStatusInfo)
        fun fillCompanyAccount(info: CompanyAccountRealNameResponse.CompanyAccountRealNameItem)
        fun onUploadPicResult(info: UploadPicResponse.UploadPicInfo)
        fun onUploadPicError(info: UploadPicResponse.UploadPicInfo)
        /**
         * onBankInfoSelected and onBankBranchResult take the same BankResponse.BankInfo type, so
         * both bank lookups share one payload shape.
         */
        fun onBankInfoSelected(info: BankResponse.BankInfo)

        /**
         * 开户行查询失败
         */
        fun onBankBranchResult(info: BankResponse.BankInfo)
        /**
         * Success and error for the OCR save both receive the full info object rather than only a
         * message.
         */
        fun onSaveOcrSuccess(info: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo)
        fun onSaveOcrError(info: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo)
        /**
         * Accepts null, so callers may pass a reply message straight through without checking it.
         */
        fun showMessage(msg: String?)

        /**
         * 商户名称
         */
        fun getCustName(): String?
        fun getLicenceNum(): String?
        fun getLicenceStartTime(): String?
        fun getLicenceEndTime(): String?
        fun getIndustryCode(): String?
        fun getBusinessProvinceCode(): String?
        fun getBusinessCityCode(): String?
        fun getBusinessCountryCode(): String?
        fun getAddress(): String?
        fun getRegisteredCapital(): String?
        fun getLegalName(): String?
        fun getIdentityNumber(): String?
        fun getLegalStartTime(): String?
        fun getLegalEndTime(): String?

        /**
         * 对公结算账号
         */
        fun getSettlCardNumber(): String?
        fun getAccountName(): String?

        /**
         * 开户地区
         */
        fun getLegalProvinceCode(): String?
        fun getLegalCityCode(): String?
        fun getLegalCountryCode(): String?
        fun getBankCode(): String?
        fun getBankName(): String?
        fun getSubBranchCode(): String?
        fun getSubBranchName(): String?
        fun getCertFaceUrl(): String?
        fun getCertBackUrl(): String?
        fun getCertBodyUrl(): String?
        fun getBankImageUrl(): String?
        fun getBankImageBackUrl(): String?
        fun getBusiLicensePhoto(): String?
        fun getBusiLicenseHoldPhoto(): String?
        fun getBusiDoorPhoto(): String?
        fun getBusiPlacePhoto(): String?
        fun getBusiCashierPhoto(): String?
        fun getBusiOtherPhoto(): String?
        fun getBusCode(): String?
        fun getPhotoPath(): String?
        fun getOcrPhotoKey(): String?
        fun getOcrType(): String?
        fun getOcrResultFlag(): String?
    }
}
