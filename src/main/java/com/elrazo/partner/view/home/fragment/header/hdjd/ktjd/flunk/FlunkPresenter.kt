/*
 * Builds the signed device-list request from the view's dates and active code, then turns
 * responses into list pages, messages or the empty state. pageIndex is shared between two methods:
 * loadData resets it to 1 for every load type except load-more, and handleResponse advances it
 * after any page that is not the last.
 */
package com.elrazo.partner.view.home.fragment.header.hdjd.ktjd.flunk

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.hdcx.ActiveDevicelResponse

class FlunkPresenter : BasePresenter<FlunkContract.View>(), FlunkContract.Presenter {
    private var pageIndex = 1
    private var pageSize = 10

    override fun handleResponse(response: BaseResponse<*>) {
        if (response is ActiveDevicelResponse) {
            val data = response.data
            if (data != null) {
                if (data.code == "0000") {
                    val totalPage = response.data?.totalPage ?: 1 //总页数
                    // Example: with totalPage 3 after page 1, pageIndex becomes 2 and more pages
                    // remain; totalPage 2 at pageIndex 2 is the last page; totalPage 0 at
                    // pageIndex 1 falls through to the empty view.
                    if (totalPage > pageIndex) {
                        pageIndex += 1
                        view?.showDeviceList(data, false)
                    } else if (totalPage == pageIndex) {
                        view?.showDeviceList(data, true)
                    } else if (totalPage == 1) {
                        view?.showEmptyView()
                    } else {
                        view?.showEmptyView()
                    }
                } else {
                    view?.showMessage(data.msg)
                }
            }
        }
    }

    /**
     * 处理日期大小
     */
    private fun validateDateRange(): Boolean {
        //当起始日期大于结束日期时不能请求
        view?.let {
            // Returns true, which blocks the request, when the start digits parse to a larger
            // number than the end digits.
            if (it.getStartDate()!!.toInt() > it.getEndDate()!!.toInt()) {
                it.showToast("起始日期不能大于结束日期")
                return true
            }
        }
        return false
    }

    override fun loadData(showLoading: Boolean) {
        if (view?.getLoadType() != 3) {
            pageIndex = 1
        }
        if (validateDateRange()) {
            view?.hideLoading()
            view?.showEmptyView()
            return
        }
        val params = params
        // beDate joins the two digit strings with a dash, start first.
        params["beDate"] = "${view?.getStartDate()}-${view?.getEndDate()}"
        params["activeCode"] = view?.getActiveCode()
        params["isActiveStatus"] = "1"
        params["pageIndex"] = pageIndex.toString()
        params["pageSize"] = pageSize.toString()
        request(repository.activeDevicel(view?.addSignedParams(params)!!), showLoading)
    }

}
