/*
 * Loads collection records ten per page and keeps the next page number between calls.
 */
package com.elrazo.partner.view.payment.activity.collect.record

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.quick.OnlineTradeListResponse

class CollectRecordPresenter : BasePresenter<CollectRecordContract.View>(), CollectRecordContract.Presenter {

    /**
     * Page to request next; advanced only after a successful page that has more pages after it.
     */
    private var pageIndex = 1
    private val pageSize = 10

    override fun loadRecords() {
        // Any mode other than 3 restarts at page one, and a null view counts as such.
        if (view?.getLoadMode() != 3) {
            pageIndex = 1
        }
        val params = getParams()
        params["pageIndex"] = pageIndex.toString()
        params["pageSize"] = pageSize.toString()
        request(repository.onlineTradeList(view?.addSignedParams(params)!!))
    }

    override fun handleResponse(response: BaseResponse<*>) {
        if (response is OnlineTradeListResponse) {
            response.data?.let {
                if (it.code == "0000") {
                    // 缺少 totalPage 按一页算；还有下一页时页码前移
                    val totalPage = it.totalPage ?: 1
                    // E.g. totalPage 3: page 1 shows as not last and pageIndex becomes 2; page 3
                    // sets the last-page flag. A totalPage below pageIndex, such as 0 on page 1,
                    // shows the empty state.
                    if (totalPage > pageIndex) {
                        pageIndex++
                        view?.showRecords(it, false)
                    } else if (totalPage == pageIndex) {
                        view?.showRecords(it, true)
                    } else {
                        view?.showEmpty()
                    }
                } else {
                    // Any code other than "0000" leaves pageIndex unchanged.
                    view?.showRecordsError(it.msg)
                }
            }
        }
    }
}
