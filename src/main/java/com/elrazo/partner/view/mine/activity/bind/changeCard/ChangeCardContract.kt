/*
 * Declares both sides of the bank-card change screen. The View supplies the form values that the
 * presenter reads when it validates input and builds signed request parameters. It also receives
 * one success or failure callback for each server reply. Each Presenter method starts one request,
 * and its reply comes back through the matching View callback pair, with the same data object
 * passed whichever branch is taken.
 */
package com.elrazo.partner.view.mine.activity.bind.changeCard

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

interface ChangeCardContract {

    /**
     * Because the View extends both TakePhoto listener types, implementers must also handle photo
     * results and permission invocation callbacks.
     */
    interface View : MvpView, TakePhoto.TakeResultListener, InvokeListener {
        //银行预留手机号
        fun phone(): String
        //持卡人姓名
        fun getName(): String
        //银行卡号
        fun cardNo(): String
        //开户行
        fun openBranch(): String?
        //开户支行名称
        fun subName(): String?
        //开户支行代码
        fun subCode(): String?
        //省
        fun openProvince(): String
        //市
        fun openCity(): String
        //区
        fun area(): String?
        //身份证号
        fun certNo(): String
        //银行预留手机验证码
        fun verifyCode(): String

        //开户行代码
        fun bankCode(): String?
        //开户行名称
        fun bankName(): String?
        // 开户地
        fun openAddress(): String
        //正面照
        fun frontImg(): String?
        //反面照
        fun backImg(): String?

        // 图片名称
        fun imgName(): String?

        // OCR类型
        fun ocrType(): String?

        fun status(): String?

        fun imagePath(): String?

        fun onVerifyCodeSuccess(verifyCodeInfo: VerifyCodeInfo)

        /**
         * A failure callback receives the same data type as its success counterpart, and the
         * presenter chooses between them only by the reply's code field.
         */
        fun onVerifyCodeFailure(verifyCodeInfo: VerifyCodeInfo)

        fun onOfficeBindCardDetailSuccess(bankInfo: OfficeSprataBindCardDetailResponse.OfficeSprataBindCardDetailInfo)

        fun onOfficeBindCardDetailFailure(bankInfo: OfficeSprataBindCardDetailResponse.OfficeSprataBindCardDetailInfo)

        fun onSprataModifySuccess(ocrInfo: SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo)

        fun onSprataModifyFailure(ocrInfo: SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo)

        fun onAddOnlineBankcardSuccess(ocrInfo: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo)

        fun onAddOnlineBankcardFailure(ocrInfo: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo)

        fun onUpdateSprataAccountSuccess(unBindCardInfo: UpdateSprataAccountResponse.UpdateSprataAccountInfo)

        fun onUpdateSprataAccountFailure(unBindCardInfo: UpdateSprataAccountResponse.UpdateSprataAccountInfo)

        fun onUploadPicSuccess(unBindCardInfo: UploadPicResponse.UploadPicInfo)

        fun onUploadPicFailure(unBindCardInfo: UploadPicResponse.UploadPicInfo)

        fun onBankSuccess(bankInfo: BankResponse.BankInfo)

        fun onBankFailure(bankInfo: BankResponse.BankInfo)

    }

    /**
     * Each method reads what it needs from the attached View at call time rather than taking it as
     * an argument, so a View must be attached before any of them is called.
     */
    interface Presenter : MvpPresenter<View> {
        //发送短信验证
        fun sendVerifyCode()
        //换绑分润账户
        fun submitBindCard(uploadImg:Boolean)

        /**
         * The recognition input comes from the View's ocrType() and status(), not from a
         * parameter.
         */
        fun ocrRecognize()

        fun uploadImage()

        fun queryBankCard()

        /**
         * Unlike queryBankCard, this takes no card number, so the request carries only the base
         * parameters.
         */
        fun queryBankList()
    }
}
