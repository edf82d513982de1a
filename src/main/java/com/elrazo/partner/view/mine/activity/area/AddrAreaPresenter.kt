/*
 * Requests one page of child areas for the view's area code and pages through them with a counter
 * of pages already received. loadData builds the parameters from the view's getters, and
 * handleResponse advances the counter and picks between showing, ending and emptying the list.
 */
package com.elrazo.partner.view.mine.activity.area

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.mine.AddrAreaResponse

class AddrAreaPresenter: BasePresenter<AddrAreaContract.View>(), AddrAreaContract.Presenter {
    /**
     * Pages received since the last reset; the next request asks for currentPage + 1.
     */
    private var currentPage = 0
    private var pageSize = 10
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is AddrAreaResponse -> {
                val info = response.data
                info?.let {
                    // Any other status code goes to showError with the response message.
                    if (it.code == "0000") {
                        val allPage = response.data?.totalPage ?: 0
                        // With totalPage 3, responses raise currentPage to 1, 2, 3; the
                        // response that raises it to 3 is the one marked as end.
                        if (allPage > currentPage ) {
                            currentPage++
                            view?.showAreaList(info,  currentPage == allPage)
                        } else if (allPage == currentPage) {
                            view?.showAreaList(info, true)
                        } else if (allPage == 0 ){
                            view?.showEmpty()
                        } else {
                            view?.showEmpty()
                        }
                    } else
                        view?.showError(info.msg)
                }
            }
        }
    }


    override fun loadData(isFinish: Boolean) {
        // Every load except load-more (mode 3) starts again from the first page.
        if (view?.getPage() != 3) currentPage = 0
        val params = params
        // Token and office code are added only in the bind flow, the only case in which the view
        // holds user info.
        if (view?.getComeFrom() == "bind") {
            params["officeCode"] =  view?.getOfficeCode3()
            params["token"] =  view?.getToken2()
        }
        params["areaCode"] = view?.getAreaCode2()
        // One-based page index: a first load sends 1, and after that response a load-more sends 2.
        params["pageIndex"] = (currentPage + 1).toString()
        params["pageSize"] = pageSize.toString()
        request(repository.addrArea(view?.addSignedParams(params)!!))
    }
}
