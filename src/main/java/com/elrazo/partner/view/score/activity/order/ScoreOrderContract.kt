/*
 * Defines the calls passed between the score order screen and its presenter. The View supplies
 * order inputs such as delivery type, address id, order code and product parameters, and receives
 * results, errors and navigation requests. The Presenter loads data, submits the order and queries
 * payment state.
 */
package com.elrazo.partner.view.score.activity.order

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.OperOrderResponse
import com.elrazo.partner.model.data.order.AliPayResponse
import com.elrazo.partner.model.data.order.QueryPayOrderResponse
import com.elrazo.partner.model.data.order.ReceiveAddressResponse

interface ScoreOrderContract {
    /**
     * Implemented by ScoreOrderActivity. The getters return its current state and may return null
     * where the activity has not set a value.
     */
    interface View : MvpView {
        fun getDeliveryType(): String?
        fun getOrderSource(): String?
        fun buildProductParams(): String?
        fun getOrderCode(): String?
        fun onAddressLoaded(info: ReceiveAddressResponse.ReceiveAddressInfo)
        fun navigateToTellerOrder()
        fun onPayError(msg: String?)
        fun onQueryPaySuccess(queryPayOrderInfo: QueryPayOrderResponse.QueryPayOrderInfo)
        fun onOrderCreated(info: OperOrderResponse.OperOrderInfo)
        fun showTipMessage(msg: String)
        fun onRequestError(msg: String?)
        fun startAliPay(info: AliPayResponse.AliPayInfo)
        fun getAddressId(): String?
        fun onServerError(msg: String?)
    }

    /**
     * ScoreOrderActivity calls submitOrder, loadDefaultAddress and queryPayResult. The payment
     * query runs with showLoading false after the payment SDK returns a status other than a
     * cancel.
     */
    interface Presenter : MvpPresenter<View> {
        fun loadCartData()
        fun submitOrder()
        fun loadPayTypes()
        fun loadDefaultAddress()
        fun queryPayResult(showLoading: Boolean)
    }
}
