/*
 * Requests one page of product orders with payType "6" and payStatus "1", then turns the reply
 * into a list, end-of-list or empty call on the view. pageIndex holds the next page to fetch. It
 * is reset to 1 unless the view reports load-more (3), and it advances only after a successful
 * reply that has more pages.
 */
package com.elrazo.partner.view.score.activity.record

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.business.ProductOrderListResponse

class ExchangeRecordPresenter : BasePresenter<ExchangeRecordContract.View>(), ExchangeRecordContract.Presenter {

    private var pageIndex = 1
    private var pageSize = 10

    override fun loadRecords(showLoading: Boolean) {
        // 如果不是加载更多则初始化分页从第一页加载
        if (view?.getLoadType() != 3) {
            pageIndex = 1
        }
        val map = getParams()
        with(map) {
            put("pageSize", "$pageSize")
            put("pageIndex", "$pageIndex")
            put("payType", "6")
            put("payStatus", "1")
        }
        request(repository.productOrderList(view?.addSignedParams(map)!!), showLoading)
    }

    override fun handleResponse(response: BaseResponse<*>) {
        if (response is ProductOrderListResponse) {
            response.data?.let { res ->
                if (res.code == "0000") {
                    // A missing totalPage counts as 1. For example, with totalPage 3 and pageIndex
                    // 1, the rows are shown and pageIndex becomes 2. When pageIndex reaches 3, the
                    // rows are shown with isEnd true. With totalPage 0, showEmpty is called.
                    val totalPage: Int = response.data?.totalPage ?: 1
                    if (totalPage > pageIndex) {
                        pageIndex += 1
                        view?.showOrderList(res, false)
                    } else if (totalPage == pageIndex) {
                        view?.showOrderList(res, true)
                    } else if (totalPage == 1){
                        view?.showEmpty()
                    } else {
                        view?.showEmpty()
                    }
                } else {
                    // A failure code only shows the message; pageIndex is left as it was.
                    view?.showMessage(res.msg)
                }
            }
        }
    }
}
