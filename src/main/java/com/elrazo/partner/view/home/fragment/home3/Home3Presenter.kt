/*
 * Turns home-screen load requests into signed repository calls and sends the replies back to the
 * view. Each load method takes the base parameters from getParams and adds at most one fixed key.
 * The view signs them through addSignedParams, and the call goes to request. The reply later
 * arrives in handleResponse, which picks the view callback from the response's runtime type. A
 * view must be attached when a load starts, because the !! on the signed parameters throws if it
 * is not.
 */
package com.elrazo.partner.view.home.fragment.home3

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.common.VersionResponse
import com.elrazo.partner.model.data.home.AppMenuInfoResponse
import com.elrazo.partner.model.data.home.BannerMouldResponse
import com.elrazo.partner.model.data.home.HomePageAppMenuInfoResponse
import com.elrazo.partner.model.data.home.QueryCltNoticeMagListResponse
import com.elrazo.partner.model.data.mine.OfficeSprataBindCardResponse

class Home3Presenter : BasePresenter<Home3Contract.View>(), Home3Contract.Presenter {

    override fun loadHomePageTab() {
        val parmas = getParams()
        parmas["tabLabel"] = "homePage"
        request(repository.appMenuInfo(getView()?.addSignedParams(parmas)!!))
    }

    override fun loadFastData() {
        val parmas = getParams()
        parmas["fast"] = "1"
        request(repository.appMenuInfo2(getView()?.addSignedParams(parmas)!!))
    }

    /**
     * This method is not declared in Home3Contract.Presenter, so callers need the concrete
     * Home3Presenter type to reach it.
     */
    fun loadData(loading: Boolean) {
        request(repository.setOfficeBindCard(getView()?.addSignedParams(getParams())!!), loading)
    }

    override fun loadVersionData(loading: Boolean) {
        request(repository.version(getView()?.addSignedParams(getParams())!!), loading)
    }

    override fun loadBannerData() {
        // Always passes false as the loading flag, since this method takes no loading argument
        // from its caller.
        request(repository.bannerMould(getView()?.addSignedParams(getParams())!!), false)
    }

    override fun loadHomeData(loading: Boolean) {
        request(repository.queryCltNoticeMagList(getView()?.addSignedParams(getParams())!!), loading)
    }

    override fun loadBusFlagInfo(loading: Boolean) {
        val param = getParams()
        param.put("busFlag", "2")
        request(repository.homePageAppMenuInfo(getView()?.addSignedParams(param)!!), loading)
    }

    /**
     * If data is null, the view gets no callback at all, neither success nor error. Response types
     * not listed here fall through to the empty else branch.
     */
    override fun handleResponse(response: BaseResponse<*>) {
        with(response) {
            when (this) {
                is VersionResponse -> {
                    data?.let {
                        // Success means code "0000". Version checks the outer response code,
                        // while the branches below check the code inside data.
                        if (code == "0000") getView()?.showVersion(it) else getView()?.showVersionError(it.msg)
                    }
                }

                is BannerMouldResponse -> {
                    data?.let {
                        if (it.code == "0000") getView()?.showBanner(it) else getView()?.showBannerError(it.msg)
                    }
                }

                is  OfficeSprataBindCardResponse -> {
                    // On failure the whole payload, not only its msg, is passed to
                    // showBindCardError.
                    data?.let {
                        if (it.code == "0000")  getView()?.showBindCardInfo(it)
                        else getView()?.showBindCardError(it)
                    }
                }

                is HomePageAppMenuInfoResponse -> {
                    data?.let {
                        if (it.code == "0000") {
                            getView()?.showHomePageAppMenu(it)
                        }else{
                            getView()?.showHomePageAppMenuError(it.msg)
                        }
                    }
                }

                is AppMenuInfoResponse -> {
                    data?.let {
                        // A successful reply calls showAppMenu once per app, and a null apps list
                        // gives no callback. Failures go to the generic showMessage.
                        if (it.code == "0000") it.apps?.forEach { menu -> getView()?.showAppMenu(menu) }
                        else getView()?.showMessage(it.msg)
                    }
                }

                is QueryCltNoticeMagListResponse -> {
                    data?.let {
                        if (it.code == "0000") getView()?.showNoticeList(it) else getView()?.showNoticeListError(
                            it.msg
                        )
                    }
                }
                else -> {}
            }
        }
    }

}
