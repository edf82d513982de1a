/*
 * Pages through withdrawal records ten at a time, and advances its page counter only when the
 * server reports more pages than the one just shown.
 */
package com.elrazo.partner.view.mine.activity.drawRecords

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.mine.OfficeDrawDetailResponse

class DrawRecordsPresenter : BasePresenter<DrawRecordsContract.View>(), DrawRecordsContract.Presenter {

    /**
     * 下一次请求的页码，从 1 开始；只有加载更多时沿用
     */
    private var pageIndex = 1
    private val pageSize = 10

    override fun loadRecords() {
        if (view?.getLoadState() != 3) pageIndex = 1
        val params = params
        params["pageIndex"] = pageIndex.toString()
        params["pageSize"] = pageSize.toString()
        request(repository.officeDrawDetail(view?.addSignedParams(params)!!))
    }

    override fun handleResponse(response: BaseResponse<*>) {
        if (response is OfficeDrawDetailResponse) {
            response.data?.let {
                when {
                    it.code != "0000" -> view?.showError(it.msg)
                    // A totalPage of 0 goes to showEmpty, even on a load-more.
                    it.totalPage == 0 -> view?.showEmpty()
                    // Example with totalPage 3: page 1 moves pageIndex to 2, page 2 moves it to 3,
                    // and page 3 falls to the else branch and is marked last.
                    it.totalPage > pageIndex -> {
                        pageIndex++
                        view?.showRecords(it, false)
                    }
                    else -> view?.showRecords(it, true)
                }
            }
        }
    }
}
