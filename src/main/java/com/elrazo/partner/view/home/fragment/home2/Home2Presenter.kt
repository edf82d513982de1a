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
 * Results come back through dispatchResponse and are routed by response class to the matching view
 * callback.
 */
class Home2Presenter : BasePresenter<Home2Contract.View>(), Home2Contract.Presenter {

    /**
     * Nothing in this class changes these, so loadSubMenus always asks for the first page of 10
     * items.
     */
    private var pageIndex = 1
    private var pageSize = 10

    override fun loadAppMenu() {
        // If mView is null, `?.` yields null and `!!` throws NullPointerException. The same holds
        // in every loader, so none may run after the view is detached.
        subscribe(repository.getAppMenu(mView?.addCommonParams(getParams())!!), false)
    }

    // Banner and pay info results are checked against the outer response code, the rest against the data's code
    override fun dispatchResponse(response: BaseResponse<*>) {
        // A response whose data is null reaches no view callback at all, neither success nor
        // error. A response class not listed here is ignored.
        when (response) {
            is HomePageAppMenuInfoResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        mView?.onAppMenuInfo(it)
                    } else {
                        mView?.showAppMenuError(it.msg)
                    }
                }
            }
            is BannerMouldResponse -> {
                response.data?.let {
                    // The success test uses the outer code, but on failure the message shown is
                    // still the data's msg.
                    if (response.code == "0000") {
                        mView?.onBanner(it)
                    } else {
                        mView?.showBannerError(it.msg)
                    }
                }
            }
            is QueryCltNoticeMagListResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        mView?.onNoticeList(it)
                    } else {
                        mView?.showNoticeError(it.msg)
                    }
                }
            }
            is MerchantStatusResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        mView?.onMerchantStatus(it)
                    } else {
                        mView?.showMerchantStatusError(it.msg)
                    }
                }
            }
            is PageBusShopListResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        mView?.onBusShopList(it)
                    } else {
                        mView?.showBusShopError(it.msg)
                    }
                }
            }
            is QueryOnlineOfficeBankcardResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        mView?.onOnlineOfficeBankcard(it)
                    } else {
                        mView?.showOnlineOfficeBankcardError(it.msg)
                    }
                }
            }
            is QueryUnionResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        mView?.onQueryUnion(it)
                    } else {
                        mView?.showQueryUnionError(it.msg)
                    }
                }
            }
            is PayInfoResponse -> {
                response.data?.let {
                    // As with the banner, the outer code decides success, while the error text
                    // comes from the data.
                    if (response.code == "0000") {
                        mView?.onPayInfo(it)
                    } else {
                        mView?.showPayInfoError(it.msg)
                    }
                }
            }
            is CompanyAccountRealNameResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        mView?.onCompanyAccountRealName(it)
                    } else {
                        mView?.showCompanyAccountRealNameError(it.msg)
                    }
                }
            }
            is HomePayPasswdQuery -> {
                response.data?.let {
                    if (it.code == "0000") {
                        mView?.onPayPasswdQuery(it)
                    } else {
                        mView?.showPayPasswdError(it.msg)
                    }
                }
            }
            is PageCltOfficeMsgListResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        mView?.onOfficeMsgList(it)
                    } else {
                        mView?.showOfficeMsgError(it.msg)
                    }
                }
            }
            is CheckNeedUpdateRealAuthStatResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        mView?.onRealAuthStatus(it)
                    } else {
                        mView?.showRealAuthError(it.msg)
                    }
                }
            }
        }
    }

    override fun loadBanner(showLoading: Boolean) {
        subscribe(repository.getBanner(mView?.addCommonParams(getParams())!!), showLoading)
    }

    override fun loadBusinessShops(showLoading: Boolean) {
        val params = getParams()
        params["busFlag"] = "2"
        subscribe(repository.getBusinessShops(mView?.addCommonParams(params)!!), showLoading)
    }

    override fun loadPaymentQrCode() {
        val params = getParams()
        params["channelBusCode"] = "80060020"
        // getQrCodeUrl may return null. The key is then still present with a null value.
        params["qrCodeUrl"] = mView?.getQrCodeUrl()
        params["tradeType"] = "PAYMENT_QR_CODE"
        subscribe(repository.getPaymentQrCode(mView?.addCommonParams(params)!!), false)
    }

    override fun loadSubMenus(showLoading: Boolean, businessUid: String?) {
        val params = getParams()
        // A null businessUid is kept in the map as a null parentUid rather than omitted.
        params["parentUid"] = businessUid
        // Sent as strings because the parameter map holds string values.
        params["pageIndex"] = pageIndex.toString()
        params["pageSize"] = pageSize.toString()
        params["isMainMenu"] = "1"
        subscribe(repository.getSubMenus(mView?.addCommonParams(params)!!), showLoading)
    }

    override fun loadOnlineBankcard() {
        val params = getParams()
        subscribe(repository.getOnlineBankcard(mView?.addCommonParams(params)!!), false)
    }

    override fun loadPayPasswdStatus() {
        val params = getParams()
        // No loading flag is given here, so subscribe's default decides whether a loading
        // indicator appears.
        subscribe(repository.getPayPasswdStatus(mView?.addCommonParams(params)!!))
    }

    override fun loadUnionInfo() {
        subscribe(repository.getUnionInfo(mView?.addCommonParams(getParams())!!), false)
    }

    override fun markMessageRead(msgId: String?) {
        val params = getParams()
        // msgId may be null and is sent as is. No loading indicator is shown for this request.
        params["msgId"] = msgId
        subscribe(repository.markMessageRead(mView?.addCommonParams(params)!!), false)
    }

    override fun loadMerchantConfig(showLoading: Boolean) {
        val params = getParams()
        params["confFlag"] = "0"
        subscribe(repository.getMerchantConfig(mView?.addCommonParams(params)!!), showLoading)
    }

    override fun loadRealAuthStatus(showLoading: Boolean) {
        val params = getParams()
        subscribe(repository.getRealAuthStatus(mView?.addCommonParams(params)!!), showLoading)
    }

    override fun loadCompanyAccountRealName() {
        subscribe(repository.getCompanyAccountRealName(mView?.addCommonParams(getParams())!!), false)
    }

    override fun loadOfficeMessages() {
        subscribe(repository.getOfficeMessages(mView?.addCommonParams(getParams())!!), false)
    }

}
