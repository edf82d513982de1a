/*
 * Fetches one page of stock order detail for the view's batch number and routes the result to the
 * view as a page, an empty state or an error.
 */
package com.elrazo.partner.view.business.activity.instockQuantity

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.business.StockOrderDetailResponse

class InstockQuantityPresenter : BasePresenter<InstockQuantityContract.View>(),InstockQuantityContract.Presenter {


    /**
     * The page to request next; it advances only after a page that is not the last arrives.
     */
    private var pageIndex = 1
    private var pageSize = 10

    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is StockOrderDetailResponse -> {
                val data = response.data
                data?.let {
                    if (data.code == "0000") {
                        val totalPage = response.data?.totalPage ?: 1
                        // With 3 pages, page 1 sets pageIndex to 2 and page 2 sets it to 3, both
                        // not last; page 3 equals totalPage, so it is last; totalPage 0 shows
                        // empty.
                        if (totalPage > pageIndex) {
                            pageIndex++
                            view?.showOrderDetail(data,false)
                        } else if (totalPage == pageIndex) {
                            view?.showOrderDetail(data,true)
                        } else if (totalPage == 1) {
                            view?.showEmpty()
                        } else {
                            view?.showEmpty()
                        }
                    } else {
                        view?.showError(data.msg)
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun loadData(showLoading: Boolean) {
        // Only a load-more request keeps the current page index
        if(view?.getLoadType() != 3){
            pageIndex = 1
        }
        val params = params
        params["batchNo"] = view?.getBatchNo()
        params["pageSize"] = pageSize.toString()
        params["pageIndex"] = pageIndex.toString()
        // Runs the request with the view's signing applied to the batch, size and page parameters.
        request(repository.stockOrderDetail(view?.addSignedParams(params)!!),showLoading)
    }

}
