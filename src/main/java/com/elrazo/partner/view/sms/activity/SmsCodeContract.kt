/*
 * Defines the calls between the SMS code screen and its presenter. The presenter pulls order data
 * through the View getters and pushes results back through the success, navigate and error
 * callbacks.
 */
package com.elrazo.partner.view.sms.activity

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.hysj.MemOrderPayResponse
import com.elrazo.partner.model.data.order.AliPayResponse
import com.elrazo.partner.model.data.score.ScorePayConfirmResponse

interface SmsCodeContract {
    interface View: MvpView {

        fun onAliPaySuccess(info: AliPayResponse.AliPayInfo)

        fun onMemOrderPaySuccess(info: MemOrderPayResponse.MemOrderPayInfo)

        fun navigateOrderPaySuccess()

        fun navigateTellerPaySuccess()

        fun navigateScorePaySuccess(info: ScorePayConfirmResponse.MemPayConfirmInfo)

        /**
         * These getters let the presenter read values supplied by the intent without holding them
         * itself.
         */
        fun getPayType(): String?

        fun getOrderCode(): String?

        fun getMbrCode(): String?

        fun getSource(): String?

        fun showAliPayError(msg: String?)

        fun showOrderPayError(msg: String?)

        fun showScorePayError(msg: String?)

        fun showVerifyError(msg: String?)

    }

    interface Presenter : MvpPresenter<SmsCodeContract.View> {

        fun confirmPay(smsCode: String?)

        fun loadPayRecords()

        fun requestAliPay()

    }
}
