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

    private var pageIndex = 1
    private var pageSize = 10

    override fun queryPayOrder(showLoading: Boolean) {
        // Only load more (state 3) keeps the current page. Every other state, and a detached view,
        // restarts at page 1.
        if (mView == null || mView!!.currentLoadState() != 3) pageIndex = 1

        val params = params
        params["orderCode"] = mView?.currentOrderCode()
        params["orderType"] = "1"
        params["pageSize"] = pageSize.toString()
        params["pageIndex"] = pageIndex.toString()
        request(mRepository.queryPayOrder(mView?.wrapParams(params)!!), showLoading)
    }

    override fun loadOrderList(showLoading: Boolean) {
        // Same page rule as queryPayOrder.
        if (mView == null || mView!!.currentLoadState() != 3) pageIndex = 1

        val params = params
        params["pageSize"] = pageSize.toString()
        params["pageIndex"] = pageIndex.toString()
        params["payStatus"] = "0"

        request(mRepository.waitOrderList(mView?.wrapParams(params)!!), showLoading)
    }

    override fun deleteOrder() {
        val params = params
        params["orderCode"] = mView?.currentOrderCode()
        request(mRepository.deleteOrder(mView?.wrapParams(params)!!))
    }

    override fun payOrder(orderCode: String?, amount: String) {
        mView?.openPayPage(orderCode, amount)
    }

    override fun onResponse(response: BaseResponse<*>) {
        //订单列表
        if (response is OrderWaitResponse) {
            val data = response.data
            // A response without data reaches no view callback, so any loader shown for it stays
            // open. The same holds in every branch below.
            if (data != null) {
                if (data.code == "0000") {
                    // A missing totalPage counts as one page.
                    val totalPage = response.data?.totalPage ?: 1
                    // pageIndex moves up only when more pages remain, so the next load-more asks
                    // for the following page. With totalPage 3: the first call gets page 1 and
                    // pageIndex becomes 2, load more gets page 2 and it becomes 3, then page 3
                    // gives totalPage == pageIndex, which marks the last page.
                    if (totalPage > pageIndex) {
                        pageIndex++
                        mView?.showOrderList(data, false)
                    } else if (totalPage == pageIndex) {
                        mView?.showOrderList(data, true)
                    } else if (totalPage == 1) {
                        mView?.showNoData()
                    } else {
                        mView?.showNoData()
                    }
                } else {
                    mView?.orderListFail(data.msg)
                }
            }
        }
        //删除订单
        else if (response is VerifyCodeResponse) {
            val data = response.data
            if (data != null) {
                if (data.code == "0000") {
                    mView?.deleteOrderSuccess(data)
                } else {
                    mView?.deleteOrderFail(data.msg)
                }
            }
        }
        //支付宝支付
        else if (response is AliPayResponse) {
            val data = response.data
            if (data != null) {
                if (data.code == "0000") {
                    mView?.startAliPay(data)
                } else {
                    mView?.aliPayFail(data.msg)
                }
            }
        }
        //支付后查询
        else if (response is QueryPayOrderResponse) {
            val data = response.data
            if (data != null) {
                // The request and the payment result must both report "0000". Anything else goes
                // to payFail with data.msg.
                if (data.code == "0000" && data.payResult == "0000") {
                    mView?.queryPaySuccess(data)
                } else {
                    mView?.payFail(data.msg)
                }
            }
        }
    }
}
