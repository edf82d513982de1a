/*
 * Checks a withdrawal request on the client and passes the results of cash-account requests back
 * to the view. checkWithdraw reads the entered amount and the limits from the view and stops at
 * the first failed check with a toast. Only if every check passes, and an account is bound, does
 * it call onSubmitClick. The three loaders merge their fields into params, sign them through the
 * view and pass the repository call to request(). handleResponse then routes each typed response
 * to a view callback, using the code "0000" to pick between success and error.
 */
package com.elrazo.partner.view.mine.activity.cash

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.mine.OfficeAccountInfoResponse
import com.elrazo.partner.model.data.mine.OfficeDrawResponse
import com.elrazo.partner.model.data.mine.OfficeSprataBindCardResponse
import java.math.BigDecimal

class CashPresenter: BasePresenter<CashContract.View>(), CashContract.Presenter {


    /**
     * Request success callback
     * */
    override fun handleResponse(response: BaseResponse<*>) {

        // Response types not listed here are ignored, and a response whose data is null produces
        // no callback at all.
        when (response) {
            is OfficeAccountInfoResponse -> {
                response.data?.apply {
                    if (code == "0000") {
                        view?.setAccountInfo(this)
                    } else {
                        view?.showErrorMessage(msg)
                    }
                }
            }
            is OfficeSprataBindCardResponse -> {
                response.data?.apply {
                    if (code == "0000") {
                        view?.setBindCardInfo(this)
                    } else {
                        // Unlike the other two branches, the bind-card error gets the whole info
                        // object rather than only msg.
                        view?.showBindCardError(this)
                    }
                }
            }

            is OfficeDrawResponse -> {
                response.data?.apply {
                    if (code == "0000") {
                        view?.onDrawSubmitted(this)
                    } else {
                        view?.showErrorMessage(msg)
                    }
                }
            }
        }
    }

    /**
     * check whether can withdraw
     * */
    override fun checkWithdraw() {

        view?.apply {

            // This check must come first, because the later getAmountInput()!! relies on the input
            // being neither null nor empty.
            if (getAmountInput().isNullOrEmpty()) {
                showToast("请输入提现金额")
                return
            }

            // compareTo ignores scale, so an available amount of "0.00" counts as zero and blocks
            // the withdrawal before the input is even parsed.
            if (BigDecimal(getCashAmount()!!).compareTo(BigDecimal("0")) <= 0) {
                showToast("没有可用于提现的金额！")
                return
            }

            // Text that is not a number, such as "12a", gives null here.
            val amountInput = getAmountInput()!!.toBigDecimalOrNull()
            if (amountInput == null) {
                showToast("请输入正确的提现金额")
                return
            }

            // The checks run in order: single minimum, then available amount, then daily maximum.
            // With a minimum of 10, an available amount of 500 and a daily maximum of 300, an
            // input of 400 passes the first two checks and fails the third.
            if (amountInput < BigDecimal(getSingleLowest()!!)) {
                showToast("提现金额不能小于单笔最低提现金额！")
                return
            }

            if (amountInput > BigDecimal(getCashAmount()!!)) {
                showToast("提现金额超出当前的可用金额！")
                return
            }

            if (amountInput > BigDecimal(getDayMaxAmount()!!)) {
                showToast("提现金额不能大于单日最多提现金额！")
                return
            }

            /**
             * prompt for binding when the selected settle type has no bound account
             */
            val settleType = getTradeType()
            // Only types "1" and "0" can block the submit; any other trade type counts as bound.
            val isEmptyCard = when (settleType) {
                "1" -> !isZfbBound()
                "0" -> !isYhcBound()
                else -> false
            }

            // An unbound "1" opens the Zfb binding, and any other unbound type goes to onNextStep;
            // the return keeps onSubmitClick from running.
            if (isEmptyCard) {
                if (settleType == "1") {
                    view?.goBindZfb()
                } else {
                    view?.onNextStep()
                }
                return
            }

            view?.onSubmitClick()
        }
    }


    /**
     * check draw info
     * */
    override fun loadDrawInfo() {

        // The !! throws if the view is detached, because addSignedParams is then never called.
        request(repository.setOfficeBindCard(view?.addSignedParams(params)!!))

    }


    /**
     * Submit cash Withdrawal data
     * */
    override fun submitWithdraw(amount: String, tradeType: String?) {

        // drawAmount and settAccType are put into params before it is signed, so the signature
        // covers them.
        val params = params.apply {

            put("drawAmount", amount)

            put("settAccType", tradeType)

        }

        request(repository.officeDraw(view?.addSignedParams(params)!!))

    }


    /**
     * Check account binding information
     * */
    override fun loadAccountBinding() {

        request(repository.officeAccountInfo(view?.addSignedParams(params)!!))

    }

}
