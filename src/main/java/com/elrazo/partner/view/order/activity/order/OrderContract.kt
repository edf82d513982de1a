/*
 * Contract for the confirm-order screen: the presenter reads the source, address id and product
 * string from the view, and hands back the loaded addresses, the created order or a message.
 */
package com.elrazo.partner.view.order.activity.order

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.OperOrderResponse
import com.elrazo.partner.model.data.order.ReceiveAddressResponse

interface OrderContract {

    interface View : MvpView {
        fun getOrderSource(): String?
        fun getAddressId(): String?
        /**
         * "cartOrderCode=X,productCode=Y,actualCnt=N"，多件商品以 ";" 连接
         */
        fun buildProductParams(): String?
        fun onAddressLoaded(info: ReceiveAddressResponse.ReceiveAddressInfo)
        /**
         * Called only for a successful reply; the view itself checks for an empty result list.
         */
        fun onOrderCreated(info: OperOrderResponse.OperOrderInfo)
        fun showMessage(msg: String?)
    }

    interface Presenter : MvpPresenter<View> {
        fun loadDefaultAddress()
        fun submitOrder()
    }
}
