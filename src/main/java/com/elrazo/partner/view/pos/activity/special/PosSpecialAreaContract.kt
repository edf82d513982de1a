/*
 * Pairs a presenter that loads banner, company account, merchant status, statistics and sub-menu
 * data with a view that shows each result or its error message. The view also feeds request inputs
 * back through getTimeType, getQueryType and getParentUid, which the presenter reads while
 * building a request.
 */
package com.elrazo.partner.view.pos.activity.special

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.BannerMouldResponse
import com.elrazo.partner.model.data.home.home.MerchantStatusResponse
import com.elrazo.partner.model.data.home.share.SonMenuListResponse
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccountRealNameResponse
import com.elrazo.partner.model.data.statistical.DealStatisticsResponse
import com.elrazo.partner.model.data.statistical.MerStatisticsResponse
import com.elrazo.partner.model.data.statistical.ProductStatisticsResponse

interface PosSpecialAreaContract {

    interface Presenter : MvpPresenter<View> {
        /**
         * Requests banner data; the result arrives through showBanner or showBannerError.
         */
        fun loadData(showLoading: Boolean)

        fun loadItems()

        fun loadProductStatistics(showLoading: Boolean)

        fun loadDealStatistics(showLoading: Boolean)

        fun loadSonMenu(showLoading: Boolean)
    }

    interface View : MvpView {
        fun showBannerError(msg: String?)

        fun showMerchantStatusError(msg: String?)

        fun showSonMenuError(msg: String?)

        fun showCompanyAccountError(msg: String?)

        fun showBanner(bannerMouldInfo: BannerMouldResponse.BannerMouldInfo)

        fun showMerchantStatus(info: MerchantStatusResponse.MerchantStatusInfo)

        /**
         * The presenter passes true for showLoading on every successful reply, whatever the load
         * call used.
         */
        fun showSonMenu(sonMenuInfo: SonMenuListResponse.SonMenuInfo, showLoading: Boolean)

        fun showCompanyAccount(info: CompanyAccountRealNameResponse.CompanyAccountRealNameItem)

        fun showMerchantStatisticsError(msg: String)

        fun showProductStatisticsError(msg: String)

        fun showDealStatisticsError(msg: String)

        fun showMerchantStatistics(info: MerStatisticsResponse.MerStatisticsInfo)

        fun showDealStatistics(info: DealStatisticsResponse.DealStatisticsInfo)

        /**
         * Returns a time code that the presenter remaps before sending; a value outside 0 to 4
         * sends no time type at all.
         */
        fun getTimeType(): String?

        fun getQueryType(): String?

        fun showProductStatistics(info: ProductStatisticsResponse.ProductStatisticsInfo)

        fun getParentUid(): String?
    }
}
