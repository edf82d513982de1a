/*
 * Requests one page of the order list with filters taken from the view and passes the result back
 * to it. pageIndex holds the page to ask for next: requestData resets it to 1 unless the view is
 * loading more, and handleResponse advances it while more pages remain.
 */
package com.elrazo.partner.view.common.fragment.rise.detail

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.common.PageBusOrderListResponse

/**
 * Description:详情Presenter
 */
class DetailPresenter : BasePresenter<DetailContract.View>(), DetailContract.Presenter {
    private var pageIndex = 1
    private var pageSize = 10

    /**
     * Only a code of "0000" reaches the paging logic, and any other code shows data.msg; a null
     * data is ignored.
     */
    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is PageBusOrderListResponse -> {
                response.data?.let { data ->
                    if (data.code == "0000") {
                        val totalPage = response.data?.totalPage ?: 1
                        // Example: with totalPage 3 and pageIndex 1, pageIndex becomes 2 and the
                        // list is marked not ended; with both at 3, it is marked ended; a
                        // totalPage below pageIndex, such as 0, shows the empty state.
                        when {
                            totalPage > pageIndex -> {
                                pageIndex++
                                getView()?.showList(data, false)
                            }
                            totalPage == pageIndex -> getView()?.showList(data, true)
                            else -> {
                                if (totalPage == 1) {
                                    getView()?.showEmpty()
                                } else {
                                    getView()?.showEmpty()
                                }
                            }
                        }
                    } else {
                        // 显示错误
                        getView()?.showError(data.msg)
                    }
                }
            }
        }
    }

    override fun requestData(showLoading: Boolean) {
        if (getView()?.getLoadType() != 3) {
            pageIndex = 1
        }
        val params = params
        params.put("busCode", getView()?.getBusCode())
        params.put("queryType", "0")
        params.put("startType", "2")
        // The view's time type is remapped: 1 and 2 swap, 3 and 4 swap, and 0 or any other value
        // sends 0.
        params.put("timeType", when(getView()?.getTimeType()){
            "0" ->"0"
            "1" ->"2"
            "2" ->"1"
            "3" ->"4"
            "4" ->"3"
            else -> "0"
        })
        params.put("pageSize", pageSize.toString())
        params.put("pageIndex", pageIndex.toString())
        request(getRepository().pageBusOrderList(getView()?.addSignedParams(params)!!), showLoading)
    }
}
