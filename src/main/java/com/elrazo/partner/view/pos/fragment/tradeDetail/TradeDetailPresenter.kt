/*
 * Loads the POS trade list one page at a time and tells the view how to show each result.
 * pageIndex is shared by both methods: loadTradeList sends it, and handleResponse advances it
 * while more pages remain.
 */
package com.elrazo.partner.view.pos.fragment.tradeDetail

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.pos.MobilePosPayListResponse

/**
 * @description pos交易明细
 */
class TradeDetailPresenter : BasePresenter<TradeDetailContract.View>(), TradeDetailContract.Presenter {

    /**
     * 当前页数
     */
    private var pageIndex = 1

    /**
     * 每页展示条数
     */
    private var pageSize = 10

    /**
     * [BasePresenter.handleResponse]
     */
    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {

            is MobilePosPayListResponse -> {
                response.data?.let {
                    // Any code other than 0000 sends the response message to the view as an error.
                    if (it.code == "0000") {
                        //总页数
                        val totalPage = response.data?.totalPage ?: 1

                        // Example: totalPage 3 with pageIndex 1 moves pageIndex to 2 and leaves
                        // load-more on. With totalPage 3 and pageIndex 3, the page is shown as the
                        // last one. When pageIndex is already past totalPage, the empty state is
                        // shown.
                        when {
                            totalPage > pageIndex -> {
                                pageIndex += 1
                                view?.showTradeList(it, false)
                            }

                            totalPage == pageIndex -> {
                                view?.showTradeList(it, true)
                            }

                            totalPage == 1 -> {
                                view?.showEmptyState()
                            }

                            else -> view?.showEmptyState()
                        }
                    } else {
                        view?.showMessage(it.msg)
                    }
                }
            }
        }
    }

    /**
     *  [TradeDetailContract.Presenter.loadTradeList]
     */
    override fun loadTradeList(showLoading: Boolean) {
        // With no view attached, or any mode other than load-more, the load restarts at page 1;
        // load-more reuses the index advanced by the previous response.
        if (view == null || view?.getRequestMode() != 3) {
            pageIndex = 1
        }

        val params = params
        params["pageIndex"] = pageIndex.toString()
        params["pageSize"] = pageSize.toString()

        // A view must be attached here, because the signed parameters come from it.
        request(repository.mobilePosPayList(view?.addSignedParams(params)!!))
    }
}
