/*
 * Fetches subordinate offices page by page. loadData restarts at page one unless the view is in
 * load-more mode 3, then sends a signed request. handleResponse compares the reply's totalPage
 * with pageIndex to choose between more pages, the last page or empty.
 */
package com.elrazo.partner.view.business.activity.target

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.DevelopOfficeDetailResponse

class TargetPresenter : BasePresenter<TargetContract.View>(), TargetContract.Presenter {

    /**
     * The next page to request, advanced only when a reply shows more pages remain.
     */
    private var pageIndex = 1

    private var pageSize = 10

    override fun loadData(isFirst: Boolean) {
        if (view == null || view?.getPageMode() != 3) {
            pageIndex = 1
        }
        val params = getParams()
        params["developType"] = "1"
        params["pageIndex"] = "$pageIndex"
        params["pageSize"] = "$pageSize"
        // addSignedParams needs an attached view; the !! throws when view is null.
        request(repository.developOfficeDetail(view?.addSignedParams(params)!!))
    }


    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is DevelopOfficeDetailResponse -> {
                val info = response.data
                if (info != null) {
                    if (info.code == "0000") {
                        val totalPage = response.data?.totalPage ?: 1
                        // Example: with totalPage 3 and pageIndex 1, isEnd is false and pageIndex
                        // becomes 2. At pageIndex 3, isEnd is true. A totalPage below pageIndex,
                        // such as 0, shows empty.
                        if (totalPage > pageIndex) {
                            //可加载更多
                            ++pageIndex
                            view?.showDetailInfo(info, false)
                        } else {
                            if (totalPage == pageIndex) {
                                //数据全部加载完毕
                                view?.showDetailInfo(info, true)
                            } else {
                                if (totalPage == 1) {
                                    view?.showEmpty()
                                } else {
                                    view?.showEmpty()
                                }

                            }
                        }
                    } else {
                        // A null data body leads to no view call at all.
                        view?.showError(info.msg)
                    }
                }
            }
        }
    }


}
