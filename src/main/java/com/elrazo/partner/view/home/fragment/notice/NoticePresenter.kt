/*
 * Requests organisation messages page by page. Each reply becomes a page with more to come, a last
 * page, an empty state or an error for the view. pageIndex is the only state. loadData resets it
 * to 1 unless the view is in load-more mode, and handleResponse advances it after any page that is
 * not the last.
 */
package com.elrazo.partner.view.home.fragment.notice

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.PageCltOfficeMsgListResponse

class NoticePresenter : BasePresenter<NoticeContract.View>(), NoticeContract.Presenter {

    /**
     * Next page to request; it advances only while pages remain.
     */
    private var pageIndex = 1
    /**
     * Rows requested per page; it is sent as a string along with pageIndex.
     */
    private var pageSize = 10

    override fun loadData(showLoading: Boolean) {
        // Any mode other than 3 restarts from page 1, and so does a null view.
        if (getView()?.getPageMode() != 3) pageIndex = 1
        val params = getParams()
        params["pageIndex"] = pageIndex.toString()
        params["pageSize"] = pageSize.toString()
        request(getRepository().pageCltOfficeMsgList(getView()?.addSignedParams(params)!!), showLoading)
    }

    override fun handleResponse(response: BaseResponse<*>) {
        if (response is PageCltOfficeMsgListResponse) {
            response.data?.let {
                if (it.code == "0000") {
                    when {
                        // Example: with totalPage 3 and pageIndex 1, page one shows with more to
                        // come and pageIndex moves to 2. At pageIndex 3 the equal branch marks the
                        // end. With totalPage 0, the reply falls to the empty branch.
                        it.totalPage > pageIndex -> {
                            pageIndex++
                            getView()?.showMessages(it, false)
                        }
                        it.totalPage == pageIndex -> getView()?.showMessages(it, true)
                        else -> getView()?.showEmpty()
                    }
                } else {
                    getView()?.showError(it.msg)
                }
            }
        }
    }
}
