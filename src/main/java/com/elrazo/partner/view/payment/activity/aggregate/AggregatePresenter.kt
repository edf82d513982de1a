/*
 * Implements the presenter side of AggregateContract. Every load method signs the inherited params
 * map through the view and may first add fixed keys. It then hands one repository call to the
 * inherited request, whose responses come back through handleResponse. handleResponse picks the
 * callback pair by the response's class, so which view method fires depends on the endpoint
 * called, not on the load method's name. Each load method needs an attached view: addSignedParams
 * is reached through view?, so a null view makes the !! throw before any request is made.
 */
package com.elrazo.partner.view.payment.activity.aggregate

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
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

class AggregatePresenter:BasePresenter<AggregateContract.View>(),AggregateContract.Presenter {

    /**
     * Sends the signed params to homePayPasswdQuery without a loading flag. The result lands in
     * showPayPasswdQuery or showPayPasswdQueryError.
     */
    override fun loadAggregateData() {
        request(repository.homePayPasswdQuery(view?.addSignedParams(params)!!))
    }

    /**
     * Dispatches on the runtime response type. Each branch does nothing when data is null, and
     * response types not listed here match no branch and are dropped silently. Success means the
     * data's code equals "0000". Any other code, including null, sends the data's msg to the
     * matching error callback.
     */
    override fun handleResponse(response: BaseResponse<*>) {
        when(response){
            is HomePageAppMenuInfoResponse ->{
                response.data?.let {
                    if(it.code == "0000"){
                        view?.showAppMenuInfo(it)
                    }else{
                        view?.showAppMenuError(it.msg)
                    }
                }
            }
            is BannerMouldResponse ->{
                response.data?.let {
                    if(it.code == "0000"){
                        view?.showBannerMould(it)
                    }else{
                        view?.showBannerMouldError(it.msg)
                    }
                }
            }
            is PayInfoResponse ->{
                response.data?.let {
                    // Unlike most branches, the outer response code decides success here.
                    if(response.code == "0000"){
                        view?.showPayInfo(it)
                    }else{
                        view?.showPayInfoError(it.msg)
                    }
                }
            }
            is MerchantStatusResponse ->{
                response.data?.let {
                    if(it.code == "0000"){
                        view?.showMerchantStatus(it)
                    }else{
                        view?.showMerchantStatusError(it.msg)
                    }
                }
            }
            is CountAmountResponse ->{
                response.data?.let {
                    if(it.code == "0000"){
                        view?.showCountAmount(it)
                    }else{
                        view?.showCountAmountError(it.msg)
                    }
                }
            }
            is QueryUnionResponse ->{
                response.data?.let {
                    if(it.code == "0000"){
                        view?.showQueryUnion(it)
                    }else{
                        view?.showQueryUnionError(it.msg)
                    }
                }
            }
            is OnLinePosResponse ->{
                response.data?.let {
                    if(it.code == "0000"){
                        view?.showOnLinePos(it)
                    }else{
                        view?.showOnLinePosError(it.msg)
                    }
                }
            }
            is BusOrderStatisticsListResponse ->{
                response.data?.let {
                    if(it.code == "0000"){
                        view?.showBusOrderStatistics(it)
                    }else{
                        view?.showBusOrderStatisticsError(it.msg)
                    }
                }
            }
            is CompanyAccountRealNameResponse ->{
                response.data?.let {
                    if(it.code == "0000"){
                        view?.showCompanyAccountRealName(it)
                    }else{
                        view?.showCompanyAccountError(it.msg)
                    }
                }
            }
            is HomePayPasswdQuery ->{
                response.data?.let {
                    if(it.code == "0000"){
                        view?.showPayPasswdQuery(it)
                    }else{
                        view?.showPayPasswdQueryError(it.msg)
                    }
                }
            }
            is CheckNeedUpdateRealAuthStatResponse ->{
                response.data?.let {
                    if(it.code == "0000"){
                        view?.showNeedUpdateRealAuthStat(it)
                    }else{
                        view?.showNeedUpdateRealAuthStatError(it.msg)
                    }
                }
            }
        }
    }

