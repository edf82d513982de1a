/*
 * Builds and sends the paged team list request and the OEM status query, and routes each response
 * back to the view. pageIndex is the only paging state. loadData resets it to 1 unless the view is
 * in load-more mode, and handleResponse advances it after each page that is not the last.
 */
package com.elrazo.partner.view.home.fragment.header.hbgl.team

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.DevelopOfficeDetailResponse
import com.elrazo.partner.model.data.home.hdcx.QueryCrmOemRgtCfgResponse
import com.elrazo.partner.utils.SPUtils

class TeamPresenter : BasePresenter<TeamContract.View>(), TeamContract.Presenter {

    private var pageIndex = 1
    private var pageSize = 10

    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is DevelopOfficeDetailResponse -> {
                response.data?.let { resp ->
                    if (resp.code == "0000") {
                        val totalPage = response.data?.totalPage ?: 1
                        when {
                            // Example with totalPage 3: when page 1 arrives, pageIndex becomes 2
                            // and the page is marked as having more. Page 2 moves pageIndex to 3.
                            // Page 3 then equals totalPage and is marked as last. A totalPage of 0
                            // matches no earlier branch and ends in the empty view.
                            totalPage > pageIndex -> {
                                pageIndex++
                                getView()?.showDevelopOfficeDetail(resp, false)
                            }
                            totalPage == pageIndex -> {
                                getView()?.showDevelopOfficeDetail(resp, true)
                            }
                            totalPage == 1 -> {
                                getView()?.showEmpty()
                            }
                            else -> {
                                getView()?.showEmpty()
                            }
                        }
                    }else getView()?.showMessage(resp.msg)
                }
            }
            is QueryCrmOemRgtCfgResponse -> {
                response.data?.let { resp ->
                    if (resp.code == "0000") {
                        getView()?.showOemStatus(resp.showStatus)
                    }
                    else getView()?.showOemQueryFailure(resp.msg)
                }
            }
        }
    }

    override fun loadData(showLoading: Boolean) {
        // Only load-more keeps the index advanced by the previous response; the initial load,
        // refreshes and tab changes start at page 1.
        if (getView()?.getPageType() != 3) {
            pageIndex = 1
        }
        val params = getParams()
        //根据搜索类型换算timeType
        val searchType = when (getView()?.getSearchType()) {
            "0" -> "0"
            "1" -> "2"
            "2" -> "1"
            "3" -> "4"
            "4" -> "3"
            else -> "0"
        }
        // The view's search type is swapped in pairs before sending: 1 and 2 trade places, as do 3
        // and 4, while 0 and unknown values send 0.
        params["timeType"] = searchType
        if (SPUtils.getString("LOGIN_TYPE") == "1"){
            params["queryOfficeType"] = "1"
        }
        params["developType"] = "2"
        params["officeBusStatus"] = getView()?.getOfficeBusStatus()
        params["pageIndex"] = pageIndex.toString()
        params["pageSize"] = pageSize.toString()
        // Assumes the view is still attached, since the signed body comes from the view.
        val body = getView()?.addSignedParams(params)!!
        request(getRepository().developOfficeDetail(body), showLoading)
    }

    override fun queryOemStatus() {
        val body = getView()?.addSignedParams(getParams())!!
        request(getRepository().queryCrmOemRgtCfg(body))
    }

}
