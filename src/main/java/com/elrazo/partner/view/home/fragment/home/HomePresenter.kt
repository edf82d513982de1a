/*
 * Builds one signed request per home-screen section and turns each reply into a view call. Every
 * query reads params, adds its own fields, signs them through the view and calls request.
 * handleResponse picks a branch by response type and ignores a null data body. It then calls the
 * success method on "0000", or the matching error method with msg.
 */
package com.elrazo.partner.view.home.fragment.home

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.BannerMouldResponse
import com.elrazo.partner.model.data.home.HomePageAppMenuInfoResponse
import com.elrazo.partner.model.data.home.QueryCltNoticeMagListResponse
import com.elrazo.partner.model.data.home.home.MerchantStatusResponse
import com.elrazo.partner.model.data.home.share.PageBusShopListResponse
import com.elrazo.partner.model.data.mine.OfficeAccountResponse
import com.elrazo.partner.model.data.payment.card.QueryOnlineOfficeBankcardResponse

/**
 * 旧版首页数据：每个响应回到对应的 view 方法，"0000" 为成功
 */
class HomePresenter : BasePresenter<HomeContract.View>(), HomeContract.Presenter {

    override fun queryMerchantStatus(showLoading: Boolean) {
        // Held in a local so that confFlag is added to the same map that is then signed.
        val params = params
        params["confFlag"] = "0"
        // With no view attached, view?. yields null and the !! throws before any request is made.
        request(repository.merchantStatus(view?.addSignedParams(params)!!), showLoading)
    }

    override fun queryAppMenu(showLoading: Boolean) {
        // The app menu, banner, office account and bank card requests send only the signed base
        // params.
        request(repository.homePageAppMenuInfo(view?.addSignedParams(params)!!), showLoading)
    }

    override fun queryBanner(showLoading: Boolean) {
        request(repository.bannerMould(view?.addSignedParams(params)!!), showLoading)
    }

    override fun queryNoticeList(showLoading: Boolean) {
        val params = params
        // Only the first 10 notices are requested; there is no paging here.
        params["pageIndex"] = "1"
        params["pageSize"] = "10"
        request(repository.queryCltNoticeMagList(view?.addSignedParams(params)!!), showLoading)
    }

    override fun queryShopList(showLoading: Boolean, parentUid: String?) {
        val params = params
        params["parentUid"] = parentUid
        // Always the first page of 10 items under the given parentUid.
        params["pageIndex"] = "1"
        params["pageSize"] = "10"
        params["isMainMenu"] = "1"
        request(repository.pageBusShopList(view?.addSignedParams(params)!!), showLoading)
    }

    override fun queryOfficeAccount() {
        // Passes false so that this lookup shows no loading indicator, while queryBankcardList
        // uses request's default.
        request(repository.officeAccount(view?.addSignedParams(params)!!), false)
    }

    override fun queryBankcardList() {
        request(repository.queryOnlineOfficeBankcard(view?.addSignedParams(params)!!))
    }

    override fun handleResponse(response: BaseResponse<*>) {
        // Matches on the reply's concrete type, so each reply reaches only its own callbacks. A
        // reply of any other type passes through with no effect.
        when (response) {
            is MerchantStatusResponse -> response.data?.let {
                if (it.code == "0000") view?.onMerchantStatusLoaded(it) else view?.onRefreshError(it.msg)
            }
            is HomePageAppMenuInfoResponse -> response.data?.let {
                if (it.code == "0000") view?.onAppMenuLoaded(it) else view?.onSecondaryError(it.msg)
            }
            is BannerMouldResponse -> response.data?.let {
                if (it.code == "0000") view?.onBannerLoaded(it) else view?.onTertiaryError(it.msg)
            }
            is QueryCltNoticeMagListResponse -> response.data?.let {
                if (it.code == "0000") view?.onNoticeListLoaded(it) else view?.onListenError(it.msg)
            }
            is PageBusShopListResponse -> response.data?.let {
                if (it.code == "0000") view?.onShopListLoaded(it) else view?.onQuaternaryError(it.msg)
            }
            is OfficeAccountResponse -> response.data?.let {
                // onShowError takes a non-null String, so a missing msg becomes an empty string.
                if (it.code == "0000") view?.onOfficeAccountLoaded(it) else view?.onShowError(it.msg ?: "")
            }
            is QueryOnlineOfficeBankcardResponse -> response.data?.let {
                if (it.code == "0000") view?.onBankcardLoaded(it) else view?.onRequestError(it.msg)
            }
        }
    }
}
