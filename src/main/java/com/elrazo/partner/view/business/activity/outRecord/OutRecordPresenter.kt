/*
 * Requests stock order pages for the out-record screen and keeps track of which page to ask for
 * next. loadData builds signed request params, and handleResponse turns the reply into a page, an
 * empty state or a message.
 */
package com.elrazo.partner.view.business.activity.outRecord

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.business.StockOrderResponse

class OutRecordPresenter : BasePresenter<OutRecordContract.View>() ,OutRecordContract.Presenter{
    /**
     * Page to request next; reset to 1 unless loading more.
     */
    private var pageIndex = 1
    private var pageSize = 10
    override fun handleResponse(response: BaseResponse<*>) {
        if (response is StockOrderResponse) {
            val data = response.data
            if (data != null) {
                if ("0000" == data.code) {
                    // A missing total counts as 1. With totalPage 3, the reply to page 1 moves
                    // pageIndex to 2, and page 3 is reported as the last.
                    val totalPage: Int = response.data?.totalPage?:1
                    if (totalPage > pageIndex) {
                        pageIndex += 1
                        view?.showStockOrder(data, false)
                    } else if (totalPage == pageIndex) {
                        view?.showStockOrder(data, true)
                    } else {
                        // Reached when totalPage is below pageIndex, such as a total of 0 for page
                        // 1; both branches show the empty state.
                        if (totalPage == 1) {
                            view?.showEmpty()
                        } else {
                            view?.showEmpty()
                        }
                    }
                } else {
                    // Any other code shows the reply's message, and a null data body is ignored.
                    view?.showMessage(data.msg)
                }
            }
        }
    }

    override fun loadData(showLoading: Boolean) {
        // Only a load-more request keeps the current page index
        if (null == view || view!!.getLoadType() != 3) pageIndex = 1
        val params = params
        params.put("actualType","1")
        params.put("pageSize", pageSize.toString())
        params.put("pageIndex", pageIndex.toString())
        request(repository.stockOrder(view?.addSignedParams(params)!!), showLoading)
    }
}
