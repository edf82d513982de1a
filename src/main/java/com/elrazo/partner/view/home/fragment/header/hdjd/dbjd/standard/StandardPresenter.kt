/*
 * Loads device records one page at a time for the contract's view. loadData builds request
 * parameters from the view's filters and the current pageIndex, then hands them to the repository.
 * handleResponse advances pageIndex and tells the view whether the page was the last one.
 * pageIndex is shared between the two calls and resets to one for every load type except 3.
 */
package com.elrazo.partner.view.home.fragment.header.hdjd.dbjd.standard

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.hdcx.ActiveDevicelResponse

class StandardPresenter : BasePresenter<StandardContract.View>(), StandardContract.Presenter {
    private var pageIndex = 1
    private var pageSize = 10

    override fun loadData(refresh: Boolean) {

        // Only load-more keeps the page counter; initial load and refresh start from page one.
        if (getView()?.getLoadType() != 3) {
            pageIndex = 1
        }
        // True means the start is after the end; the request is skipped and the view is left idle
        // and empty.
        if (validateDateRange()) {
            getView()?.hideLoading()
            getView()?.showEmptyState()
            return
        }
        val params = getParams()
        params["beDate"] = getView()?.getStartDate() + "-" + getView()?.getEndDate()
        params["activeCode"] = getView()?.getActiveCode()
        params["isActiveStatus"] = "0"
        params["pageIndex"] = pageIndex.toString()
        params["pageSize"] = pageSize.toString()
        val data = getRepository().activeDevicel(getView()?.addSignedParams(params)!!)
        request(data, refresh)
    }

    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is ActiveDevicelResponse -> {
                val data = response.data
                if (data != null) {
                    // Only code "0000" is handled as data; any other code shows the response's
                    // msg.
                    if (data.code == "0000") {
                        val totalPage = response.data?.totalPage ?: 1
                        // Example with totalPage 3: page 1 returns and pageIndex becomes 2 (not
                        // last), then 3 (not last), and the third response matches 3 and is marked
                        // last.
                        if (totalPage > pageIndex) {
                            pageIndex++
                            getView()?.showDeviceInfo(data, false)
                        } else if (totalPage == pageIndex) {
                            getView()?.showDeviceInfo(data, true)
                        } else if (totalPage == 1) {
                            getView()?.showEmptyState()
                        } else {
                            getView()?.showEmptyState()
                        }
                    } else {
                        getView()?.showMessage(data.msg)
                    }
                }
            }
        }
    }

    private fun validateDateRange(): Boolean {
        val view = getView()
        if (view != null) {
            // Both dates must be non-null digit strings, or !! or toInt throws.
            if (view.getStartDate()!!.toInt() > view.getEndDate()!!.toInt()) {
                view.showErrorMessage("起始日期不能大于结束日期")
                return true
            }
        }
        return false
    }
}
