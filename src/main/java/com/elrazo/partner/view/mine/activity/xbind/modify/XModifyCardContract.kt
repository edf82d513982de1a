/*
 * Defines the contract between a bank-card binding screen and its presenter. Each presenter action
 * reads the form values back through the View getters when it is called, sends them to the server,
 * and reports the reply through a matching pair of View callbacks: one for success and one for
 * failure. The View also extends the TakePhoto result and permission listener interfaces, so it
 * receives photo results on the same object that supplies the image path for upload.
 */
package com.elrazo.partner.view.mine.activity.xbind.modify

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.base.VerifyCodeInfo
import com.elrazo.partner.model.data.mine.BankResponse
import com.elrazo.partner.model.data.mine.OfficeSprataBindCardDetailResponse
import com.elrazo.partner.model.data.mine.SprataModifyOfficeBindCardResponse
import com.elrazo.partner.model.data.mine.UpdateSprataAccountResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.payment.card.AddOnlineOfficeBankcardResponse

import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.permission.InvokeListener

interface XModifyCardContract {
    /**
     * In XModifyCardPresenter, the callback pair for a bind-card reply depends on which of the
     * three submit methods ran last, because they set shared routing state before sending.
     */
    interface Presenter : MvpPresenter<View> {

        /**
         * 办公账户绑定
         */
        fun submitOfficeBindCard(rebind: Boolean)

        /**
         * 上传/更新图片
         */
        fun uploadPic()

        /**
         * 调用ocr识别银行卡
         */
        fun ocrBankCard()
        /**
         * 查询银行卡信息
         */
        fun queryBankCard()

        /**
         * 查询办公账户开户信息
         */
        fun queryCardDetail()

        /**
         * 修改任命账户
         */
        fun submitAccountUpdate()

        /**
         * 修改结算账户(非任命账户)
         *
         */
        fun submitModifyCard()

    }

    interface View : MvpView, TakePhoto.TakeResultListener, InvokeListener {
        /**
         * A null or blank value fails the branch check in validateBankInfo, so a modify submit
         * stops before any request is sent.
         */
        fun getSubCode(): String?
        fun getOcrType(): String?
        fun getStatus(): String?
        fun getImagePath(): String?
        fun getName(): String
        fun getBankCode(): String?
        fun getProvince(): String
        fun getCity(): String
        fun getBankName(): String?
        fun getSubName(): String?
        fun getBranchAddress(): String
        /**
         * Sent as accountNo by every submit, and as bankCardNo by queryBankCard; a blank value
         * stops submitModifyCard.
         */
        fun getAccountNo(): String
        fun getReservedMobile(): String
        /**
         * Sent as both verifyCode and phoneCode by submitModifyCard. When SMS is required, a value
         * shorter than 6 characters is rejected, so "12345" shows a toast.
         */
        fun getVerifyCode(): String
        /**
         * Only submitModifyCard sends this value.
         */
        fun getTransId(): String?
        fun getLocation(): String
        fun getArea(): String
        fun getOfficeName(): String?
        fun getOfficeAddr(): String
        fun getBankImg(): String?
        fun getBankImgBack(): String?
        fun onModifySuccess(info: SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo)
        fun onModifyFailure(info: SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo)
        fun onRebindSuccess(info: SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo)
        fun onRebindFailure(info: SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo)
        fun onBindSuccess(info: SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo)
        fun onBindFailure(info: SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo)
        fun onVerifyCodeSuccess(info: VerifyCodeInfo)
        fun onVerifyCodeFailure(info: VerifyCodeInfo)
        fun onUploadSuccess(info: UploadPicResponse.UploadPicInfo)
        fun onUploadFailure(info: UploadPicResponse.UploadPicInfo)
        fun onAccountUpdateSuccess(info: UpdateSprataAccountResponse.UpdateSprataAccountInfo)
        fun onAccountUpdateFailure(info: UpdateSprataAccountResponse.UpdateSprataAccountInfo)
        fun onBankSuccess(info: BankResponse.BankInfo)
        fun onBankFailure(info: BankResponse.BankInfo)
        fun onQuerySuccess(info: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo)
        fun onQueryFailure(info: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo)
        fun onDetailSuccess(info: OfficeSprataBindCardDetailResponse.OfficeSprataBindCardDetailInfo)
        fun onDetailFailure(info: OfficeSprataBindCardDetailResponse.OfficeSprataBindCardDetailInfo)
        /**
         * Only true turns on the phone and code checks in validateBankInfo; both null and false
         * skip them.
         */
        fun isSmsRequired(): Boolean?
        fun getCertType(): String
    }
}
