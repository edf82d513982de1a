/*
 * Builds the merchant query from the view's search conditions and current page, sends it signed
 * through the repository, and turns the reply into view calls. pageIndex is the only state kept
 * between calls: non-load-more requests reset it to 1, and a successful page moves it forward only
 * while more pages remain. The view's load type therefore has to be set before loadMerchants is
 * called.
 */
package com.elrazo.partner.view.home.fragment.header.merchantList.team

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.MerchantResponse

/**
 * TeamPresenter 团队商户逻辑层
 */
class TeamPresenter : BasePresenter<TeamContract.View>(), TeamContract.Presenter {

    private var pageIndex = 1
    private var pageSize = 10

    override fun loadMerchants(isShowLoading: Boolean) {
        // 非加载更多时从第一页开始
        if (view?.getLoadType() != 3) {
            // Load-more keeps the pageIndex left by the last response, which already points at the
            // next page.
            pageIndex = 1
        }
        val params = params
        params["developType"] = view?.getDevelopType()
        params["merOpenStatus"] = "2"
        params["pageIndex"] = pageIndex.toString()
        params["pageSize"] = pageSize.toString()
        params["merName"] = view?.getMerchantName()
        params["mobile"] = view?.getPhone()
        params["productSN"] = view?.getTerminalNum()
        params["developDateBeg"] = view?.getStartTime()
        params["developDateEnd"] = view?.getEndTime()
        // The !! throws when the view is detached or when signing returns null.
        request(repository.merchant(view?.addSignedParams(params)!!), isShowLoading)
    }

    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is MerchantResponse -> {
                // A response with null data leads to no view call at all.
                response.data?.let { data ->
                    when (data.code) {
                        "0000" -> {
                            // A missing totalPage counts as 1. Example: totalPage 3 and pageIndex
                            // 1 gives page 2 next with isLastPage false, and on page 3 the equal
                            // case reports the last page.
                            val totalPage = response.data?.totalPage ?: 1
                            if (totalPage > pageIndex) {
                                pageIndex += 1
                                view?.showMerchantInfo(data, false)
                            } else if (totalPage == pageIndex) {
                                view?.showMerchantInfo(data, true)
                            } else if (totalPage == 1) {
                                view?.showEmpty()
                            } else {
                                view?.showEmpty()
                            }
                        }
                        else -> {
                            // Any code other than "0000" passes the server's message on to the
                            // view.
                            view?.showError(data.msg)
                        }
                    }
                }
            }
        }
    }
}
