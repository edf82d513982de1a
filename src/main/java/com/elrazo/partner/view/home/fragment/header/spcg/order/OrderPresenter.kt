/*
 * Builds the order screen's requests and routes each reply type to a view callback. loadOrders and
 * queryPayOrder share pageIndex: both reset it to 1 unless the view reports load type 3. After a
 * list page that is not the last, handleResponse advances it so the next load-more asks for the
 * following page. Order codes and parameter signing both come from the view. A reply with no data
 * is dropped, and a code other than "0000" goes to an error callback.
 */
package com.elrazo.partner.view.home.fragment.header.spcg.order

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.base.VerifyCodeResponse
import com.elrazo.partner.model.data.home.OrderWaitResponse
import com.elrazo.partner.model.data.order.AliPayResponse
import com.elrazo.partner.model.data.order.QueryPayOrderResponse

/**
 * 采购管理-支付订单 presenter
 */
class OrderPresenter : BasePresenter<OrderContract.View>(), OrderContract.Presenter {

    /**
     * The 1-based page to request next.
     */
    private var pageIndex = 1
    private var pageSize = 10

    override fun queryPayOrder(showLoading: Boolean) {
        // Example: after page 1 of 3, pageIndex is 2. A load-more (type 3) sends 2, and any other
        // load type sends 1.
        if (view == null || view!!.getLoadType() != 3) pageIndex = 1

        val params = params
        params["orderCode"] = view?.getOrderCode()
        params["orderType"] = "1"
        params["pageSize"] = pageSize.toString()
        params["pageIndex"] = pageIndex.toString()
        // The !! throws if the view is detached when this is called.
        request(repository.queryPayOrder(view?.addSignedParams(params)!!), showLoading)
    }

    override fun loadOrders(showLoading: Boolean) {
        if (view == null || view!!.getLoadType() != 3) pageIndex = 1

        val params = params
        params["pageSize"] = pageSize.toString()
        params["pageIndex"] = pageIndex.toString()
        params["payStatus"] = "0"

        request(repository.orderWait(view?.addSignedParams(params)!!), showLoading)
    }

    override fun deleteOrder() {
        val params = params
        params["orderCode"] = view?.getOrderCode()
        // handleResponse sends the VerifyCodeResponse reply to showVerifyCode on success or
        // showCancelError otherwise.
        request(repository.verifyCode7(view?.addSignedParams(params)!!))
    }

    override fun pay(orderCode: String?, amount: String) {
        // Makes no request and only asks the view to navigate.
        view?.navigateToPay(orderCode, amount)
    }

    override fun handleResponse(response: BaseResponse<*>) {
        //订单列表
        if (response is OrderWaitResponse) {
            val data = response.data
            if (data != null) {
                if (data.code == "0000") {
                    // Example: totalPage 3 with pageIndex 1 moves pageIndex to 2 and reports more
                    // pages, pageIndex 3 reports the last page, and totalPage 0 with pageIndex 1
                    // shows the empty state.
                    val totalPage = response.data?.totalPage ?: 1
                    if (totalPage > pageIndex) {
                        pageIndex++
                        view?.showOrderWaitInfo(data, false)
                    } else if (totalPage == pageIndex) {
                        view?.showOrderWaitInfo(data, true)
                    } else if (totalPage == 1) {
                        // Both remaining branches show the empty state.
                        view?.showEmpty()
                    } else {
                        view?.showEmpty()
                    }
                } else {
                    view?.showOrderError(data.msg)
                }
            }
        }
        //删除订单
        else if (response is VerifyCodeResponse) {
            val data = response.data
            if (data != null) {
                if (data.code == "0000") {
                    view?.showVerifyCode(data)
                } else {
                    view?.showCancelError(data.msg)
                }
            }
        }
        //支付宝支付
        else if (response is AliPayResponse) {
            val data = response.data
            if (data != null) {
                if (data.code == "0000") {
                    // The view starts the Alipay payment with this data.
                    view?.showAliPayInfo(data)
                } else {
                    view?.showCommonError(data.msg)
                }
            }
        }
        //支付后查询
        else if (response is QueryPayOrderResponse) {
            val data = response.data
            if (data != null) {
                // The request and the payment result must both report "0000". Anything else goes
                // to showPayError with data.msg.
                if (data.code == "0000" && data.payResult == "0000") {
                    view?.showQueryPayOrder(data)
                } else {
                    view?.showPayError(data.msg)
                }
            }
        }
    }
}
