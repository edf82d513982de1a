/*
 * Builds request parameters from the view and the call arguments, then sends each of three queries
 * through the shared repository. handleResponse sends each reply to the matching view method,
 * chosen first by the response's type and then by its result code. All three loaders need an
 * attached view, because the view signs the parameter map.
 */
package com.elrazo.partner.view.home.activity.more.onlineApplicationCard

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.BannerMouldResponse
import com.elrazo.partner.model.data.home.share.PageBusShopListResponse
import com.elrazo.partner.model.data.statistical.BusOrderStatisticsListResponse

class OnlineApplicationCardPresenter: BasePresenter<OnlineApplicationCardContract.View>(),OnlineApplicationCardContract.Presenter{

    /**
     * These paging values go with every sub-menu query; as set here, each request asks for page 1
     * with 10 entries.
     */
    private var pageIndex: Int = 1
    private var pageSize: Int = 10

    override fun handleResponse(response: BaseResponse<*>) {
        // A null data body or a detached view shows nothing, and a response of any other type is
        // ignored.
        when(response){
             is PageBusShopListResponse->{
                     response.data?.let {
                     // Result code "0000" passes the whole data object to the success method; any
                     // other code passes its msg to the error method.
                     if (it.code=="0000"){
                         view?.showSonMenu(it)
                     }else{
                         view?.showShopListError(it.msg)
                     }
                 }

             }
            is BannerMouldResponse->{
                response.data?.let {
                    if(it.code=="0000"){
                        view?.showBanner(it)
                    }else{
                        view?.showBannerError(it.msg)
                    }
                }
            }
            is BusOrderStatisticsListResponse->{
                response.data?.let {
                    when(it.code){
                        "0000"-> view?.showBusOrderStatistics(it)
                        else-> view?.showStatisticsError(it.msg)
                    }
                }
            }
        }
    }

    override fun loadBusStatistics(showLoading: Boolean) {
        // Every key has to be put before addSignedParams is called, because the repository
        // receives whatever map that call returns.
        val map = getParams()
        map.put("timeType","0")
        map.put("busCode",view?.getBusCode())
        // If the view is detached, addSignedParams is never called and a NullPointerException is
        // thrown, so no request is sent.
        request(repository.busOrderStatisticsList(view?.addSignedParams(map)?: throw NullPointerException()),showLoading)
    }

    override fun loadConfFlag(showLoading: Boolean) {
        val map = getParams()
        map.put("confFlag",view?.getConfFlag())
        request(repository.bannerMould(view?.addSignedParams(map)?: throw NullPointerException()),showLoading)
    }

    override fun loadSonMenus(showLoading: Boolean, footBusinessUid: String?, isBest: String?) {
        val map = getParams()
        // footBusinessUid is sent under the key parentUid; null arguments go into the map as they
        // are.
        map.put("parentUid",footBusinessUid)
        map.put("pageIndex",pageIndex.toString())
        map.put("pageSize",pageSize.toString())
        map.put("isBest",isBest)
        request(repository.pageBusShopList(view?.addSignedParams(map)?: throw NullPointerException()),showLoading)
    }


}
