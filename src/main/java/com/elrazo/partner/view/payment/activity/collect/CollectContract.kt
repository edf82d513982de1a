/*
 * Contract for the collection-code screen. The view supplies the bus code, channel id, pay type,
 * amount and trade number that the presenter sends. It receives each result, or a toast of a kind
 * matched to the failing request. The presenter chains channel explain, then pay info, then the
 * code itself. queryPayResult is then polled with the trade number.
 */
package com.elrazo.partner.view.payment.activity.collect

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.college.QueryWechatMerchantRealAuth
import com.elrazo.partner.model.data.mine.ChannelExplainResponse
import com.elrazo.partner.model.data.mine.manage.MerchantChannelListResponse
import com.elrazo.partner.model.data.payment.aggregate.PayInfoResponse
import com.elrazo.partner.model.data.payment.aggregate.PaySignUpResponse
import com.elrazo.partner.model.data.payment.scanning.ScanCodePayResultQuery
import com.elrazo.partner.model.data.receivePayment.ReceivePaymentResponse

/**
 * 收款码：查询签约（入网）状态、通道说明与业务开通信息，生成收款码并轮询收款结果
 */
interface CollectContract {

    interface View : MvpView {
        /**
         * 设置的收款金额，未设置为 ""
         */
        val collectAmountValue: String?

        /**
         * 收款码的通道唯一标识（业务开通信息里取得）
         */
        val channelUidValue: String?

        val busCodeValue: String?

        /**
         * 当前收款码的订单号，还没有收款码时为 ""
         */
        val tradeNumValue: String?

        /**
         * UNION_PAY_CODE / ALI_PAY_CODE / WEIXIN_PAY_CODE / REPORT_CODE
         */
        val payTypeValue: String?

        fun onSignUpStatus(info: PaySignUpResponse.PaySignUpInfoItem)

        /**
         * Followed at once by a pay info request.
         */
        fun onChannelExplainLoaded(info: ChannelExplainResponse.ChannelExplainResponseInfo)

        /**
         * Followed at once by a payment code request that reads the view's current values.
         */
        fun onPayInfoLoaded(info: PayInfoResponse.PayInfo)

        /**
         * Called only for code "0000".
         */
        fun showReceivePayment(info: ReceivePaymentResponse.ReceivePaymentInfo)

        /**
         * Used when no amount is set; gets the message, or an empty string if it is null.
         */
        fun showReceivePaymentFailure(info: String)

        /**
         * 已设置金额时收款码生成失败：提示并清除金额
         */
        fun resetAmountWithMessage(msg: String?)

        /**
         * Only successful poll replies arrive here; failed ones go to logMessage.
         */
        fun onScanCodePayResult(info: ScanCodePayResultQuery.ScanCodePayResultQueryInfo)

        fun onWechatRealAuthQueried(info: QueryWechatMerchantRealAuth.QueryWechatMerchantRealAuthInfo)

        fun onMerchantChannelListLoaded(info: MerchantChannelListResponse.MerchantChannelListInfo)

        /**
         * 轮询收款结果失败只记日志，不打扰用户
         */
        fun logMessage(msg: String?)

        fun showLogAndToast(msg: String)

        fun showErrorToast(msg: String?)

        fun showNoticeToast(msg: String)

        fun showFailureToast(msg: String?)
    }

    interface Presenter : MvpPresenter<View> {
        fun querySignUpStatus(showLoading: Boolean)

        /**
         * 通道说明返回后接着查询业务开通信息，业务开通信息返回后生成收款码
         */
        fun queryChannelExplain()

        /**
         * Sends bus code, channel id, pay type and amount; with a blank amount a failure goes to
         * showReceivePaymentFailure instead of resetAmountWithMessage.
         */
        fun requestPaymentCode()

        /**
         * Sends tradeNumValue with trade type LOCAL_QUERY and no loading indicator.
         */
        fun queryPayResult()

        fun queryWechatRealAuth()

        /**
         * Sends the bus code under the name channelCode.
         */
        fun queryMerchantChannelList(showLoading: Boolean)
    }
}
