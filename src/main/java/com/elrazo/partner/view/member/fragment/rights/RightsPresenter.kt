/*
 * Builds signed requests for the rights screen and routes the replies back to the view. Each
 * loader starts from getParams, adds a key taken from the view, signs the params through the view
 * and passes the call to request. The reply later arrives in handleResponse, which picks the view
 * callback by response type and by the reply's code.
 */
package com.elrazo.partner.view.member.fragment.rights

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.hysj.BuyMemberOrderDetailResponse
import com.elrazo.partner.model.data.home.hysj.MemberProfCfgResponse
import com.elrazo.partner.model.data.home.hysj.MemberResponse
import com.elrazo.partner.model.data.order.AliPayResponse
import com.elrazo.partner.model.data.order.QueryPayOrderResponse

class RightsPresenter : BasePresenter<RightsContract.View>(), RightsContract.Presenter {

    /**
     * Replies whose data is null are dropped with no callback, and with no view attached every
     * callback is skipped through view?. A data code of "0000" counts as success; any other code
     * sends the reply's msg to the matching error callback.
     */
    override fun handleResponse(response: BaseResponse<*>) {

        when (response) {
            is MemberResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        view?.showMemberInfo(it)
                    } else {
                        view?.showMemberError(it.msg)
                    }
                }
            }
            is MemberProfCfgResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        view?.showMemberProfCfg(it)
                    } else {
                        view?.showMemberProfCfgError(it.msg)
                    }
                }
            }
            is QueryPayOrderResponse -> {
                response.data?.let { item ->
                    if (item.code == "0000" && item.payResult == "0000") {
                        view?.showPayResult(item)
                    } else {
                        view?.showQueryPayError(item.msg)
                    }
                }
            }
            is AliPayResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        view?.showAliPayInfo(it)
                    } else {
                        view?.showAliPayError(it.msg)
                    }
                }
            }
            is BuyMemberOrderDetailResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        view?.showBuyMemberOrderDetail(it)
                    } else {
                        view?.showBuyMemberOrderError(it.msg)
                    }
                }
            }
        }
    }

    override fun loadMemberInfo() {
        val params = getParams()
        params["mbrCode"] = view?.getMbrCode()
        // Signing goes through the view, so this must run while a view is attached; the `!!`
        // throws otherwise. No showLoading is passed, so request's own default applies.
        request(repository.member(view?.addSignedParams(params)!!))
    }

    override fun loadMemberProfCfg(showLoading: Boolean) {
        val params = getParams()
        params["mbrCode"] = view?.getMbrCode()
        // showLoading is handed to request unchanged, so the caller decides whether a loading
        // indicator appears.
        request(repository.memberProfCfg(view?.addSignedParams(params)!!), showLoading)
    }

    override fun queryPayOrder() {
        val params = getParams()
        params["orderCode"] = view?.getOrderCode()
        // This one is keyed by orderCode rather than mbrCode, so getOrderCode must already hold
        // the order being checked.
        request(repository.queryPayOrder(view?.addSignedParams(params)!!))
    }

    override fun loadAliPayInfo(showLoading: Boolean) {
        val params = getParams()
        params["mbrCode"] = view?.getMbrCode()
        request(repository.aliPay(view?.addSignedParams(params)!!), showLoading)
    }

    override fun loadBuyMemberOrderDetail(showLoading: Boolean) {
        val params = getParams()
        params["orderCode"] = view?.getOrderCode()
        // The orderType, pageSize and pageIndex values are fixed, so every call asks for page 1
        // with a page size of 10; only orderCode comes from the view.
        params["orderType"] = "2"
        params["pageSize"] = "10"
        params["pageIndex"] = "1"
        request(repository.buyMemberOrderDetail(view?.addSignedParams(params)!!), showLoading)
    }
}
