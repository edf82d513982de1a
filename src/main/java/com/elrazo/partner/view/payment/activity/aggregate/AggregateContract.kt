/*
 * Defines the contract between a screen's view and its presenter. Each Presenter method starts one
 * signed repository request. The presenter routes each response type back to one pair of View
 * callbacks: the plain one on a "0000" code and the Error one otherwise. Callbacks run only when
 * the response carries data. The view also supplies inputs through its two getters, which the
 * presenter reads while it builds requests.
 */
package com.elrazo.partner.view.payment.activity.aggregate

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.BannerMouldResponse
import com.elrazo.partner.model.data.home.HomePageAppMenuInfoResponse
import com.elrazo.partner.model.data.home.home.HomePayPasswdQuery
import com.elrazo.partner.model.data.home.home.MerchantStatusResponse
import com.elrazo.partner.model.data.payment.aggregate.CountAmountResponse
import com.elrazo.partner.model.data.payment.aggregate.OnLinePosResponse
import com.elrazo.partner.model.data.payment.aggregate.PayInfoResponse
import com.elrazo.partner.model.data.payment.scanning.QueryUnionResponse
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccountRealNameResponse
import com.elrazo.partner.model.data.statistical.BusOrderStatisticsListResponse
import com.elrazo.partner.model.data.verify.CheckNeedUpdateRealAuthStatResponse

interface AggregateContract {
    interface View:MvpView {
        /**
         * Read by requestQrCodePayment as the qrCodeUrl parameter. getTimeType is read by
         * loadTimeTypeStatistics, which maps the value to a server code before sending it.
         */
        fun getQrCodeUrl(): String?
        fun getTimeType(): String?

        fun showPayInfo(info: PayInfoResponse.PayInfo)
        fun showPayInfoError(msg: String)

        /**
         * Fed by loadBusFlagStatistics, which queries the app-menu endpoint with busFlag "2".
         */
        fun showAppMenuInfo(info: HomePageAppMenuInfoResponse.HomePageAppMenuInfo)
        fun showAppMenuError(msg:String?)

        /**
         * Fed by loadConfigInfo, which queries the banner endpoint with confFlag "1".
         */
        fun showBannerMould(info: BannerMouldResponse.BannerMouldInfo)
        fun showBannerMouldError(msg:String?)

        /**
         * Fed by loadOnLinePos, which calls the merchant-status endpoint. The showOnLinePos pair
         * below comes from queryPosMerchantStatus instead.
         */
        fun showMerchantStatus(info: MerchantStatusResponse.MerchantStatusInfo)
        fun showMerchantStatusError(msg:String?)

        fun showCountAmount(info: CountAmountResponse.CountAmountInfo)
        fun showCountAmountError(msg:String)

        fun showQueryUnion(info: QueryUnionResponse.QueryUnionInfo)
        fun showQueryUnionError(msg:String?)

        fun showOnLinePos(info: OnLinePosResponse.OnLinePosInfo)
        fun showOnLinePosError(msg:String)

        fun showBusOrderStatistics(info: BusOrderStatisticsListResponse.BusOrderStatisticsInfo)
        fun showBusOrderStatisticsError(msg: String)

        /**
         * Fed by loadAggregateData.
         */
        fun showPayPasswdQuery(item: HomePayPasswdQuery.HomePayPasswdQueryItem)
        fun showPayPasswdQueryError(msg: String?)

        fun showCompanyAccountRealName(item: CompanyAccountRealNameResponse.CompanyAccountRealNameItem)
        fun showCompanyAccountError(msg: String?)

        /**
         * Fed by loadAggregatePayInfo, not by the pay-info endpoint.
         */
        fun showNeedUpdateRealAuthStat(info: CheckNeedUpdateRealAuthStatResponse.CheckNeedUpdateRealAuthStatInfo)
        fun showNeedUpdateRealAuthStatError(msg: String?)
    }

    /**
     * Each load method with a Boolean passes it to request as the second argument. The others
     * pass false or leave it out.
     */
    interface Presenter:MvpPresenter<View>{
        fun loadAggregateData()
        /**
         * Calls payInfo, which is not the homePayPasswdQuery endpoint used by loadAggregateData.
         */
        fun loadAggregateDataWithLoading(showLoading:Boolean)
        fun loadHomeData()
        fun loadAggregatePayInfo(showLoading:Boolean)
        fun loadTimeTypeStatistics(showLoading:Boolean)
        fun queryPosMerchantStatus(groupCode:String)
        fun loadConfigInfo(showLoading:Boolean)
        fun requestQrCodePayment()
        fun loadAggregateOverview()
        fun loadBusFlagStatistics()
        fun loadOnLinePos()
    }
}
