/*
 * Fetches stock-in records ten per page and passes each result to the view. loadData builds the
 * signed request from currentPage. handleResponse advances currentPage after any page that is not
 * the last, so the next load more requests the following page.
 */
package com.elrazo.partner.view.business.activity.entryRecord

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.business.StockOrderResponse

class EntryRecordPresenter : BasePresenter<EntryRecordContract.View>(),
    EntryRecordContract.Presenter {
    private var currentPage = 1
    private var pageSize = 10
    override fun loadData(isRefresh: Boolean) {
        // Any load other than load more restarts at page 1. For example, after pages 1 and 2 have
        // loaded, a refresh requests page 1 again.
        if (view?.getLoadType() != 3) {
            currentPage = 1
        }
        val params = params
        params["actualType"] = "0"
        params["pageSize"] = pageSize.toString()
        params["pageIndex"] = currentPage.toString()
        val observable = repository.stockOrder(view?.addSignedParams(params)!!)
        request(observable, isRefresh)
    }


    override fun handleResponse(response: BaseResponse<*>) {
        if (response is StockOrderResponse) {
            val stockOrderInfo: StockOrderResponse.StockOrderInfo? = response.data
            if (stockOrderInfo != null) {
                // Any code other than "0000" shows the returned message instead of records.
                if (stockOrderInfo.code == "0000") {
                    val totalPage = response.data?.totalPage ?: 1
                    // With totalPage 3 and currentPage 1, the counter moves to 2 and load more
                    // stays on. When currentPage equals totalPage, the view is told this is the
                    // last page.
                    if (totalPage > currentPage) {
                        currentPage += 1
                        view?.showOrderInfo(stockOrderInfo, false)
                    } else if (totalPage == currentPage) {
                        view?.showOrderInfo(stockOrderInfo, true)
                    } else if (totalPage == 1) {
                        view?.showEmptyState()
                    } else {
                        view?.showEmptyState()
                    }
                } else {
                    view?.showMessage(stockOrderInfo.msg)
                }
            }

        }
    }
}
