/*
 * Builds and sends the signed requests for a points-order screen: loading the cart, placing an
 * order, fetching pay types, loading the default address and querying the pay result. Each public
 * method takes a base map from getParams, adds fields read from the view, signs the map through
 * view.addSignedParams and passes the repository call to request. Replies come back through
 * handleResponse, which picks a branch by response class and hands either the data or its msg to
 * the view. pageIndex and pageSize are not changed in this class, so every paged request asks for
 * page 1 with 10 rows.
 */
package com.elrazo.partner.view.score.activity.order

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.OperOrderResponse
import com.elrazo.partner.model.data.order.AliPayResponse
import com.elrazo.partner.model.data.order.PayTypeResponse
import com.elrazo.partner.model.data.order.QueryPayOrderResponse
import com.elrazo.partner.model.data.order.ReceiveAddressResponse

class ScoreOrderPresenter : BasePresenter<ScoreOrderContract.View>(), ScoreOrderContract.Presenter {
    private var pageIndex = 1
    private var pageSize = 10

    override fun loadCartData() {
        val map = getParams()
        with(map) {
            put("pageSize", "$pageSize")
            put("pageIndex", "$pageIndex")
        }
        // addSignedParams is reached through view?, so with no view attached the !! throws before
        // any request is made.
        request(repository.shopping(view?.addSignedParams(map)!!))
    }

    override fun submitOrder() {
        // Delivery type "0" is the only case that needs an address: the order is refused with a
        // toast when no address id is set, and addrID is sent only for this type.
        if (view?.getDeliveryType() == "0") {
            if (checkAddressMissing()) return
        }
        val map = getParams()
        with(map) {
            put("orderSrc", view?.getOrderSource())
            // This is the same "6" that ExchangeRecordPresenter filters its order list on.
            put("payType", "6")
            put("shipType", view?.getDeliveryType())
            if (view?.getDeliveryType() == "0") {
                put("addrID", view?.getAddressId())
            }
            put("productList", view?.buildProductParams())
        }
        request(repository.operOrder(view?.addSignedParams(map)!!))
    }

    override fun loadPayTypes() {
        val map = getParams()
        with(map) {
            put("orderCode", view?.getOrderCode())
        }
        request(repository.payType(view?.addSignedParams(map)!!))
    }

    override fun loadDefaultAddress() {
        val map = getParams()
        with(map) {
            put("pageSize", "$pageSize")
            put("pageIndex", "$pageIndex")
        }
        request(repository.receiveAddress(view?.addSignedParams(map)!!))
    }

    /**
     * 查询支付结果
     */
    override fun queryPayResult(showLoading: Boolean) {
        val map = getParams()
        with(map) {
            put("orderCode", view?.getOrderCode())
            put("orderType", "1")
            put("pageSize", "$pageSize")
            put("pageIndex", "$pageIndex")
        }
        // The caller decides whether a loading indicator appears, so the result can be queried
        // again without one.
        request(repository.queryPayOrder(view?.addSignedParams(map)!!), showLoading)
    }

    /**
     * Returns true and shows the toast only when a view is attached and its address id is null or
     * empty; with no view it returns false and submitOrder goes on.
     */
    private fun checkAddressMissing(): Boolean {
        view?.let { view ->
            if (view.getAddressId().isNullOrEmpty()) {
                view.showToast("请先去添加收货地址！")
                return true
            }
        }
        return false
    }

    /**
     * A code of "0000" marks success. Replies with null data are ignored. An order reply goes to
     * onOrderCreated on success and to onRequestError on failure. An address reply goes to
     * onAddressLoaded or to onServerError.
     */
    override fun handleResponse(response: BaseResponse<*>) {
        if (response is OperOrderResponse) {
            response.data?.let { res ->
                if (res.code == "0000") {
                    view?.onOrderCreated(res)
                } else {
                    view?.onRequestError(res.msg)
                }
            }
        } else if (response is ReceiveAddressResponse) {
            response.data?.let { res ->
                if (res.code == "0000") {
                    view?.onAddressLoaded(res)
                } else {
                    view?.onServerError(res.msg)
                }
            }
        } else if (response is PayTypeResponse) {
            response.data?.let { res ->
                if (res.code == "0000") {

                }
            }
        } else if (response is AliPayResponse) {
            // For an AliPay reply only a failure reaches the view.
            response.data?.let { res ->
                if (res.code != "0000") {
                    view?.onPayError(res.msg)
                }
            }
        } else if (response is QueryPayOrderResponse) {
            response.data?.let { res ->
                if (res.code == "0000" && res.payResult == "0000") {
                    view?.onQueryPaySuccess(res)
                } else {
                    view?.onPayError(res.msg)
                }
            }
        }
    }
}
