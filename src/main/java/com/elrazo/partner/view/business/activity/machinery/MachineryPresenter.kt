/*
 * Fetches stock detail pages for the view's product code and keeps the page counter that drives
 * paging. Each successful page moves pageIndex forward.
 */
package com.elrazo.partner.view.business.activity.machinery

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.business.StockDetailResponse

class MachineryPresenter:BasePresenter<MachineryContract.View>(),MachineryContract.Presenter {

    private var pageIndex = 1
    private var pageSize = 10

    override fun loadData(showLoading: Boolean) {
        // 非加载更多时从第一页开始
        pageIndex=if (view?.getLoadMode()!=3)1 else pageIndex
        val params = params
        params["productCode"] = view?.getProductCode()
        params["merOpenStatus"] = "1"
        params["pageIndex"] = pageIndex.toString()
        params["pageSize"] = pageSize.toString()
        request(repository.stockDetail(view?.addSignedParams(params)!!),showLoading)
    }

    override fun handleResponse(response: BaseResponse<*>) {
        if (response is StockDetailResponse) {
            response.data?.let {
                if (it.code =="0000") {
                    val totalPage = it.totalPage   //总页数
                    // For example, with totalPage 3: page 1 and page 2 each advance the index, and
                    // page 3 is reported as the last.
                    if (totalPage>pageIndex){
                        pageIndex++
                        view?.showData(it, false)

                    } else if (totalPage == pageIndex) {
                        view?.showData(it, true)    //已经是最后一页

                    } else if (totalPage == 1) {
                        view?.showEmpty()

                    } else
                        view?.showEmpty()
                } else view?.showError(it.msg)
            }
        }
    }

}
