/*
 * Declares the contract between the Alipay payment screen and its presenter. The presenter side
 * asks for the channel list, the online pay parameters, the merchant's Alipay signing info, a
 * scan-code result query and an Alipay quick pay submission. The view side gets each outcome
 * through a success and error callback pair, and it also supplies the inputs the presenter reads:
 * amount, channel code, trade number and Alipay user id. Success callbacks take the decoded info
 * object, while error callbacks take only a nullable message string.
 */
package com.elrazo.partner.view.payment.activity.alipay

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.alipay.AliPaySignJoinResponse
import com.elrazo.partner.model.data.fast.OnlineFastPayResponse
import com.elrazo.partner.model.data.mine.ChannelExplainResponse
import com.elrazo.partner.model.data.mine.manage.MerchantChannelListResponse
import com.elrazo.partner.model.data.payment.scanning.ScanCodePayResultQuery

/**
 * 支付宝渠道
 */
interface AliPayContract {
    /**
     * Request methods return nothing, and their results come back later through the View
     * callbacks; the two methods taking showLoading pass that flag on to the request.
     */
    interface Presenter : MvpPresenter<View> {
        /**
         * 获取用户有权限的通道商列表
         */
        fun requestMerchantChannelList()

        /**
         * 获取服务器返回的在线快捷支付参数
         */
        fun requestOnlinePay(showLoading: Boolean)

        /**
         * 获取商户支付宝签标信息
         */
        fun requestAliPaySign(showLoading: Boolean)

        /**
         * 左扫右付码付款结果查询
         */
        fun queryScanCodePayResult()

        /**
         * 支付宝主扫交易
         */
        fun submitAliQuickPay()
    }

    /**
     * Every input getter returns a nullable string, so the presenter must cope with missing
     * values; of these inputs only the amount is checked before a request is sent.
     */
    interface View : MvpView {

        /**
         * 显示在线支付订单结果信息
         */
        fun showOnlinePayInfo(info: OnlineFastPayResponse.OnlinePayInfo)

        /**
         * 显示在线支付订单结果错误信息
         */
        fun showOnlinePayError(msg: String?)

        /**
         * 显示商户签标信息
         */
        fun showAliPaySignInfo(info: AliPaySignJoinResponse.AliPayInfo)

        /**
         * 显示商户签标信息错误信息
         */
        fun showAliPaySignError(msg: String?)

        /**
         * 显示用户有权限的通道商列表
         */
        fun showMerchantChannelList(info: MerchantChannelListResponse.MerchantChannelListInfo)

        /**
         * 显示用户有权限的通道商列表错误信息
         */
        fun showMerchantChannelError(msg: String?)

        /**
         * 显示指定通道说明信息
         */
        fun showChannelExplain(info: ChannelExplainResponse.ChannelExplainResponseInfo)

        /**
         * 显示指定通道说明错误信息
         */
        fun showChannelExplainError(msg: String?)

        /**
         * 显示扫码付款查询结果
         */
        fun showScanCodePayResult(info: ScanCodePayResultQuery.ScanCodePayResultQueryInfo)

        /**
         * 显示扫码付款查询错误信息
         */
        fun showScanCodeQueryError(msg: String?)

        /**
         * 收款金额
         */
        fun getAmount(): String?

        /**
         * 通道Id
         */
        fun getChannelCode2(): String?

        /**
         * 支付交易号
         */
        fun getTradeNum(): String?

        /**
         *  支付宝id
         */
        fun getAliUserId(): String?
    }
}
