/*
 * Defines the contract between the withdrawal screen and its presenter. The presenter loads
 * binding and draw data and checks and submits a withdrawal. The view supplies inputs, limits and
 * bound flags, and shows results or the next step.
 */
package com.elrazo.partner.view.mine.activity.cash

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.mine.OfficeAccountInfoResponse
import com.elrazo.partner.model.data.mine.OfficeDrawResponse
import com.elrazo.partner.model.data.mine.OfficeSprataBindCardResponse

interface CashContract {
    interface Presenter : MvpPresenter<View> {

        fun loadAccountBinding()

        fun loadDrawInfo()

        fun checkWithdraw()

        /**
         * tradeType carries the value returned by View.getTradeType.
         */
        fun submitWithdraw(amount: String, tradeType: String?)
    }

    interface View : MvpView {
        fun setAccountInfo(info: OfficeAccountInfoResponse.OfficeAccountInfo)

        fun setBindCardInfo(info: OfficeSprataBindCardResponse.OfficeSprataBindCardInfo)

        fun onDrawSubmitted(officeDrawInfo: OfficeDrawResponse.OfficeDrawInfo)

        override fun showErrorMessage(msg: String?)

        /**
         * These getters let the presenter read the screen's inputs and limits without keeping its
         * own copy.
         */
        fun getAmountInput(): String?

        fun getSingleLowest(): String?

        fun getDayMaxAmount(): String?

        fun getTradeType(): String?

        fun goBindZfb()

        fun isZfbBound(): Boolean

        fun isYhcBound(): Boolean

        fun showErrorTip(msg: String)

        fun getCashAmount(): String?

        fun onSubmitClick()

        fun onNextStep()

        fun showBindCardError(info: OfficeSprataBindCardResponse.OfficeSprataBindCardInfo)
    }
}
