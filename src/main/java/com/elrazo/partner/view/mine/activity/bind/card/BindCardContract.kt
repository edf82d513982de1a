/*
 * Defines the two sides of the bank card binding screen. The View exposes the form's current
 * values through getters and receives results through show callbacks. The Presenter reads those
 * getters, validates them, sends the requests and calls showHint for each validation message.
 */
package com.elrazo.partner.view.mine.activity.bind.card

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.base.VerifyCodeInfo
import com.elrazo.partner.model.data.mine.BankResponse
import com.elrazo.partner.model.data.mine.OfficeSprataBindCardDetailResponse
import com.elrazo.partner.model.data.mine.RealNameAuthResponse
import com.elrazo.partner.model.data.mine.SprataModifyOfficeBindCardResponse

interface BindCardContract {
    interface View : MvpView {
        /**
         * For verify code, bank and office detail responses, the presenter calls the success
         * callback only when the response code equals "0000" and calls the failure callback
         * otherwise.
         */
        fun showVerifyCodeSuccess(info: VerifyCodeInfo)
        fun showRealNameAuthSuccess(info: RealNameAuthResponse.RealNameAuthInfo)
        fun showVerifyCodeFailure(info: VerifyCodeInfo)
        fun showOfficeBindCardDetail(info : OfficeSprataBindCardDetailResponse.OfficeSprataBindCardDetailInfo)
        fun showOfficeBindCardError(info: OfficeSprataBindCardDetailResponse.OfficeSprataBindCardDetailInfo)
        fun showBankSuccess(info: BankResponse.BankInfo)
        fun showBankFailure(info: BankResponse.BankInfo)
        fun showModifyOfficeBindCardDetail(info : SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo)
        fun showModifyOfficeBindCardResult(info : SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo)
        fun showModifyOfficeBindCardInfo(info : SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo)
        fun showModifyOfficeBindCardFailure(info : SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo)

        /**
         * The getters are read each time the form is validated or submitted, so they must return
         * the current form contents; a blank value fails validation for every required field.
         */
        fun getName(): String
        fun getIdCardNo(): String
        fun getBankCardNo(): String
        fun getProvince(): String
        fun getCity(): String
        /**
         * Area is nullable and goes into the request unchecked, while a null or blank open bank
         * name or sub code fails validation.
         */
        fun getArea() : String?
        fun getOfficeAddress() : String
        fun getOpenBankName(): String?
        fun getOpenArea(): String
        fun getSubName() : String?
        fun getSubCode() : String?
        fun getReservedMobile(): String
        fun getVerifyCode(): String
        fun getBankCode(): String?
        fun getBankName(): String?
        fun showHint(msg: String)
    }

    /**
     * The UI triggers these methods; submitBindCard and sendVerifyCode validate the form first and
     * send nothing if any check fails.
     */
    interface Presenter : MvpPresenter<View> {
        /**
         * 银行卡信息查询
         */
        fun queryBankInfo()
        /**
         * 代理商绑卡信息查询
         */
        fun queryOfficeBindCardDetail()
        /**
         * 绑卡审核
         */
        fun submitBindCard()
        /**
         * 获取验证码
         */
        fun sendVerifyCode()
    }
}
