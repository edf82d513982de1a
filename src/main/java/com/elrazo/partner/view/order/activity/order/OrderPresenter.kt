/*
 * Loads the user's addresses for the confirm-order screen and submits the order, sending each
 * reply by type to the view. Both requests are signed by the view before being sent.
 */
package com.elrazo.partner.view.order.activity.order

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.OperOrderResponse
import com.elrazo.partner.model.data.order.ReceiveAddressResponse

class OrderPresenter : BasePresenter<OrderContract.View>(), OrderContract.Presenter {

    override fun loadDefaultAddress() {
        val params = params
        // Only the first ten addresses are fetched, so the view finds the default address only if
        // it is among them.
        params["pageSize"] = "10"
        params["pageIndex"] = "1"
        request(repository.receiveAddress(view!!.addSignedParams(params)), false)
    }

    override fun submitOrder() {
        // Stops before any request when no address is set; a null view also lands here, and then
        // the toast is skipped.
        if (view?.getAddressId().isNullOrEmpty()) {
            view?.showToast("请先去添加收货地址！")
            return
        }
        val params = params
        params["orderSrc"] = view?.getOrderSource()
        params["shipType"] = "0"
        params["addrID"] = view?.getAddressId()
        params["productList"] = view?.buildProductParams()
        request(repository.operOrder(view!!.addSignedParams(params)))
    }

    /**
     * Replies without data are dropped; any code other than "0000" goes to showMessage.
     */
    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is ReceiveAddressResponse -> response.data?.let {
                if (it.code == "0000") {
                    view?.onAddressLoaded(it)
                } else {
                    view?.showMessage(it.msg)
                }
            }
            is OperOrderResponse -> response.data?.let {
                if (it.code == "0000") {
                    view?.onOrderCreated(it)
                } else {
                    view?.showMessage(it.msg)
                }
            }
        }
    }
}
