/*
 * Builds a paged stock-detail request from the view's product code and merOpenStatus, then turns
 * each reply into a list page, an error message or the empty state. pageIndex is the only state
 * kept between calls.
 */
package com.elrazo.partner.view.business.fragment.stock

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.business.StockDetailResponse

class StockPresenter : BasePresenter<StockContract.View>(), StockContract.Presenter {

    private var pageIndex = 1
    private val pageSize = 10

    override fun loadData(showLoading: Boolean) {
        // Only a load-more (load state 3) keeps the current page; a first load or a refresh starts
        // again at page 1.
        if (view?.getLoadState() != 3) {
            pageIndex = 1
        }
        val params = params
        params["productCode"] = view?.getProductCode()
        params["merOpenStatus"] = view?.getMerOpenStatus()
        params["pageIndex"] = "$pageIndex"
        params["pageSize"] = "$pageSize"
        request(repository.stockDetail(view!!.addSignedParams(params)), showLoading)
    }

    override fun handleResponse(response: BaseResponse<*>) {
        if (response is StockDetailResponse) {
            response.data?.let {
                if (it.code != "0000") {
                    view?.showErrorMessage(it.msg)
                } else if (it.totalPage > pageIndex) {
                    pageIndex++
                    view?.showStockList(it, false)
                } else if (it.totalPage == pageIndex) {
                    view?.showStockList(it, true)
                } else {
                    // Reached when totalPage is below the requested page, such as 0 on a first
                    // load.
                    view?.showEmpty()
                }
            }
        }
    }
}
