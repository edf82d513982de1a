/*
 * Requests earnings detail pages of pageSize 10 for the revenue type the view reports. It advances
 * its own page index only after a successful reply that reports more pages. Each reply is routed
 * to showDetailList, showEmpty or showMessage.
 */
package com.elrazo.partner.view.mine.activity.earnDetail

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.mine.OfficeEarnDetailResponse
import com.elrazo.partner.view.mine.activity.record.earnDetail.EarnDetailContract

class EarnDetailPresenter : BasePresenter<EarnDetailContract.View>(), EarnDetailContract.Presenter {

    private var pageIndex = 1
    private var pageSize = 10

    override fun loadData(showDialog: Boolean) {
        // The page index goes back to 1 for every request except a load-more (state 3).
        if (view?.getState() != 3) pageIndex = 1
        val params = params
        params["earnType"] = view?.getEarnType()
        params["pageSize"] = pageSize.toString()
        params["pageIndex"] = pageIndex.toString()
        // The parameters are signed by the view before the repository call, and showDialog is
        // handed on to request.
        request(repository.officeEarnDetail(view?.addSignedParams(params)!!), showDialog)
    }

    override fun handleResponse(response: BaseResponse<*>) {
        if (response is OfficeEarnDetailResponse){
            val existInfo = response.data
            existInfo?.let {
                if (it.code == "0000") {
                    val totalPage = response.data?.totalPage ?: 1
                    when {
                        // Example: totalPage 3 and pageIndex 1 means page 1 is shown and the next
                        // load-more asks for page 2.
                        totalPage > pageIndex -> { // 分页显示，更多
                            pageIndex++
                            view?.showDetailList(it, false)
                        }
                        totalPage == pageIndex -> { // 分页显示，最后一页
                            view?.showDetailList(it, true)
                        }
                        totalPage == 1 -> {
                            view?.showEmpty()
                        }
                        else -> {
                            view?.showEmpty()
                        }
                    }
                }else{
                    view?.showMessage(it.msg)
                }
            }
        }
    }
}
