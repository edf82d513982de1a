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
     * For every response type, data code "0000" goes to the success callback and any other code
     * goes to the matching error callback with its msg. A response with null data calls neither,
     * so the view gets no callback.
     */
    override fun handleResponse(response: BaseResponse<*>) {

        when (response) {
            is MemberResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        mvpView?.showMemberInfo(it)
                    } else {
                        mvpView?.showMemberError(it.msg)
                    }
                }
            }
            is MemberProfCfgResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        mvpView?.showMemberProfCfg(it)
                    } else {
                        mvpView?.showMemberProfCfgError(it.msg)
                    }
                }
            }
            is QueryPayOrderResponse -> {
                response.data?.let { item ->
                    if (item.code == "0000" && item.payResult == "0000") {
                        mvpView?.showPayResult(item)
                    } else {
                        mvpView?.showQueryPayError(item.msg)
                    }
                }
            }
            is AliPayResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        mvpView?.showAliPayInfo(it)
                    } else {
                        mvpView?.showAliPayError(it.msg)
                    }
                }
            }
            is BuyMemberOrderDetailResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        mvpView?.showBuyMemberOrderDetail(it)
                    } else {
                        mvpView?.showBuyMemberOrderError(it.msg)
                    }
                }
            }
        }
    }

    override fun loadMemberInfo() {
        val params = getParams()
        params["mbrCode"] = this.mvpView?.getMbrCode()
        // Signing goes through the view, so this must run while a view is attached; the `!!`
        // throws otherwise. No showLoading is passed, so addTo's own default applies.
        addTo(mRepository.queryMemberInfo(mvpView?.addSignedParams(params)!!))
    }

    override fun loadMemberProfCfg(showLoading: Boolean) {
        val params = getParams()
        params["mbrCode"] = this.mvpView?.getMbrCode()
        // showLoading is handed to addTo unchanged, so the caller decides whether a loading
        // indicator appears.
        addTo(mRepository.queryMemberProfCfg(mvpView?.addSignedParams(params)!!), showLoading)
    }

    override fun queryPayOrder() {
        val params = getParams()
        params["orderCode"] = this.mvpView?.getOrderCode()
        addTo(mRepository.queryPayOrder(mvpView?.addSignedParams(params)!!))
    }

    override fun loadAliPayInfo(showLoading: Boolean) {
        val params = getParams()
        params["mbrCode"] = this.mvpView?.getMbrCode()
        addTo(mRepository.memberAliPay(mvpView?.addSignedParams(params)!!), showLoading)
    }

    override fun loadBuyMemberOrderDetail(showLoading: Boolean) {
        val params = getParams()
        params["orderCode"] = this.mvpView?.getOrderCode()
        // Fixed order type with the first page of 10 records; only that page is ever requested
        // here.
        params["orderType"] = "2"
        params["pageSize"] = "10"
        params["pageIndex"] = "1"
        addTo(mRepository.queryBuyMemberOrderDetail(mvpView?.addSignedParams(params)!!), showLoading)
    }
}
