package com.elrazo.partner.view.mine.activity.cash

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.mine.OfficeAccountInfoResponse
import com.elrazo.partner.model.data.mine.OfficeDrawResponse
import com.elrazo.partner.model.data.mine.OfficeSprataBindCardResponse
import java.math.BigDecimal

/**
 * Dispatches on the response type; a response whose data is null, or of any other type, triggers
 * no view callback.
 */
class CashPresenter: BasePresenter<CashContract.View>(), CashContract.Presenter {


    /**
     * Request success callback
     * */
    override fun onResponse(response: BaseResponse<*>) {

        when (response) {
            is OfficeAccountInfoResponse -> {
                response.data?.apply {
                    // Only "0000" counts as success; any other code reports the server's msg.
                    if (code == "0000") {
                        baseView?.showAccountInfoSuccess(this)
                    } else {
                        baseView?.showAccountInfoError(msg)
                    }
                }
            }
            is OfficeSprataBindCardResponse -> {
                response.data?.apply {
                    if (code == "0000") {
                        baseView?.showBindCardSuccess(this)
                    } else {
                        // On failure the whole info object is passed on, not just msg.
                        baseView?.showBindCardFailure(this)
                    }
                }
            }

            is OfficeDrawResponse -> {
                response.data?.apply {
                    if (code == "0000") {
                        baseView?.showDrawInfoSuccess(this)
                    } else {
                        baseView?.showDrawInfoError(msg)
                    }
                }
            }
        }
    }

    /**
     * check whether can withdraw
     * */
    override fun checkWithdraw() {

        baseView?.apply {

            // Checks run in order and the first failure toasts and stops. Emptiness is tested
            // before any BigDecimal parsing of the amount.
            if (getWithdrawAmount().isNullOrEmpty()) {
                showToast("请输入提现金额")
                return
            }

            // compareTo ignores scale, so "0.00" also counts as nothing available.
            if (BigDecimal(getAvailableAmount()!!).compareTo(BigDecimal("0")) <= 0) {
                showToast("没有可用于提现的金额！")
                return
            }

            // The minimum check runs before the available check. With min 10, available 5 and
            // amount 8, the user sees the minimum message.
            if (BigDecimal(getWithdrawAmount()!!) < BigDecimal(getMinAmount()!!)) {
                showToast("提现金额不能小于单笔最低提现金额！")
                return
            }

            if (BigDecimal(getWithdrawAmount()!!) > BigDecimal(getAvailableAmount()!!)) {
                showToast("提现金额超出当前的可用金额！")
                return
            }

            if (BigDecimal(getWithdrawAmount()!!) > BigDecimal(getDailyLimit()!!)) {
                showToast("提现金额不能大于单日最多提现金额！")
                return
            }

            /**
             * prompt for binding when the selected settle type has no bound account
             */
            val settleType = getSettleType()
            // "1" needs a bound Alipay account and "0" a bound bank card. Any other settle type
            // skips this check and goes straight to the confirm step.
            val isEmptyCard = when (settleType) {
                "1" -> !isAlipayBound()
                "0" -> !isBankBound()
                else -> false
            }

            if (isEmptyCard) {
                if (settleType == "1") {
                    baseView?.showBindAlipayDialog()
                } else {
                    baseView?.showBindBankDialog()
                }
                return
            }

            baseView?.showWithdrawConfirm()
        }
    }


    /**
     * check draw info
     * */
    override fun loadDrawInfo() {

        request(dataRepository.office_draw(baseView?.addSignedParams(params)!!))

    }


    /**
     * Submit cash Withdrawal data
     * */
    override fun submitWithdraw(amount: String, tradeType: String?) {

        // apply returns the same map, so both entries are written into params itself.
        val params = params.apply {

            put("drawAmount", amount)

            put("settAccType", tradeType)

        }

        request(dataRepository.office_apply(baseView?.addSignedParams(params)!!))

    }


    /**
     * Check account binding information
     * */
    override fun loadAccountBinding() {

        request(dataRepository.office_accountInfo(baseView?.addSignedParams(params)!!))

    }

}
