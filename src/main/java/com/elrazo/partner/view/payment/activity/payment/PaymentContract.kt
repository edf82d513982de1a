/*
 * Contract for the payment-code screen. The view supplies the bus code, channel id, selected card,
 * trade number, password and scanned content that the presenter sends. It receives each successful
 * result through its own callback, or a message through a method tied to that request type. The
 * presenter does not chain calls, so the view decides the order, for example setting the card,
 * getting a code, then polling its result.
 */
package com.elrazo.partner.view.payment.activity.payment

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.mine.PayPasswordStateResponse
import com.elrazo.partner.model.data.payment.aggregate.PayInfoResponse
import com.elrazo.partner.model.data.payment.card.AddOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.payment.card.QueryOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.payment.scanning.QueryUnionResponse
import com.elrazo.partner.model.data.payment.scanning.ScanCodePayResponse
import com.elrazo.partner.model.data.payment.scanning.ScanCodePayResultQuery

/**
 * 付款码：用选中的银行卡生成付款码（条码 + 二维码），轮询付款结果，需要时校验支付密码；也可扫码付款
 */
interface PaymentContract {

    interface View : MvpView {
        fun getBusCode(): String?

        fun getChannelUid2(): String?

        /**
         * 选中银行卡的 id 与卡号
         */
        fun getCardId(): String?

        fun getCardNumber3(): String?

        /**
         * 当前付款码的订单号
         */
        fun getTradeNum(): String?

        fun getPayPassword1(): String?

        /**
         * 扫到的二维码内容
         */
        fun getSweepCodeUrl(): String?

        fun getContentHtml1(): String?

        fun getExtra(): String?

        fun onPayInfoLoaded(result: PayInfoResponse.PayInfo)

        /**
         * Successful card-list reply; a failure goes to showLoadError.
         */
        fun onBankcardListLoaded(result: QueryOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo)

        /**
         * Reply to updateSelectedCard; a failure goes to showRequestError.
         */
        fun onSelectedCardSet(result: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo)

        /**
         * Successful payment-code reply; a failure goes to showFailure.
         */
        fun onScanCodePaySuccess(result: ScanCodePayResponse.ScanCodePayInfo)

        /**
         * Successful result poll; a failure goes to showErrorMessage7.
         */
        fun onScanCodeResultQuery(result: ScanCodePayResultQuery.ScanCodePayResultQueryInfo)

        /**
         * 收到任何返回码都会调用：成功关闭密码框，否则提示并清空输入
         */
        fun onPayPasswordResult(info: PayPasswordStateResponse.PayPasswordInfo)

        /**
         * Successful lookup of the scanned content; a failure goes to showQueryUnionError.
         */
        fun onQueryUnionSuccess(result: QueryUnionResponse.QueryUnionInfo)

        fun onBindCardHtml(result: String)

        fun showQueryUnionError(msg: String?)

        fun showFailure(msg: String?)

        /**
         * Receives the message of a failed pay info request.
         */
        fun showWarning(msg: String?)

        fun showLoadError(msg: String?)

        fun showRequestError(msg: String?)

        fun showErrorMessage7(msg: String?)

        fun showAlert(msg: String?)
    }

    interface Presenter : MvpPresenter<View> {
        fun getPayInfo()

        fun queryBankcardList()

        /**
         * 把选中的卡设为付款卡
         */
        fun updateSelectedCard()

        fun getPaymentCode()

        /**
         * Polls with the view's trade number and trade type LOCAL_QUERY.
         */
        fun queryPayResult()

        /**
         * Sends the entered password together with the current trade number.
         */
        fun verifyPayPassword()

        /**
         * Sends the scanned content as qrCodeUrl with trade type PAYMENT_QR_CODE.
         */
        fun queryUnion()
    }
}
