/*
 * Home screen presenter that turns each load call into one signed network request and routes each
 * result back to the view. A loader builds the base map from getParams, adds its endpoint fields
 * and passes the map through the view's addSignedParams. It then hands the repository call to
 * request with a loading flag. handleResponse then picks a branch by the response's runtime class
 * and calls either a success or an error callback. Every loader and every branch reads the
 * nullable view, so results arriving after detach are dropped silently.
 */
package com.elrazo.partner.view.home.fragment.home2

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.BannerMouldResponse
import com.elrazo.partner.model.data.home.HomePageAppMenuInfoResponse
import com.elrazo.partner.model.data.home.PageCltOfficeMsgListResponse
import com.elrazo.partner.model.data.home.QueryCltNoticeMagListResponse
import com.elrazo.partner.model.data.home.home.HomePayPasswdQuery
import com.elrazo.partner.model.data.home.home.MerchantStatusResponse
import com.elrazo.partner.model.data.home.share.PageBusShopListResponse
import com.elrazo.partner.model.data.payment.aggregate.PayInfoResponse
import com.elrazo.partner.model.data.payment.card.QueryOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.payment.scanning.QueryUnionResponse
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccountRealNameResponse
import com.elrazo.partner.model.data.verify.CheckNeedUpdateRealAuthStatResponse

/**
 * Results come back through handleResponse and are routed by response class to the matching view
 * callback.
 */
class Home2Presenter : BasePresenter<Home2Contract.View>(), Home2Contract.Presenter {

    /**
     * Private and not reassigned in this class, so loadSubMenus always asks for page 1 with 10
     * items per page.
     */
    private var pageIndex = 1
    private var pageSize = 10

    override fun loadAppMenu() {
        // If view is null, `?.` yields null and `!!` throws NullPointerException. The same holds
        // in every loader, so none may run after the view is detached.
        request(repository.homePageAppMenuInfo(view?.addSignedParams(getParams())!!), false)
    }

