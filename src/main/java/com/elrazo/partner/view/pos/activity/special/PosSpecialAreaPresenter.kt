/*
 * Builds signed requests from the view's inputs and routes each typed reply back to the matching
 * view callback. Each load method starts from getParams, adds its own keys, signs them through the
 * view and passes the call to request. Replies come back through handleResponse, where a code of
 * 0000 means success and any other code shows the reply's message. The view must be attached when
 * a load starts, since the signed parameters are asserted non-null.
 */
package com.elrazo.partner.view.pos.activity.special

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.BannerMouldResponse
import com.elrazo.partner.model.data.home.home.MerchantStatusResponse
import com.elrazo.partner.model.data.home.share.SonMenuListResponse
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccountRealNameResponse
import com.elrazo.partner.model.data.statistical.DealStatisticsResponse
import com.elrazo.partner.model.data.statistical.MerStatisticsResponse
import com.elrazo.partner.model.data.statistical.ProductStatisticsResponse

class PosSpecialAreaPresenter : BasePresenter<PosSpecialAreaContract.View>(), PosSpecialAreaContract.Presenter {

    /**
     * A reply with null data is dropped without calling the view, and reply types not listed here
     * are ignored. Example: a DealStatisticsResponse whose code is 0001 reaches
     * showDealStatisticsError with its msg.
     */
    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is BannerMouldResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        getView()?.showBanner(it)
                    } else {
                        getView()?.showBannerError(it.msg)
                    }
                }
            }
            is MerchantStatusResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        getView()?.showMerchantStatus(it)
                    } else {
                        getView()?.showMerchantStatusError(it.msg)
                    }
                }
            }
            is SonMenuListResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        // the page count is read but not used
                        response.data?.totalPage
                        // showLoading is always passed as true here, even when the load that
                        // produced this reply used false.
                        getView()?.showSonMenu(it, true)
                    } else {
                        getView()?.showSonMenuError(it.msg)
                    }
                }
            }
            is CompanyAccountRealNameResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        getView()?.showCompanyAccount(it)
                    } else {
                        getView()?.showCompanyAccountError(it.msg)
                    }
                }
            }
            is ProductStatisticsResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        getView()?.showProductStatistics(it)
                    } else {
                        getView()?.showProductStatisticsError(it.msg)
                    }
                }
            }
            is DealStatisticsResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        getView()?.showDealStatistics(it)
                    } else {
                        getView()?.showDealStatisticsError(it.msg)
                    }
                }
            }
            is MerStatisticsResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        getView()?.showMerchantStatistics(it)
                    } else {
                        getView()?.showMerchantStatisticsError(it.msg)
                    }
                }
            }
        }
    }

    override fun loadData(showLoading: Boolean) {
        request(repository.bannerMould(getView()?.addSignedParams(getParams())!!), showLoading)
    }

    override fun loadItems() {
        // Unlike the other loads, this one calls request without a loading flag.
        request(repository.companyAccountRealName(getView()?.addSignedParams(getParams())!!))
    }

    /**
     * Sends a merchant status query with confFlag 3, so its reply is handled in the
     * MerchantStatusResponse branch, not the product statistics one.
     */
    override fun loadProductStatistics(showLoading: Boolean) {
        val params = getParams()
        params.put("confFlag", "3")
        request(repository.merchantStatus(getView()?.addSignedParams(params)!!), showLoading)
    }

    override fun loadDealStatistics(showLoading: Boolean) {
        val params = getParams()
        params.put("busCode", "8006")
        // The view's time code is remapped before sending: 0 stays 0, 1 and 2 swap, and 3 and 4
        // swap. Example: view code 3 sends timeType 4, and any other value leaves timeType unset.
        when (getView()?.getTimeType()) {
            "0" -> params.put("timeType", "0")
            "1" -> params.put("timeType", "2")
            "2" -> params.put("timeType", "1")
            "3" -> params.put("timeType", "4")
            "4" -> params.put("timeType", "3")
        }
        // Query type 0 asks for deal statistics, 1 for product statistics and 2 for merchant
        // statistics, and any other value sends nothing. getQueryType is read again for each
        // check.
        if (getView()?.getQueryType() == "0") {
            request(repository.dealStatistics(getView()?.addSignedParams(params)!!), showLoading)
        }
        if (getView()?.getQueryType() == "1") {
            request(repository.productStatistics(getView()?.addSignedParams(params)!!), showLoading)
        }
        if (getView()?.getQueryType() == "2") {
            request(repository.merStatistics(getView()?.addSignedParams(params)!!), showLoading)
        }
    }

    /**
     * Asks for the sub-menu under the view's parent uid; a successful reply reaches showSonMenu.
     */
    override fun loadSonMenu(showLoading: Boolean) {
        val params = getParams()
        params.put("parentUid", getView()?.getParentUid())
        request(repository.sonMenuList(getView()?.addSignedParams(params)!!), showLoading)
    }

}
