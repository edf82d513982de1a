/*
 * Builds the signed request for one page of offices, tracks the page index across load-more calls
 * and routes both server responses back to the view. requestDetail reads the load mode, keyword
 * and status code from the view. handleResponse advances pageIndex only after a successful page
 * with more pages to come, so the next load-more asks for the following page. loadDetail fetches
 * the flag that makes the view build its tabs.
 */
package com.elrazo.partner.view.home.fragment.header.hbgl.direct

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.DevelopOfficeDetailResponse
import com.elrazo.partner.model.data.home.hdcx.QueryCrmOemRgtCfgResponse
import com.elrazo.partner.utils.SPUtils

class DirectPresenter : BasePresenter<DirectContract.View>(), DirectContract.Presenter {
    private var pageIndex: Int = 1
    private var pageSize: Int = 10
    override fun requestDetail(isShowLoading: Boolean) {
        // Every mode except load-more (3) restarts at page 1.
        if (view?.getLoadMode() != 3) {
            pageIndex = 1
        }
        val params = getParams()
        // Keyword to timeType: "1" and "2" swap, "3" and "4" swap, and "0", null or anything else
        // send "0". For example, keyword "3" sends timeType "4".
        params.put(
            "timeType", when (view?.getKeyword()) {
                null -> "0"
                "0" -> "0"
                "1" -> "2"
                "2" -> "1"
                "3" -> "4"
                "4" -> "3"
                else -> "0"
            }
        )
        // Login type "1" asks for developType "2" with queryOfficeType "0"; every other login type
        // asks for developType "1".
        if (SPUtils.getString("LOGIN_TYPE") == "1") {
            params.put("developType", "2")
            params.put("queryOfficeType", "0")
        } else {
            params.put("developType", "1")
        }
        params.put("officeBusStatus", view?.getUid())
        params.put("pageIndex", pageIndex.toString())
        params.put("pageSize", pageSize.toString())
        // The non-null assertion throws if the view is detached, so requests must only be sent
        // while a view is attached.
        request(
            repository.developOfficeDetail(view?.addSignedParams(params)!!), isShowLoading
        )
    }

    override fun loadDetail() {
        request(repository.queryCrmOemRgtCfg(view?.addSignedParams(getParams())!!))
    }

    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is DevelopOfficeDetailResponse -> {
                val data = response.data
                data?.let {
                    if (it.code == "0000") {
                        // Example: totalPage 3 with pageIndex 1 moves pageIndex to 2 and keeps
                        // load-more on, and at pageIndex 3 the page is marked last. A totalPage
                        // below pageIndex, such as 0, shows the empty state.
                        if (it.totalPage > pageIndex) {
                            pageIndex++
                            view?.showDetail(it, false)
                        } else if (it.totalPage == pageIndex) {
                            view?.showDetail(it, true)
                        } else if (it.totalPage == 1) {
                            view?.showEmpty()
                        } else {
                            view?.showEmpty()
                        }
                    } else {
                        // Any code other than "0000" goes to showError with the server message,
                        // whichever load mode sent the request.
                        view?.showError(it.msg)
                    }
                }
            }
            is QueryCrmOemRgtCfgResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        view?.setStatus(it.showStatus)
                    } else {
                        view?.showStatusError(it.msg)
                    }
                }
            }
        }
    }
}
