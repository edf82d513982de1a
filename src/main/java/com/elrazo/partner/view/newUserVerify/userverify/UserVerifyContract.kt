/*
 * Defines the contract between the user-verification screen and its presenter. The view supplies
 * form values and image paths through getters, and the presenter reads them when it builds request
 * parameters. Results come back through paired success and failure callbacks rather than through
 * return values. The view also extends the TakePhoto listener interfaces, so it receives
 * photo-taking results and permission calls.
 */
package com.elrazo.partner.view.newUserVerify.userverify

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.home.MerchantStatusResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.payment.card.AddOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.quick.OnlineTradeDetailResponse
import com.elrazo.partner.model.data.report.MicroMerchantsInfo
import com.elrazo.partner.model.data.report.PerMercIncomeResponse
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccountRealNameResponse
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.permission.InvokeListener

interface UserVerifyContract {

    /**
     * Most getters may return null. getCertNbr and getName3 must always return a value, so an
     * implementation cannot signal a missing entry by returning null.
     */
    interface View : MvpView, TakePhoto.TakeResultListener, InvokeListener {
        fun getAccountNo(): String?

        fun getCertFace(): String?

        fun getCertBack(): String?

        fun getCertBody(): String?

        fun getBankImg(): String?

        fun getBankImgBack(): String?

        fun getCertStartTime(): String?

        fun getCertEndTime(): String?

        fun getImagePath(): String?

        fun getImgName(): String?

        fun getBankName(): String?

        fun getCardNo(): String?

        fun getCertNbr(): String

        fun getName3(): String

        /**
         * Receives the server message when a per-merchant income submission fails. The message may
         * be null.
         */
        fun showToast5(msg: String?)

        fun getOcrType(): String?

        fun getStatus(): String?

        fun onOnlineTradeDetailSuccess(info: OnlineTradeDetailResponse.OnlineTradeDetailInfo)
        /**
         * Each failure callback receives the same info type as its success callback, so the view
         * can still read the returned code and message.
         */
        fun onOnlineTradeDetailFail(info: OnlineTradeDetailResponse.OnlineTradeDetailInfo)

        fun onPerMercIncomeSuccess(info: PerMercIncomeResponse.PerMercIncomeInfo)

        fun onBankcardQuerySuccess(info: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo)
        fun onBankcardQueryFail(info: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo)

        fun onMerchantStatusSuccess(info: MerchantStatusResponse.MerchantStatusInfo)
        fun onMerchantStatusFail(info: MerchantStatusResponse.MerchantStatusInfo)

        fun onUploadPicSuccess(info: UploadPicResponse.UploadPicInfo)
        fun onUploadPicFail(info: UploadPicResponse.UploadPicInfo)

        /**
         * A failed company account check reports only a message string, not the full item.
         */
        fun onCompanyAccountRealName(item: CompanyAccountRealNameResponse.CompanyAccountRealNameItem)
        fun showCompanyAccountError(msg: String?)
    }

    /**
     * Each action builds its own signed parameter set from view getters and sends one request. Its
     * outcome arrives later through the View callbacks.
     */
    interface Presenter : MvpPresenter<View> {
        //提交认证信息
        fun submitCertification()

        fun uploadPic()

        fun queryMerchantInfo()

        fun recognizeOcr()

        fun queryOnlineTradeDetail()

        fun verifyRealName()

        fun submitMicroMerchant(microMerchantsInfo: MicroMerchantsInfo)
    }
}
