/*
 * Pages the activity list. requestData sends pageIndex and pageSize in signed params.
 * handleResponse compares the reply's totalPage with pageIndex, advances the counter, and calls
 * showList or showEmpty on the view.
 */
package com.elrazo.partner.view.home.activity.header.hdcx

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.hdcx.ActiveListResponse

class HdcxPresenter : BasePresenter<HdcxContract.View>(), HdcxContract.Presenter {
    /**
     * Holds the next page to request. It is reset to 1 unless the view is loading more.
     */
    private var pageIndex: Int = 1
    private var pageSize: Int = 10
    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is ActiveListResponse -> {
                // A reply with null data is dropped without any view call.
                val data = response.data ?: return
                if (data.code == "0000") {
                    // A missing totalPage counts as 1.
                    val totalPage = response.data?.totalPage ?: 1
                    // Example with totalPage 3: the requests for pages 1 and 2 each advance
                    // pageIndex and report more pages. The request for page 3 matches the equal
                    // branch and reports the last page. A totalPage below pageIndex, such as 0,
                    // shows the empty view.
                    when {
                        totalPage > pageIndex -> {
                            pageIndex += 1
                            view?.showList(data, false)
                        }
                        totalPage == pageIndex -> {
                            view?.showList(data, true)
                        }
                        totalPage == 1 -> {
                            view?.showEmpty()
                        }
                        else -> {
                            view?.showEmpty()
                        }
                    }
                } else {
                    view?.showMessage(data.msg)
                }
            }

        }
    }

    override fun requestData(showLoading: Boolean) {
        // Only a load-more (state 3) keeps the advanced page number; a first load or a refresh
        // restarts at page 1.
        if (view?.getLoadState() != 3)
            pageIndex = 1
        val params = params
        params["pageIndex"] = pageIndex.toString()
        params["pageSize"] = pageSize.toString()
        request(repository.activeList(view?.addSignedParams(params)!!), showLoading)
    }
}
