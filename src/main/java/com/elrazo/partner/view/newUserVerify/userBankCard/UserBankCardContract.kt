/*
 * Declares the contract between the bank card and real-name verification screen and its presenter.
 * The view also acts as a TakePhoto result listener and permission listener, so photo capture
 * results arrive on the same object that receives the upload callbacks. It exposes getters the
 * presenter can read for the card number, name, phone and ID number. The presenter submits card,
 * face-auth and company-account data and sends verification codes.
 */
package com.elrazo.partner.view.newUserVerify.userBankCard

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.base.VerifyCodeInfo
import com.elrazo.partner.model.data.mine.BankResponse
import com.elrazo.partner.model.data.mine.RealNameAuthResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.payment.card.AddOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccountRealNameResponse
import com.elrazo.partner.model.data.verify.UpdateFaceAuthResponse
import com.elrazo.partner.model.data.verify.UpdateRealAuthResponse
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.permission.InvokeListener

interface UserBankCardContract {

    interface View : MvpView, TakePhoto.TakeResultListener, InvokeListener {
        fun showBankCardInfo(info: BankResponse.BankInfo)
        fun showBankCardInfoResult(info: BankResponse.BankInfo)
        fun showBankCardError(msg: String?)
        fun showVerifyCode(info: VerifyCodeInfo)
        fun showVerifyCodeError(msg: String?)
        fun showVerifyCodeSent(info: VerifyCodeInfo)
        /**
         * Two separate upload callbacks let the view tell the first and second uploaded picture
         * apart, each carrying its own UploadPicInfo.
         */
        fun showUploadPicFirst(info: UploadPicResponse.UploadPicInfo)
        fun showUploadPicSecond(info: UploadPicResponse.UploadPicInfo)
        fun showRealNameAuth(info: RealNameAuthResponse.RealNameAuthInfo)
        fun showRealNameAuthStatus(info: RealNameAuthResponse.RealNameAuthInfo)
        /**
         * These getters return nullable values, so callers must handle a field the view cannot
         * provide.
         */
        fun getBankCardNo(): String?
        fun getUserName(): String?
        fun getPhone(): String?
        fun getIdCardNo(): String?
        fun showUpdateFaceAuth(info: UpdateFaceAuthResponse.UpdateFaceAuthInfo)
        fun showUpdateRealAuth(info: UpdateRealAuthResponse.UpdateRealAuthInfo)
        fun showOnlineOfficeBankcard(info: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo)
        fun showOnlineOfficeBankcardResult(info: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo)

    }

    interface Presenter : MvpPresenter<UserBankCardContract.View> {
        fun loadBankList()
        fun submitBankCard(map: HashMap<String, String>)
        /**
         * 刷脸成功后提交 faceToken 与实名信息
         */
        fun updateFaceAuth(map: HashMap<String, String>)
        fun sendVerifyCode(phone: String)
        /**
         * All three company-account calls take the same CompanyAccountRealNameItem type, so one
         * item can be passed through confirm, save and submit.
         */
        fun confirmCompanyAccount(item: CompanyAccountRealNameResponse.CompanyAccountRealNameItem)
        fun saveCompanyAccount(item: CompanyAccountRealNameResponse.CompanyAccountRealNameItem)
        fun submitCompanyAccount(item: CompanyAccountRealNameResponse.CompanyAccountRealNameItem)
    }
}
