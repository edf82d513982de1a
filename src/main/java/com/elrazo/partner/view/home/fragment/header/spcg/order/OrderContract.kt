/*
 * Declares how the order screen and its presenter talk. The presenter pays for, loads, queries and
 * deletes orders. The view supplies its load type and order code, and it renders payment details,
 * pages of waiting orders, query results and verify codes, with separate calls for each kind of
 * error.
 */
package com.elrazo.partner.view.home.fragment.header.spcg.order

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.base.VerifyCodeInfo
import com.elrazo.partner.model.data.home.OrderWaitResponse
import com.elrazo.partner.model.data.order.AliPayResponse
import com.elrazo.partner.model.data.order.QueryPayOrderResponse

interface OrderContract{
    interface Presenter : MvpPresenter<View> {
        fun pay(orderCode: String?, amount: String)
        fun loadOrders(showLoading: Boolean)
        fun queryPayOrder(showLoading: Boolean)
        fun deleteOrder()
    }

    interface View: MvpView {

        fun showAliPayInfo(info: AliPayResponse.AliPayInfo)

        fun showPayError(msg: String?)

        fun getLoadType(): Int

        /**
         * queryPayOrder reads the order code through this method; it may be null.
         */
        fun getOrderCode(): String?

        fun showOrderWaitInfo(info: OrderWaitResponse.OrderWaitInfo, isEnd: Boolean)

        fun showEmpty()

        fun showQueryPayOrder(queryPayOrderInfo: QueryPayOrderResponse.QueryPayOrderInfo)

        fun showCancelError(msg: String?)

        fun showVerifyCode(info: VerifyCodeInfo)


        /**
         * Takes the same order code and amount as Presenter.pay.
         */
        fun navigateToPay(orderCode: String?, amount: String)
        fun showOrderError(msg: String?)
        fun showCommonError(msg: String?)
    }
}
