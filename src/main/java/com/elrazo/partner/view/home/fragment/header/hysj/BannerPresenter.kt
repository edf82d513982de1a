/*
 * Builds signed requests for the membership purchase and payment flow and routes each reply back
 * to the view. Each request method puts mbrCode or orderCode from the view into params, lets the
 * view sign them and passes the call to request. handleResponse picks a branch by response type:
 * code "0000" hands the data to a success method on the view, and any other code shows msg through
 * a message method that differs per type.
 */
package com.elrazo.partner.view.home.fragment.header.hysj

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.hysj.BuyMemberOrderDetailResponse
import com.elrazo.partner.model.data.home.hysj.MemberProfCfgResponse
import com.elrazo.partner.model.data.home.hysj.MemberResponse
import com.elrazo.partner.model.data.order.AliPayResponse
import com.elrazo.partner.model.data.order.QueryPayOrderResponse

class BannerPresenter : BasePresenter<BannerContract.View>(), BannerContract.Presenter {

    override fun loadMemberInfo() {
        val params = params
        params["mbrCode"] = view?.getMbrCode()
        // The view must be attached: if view is null, addSignedParams is never called and the !!
        // throws a NullPointerException before any request is made. No isLoading is passed here,
        // so request's own default applies.
        request(repository.memberProfCfg(view?.addSignedParams(params)!!))
    }

    override fun submitOrder(isLoading: Boolean) {
        val params = params
        params["mbrCode"] = view?.getMbrCode()
        request(repository.member(view?.addSignedParams(params)!!), isLoading)
    }

    override fun loadMemberDetail() {
        val params = params
        params["orderCode"] = view?.getOrderCode()
        request(repository.buyMemberOrderDetail(view?.addSignedParams(params)!!))
    }

    override fun loadPayOrder(isLoading: Boolean) {
        val params = params
        params["mbrCode"] = view?.getMbrCode()
        request(repository.aliPay(view?.addSignedParams(params)!!), isLoading)
    }

    override fun queryPayResult(isLoading: Boolean) {
        val params = params
        params["orderCode"] = view?.getOrderCode()
        // Fixed values sent with the order code: orderType "2" and the first page of up to 10
        // records.
        params["orderType"] = "2"
        params["pageSize"] = "10"
        params["pageIndex"] = "1"
        request(repository.queryPayOrder(view?.addSignedParams(params)!!), isLoading)
    }

    override fun handleResponse(response: BaseResponse<*>) {
        // Reply types not listed here fall through with no effect, and a reply whose data is null
        // is dropped with no call to the view.
        when (response) {
            is MemberResponse -> response.data?.run {
                when (code) {
                    "0000" -> view?.payMemberOrder(this)
                    else -> view?.showNotice(msg)
                }
            }
            is MemberProfCfgResponse -> response.data?.run {
                if (code == "0000") {
                    view?.showMemberProfCfg(this)
                } else {
                    view?.showInfoToast(msg)
                }
            }
            is QueryPayOrderResponse -> {
                response.data?.let {
                    // Both codes must be "0000"; code "0000" with any other payResult still goes
                    // to the error dialog.
                    if (it.code == "0000" && it.payResult == "0000") {
                        view?.showQueryPayResult(it)
                    } else {
                        view?.showErrorDialog(it.msg)
                    }
                }
            }
            is AliPayResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        view?.payByAlipay(it)
                    } else {
                        view?.showWarning(it.msg)
                    }
                }
            }
            is BuyMemberOrderDetailResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        view?.navigateToOrderDetail(it)
                    } else {
                        view?.showToast(it.msg)
                    }
                }
            }
        }
    }
}
