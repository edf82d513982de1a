/*
 * Requests stock orders with actualType 0 page by page and routes each reply to the view.
 * pageIndex is the page to request; loadData resets it to 1 unless the view reports load state 3,
 * and handleResponse advances it only when more pages remain. Only StockOrderResponse replies are
 * handled; others are ignored.
 */
package com.elrazo.partner.view.pos.fragment.entryRecord

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.business.StockOrderResponse

class EntryRecordPresenter : BasePresenter<EntryRecordContract.View>(), EntryRecordContract.Presenter {

    private var pageIndex = 1
    private var pageSize = 10

    override fun loadData(canShowLoading: Boolean) {
        if (getView()?.getLoadState() != 3) {
            pageIndex = 1
        }
        val params = getParams()
        params["actualType"] = "0"
        params["pageSize"] = "${pageSize}"
        params["pageIndex"] = "${pageIndex}"
        // The non-null assertion requires the view to be attached when this runs.
        request(repository.stockOrder(getView()?.addSignedParams(params)!!), canShowLoading)
    }


    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is StockOrderResponse -> {
                response.data?.let { data ->
                    when (data.code) {
                        "0000" -> {
                            val pageData = response.data
                            // A null totalPage counts as a single page.
                            val totalPage = pageData?.totalPage ?: 1
                            // With totalPage 3: page 1 advances pageIndex to 2, page 2 advances it
                            // to 3, and page 3 matches and is shown as the last page.
                            if (totalPage > pageIndex) {
                                pageIndex += 1
                                getView()?.showOrderList(data, false)
                            } else if (totalPage == pageIndex) {
                                getView()?.showOrderList(data, true)
                            } else if (totalPage == 1) {
                                getView()?.showEmpty()
                            } else {
                                getView()?.showEmpty()
                            }

                        }
                        else -> {
                            // Any code other than 0000 shows the reply's msg.
                            getView()?.showMessage(data.msg)
                        }

                    }
                }
            }
        }
    }

}