    // Banner and pay info results are checked against the outer response code, the rest against the data's code
    override fun handleResponse(response: BaseResponse<*>) {
        // If a response's class matches no branch, or its data is null, the view gets neither a
        // success nor an error callback.
        when (response) {
            is HomePageAppMenuInfoResponse -> {
                response.data?.let {
                    // Success means the data's code equals "0000" exactly; any other value,
                    // including null, goes to the error callback with the data's msg.
                    if (it.code == "0000") {
                        view?.onAppMenuInfo(it)
                    } else {
                        view?.showAppMenuError(it.msg)
                    }
                }
            }
            is BannerMouldResponse -> {
                // This banner branch tests the data's code like the others, not the outer response
                // code.
                response.data?.let {
                    if (it.code == "0000") {
                        view?.onBanner(it)
                    } else {
                        view?.showBannerError(it.msg)
                    }
                }
            }
            is QueryCltNoticeMagListResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        view?.onNoticeList(it)
                    } else {
                        view?.showNoticeError(it.msg)
                    }
                }
            }
            is MerchantStatusResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        view?.onMerchantStatus(it)
                    } else {
                        view?.showMerchantStatusError(it.msg)
                    }
                }
            }
            is PageBusShopListResponse -> {
                // This branch handles results from both loadBusinessShops and loadSubMenus, since
                // both call pageBusShopList.
                response.data?.let {
                    if (it.code == "0000") {
                        view?.onBusShopList(it)
                    } else {
                        view?.showBusShopError(it.msg)
                    }
                }
            }
            is QueryOnlineOfficeBankcardResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        view?.onOnlineOfficeBankcard(it)
                    } else {
                        view?.showOnlineOfficeBankcardError(it.msg)
                    }
                }
            }
            is QueryUnionResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        view?.onQueryUnion(it)
                    } else {
                        view?.showQueryUnionError(it.msg)
                    }
                }
            }
            is PayInfoResponse -> {
                response.data?.let {
                    // Only this branch tests the outer response code, yet the error text still
                    // comes from the data. A failed outer code with null data therefore reaches
                    // the view not at all.
                    if (response.code == "0000") {
                        view?.onPayInfo(it)
                    } else {
                        view?.showPayInfoError(it.msg)
                    }
                }
            }
            is CompanyAccountRealNameResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        view?.onCompanyAccountRealName(it)
                    } else {
                        view?.showCompanyAccountRealNameError(it.msg)
                    }
                }
            }
            is HomePayPasswdQuery -> {
                response.data?.let {
                    if (it.code == "0000") {
                        view?.onPayPasswdQuery(it)
                    } else {
                        view?.showPayPasswdError(it.msg)
                    }
                }
            }
            is PageCltOfficeMsgListResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        view?.onOfficeMsgList(it)
                    } else {
                        view?.showOfficeMsgError(it.msg)
                    }
                }
            }
            is CheckNeedUpdateRealAuthStatResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        view?.onRealAuthStatus(it)
                    } else {
                        view?.showRealAuthError(it.msg)
                    }
                }
            }
        }
    }

    override fun loadBanner(showLoading: Boolean) {
        // The shown loaders run in the order the view calls them; nothing here waits for one
        // result before the next request.
        request(repository.bannerMould(view?.addSignedParams(getParams())!!), showLoading)
    }

    override fun loadBusinessShops(showLoading: Boolean) {
        val params = getParams()
        // busFlag is a fixed string value and does not depend on the showLoading argument.
        params["busFlag"] = "2"
        request(repository.pageBusShopList(view?.addSignedParams(params)!!), showLoading)
    }

    override fun loadPaymentQrCode() {
        val params = getParams()
        // The channel code and the tradeType below are fixed. Only qrCodeUrl comes from the view,
        // and it is stored even when null.
        params["channelBusCode"] = "80060020"
        params["qrCodeUrl"] = view?.getQrCodeUrl()
        params["tradeType"] = "PAYMENT_QR_CODE"
        request(repository.queryUnionPay(view?.addSignedParams(params)!!), false)
    }

    override fun loadSubMenus(showLoading: Boolean, businessUid: String?) {
        val params = getParams()
        // A null businessUid is stored as a null parentUid rather than being left out of the map.
        params["parentUid"] = businessUid
        // The paging numbers are converted to strings to go into the parameter map with the other
        // values.
        params["pageIndex"] = pageIndex.toString()
        params["pageSize"] = pageSize.toString()
        // isMainMenu "1" sets this request apart from loadBusinessShops, although both results
        // reach the same view callback.
        params["isMainMenu"] = "1"
        request(repository.pageBusShopList(view?.addSignedParams(params)!!), showLoading)
    }

    override fun loadOnlineBankcard() {
        val params = getParams()
        // Only the base parameters from getParams are sent, plus whatever addSignedParams adds.
        request(repository.queryOnlineOfficeBankcard(view?.addSignedParams(params)!!), false)
    }

    override fun loadPayPasswdStatus() {
        val params = getParams()
        // No loading flag is given here, so request's default decides whether a loading
        // indicator appears.
        request(repository.homePayPasswdQuery(view?.addSignedParams(params)!!))
    }

    override fun loadUnionInfo() {
        // The result arrives as a PayInfoResponse and is judged by its outer code in
        // handleResponse.
        request(repository.payInfo(view?.addSignedParams(getParams())!!), false)
    }

    override fun markMessageRead(msgId: String?) {
        val params = getParams()
        // A null msgId is stored as null. No loading indicator is requested, and handleResponse
        // has no branch named for this call's result.
        params["msgId"] = msgId
        request(repository.verifyCode8(view?.addSignedParams(params)!!), false)
    }

    override fun loadMerchantConfig(showLoading: Boolean) {
        val params = getParams()
        // confFlag is fixed at "0"; the result goes to onMerchantStatus or
        // showMerchantStatusError.
        params["confFlag"] = "0"
        request(repository.merchantStatus(view?.addSignedParams(params)!!), showLoading)
    }

    override fun loadRealAuthStatus(showLoading: Boolean) {
        val params = getParams()
        // Sends base parameters only. The outcome goes to onRealAuthStatus or showRealAuthError
        // depending on the data's code.
        request(repository.checkNeedUpdateRealAuthStat(view?.addSignedParams(params)!!), showLoading)
    }

    override fun loadCompanyAccountRealName() {
        // Base parameters only, with no loading indicator; the result is handled in the
        // CompanyAccountRealNameResponse branch.
        request(repository.companyAccountRealName(view?.addSignedParams(getParams())!!), false)
    }

    override fun loadOfficeMessages() {
        // No paging fields are added here, unlike loadSubMenus, so only base and signed parameters
        // are sent.
        request(repository.pageCltOfficeMsgList(view?.addSignedParams(getParams())!!), false)
    }

    override fun loadNoticeList() {
        // No loading indicator is requested. A failing data code goes to showNoticeError with the
        // data's msg.
        request(repository.queryCltNoticeMagList(view?.addSignedParams(getParams())!!), false)
    }

}
