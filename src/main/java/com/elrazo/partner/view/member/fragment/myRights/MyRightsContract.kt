package com.elrazo.partner.view.member.fragment.myRights

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.hysj.BuyMemberOrderDetailResponse
import com.elrazo.partner.model.data.home.hysj.MemberProfCfgResponse
import com.elrazo.partner.model.data.home.hysj.MemberResponse
import com.elrazo.partner.model.data.order.AliPayResponse
import com.elrazo.partner.model.data.order.QueryPayOrderResponse

/**
 * The view supplies mbrCode and orderCode for the requests. Each load has a success callback and
 * an error callback that receives the server message.
 */
interface MyRightsContract {
    interface View : MvpView {
        fun showMemberProfCfg(it: MemberProfCfgResponse.MemberProfCfgInfo)
        fun showMemberProfCfgError(msg: kotlin.String?)

        fun showMemberInfo(it: MemberResponse.MemberInfo)
        fun getMbrCode(): kotlin.String?
        fun showMemberError(msg: kotlin.String?)

        fun showAliPay(it: AliPayResponse.AliPayInfo)
        fun showAliPayError(msg: kotlin.String?)

        /**
         * Called only when the order query returns code "0000" and also payResult "0000".
         */
        fun showQueryPayOrder(it: QueryPayOrderResponse.QueryPayOrderInfo)
        fun getOrderCode(): kotlin.String?
        fun showQueryPayOrderError(msg: kotlin.String?)
        fun showBuyMemberOrderDetail(it: BuyMemberOrderDetailResponse.BuyMemberOrderDetailInfo)
        fun showBuyMemberOrderError(msg: kotlin.String?)
    }

    interface Presenter : MvpPresenter<View> {
        /**
         * The flag is passed unchanged as the second argument of request.
         */
        fun loadMemberProfCfg(b: Boolean)
        fun loadMemberInfo()
        fun loadPayOrderList(b: Boolean)
        fun queryPayOrder()
        fun loadBuyMemberOrderDetail(b: Boolean)
    }
}
