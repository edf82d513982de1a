/*
 * Defines the view and presenter pair for corporate merchant real-name verification. The presenter
 * reads form values and the image path through the View getters and sends requests. Its replies
 * come back through the show callbacks. The View also listens for TakePhoto results, so that a
 * picked or taken image can be uploaded.
 */
package com.elrazo.partner.view.merchantAccess.corporationUserInfo

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.home.MerchantStatusResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.payment.card.AddOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccountRealNameResponse
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.permission.InvokeListener

/**
 * 商户准入-对公商户（企业账户实名认证）
 */
interface CorporationUserInfoContract {
    /**
     * Because the View is a TakePhoto result and permission listener, photo results arrive on the
     * screen itself. The chosen path is then handed back to the presenter through getImagePath.
     */
    interface View : MvpView, TakePhoto.TakeResultListener, InvokeListener {
        fun showMessage(msg: String?)
        fun showUploadSuccess(uploadPicInfo: UploadPicResponse.UploadPicInfo)
        fun showUploadFailure(uploadPicInfo: UploadPicResponse.UploadPicInfo)
        /**
         * Nullable, so the presenter checks for a null or empty path before it compresses or
         * uploads anything.
         */
        fun getImagePath(): String?
        fun getAccountNo(): String?
        fun getImgName(): String?
        fun getBankName(): String?
        fun getCompanyName(): String?
        fun getPhone(): String?
        fun getIdCardNo(): String?
        fun getAddress(): String?
        fun getEmail(): String?
        fun getLegalName(): String?
        fun getCity(): String?
        fun getDistrict(): String?
        fun getOcrType(): String?
        fun getStatus(): String?
        fun showMerchantStatus(merchantStatusInfo: MerchantStatusResponse.MerchantStatusInfo)
        /**
         * Failure callbacks get the whole response item rather than a message string, so the
         * screen can read its code and msg itself.
         */
        fun showMerchantStatusFailure(merchantStatusInfo: MerchantStatusResponse.MerchantStatusInfo)
        fun showCompanyAccountInfo(info: CompanyAccountRealNameResponse.CompanyAccountRealNameItem)
        fun showBankcardInfo(bankcardInfo: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo)
        fun showBankcardFailure(bankcardInfo: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo)
    }

    /**
     * No method returns a result. CorporationUserInfoPresenter sends a request, and handleResponse
     * routes the reply to the matching show callback.
     */
    interface Presenter : MvpPresenter<View> {
        fun uploadPic()
        fun checkUserInfo()
        fun recognizeIdCard()
        fun submitUserInfo()
    }
}
