/*
 * Connects profit withdrawal with its presenter. The View supplies the amount, the chosen draw
 * type and the limit texts, reports which account types are bound, and shows tips, dialogs and
 * results. The presenter validates with checkDraw, submits with draw, and loads the draw types and
 * account info.
 */
package com.elrazo.partner.view.mine.activity.draw

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.mine.OfficeAccountInfoResponse
import com.elrazo.partner.model.data.mine.OfficeAccountResponse
import com.elrazo.partner.model.data.mine.OfficeDrawResponse
import com.elrazo.partner.model.data.mine.OfficeDrawTypeListResponse
import com.elrazo.partner.model.data.mine.OfficeSprataBindCardResponse

/**
 * 分润提现：提现方式、账户余额、提现校验与提交
 */
interface DrawContract {

    interface View : MvpView {

        fun getInputAmount(): String?

        /**
         * 选中的提现方式："1" 支付宝，"2" 银行卡，"3" 电子账户
         */
        fun getDrawType(): String?

        fun getDrawTypeName(): String?

        fun getCashAmountText(): String?

        fun getSingleLowestAmount(): String?

        fun getSingleMaxAmount(): String?

        fun getDayMaxAmount(): String?

        fun isType1AccountBound(): Boolean

        fun isType2AccountBound(): Boolean

        fun isType3AccountBound(): Boolean

        /**
         * 选中的提现方式未绑定账户时，分别去绑定支付宝、银行卡、电子账户
         */
        fun onCashCardAction()

        fun onElectronicAccountAction()

        fun onAttestAction()

        /**
         * Used for balance and limit violations, while missing or unparsable input is reported
         * through showToast.
         */
        fun showTip(msg: String)

        /**
         * Shown only when checkDraw finds nothing to stop on.
         */
        fun showConfirmDrawDialog()

        fun onDrawTypesLoaded(info: OfficeDrawTypeListResponse.OfficeDrawTypeListInfo)

        fun onAccountInfoLoaded(info: OfficeAccountResponse.OfficeAccountInfo)

        fun onAccountInfoFailed(info: OfficeAccountResponse.OfficeAccountInfo)

        fun onAccountListLoaded(info: OfficeAccountInfoResponse.OfficeAccountInfo)

        fun parseBindCardStatus(info: OfficeSprataBindCardResponse.OfficeSprataBindCardInfo)

        fun onBindCardStatusFailed(info: OfficeSprataBindCardResponse.OfficeSprataBindCardInfo)

        fun onDrawSuccess(officeDrawInfo: OfficeDrawResponse.OfficeDrawInfo)

        fun onDrawFailed(msg: String?)

        fun onRequestFailed(msg: String?)
    }

    interface Presenter : MvpPresenter<View> {

        /**
         * 校验输入金额与提现方式，通过后弹出确认框
         */
        fun checkDraw()

        /**
         * draw runs no checks of its own, so validation depends on checkDraw having passed first.
         */
        fun draw(amount: String, drawType: String?)

        /**
         * showLoading is passed to request as its second argument.
         */
        fun loadAccountInfo(showLoading: Boolean)

        fun loadDrawTypes()
    }
}
