/*
 * Builds signed page requests from the view's activity code, its optional date range and
 * pageIndex. Each reply is routed to showDetail, showEmpty or showError.
 */
package com.elrazo.partner.view.home.activity.header.syxq

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.hdcx.ActiveAllOfficeResponse

class SyxqPresenter : BasePresenter<SyxqContract.View>(), SyxqContract.Presenter {

    /**
     * Next page to request; it advances only while pages remain.
     */
    private var pageIndex = 1
    private var pageSize = 10

    override fun loadDetail(showLoading: Boolean) {
        // Any first load or refresh starts again from page 1. Load-more keeps the index that the
        // previous reply advanced.
        if (getView()?.getLoadType() != 3) pageIndex = 1
        val params = getParams()
        params["activeCode"] = getView()?.getActiveCode()
        // The date range is sent only when the progress screen had searched one.
        getView()?.getActiveTime()?.let { params["beDate"] = it }
        params["pageIndex"] = pageIndex.toString()
        params["pageSize"] = pageSize.toString()
        request(getRepository().activeAllOffice(getView()?.addSignedParams(params)!!), showLoading)
    }

    override fun handleResponse(response: BaseResponse<*>) {
        if (response is ActiveAllOfficeResponse) {
            response.data?.let {
                if (it.code == "0000") {
                    // Compares totalPage with the page just requested. Example with totalPage 3:
                    // pages 1 and 2 arrive with isLast false, and page 3 arrives with isLast true.
                    // With totalPage 0, page 1 falls through to showEmpty.
                    when {
                        it.totalPage > pageIndex -> {
                            pageIndex++
                            getView()?.showDetail(it, false)
                        }
                        it.totalPage == pageIndex -> getView()?.showDetail(it, true)
                        else -> getView()?.showEmpty()
                    }
                } else {
                    getView()?.showError(it.msg)
                }
            }
        }
    }
}
