/*
 * Implements the my-rights presenter. Each load method adds keys taken from the view to the shared
 * params and signs them through the view. It then passes the repository call to request, and the
 * results come back through handleResponse. There, a payload with code "0000" goes to the matching
 * success callback and any other code goes to the error callback with its message. A null data
 * field triggers no callback.
 */
package com.elrazo.partner.view.member.fragment.myRights

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.hysj.BuyMemberOrderDetailResponse
import com.elrazo.partner.model.data.home.hysj.MemberProfCfgResponse
import com.elrazo.partner.model.data.home.hysj.MemberResponse
import com.elrazo.partner.model.data.order.AliPayResponse
import com.elrazo.partner.model.data.order.QueryPayOrderResponse

class MyRightsPresenter : BasePresenter<MyRightsContract.View>(), MyRightsContract.Presenter {
    override fun handleResponse(response: BaseResponse<*>) {
        // There is no else branch, so any other response type is ignored.
        when (response) {
            is MemberResponse                     -> {
                response.data?.let {
                    if (it.code == "0000") {
                        view?.showMemberInfo(it)
                    } else {
                        view?.showMemberError(it.msg)
                    }
                }
            }
            is MemberProfCfgResponse              -> {
                response.data?.let {
                    if (it.code == "0000") {
                        view?.showMemberProfCfg(it)
                    } else {
                        view?.showMemberProfCfgError(it.msg)
                    }
                }
            }
            is QueryPayOrderResponse              -> {
                response.data?.let {
                    // Success needs both a "0000" request code and a "0000" payResult. A query
                    // that succeeds for an unpaid order is reported through the error callback.
                    if (it.code == "0000" && it.payResult == "0000"/*支付成功*/) {
                        view?.showQueryPayOrder(it)
                    } else {
                        view?.showQueryPayOrderError(it.msg)
                    }
                }
            }
            is AliPayResponse                     -> {
                response.data?.let {
                    if (it.code == "0000") {
                        view?.showAliPay(it)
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
        val params = params
        params["mbrCode"] = view?.getMbrCode()
        // If the view is detached, the safe call yields null and the !! throws before any request
        // is sent.
        request(repository.member(view?.addSignedParams(params)!!))
    }

    override fun loadMemberProfCfg(showLoading: Boolean) {
        val params = params
        params["mbrCode"] = view?.getMbrCode()
        // showLoading is passed through to request. loadMemberInfo and queryPayOrder leave
        // request's own default in place.
        request(repository.memberProfCfg(view?.addSignedParams(params)!!), showLoading)
    }

    override fun queryPayOrder() {
        val params = params
        params["orderCode"] = view?.getOrderCode()
        request(repository.queryPayOrder(view?.addSignedParams(params)!!))
    }

    override fun loadBuyMemberOrderDetail(showLoading: Boolean) {
        val params = params
        params["mbrCode"] = view?.getMbrCode()
        request(repository.buyMemberOrderDetail(view?.addSignedParams(params)!!),showLoading)
    }

    override fun loadPayOrderList(showLoading: Boolean) {
        val params = params
        params["orderCode"] = view?.getOrderCode()
        // Uses the same repository call as queryPayOrder, adding order type "2" and asking for the
        // first page of ten.
        params["orderType"] = "2"
        params["pageSize"] = "10"
        params["pageIndex"] = "1"
        // Because this is the same call as queryPayOrder, its result reaches the same
        // handleResponse branch and the same view callbacks.
        request(repository.queryPayOrder(view?.addSignedParams(params)!!), showLoading)
    }

}
