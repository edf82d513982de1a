/*
 * Fetches ScoActiveOemInfo pages for ObtainFragment and keeps pageIndex as the next page to ask
 * for. It starts again at page 1 unless the view is in load-more state 3.
 */
package com.elrazo.partner.view.score.fragment.obtain

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.score.ScoActiveOemInfoListResponse

class ObtainPresenter : BasePresenter<ObtainContract.View>(), ObtainContract.Presenter {
    private var pageIndex: Int = 1
    private var pageSize: Int = 10
    override fun handleResponse(response: BaseResponse<*>) {
        (response as? ScoActiveOemInfoListResponse)?.run {
            data?.run {
                if (code == "0000") {
                    val totalPage = response.data?.totalPage ?: 1

                    // For example, with totalPage 3, page 1 shows the list and sets pageIndex to
                    // 2, and page 2 sets it to 3. Page 3 then equals totalPage, so it is shown as
                    // the last page. A totalPage below pageIndex, such as 0, shows the empty view.
                    if (totalPage > pageIndex) {
                        pageIndex++
                        getView()?.showOemInfo(this, false)

                    } else if (totalPage == pageIndex) {
                        getView()?.showOemInfo(this, true)

                    } else if (totalPage == 1) {
                        getView()?.showEmptyView()
                    }else{
                        getView()?.showEmptyView()
                    }
                } else {
                    getView()?.showError(msg)
                }
            }
        }
    }

    override fun loadData() {
        // only load more keeps the current page
        if (getView()?.getLoadState() != 3) {
            pageIndex = 1
        }
        val params = getParams()
        params["pageSize"] = pageSize.toString()
        params["pageIndex"] = pageIndex.toString()
        request(getRepository().scoActiveOemInfoList(getView()?.addSignedParams(params)!!))
    }
}
