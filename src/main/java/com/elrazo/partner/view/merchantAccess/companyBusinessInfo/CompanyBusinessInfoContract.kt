/*
 * Defines the business-info step of merchant onboarding. The presenter pulls form values and
 * picture keys through the view's getters when it submits, uploads or saves OCR results. It
 * answers through paired success and failure callbacks that carry the reply info. Because the view
 * extends the TakePhoto listeners, it also receives photo results and permission calls.
 */
package com.elrazo.partner.view.merchantAccess.companyBusinessInfo

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.payment.card.AddOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.quick.OnlineTradeDetailResponse
import com.elrazo.partner.model.data.user.CompanyAccessUserInfo
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.permission.InvokeListener

/**
 * 个体商户入网--经营信息
 */
interface CompanyBusinessInfoContract {

    interface Presenter : MvpPresenter<View> {
        /**
         * 提交个体商户入网（前两步保存的草稿 + 本页信息）
         */
        fun submitCompanyInfo(userInfoItem: CompanyAccessUserInfo.CompanyAccessUserInfoItem?)

        /**
         * 上传图片
         */
        fun uploadPic()

        /**
         * 保存营业执照OCR识别结果
         */
        fun saveOcrResult()
    }

    interface View : MvpView, TakePhoto.TakeResultListener, InvokeListener {
        /**
         * Called for code "0000" on submit; onTradeFailed gets any other code.
         */
        fun onTradeSucceeded(info: OnlineTradeDetailResponse.OnlineTradeDetailInfo)
        fun onTradeFailed(info: OnlineTradeDetailResponse.OnlineTradeDetailInfo)
        /**
         * Upload replies are split the same way on code "0000".
         */
        fun onPicUploaded(info: UploadPicResponse.UploadPicInfo)
        fun onPicUploadFailed(info: UploadPicResponse.UploadPicInfo)
        /**
         * The OCR save reply uses the bank card info type, because it goes through the
         * add-bankcard request.
         */
        fun onSaveOcrSucceeded(info: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo)
        fun onSaveOcrFailed(info: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo)
        /**
         * Read by submitCompanyInfo to fill the request; a null value goes into the map as null.
         */
        fun getAccountNo(): String?
        fun getCertNo(): String?
        fun getRealName(): String?
        fun getMerchantName(): String?
        fun getLicenceNum(): String?
        fun getLicenceStartTime(): String?
        fun getLicenceEndTime(): String?
        fun getIndustryCode(): String?
        fun getProvinceCode(): String?
        fun getCityCode(): String?
        fun getAreaCode(): String?
        fun getDetailAddress(): String?
        fun getLicencePic(): String?
        fun getHandLicencePic(): String?
        fun getPlacePic(): String?
        fun getDoorPic(): String?
        fun getCashierPic(): String?
        fun getBusCode(): String?
        fun getPicPath(): String?
        fun getPicKey(): String?
        fun getOcrMode(): String?
        fun getOcrStatus(): String?
    }
}
