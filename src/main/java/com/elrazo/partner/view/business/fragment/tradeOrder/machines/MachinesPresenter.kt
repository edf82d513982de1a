/*
 * Requests product orders one page of 10 at a time with payStatus "1" and turns each reply into a
 * list page, an error message or the empty state. pageIndex is the only state kept between calls.
 */
package com.elrazo.partner.view.business.fragment.tradeOrder.machines

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.business.ProductOrderListResponse

class MachinesPresenter : BasePresenter<MachinesContract.View>(), MachinesContract.Presenter {

    private var pageIndex = 1
    private val pageSize = 10

    /**
     * 已支付的商品订单
     */
    override fun loadOrders(showLoading: Boolean) {
        // Any load state other than 3 (load-more) resets the request to page 1.
        if (view?.getLoadState() != 3) {
            pageIndex = 1
        }
        val params = params
        params["payStatus"] = "1"
        params["pageIndex"] = "$pageIndex"
        params["pageSize"] = "$pageSize"
        request(repository.productOrderList(view!!.addSignedParams(params)), showLoading)
    }

    override fun handleResponse(response: BaseResponse<*>) {
        if (response is ProductOrderListResponse) {
            response.data?.let {
                if (it.code != "0000") {
                    view?.showErrorMessage(it.msg)
                } else if (it.totalPage > pageIndex) {
                    // pageIndex is advanced only after a successful, non-final page, so the next
                    // load-more asks for the following page. Example: with totalPage 2, page 1
                    // moves it to 2, and the page-2 reply is marked last.
                    pageIndex++
                    view?.showOrderList(it, false)
                } else if (it.totalPage == pageIndex) {
                    view?.showOrderList(it, true)
                } else {
                    view?.showEmpty()
                }
            }
        }
    }
}
