/*
 * Loads merchant pages for DirectlyFragment and tracks which page comes next. loadData reads the
 * load state and every filter from the view, then sends them with the fixed merOpenStatus "2" and
 * the page fields. handleResponse compares the reply's totalPage with pageIndex to decide whether
 * more pages remain.
 */
package com.elrazo.partner.view.home.fragment.header.merchantList.directly

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.MerchantResponse

class DirectlyPresenter : BasePresenter<DirectlyContract.View>(), DirectlyContract.Presenter {

    override fun loadData(isLoading: Boolean) {

        // Only load more, state 3, continues from the page handleResponse advanced to; every other
        // state restarts at page 1.
        if (view?.getLoadState() != 3) {
            pageIndex = 1
        }
        val params = params
        params["developType"] = view?.getDevelopType()    // 发展类型
        params["merOpenStatus"] = "2"                   // 商户状态
        params["pageIndex"] = pageIndex.toString() // 页数
        params["pageSize"] = pageSize.toString() // 每页条数
        params["merName"] = view?.getMerchantName()       // 商户名字
        params["mobile"] = view?.getPhone()                    // 手机号
        params["productSN"] = view?.getProductSn()                  // 终端号
        params["developDateBeg"] = view?.getStartTime()               // 创建开始时间
        params["developDateEnd"] = view?.getEndTime()        // 创建结束时间

        // The view must be attached, or the !! throws before the request is sent.
        request(repository.merchant(view?.addSignedParams(params)!!), isLoading)
    }

    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is MerchantResponse -> {
                response.data?.run {
                    when (code) {
                        "0000" -> {
                            // A null totalPage counts as 1. With 3 pages, pages 1 and 2 advance
                            // pageIndex and report more, and page 3 equals totalPages and reports
                            // the end. A totalPages below pageIndex, such as 0 on page 1, ends in
                            // showEmpty.
                            val totalPages = response.data?.totalPage ?: 1
                            if (totalPages > pageIndex) {
                                pageIndex += 1
                                view?.showMerchants(this, false)
                            } else if (totalPages == pageIndex) {
                                view?.showMerchants(this, true)
                            } else if (totalPages == 1) {
                                view?.showEmpty()
                            } else {
                                view?.showEmpty()
                            }
                        }
                        else -> {
                            view?.showError(msg)
                        }
                    }
                }
            }
        }
    }

    /**
     * Kept between requests for the presenter's lifetime and advanced only in handleResponse.
     */
    private var pageIndex: Int = 1// 当前页码
    private var pageSize: Int = 10 // 每页10个
}