    /**
     * showLoading is forwarded to request. The endpoint differs from the one used by loadAggregateData.
     */
    override fun loadAggregateDataWithLoading(showLoading: Boolean) {
        request(repository.payInfo(view?.addSignedParams(params)!!), showLoading)
    }

    /**
     * Sets three fixed keys plus the view's QR URL on params, signs them and calls queryUnionPay
     * with loading off. A null getQrCodeUrl result is put in the map as null. The answer reaches
     * showQueryUnion or its error callback.
     */
    override fun requestQrCodePayment() {
        val params = this.params
        params["channelBusCode"] = "80060020"
        params["qrCodeUrl"] = view?.getQrCodeUrl()
        params["tradeType"] = "PAYMENT_QR_CODE"
        request(repository.queryUnionPay(view?.addSignedParams(params)!!), false)
    }

    /**
     * Queries homePageAppMenuInfo with busFlag "2" and loading off, so the answer reaches
     * showAppMenuInfo rather than any statistics callback.
     */
    override fun loadBusFlagStatistics() {
        val params = this.params
        params["busFlag"] = "2"
        request(repository.homePageAppMenuInfo(view?.addSignedParams(params)!!), false)
    }

    /**
     * Calls countAmount without a loading flag. The result is shown through showCountAmount.
     */
    override fun loadAggregateOverview() {
        request(repository.countAmount(view?.addSignedParams(params)!!))
    }

    /**
     * Calls companyAccountRealName, so the answer reaches showCompanyAccountRealName.
     */
    override fun loadHomeData() {
        request(repository.companyAccountRealName(view?.addSignedParams(params)!!))
    }

    /**
     * Queries bannerMould with confFlag "1" and forwards showLoading. The result goes to
     * showBannerMould.
     */
    override fun loadConfigInfo(showLoading: Boolean) {
        val params = this.params
        params["confFlag"] = "1"
        request(repository.bannerMould(view?.addSignedParams(params)!!), showLoading)
    }

    /**
     * Always sends busCode "8006". The when keeps "0" and swaps "1"/"2" and "3"/"4", so a view
     * selection of "3" goes out as timeType "4". Any other selection, including null, makes this
     * call set no timeType. The result reaches showBusOrderStatistics.
     */
    override fun loadTimeTypeStatistics(showLoading: Boolean) {
        val params = this.params
        params["busCode"] = "8006"
        // The view's time selection maps to the server's timeType codes
        when(view?.getTimeType()){
            "0" -> params["timeType"] = "0"
            "1" -> params["timeType"] = "2"
            "2" -> params["timeType"] = "1"
            "3" -> params["timeType"] = "4"
            "4" -> params["timeType"] = "3"
        }
        request(repository.busOrderStatisticsList(view?.addSignedParams(params)!!), showLoading)
    }

    /**
     * Uses the caller's groupCode as channelBusCode with tradeType POS_MERCHANT_STATUS and calls
     * onLinePos. The result arrives in showOnLinePos.
     */
    override fun queryPosMerchantStatus(groupCode: String) {
        val params = this.params
        params["tradeType"] = "POS_MERCHANT_STATUS"
        params["channelBusCode"] = groupCode
        request(repository.onLinePos(view?.addSignedParams(params)!!))
    }

    /**
     * Calls checkNeedUpdateRealAuthStat and forwards showLoading. The answer reaches
     * showNeedUpdateRealAuthStat, not showPayInfo.
     */
    override fun loadAggregatePayInfo(showLoading: Boolean) {
        request(repository.checkNeedUpdateRealAuthStat(view?.addSignedParams(params)!!), showLoading)
    }

    /**
     * Calls merchantStatus with loading off. The result goes to showMerchantStatus or
     * showMerchantStatusError.
     */
    override fun loadOnLinePos() {
        request(repository.merchantStatus(view?.addSignedParams(params)!!), false)
    }
}
