/*
 * Requests one page of device data using the view's filters and turns each response into a
 * rendered page, an empty state or a message. pageIndex is shared by loadData, which resets it to
 * 1 unless the view reports load type 3, and handleResponse, which advances it only when more
 * pages remain.
 */
package com.elrazo.partner.view.home.fragment.header.hdjd.dbjd.notStandard

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.hdcx.ActiveDevicelResponse

class NotStandardPresenter : BasePresenter<NotStandardContract.View>(), NotStandardContract.Presenter {

    private var pageIndex = 1

    private var pageSize = 10


    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is ActiveDevicelResponse -> {
                response.data?.let { it ->
                    if (it.code == "0000") {
                    val totalPage = response.data?.totalPage ?: 1
                    // With totalPage 3: page 1 is rendered and pageIndex becomes 2, then page 2 is
                    // rendered and it becomes 3, and page 3 is rendered as the last page. A
                    // missing totalPage counts as 1.
                    if (totalPage > pageIndex) {
                        pageIndex++
                        view?.renderDeviceList(it, false)
                    } else if (totalPage == pageIndex) {
                        view?.renderDeviceList(it, true)
                    } else if (totalPage == 1) {
                        view?.showEmpty()
                    } else {
                        view?.showEmpty()
                    }
                } else {
                    view?.showMessage(it.msg)
                }
                }
            }
        }
    }

    override fun loadData(showLoading:Boolean) {
        // Any load other than load-more restarts at page one.
        if (view?.getLoadType() != 3) pageIndex = 1
        // When the start date is later than the end date, no request is sent and the view shows
        // the empty state instead.
        if (checkDateRange()) {
            view?.hideLoading()
            view?.showEmpty()
            return
        }
        val params = getParams().apply {
            // The range is sent as one value, with the start and end dates joined by a hyphen.
            put("beDate", view?.getStartDate() + "-" + view?.getEndDate())
            put("activeCode", view?.getActiveCode())
            put("isActiveStatus", "1")
            put("pageIndex", pageIndex.toString())
            put("pageSize", pageSize.toString())
        }
        request(repository.activeDevicel(view?.addSignedParams(params)!!),showLoading)
    }

    /**
     * 时间范围校验 开始时间大于结束时间
     */
    private fun checkDateRange(): Boolean {
        view?.apply {
            // Both hyphen-free dates are parsed as integers and compared numerically.
            if (getStartDate()!!.toInt() > getEndDate()!!.toInt()) {
                showToast("\u8d77\u59cb\u65e5\u671f\u4e0d\u80fd\u5927\u4e8e\u7ed3\u675f\u65e5\u671f")
                return true
            } else return false
        }
        return false
    }
}
