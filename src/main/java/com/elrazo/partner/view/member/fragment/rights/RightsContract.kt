/*
 * Defines the MVP contract for the member rights screen. The presenter has loaders for member
 * info, MemberProfCfg data, Alipay info, purchase order detail and pay-order status. The view
 * supplies the keys those requests need and gets each outcome back through a paired show or
 * show-error callback.
 */
package com.elrazo.partner.view.member.fragment.rights

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.hysj.BuyMemberOrderDetailResponse
import com.elrazo.partner.model.data.home.hysj.MemberProfCfgResponse
import com.elrazo.partner.model.data.home.hysj.MemberResponse
import com.elrazo.partner.model.data.order.AliPayResponse
import com.elrazo.partner.model.data.order.QueryPayOrderResponse

interface RightsContract {

    interface Presenter : MvpPresenter<View> {
        fun loadMemberInfo()
        fun loadMemberProfCfg(showLoading: Boolean)
        fun queryPayOrder()
        fun loadAliPayInfo(showLoading: Boolean)
        fun loadBuyMemberOrderDetail(showLoading: Boolean)
    }

    interface View : MvpView {

        /**
         * Both codes are nullable, so a request can go out with a null mbrCode or orderCode in its
         * params.
         */
        fun getMbrCode(): String?
        fun getOrderCode(): String?
        fun showAliPayError(msg: String?)
        fun showMemberError(msg: String?)
        fun showMemberProfCfgError(msg: String?)
        fun showPayResult(info: QueryPayOrderResponse.QueryPayOrderInfo)
        fun showQueryPayError(msg: String?)
        fun showMemberInfo(info: MemberResponse.MemberInfo)
        fun showMemberProfCfg(info: MemberProfCfgResponse.MemberProfCfgInfo)
        fun showBuyMemberOrderDetail(info: BuyMemberOrderDetailResponse.BuyMemberOrderDetailInfo)
        fun showBuyMemberOrderError(msg: String?)
        fun showAliPayInfo(info: AliPayResponse.AliPayInfo)
    }
}
