/*
 * Requests POS order pages of ten items, keeps a page counter between calls, and turns each
 * response into a list update, an empty view or an error toast.
 */
package com.elrazo.partner.view.pos.activity.order

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.MerchantTradeResponse

class PosOrderPresenter : BasePresenter<PosOrderContract.View>(), PosOrderContract.Presenter {

    /**
     * The next page to request. It advances only after a successful page that is not the last. For
     * example, with totalPage 3, pages 1 and 2 each bump it, and page 3 calls showOrders with
     * isLastPage true.
     */
    private var pageIndex = 1
    private var pageSize = 10

    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is MerchantTradeResponse -> {
                // A response without data ends here with no view update.
                val data = response.data ?: return
                // "0000" is the success code; any other code shows the response's msg.
                if (data.code == "0000") {
                    val totalPage = response.data?.totalPage ?: 1

                    if (totalPage > pageIndex) {
                        pageIndex++
                        view?.showOrders(data, false)
                    } else if (totalPage == pageIndex) {
                        view?.showOrders(data, true)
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

    }

    override fun loadOrders(showLoading: Boolean) {
        // Only load more (state 3) keeps the counter; the first load and refresh start again at
        // page 1.
        if (view?.getPageState() != 3) {
            pageIndex = 1
        }
        val paramsMap = params
        paramsMap["developType"] = "1"
        paramsMap["pageIndex"] = pageIndex.toString()
        paramsMap["pageSize"] = pageSize.toString()
        // Needs an attached view: with none, the safe call yields null and the !! throws.
        val observable = repository.merchantTrade(view?.addSignedParams(paramsMap)!!)
        request(observable, showLoading)
    }

}
