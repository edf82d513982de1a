/*
 * Declares the contract for adding a debit card to the card bag. The presenter checks and submits
 * the card binding, sends the SMS code, looks up card details and fetches the bank list, while the
 * view supplies the form fields and receives the results. Each outcome has a success and error
 * callback pair. Unlike the Alipay contract, the error callbacks here receive the whole info
 * object rather than a message, so the view can read any field of a failed reply.
 */
package com.elrazo.partner.view.payment.activity.card.add

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.base.VerifyCodeInfo
import com.elrazo.partner.model.data.mine.BankResponse
import com.elrazo.partner.model.data.mine.OfficeSprataBindCardDetailResponse
import com.elrazo.partner.model.data.payment.card.AddOnlineOfficeBankcardResponse

/**
 * 添加卡包中的储蓄卡
 */
interface AddCardBagContract {
    /**
     * cardType is passed on each call because validation treats "1" differently from other values;
     * bindBankCard also requires the SMS code field to hold at least six characters.
     */
    interface Presenter : MvpPresenter<View> {
        /**
         * 有卡绑卡
         */
        fun bindBankCard(cardType:String?)

        /**
         * 有卡未绑卡
         */
        fun sendVerifyCode(cardType:String?)
        /**
         * 绑定银行卡信息
         */
        fun queryBankCardInfo()

        /**
         * 获取联行号（银行）
         */
        fun queryBankList()
    }

    /**
     * Most text getters are non-null, but the bank name, issuing bank, bank code, open bank name,
     * county and branch may be null.
     */
    interface View : MvpView {
        /**
         * 储蓄卡
         */
        fun getBankCardType():String

        /**
         * 用户名称
         */
        fun getName(): String

        /**
         * 身份证号码
         */
        fun getCertNumber(): String

        /**
         * 银行卡号
         */
        fun getCardNumber(): String

        /**
         * 短信验证码
         */
        fun getVerifyCode(): String

        /**
         * 银行预留手机卡号
         */
        fun getPhoneNumber(): String

        /**
         * 银行名称
         */
        fun getBankName(): String?

        /**
         * 发卡行
         */
        fun getAccountBank(): String?

        /**
         * 联行号
         */
        fun getOpenBankCode(): String?

        /**
         * 开户行名称
         */
        fun getOpenBankName(): String?

        /**
         * 省
         */
        fun getBankProvince(): String

        /**
         * 市
         */
        fun getBankCity(): String

        /**
         * 区县
         */
        fun getBankCounty(): String?

        /**
         * 开户地
         */
        fun getOpenBankRegion(): String

        /**
         * 开户行
         */
        fun getBankBranch(): String?

        /**
         * 显示银行卡信息
         */
        fun showBindCardDetail(info: OfficeSprataBindCardDetailResponse.OfficeSprataBindCardDetailInfo)

        /**
         * 显示银行卡信息错误
         */
        fun showBindCardDetailError(info: OfficeSprataBindCardDetailResponse.OfficeSprataBindCardDetailInfo)

        /**
         * 绑定银行卡信息
         */
        fun showOnlineBankcardInfo(info: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo)

        /**
         * 绑定银行卡信息
         */
        fun showOnlineBankcardError(info: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo)

        /**
         * 验证码
         */
        fun showVerifyCode(info: VerifyCodeInfo)

        /**
         * 验证码错误
         */
        fun showVerifyCodeError(info: VerifyCodeInfo)

        /**
         * 银行信息
         */
        fun showBankInfo(info: BankResponse.BankInfo)

        /**
         * 银行信息错误
         */
        fun showBankInfoError(info: BankResponse.BankInfo)


    }
}
