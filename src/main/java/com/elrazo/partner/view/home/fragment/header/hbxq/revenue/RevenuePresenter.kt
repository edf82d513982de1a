/*
 * Loads paged office earning details or merchant trades and reports each page to the view. Both
 * load methods share one pageIndex, reset it to 1 unless the view is in load-more state, sign the
 * parameters and submit them through request. handleResponse dispatches on the response type. For
 * code "0000" it compares totalPage with pageIndex to advance the page, mark the end or show
 * empty; other codes forward the server message. pageIndex advances only when a response arrives,
 * so the next load-more asks for the following page.
 */
package com.elrazo.partner.view.home.fragment.header.hbxq.revenue

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.MerchantTradeResponse
import com.elrazo.partner.model.data.mine.OfficeEarnDetailResponse

class RevenuePresenter : BasePresenter<RevenueContract.View>(), RevenueContract.Presenter {

    /**
     * One-based page shared by both list types. It holds the page last requested until a response
     * moves it forward.
     */
    private var pageIndex = 1
    private var pageSize = 10

    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is MerchantTradeResponse -> let {
                response.data?.let {
                    when (it.code) {
                        "0000" -> {
                            // A missing totalPage counts as one page, so page 1 is then reported
                            // as the end.
                            val totalPage = it.totalPage ?: 1
                            when {
                                // For example, with totalPage 3 and pageIndex 1, pageIndex becomes
                                // 2 and isEnd is false. At page 3 the two values are equal and
                                // isEnd is true.
                                totalPage > pageIndex -> {
                                    pageIndex++
                                    getView()?.showMerchantTradeInfo(it, false)
                                }
                                totalPage == pageIndex -> {
                                    getView()?.showMerchantTradeInfo(it, true)
                                }
                                else -> {
                                    // Reached when totalPage is below pageIndex, for example
                                    // totalPage 0 for page 1. Either way the empty view is shown.
                                    if (totalPage == 1) {
                                        getView()?.showEmpty()
                                    } else {
                                        getView()?.showEmpty()
                                    }
                                }
                            }
                        }
                        else -> {
                            // Any code other than "0000" leaves pageIndex unchanged, so a retry
                            // asks for the same page.
                            getView()?.showMerchantError(it.msg)
                        }
                    }
                }
            }
            is OfficeEarnDetailResponse -> let {
                // Same paging rules as the merchant branch, but results go to
                // showOfficeEarnDetail.
                response.data?.let {
                    when (it.code) {
                        "0000" -> {
                            val totalPage = it.totalPage ?: 1
                            when {
                                totalPage > pageIndex -> {
                                    pageIndex++
                                    getView()?.showOfficeEarnDetail(it, false)
                                }
                                totalPage == pageIndex -> {
                                    getView()?.showOfficeEarnDetail(it, true)
                                }
                                else -> {
                                    if (totalPage == 1) {
                                        getView()?.showEmpty()
                                    } else {
                                        getView()?.showEmpty()
                                    }
                                }
                            }
                        }
                        else -> {
                            getView()?.showOfficeError(it.msg)
                        }
                    }
                }
            }
        }
    }

    override fun loadOfficeEarnDetail(showLoading: Boolean) {
        // A null view also fails this test, so it resets to page 1.
        if (getView()?.getLoadState() != 3) {
            pageIndex = 1
        }
        // The base parameters are filled in, signed by the view and passed to the repository.
        // showLoading is forwarded to request.
        val params = getParams()
        params["officeCode"] = getView()?.getOfficeCode()
        params["earnType"] = ""
        params["pageSize"] = pageSize.toString()
        params["pageIndex"] = pageIndex.toString()
        request(getRepository().officeEarnDetail(getView()?.addSignedParams(params)!!), showLoading)
    }

    override fun loadMerchantTrade(showLoading: Boolean) {
        if (getView()?.getLoadState() != 3) {
            pageIndex = 1
        }
        val params = getParams()
        params["officeCode"] = getView()?.getOfficeCode()
        // Unlike the office request, this one also sends the host activity's develop type.
        params["developType"] = getView()?.getDevelopType()
        params["pageIndex"] = pageIndex.toString()
        params["pageSize"] = pageSize.toString()
        request(getRepository().merchantTrade(getView()?.addSignedParams(params)!!), showLoading)
    }
}
