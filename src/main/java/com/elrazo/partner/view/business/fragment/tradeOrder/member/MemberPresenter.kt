/*
 * Requests member orders one page of 10 at a time and turns each reply into a list page, an error
 * message or the empty state. pageIndex is reset to 1 for every load except a load-more.
 */
package com.elrazo.partner.view.business.fragment.tradeOrder.member

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.business.MemberOrderResponse

class MemberPresenter : BasePresenter<MemberContract.View>(), MemberContract.Presenter {

    private var pageIndex = 1
    private val pageSize = 10

    override fun loadOrders(showLoading: Boolean) {
        if (view?.getLoadState() != 3) {
            pageIndex = 1
        }
        val params = params
        params["pageIndex"] = "$pageIndex"
        params["pageSize"] = "$pageSize"
        // view!! requires an attached view when the request is built.
        request(repository.memberOrder(view!!.addSignedParams(params)), showLoading)
    }

    override fun handleResponse(response: BaseResponse<*>) {
        if (response is MemberOrderResponse) {
            response.data?.let {
                if (it.code != "0000") {
                    view?.showErrorMessage(it.msg)
                } else if (it.totalPage > pageIndex) {
                    // Example with totalPage 1: page 1 skips this branch and is marked last. With
                    // totalPage 0 the reply goes to showEmpty.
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
