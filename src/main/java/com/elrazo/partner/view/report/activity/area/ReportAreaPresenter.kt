/*
 * Requests one page of areas under the view's parent code and turns the reply into a result,
 * empty-state or message call on the view. currentPage is shared by both methods: loadData reads
 * it to build the 1-based pageIndex, and handleResponse advances it after a successful reply, so
 * each reply should be handled before the next load-more is built.
 */
package com.elrazo.partner.view.report.activity.area

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.report.ReportAreaResponse

class ReportAreaPresenter : BasePresenter<ReportAreaContract.View>(), ReportAreaContract.Presenter {
    /**
     * Number of pages received so far; 0 before any reply, so the first request sends pageIndex 1.
     */
    private var currentPage: Int = 0
    private var pageSize: Int = 10

    override fun loadData(isRefresh: Boolean) {
        // Every load except load-more (type 3) starts again from the first page.
        if (view?.getLoadType() != 3) currentPage = 0
        val params = getParams()
        // officeCode and token are sent only when the view reports it came from "bind"; other
        // callers send just areaCode and the page.
        if (view?.getComeFrom() == "bind") {
            params.put("officeCode", view?.getOfficeCode())
            params.put("token", view?.getToken())
        }
        params.put("areaCode", view?.getParentCode())
        params.put("pageIndex", (currentPage + 1).toString())
        params.put("pageSize", pageSize.toString())

        // The !! throws if no view is attached, so this may only run while a view is present.
        request(repository.queryAreaInfo(view?.addSignedParams(params)!!))
    }

    override fun handleResponse(responseModel: BaseResponse<*>) {
        if (responseModel is ReportAreaResponse) {
            responseModel.data?.let {
                // Only code "0000" counts as success; any other code passes msg to the view.
                if (it.code == "0000") {
                    val totalPage = responseModel.data?.totalPage ?: 0
                    // With totalPage 3, the first reply moves currentPage from 0 to 1 and shows
                    // append = false; once currentPage equals totalPage, a reply is shown with
                    // append = true and the counter stays put.
                    if (totalPage > currentPage) {
                        currentPage += 1
                        view?.showResult(it, append = false)
                    } else if (totalPage == currentPage && totalPage != 0) {
                        view?.showResult(it, append = true)
                    } else if (totalPage == 0) {
                        //无结果
                        view?.showEmptyState()
                    } else {
                        // Reached when totalPage is negative or below a nonzero currentPage.
                        view?.showEmptyState()
                    }
                } else {
                    view?.showMessage(it.msg)
                }
            }
        }
    }

}
