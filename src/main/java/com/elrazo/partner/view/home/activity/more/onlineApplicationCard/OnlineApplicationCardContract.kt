/*
 * Defines how the online application card screen and its presenter talk to each other. The
 * presenter loads a banner, a page of sub-menus and order statistics. It passes each result, or
 * each error message, back through the view's show methods.
 */
package com.elrazo.partner.view.home.activity.more.onlineApplicationCard

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.BannerMouldResponse
import com.elrazo.partner.model.data.home.share.PageBusShopListResponse
import com.elrazo.partner.model.data.statistical.BusOrderStatisticsListResponse

interface OnlineApplicationCardContract{
    interface View: MvpView{
        fun showBanner(bannerMouldInfo: BannerMouldResponse.BannerMouldInfo)
        fun showShopListError(msg: String?)
        fun showSonMenu(info: PageBusShopListResponse.SonMenuInfo)
        fun showBannerError(msg: String?)
        fun showBusOrderStatistics(busOrderStatisticsInfo: BusOrderStatisticsListResponse.BusOrderStatisticsInfo)
        fun showStatisticsError(msg: String)

        /**
         * The presenter reads these two values from the view when it builds request parameters.
         */
        fun getBusCode(): String
        fun getConfFlag(): String
    }
    interface Presenter: MvpPresenter<View>{
        fun loadConfFlag(showLoading: Boolean)
        fun loadSonMenus(showLoading: Boolean,footBusinessUid: String?,isBest: String?)
        //查询数据统计
        fun loadBusStatistics(showLoading: Boolean)
    }
}
