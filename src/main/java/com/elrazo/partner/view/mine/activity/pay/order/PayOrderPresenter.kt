/*
 * Builds paged, filtered requests for the payment-order list and turns the responses into view
 * calls. pageIndex is the next page to request; a successful response advances it while more pages
 * remain.
 */
package com.elrazo.partner.view.mine.activity.pay.order

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.quick.OnlineTradeListResponse

/**
 *
 * 支付订单列表
 */
class PayOrderPresenter : BasePresenter<PayOrderContract.View>(), PayOrderContract.Presenter {

    private var pageIndex = 1

    private var pageSize = 10

    override fun requestData(showLoading: Boolean) {
        if (view != null) {
            // Only load-more keeps the stored page; any other request type, or a missing view,
            // starts again at page 1.
            if (view?.getRequestType() != 3) {
                pageIndex = 1
            }
        } else pageIndex = 1
        val params = params
        params["pageIndex"] = pageIndex.toString()
        params["pageSize"] = pageSize.toString()
        when (view?.getStatus()) {
            "0" -> { // 全部
            }
            "1" -> params["status"] = "1" // 1 - 下单
            "2" -> params["status"] = "0" // 2 - 成功
            "3" -> params["status"] = "2" // 3 - 失败
        }

        request(repository.onlineTradeList(view!!.addSignedParams(params)), showLoading)
    }

    override fun resetPageIndex() {
        pageIndex = 1
    }

    override fun handleResponse(response: BaseResponse<*>) {
        if (response is OnlineTradeListResponse) {
            response.data?.let {
                if (it.code == "0000") {
                    val totalPage = response.data?.totalPage ?: 1
                    // For example, with totalPage 3 after page 1, pageIndex moves to 2 and
                    // load-more stays on. At page 3 the equal branch marks the last page. A
                    // totalPage below pageIndex, such as 0 on page 1, shows the empty state.
                    if (totalPage > pageIndex) {  //去加载更多
                        pageIndex++
                        view?.showTradeList(it,false)
                    } else if (totalPage == pageIndex){  //没有更多了
                        view?.showTradeList(it,true)
                    } else if(totalPage == 1){ // 没有数据
                        view?.showEmpty()
                    } else {
                        view?.showEmpty() // 没有更多数据
                    }
                } else {
                    // Any code other than "0000" shows the response message, and null data causes
                    // no view call.
                    view?.showErrorMessage(it)
                }
            }
        }
    }
}
