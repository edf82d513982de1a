/*
 * Defines the MVP contract for the my-rights screen. The presenter loads member info, profile
 * config, buy-member order detail and pay-order status. The view supplies the keys those requests
 * need, the member code and the order code. Each request reports back through exactly one success
 * or one error callback on the view.
 */
package com.elrazo.partner.view.member.fragment.myRights

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.hysj.BuyMemberOrderDetailResponse
import com.elrazo.partner.model.data.home.hysj.MemberProfCfgResponse
import com.elrazo.partner.model.data.home.hysj.MemberResponse
import com.elrazo.partner.model.data.order.AliPayResponse
import com.elrazo.partner.model.data.order.QueryPayOrderResponse

interface MyRightsContract {
    interface View : MvpView {
        fun showMemberProfCfg(info: MemberProfCfgResponse.MemberProfCfgInfo)
        fun showMemberProfCfgError(msg: kotlin.String?)

        fun showMemberInfo(info: MemberResponse.MemberInfo)
        /**
         * Read by the presenter while building member, profile-config and order-detail requests,
         * so it must return the current code before those loads are called.
         */
        fun getMbrCode(): kotlin.String?
        fun showMemberError(msg: kotlin.String?)

        fun showAliPay(info: AliPayResponse.AliPayInfo)
        fun showAliPayError(msg: kotlin.String?)

        fun showQueryPayOrder(info: QueryPayOrderResponse.QueryPayOrderInfo)
        /**
         * Supplies the order code for both queryPayOrder and loadPayOrderList.
         */
        fun getOrderCode(): kotlin.String?
        fun showQueryPayOrderError(msg: kotlin.String?)
        fun showBuyMemberOrderDetail(info: BuyMemberOrderDetailResponse.BuyMemberOrderDetailInfo)
        fun showBuyMemberOrderError(msg: kotlin.String?)
    }

    interface Presenter : MvpPresenter<View> {
        fun loadMemberProfCfg(showLoading: Boolean)
        fun loadMemberInfo()
        fun loadPayOrderList(showLoading: Boolean)
        fun queryPayOrder()
        fun loadBuyMemberOrderDetail(showLoading: Boolean)
    }
}
