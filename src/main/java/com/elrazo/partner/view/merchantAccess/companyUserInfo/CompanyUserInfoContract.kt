/*
 * Defines the legal-person step of merchant onboarding. The presenter checks the merchant's
 * onboarding status, loads real-name data for prefilling, uploads pictures and saves OCR results.
 * The view answers through paired success and failure callbacks. It also supplies photo paths, OCR
 * source and card recognition values through getters, and receives capture results and permission
 * calls through the TakePhoto listeners it extends.
 */
package com.elrazo.partner.view.merchantAccess.companyUserInfo

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.home.MerchantStatusResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.payment.card.AddOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccountRealNameResponse
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.permission.InvokeListener

/**
 * 个体商户入网--法人信息
 */
interface CompanyUserInfoContract {

    interface Presenter : MvpPresenter<View> {
        /**
         * 商户进件状态
         */
        fun queryMerchantStatus()

        /**
         * 实名信息（用于回填法人信息）
         */
        fun queryRealNameInfo()

        /**
         * 保存OCR识别结果
         */
        fun saveOcrResult()

        /**
         * 上传图片
         */
        fun uploadPic()
    }

    interface View : MvpView, TakePhoto.TakeResultListener, InvokeListener {
        fun onMerchantStatusSuccess(merchantStatusInfo: MerchantStatusResponse.MerchantStatusInfo)
        fun onMerchantStatusFailed(merchantStatusInfo: MerchantStatusResponse.MerchantStatusInfo)
        fun onRealNameInfoLoaded(realNameInfo: CompanyAccountRealNameResponse.CompanyAccountRealNameItem)
        fun onUploadSuccess(uploadPic: UploadPicResponse.UploadPicInfo)
        fun onUploadFailed(uploadPic: UploadPicResponse.UploadPicInfo)
        /**
         * OCR saves answer with the bank card info type, in a success and failure pair.
         */
        fun onBankcardSaveSuccess(msg: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo)
        fun onBankcardSaveFailed(msg: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo)
        /**
         * Shows a plain message text, which may be null.
         */
        fun showMessage(msg: String?)

        /**
         * OCR来源：0 身份证，1 银行卡
         */
        fun getOcrSource(): String?

        /**
         * 银行卡识别结果：0 识别出卡号，1 未识别出卡号
         */
        fun getCardTypeValue(): String?
        fun getImagePath(): String?
        fun getPhotoType(): String?
        fun getPhotoKey(): String?
        fun getAccountNo(): String?
        fun getSubBankName(): String?
        fun getFaceFrontPath(): String?
        fun getFaceBackPath(): String?
        fun getHandHeldPath(): String?
        fun getBankPhotoPath(): String?
        fun getCardPhotoPath(): String?
        fun getLegalStartTime(): String?
        fun getLegalEndTime(): String?
    }
}
