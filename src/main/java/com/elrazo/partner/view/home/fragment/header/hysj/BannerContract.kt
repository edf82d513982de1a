/*
 * Defines the screen contract for buying a membership tier from the banner. The presenter loads
 * member data, submits orders and starts or checks payments. It answers through the view's toast,
 * dialog, navigation and payment callbacks.
 */
package com.elrazo.partner.view.home.fragment.header.hysj

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.hysj.BuyMemberOrderDetailResponse
import com.elrazo.partner.model.data.home.hysj.MemberProfCfgResponse
import com.elrazo.partner.model.data.home.hysj.MemberResponse
import com.elrazo.partner.model.data.order.AliPayResponse
import com.elrazo.partner.model.data.order.QueryPayOrderResponse

interface BannerContract {

    interface View : MvpView {

        fun showMessage(msg: String?)

        /**
         * 显示警告信息
         */
        fun showWarning(msg: String?)

        /**
         * 显示提示信息
         */
        fun showInfoToast(msg: String?)

        fun showMemberProfCfg(info: MemberProfCfgResponse.MemberProfCfgInfo)

        /**
         * 跳转到订单详情页面
         */
        fun navigateToOrderDetail(info: BuyMemberOrderDetailResponse.BuyMemberOrderDetailInfo)

        /**
         * 记录订单号并调起支付
         */
        fun payMemberOrder(memberInfo: MemberResponse.MemberInfo)

        /**
         * 显示支付结果
         */
        fun showQueryPayResult(info: QueryPayOrderResponse.QueryPayOrderInfo)

        /**
         * 使用支付宝支付
         */
        fun payByAlipay(info: AliPayResponse.AliPayInfo)

        /**
         * Both getters let the presenter read state the view holds: the order code of the current
         * payment and the code of the selected tier.
         */
        fun getOrderCode(): String?

        fun getMbrCode(): String?

        /**
         * 弹出对话框，显示错误信息
         */
        fun showErrorDialog(msg: String?)

        /**
         * 显示提示信息
         */
        fun showNotice(msg: String?)
    }

    interface Presenter : MvpPresenter<View> {

        fun loadMemberInfo()

        fun loadMemberDetail()

        fun submitOrder(isSelectBank: Boolean)

        /**
         * isAlipay selects the payment route for loading and for querying; BannerFragment's
         * payment handler always queries with false.
         */
        fun loadPayOrder(isAlipay: Boolean)

        fun queryPayResult(isAlipay: Boolean)
    }
}
