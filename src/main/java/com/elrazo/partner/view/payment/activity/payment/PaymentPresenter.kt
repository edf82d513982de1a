/*
 * Sends the payment-code screen's requests, each signed by the view and filled from its getters at
 * send time, and routes replies by type. Unlike the collection flow, no reply here triggers
 * another request, so the view decides what to call next. Successes go to one callback per reply
 * type and failures to a matching message method. The password check passes every reply code to
 * the view.
 */
package com.elrazo.partner.view.payment.activity.payment

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.mine.PayPasswordStateResponse
import com.elrazo.partner.model.data.payment.aggregate.PayInfoResponse
import com.elrazo.partner.model.data.payment.card.AddOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.payment.card.QueryOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.payment.scanning.QueryUnionResponse
import com.elrazo.partner.model.data.payment.scanning.ScanCodePayResponse
import com.elrazo.partner.model.data.payment.scanning.ScanCodePayResultQuery

class PaymentPresenter : BasePresenter<PaymentContract.View>(), PaymentContract.Presenter {

    override fun getPayInfo() {
        // Sends only the signed base params; the !! throws if no view is attached.
        request(repository.payInfo(view?.addSignedParams(getParams())!!), false)
    }

    override fun queryBankcardList() {
        val params = getParams()
        // The bus code goes as channelCode here but as channelBusCode in the other requests.
        params["channelCode"] = view?.getBusCode()
        request(repository.queryOnlineOfficeBankcard(view?.addSignedParams(params)!!))
    }

    override fun updateSelectedCard() {
        val params = getParams()
        params["bindUid"] = view?.getCardId()
        params["cardNumber"] = view?.getCardNumber3()
        params["channelBusCode"] = view?.getBusCode()
        // Card id and card number both come from the view's current selection; no loading
        // indicator is shown.
        request(repository.addOnlineOfficeBankcard3(view?.addSignedParams(params)!!), false)
    }

    override fun getPaymentCode() {
        val params = getParams()
        params["channelBusCode"] = view?.getBusCode()
        params["channelUid"] = view?.getChannelUid2()
        params["bindUid"] = view?.getCardId()
        // Trade type PAYMENT_CODE here, while queryUnion uses PAYMENT_QR_CODE for scanned content.
        params["tradeType"] = "PAYMENT_CODE"
        // 倒计时到点或付款后自动刷新，不显示加载框
        request(repository.scanCodePay(view?.addSignedParams(params)!!), false)
    }

    override fun queryPayResult() {
        val params = getParams()
        params["tradeNum"] = view?.getTradeNum()
        params["tradeType"] = "LOCAL_QUERY"
        // Used for polling, so it runs without a loading indicator; the trade number is the one of
        // the code the view currently shows.
        request(repository.scanCodePayResultQuery(view?.addSignedParams(params)!!), false)
    }

    override fun verifyPayPassword() {
        val params = getParams()
        params["payPasswd"] = view?.getPayPassword1()
        params["tradeNum"] = view?.getTradeNum()
        // Uses the base request's default loading setting; the reply reaches onPayPasswordResult
        // whatever its code.
        request(repository.payPasswordState(view?.addSignedParams(params)!!))
    }

    override fun queryUnion() {
        val params = getParams()
        params["channelBusCode"] = view?.getBusCode()
        params["qrCodeUrl"] = view?.getSweepCodeUrl()
        params["tradeType"] = "PAYMENT_QR_CODE"
        request(repository.queryUnionPay(view?.addSignedParams(params)!!))
    }

    /**
     * data 为 null 时不回调；只有 "0000" 算成功
     */
    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is PayInfoResponse -> response.data?.let {
                if (it.code == "0000") view?.onPayInfoLoaded(it) else view?.showWarning(it.msg)
            }
            is QueryOnlineOfficeBankcardResponse -> response.data?.let {
                if (it.code == "0000") view?.onBankcardListLoaded(it) else view?.showLoadError(it.msg)
            }
            is AddOnlineOfficeBankcardResponse -> response.data?.let {
                if (it.code == "0000") view?.onSelectedCardSet(it) else view?.showRequestError(it.msg)
            }
            is ScanCodePayResponse -> response.data?.let {
                if (it.code == "0000") view?.onScanCodePaySuccess(it) else view?.showFailure(it.msg)
            }
            is ScanCodePayResultQuery -> response.data?.let {
                if (it.code == "0000") view?.onScanCodeResultQuery(it) else view?.showErrorMessage7(it.msg)
            }
            is PayPasswordStateResponse -> response.data?.let {
                // No code check here: the view handles both a passed and a failed password.
                view?.onPayPasswordResult(it)
            }
            is QueryUnionResponse -> response.data?.let {
                if (it.code == "0000") view?.onQueryUnionSuccess(it) else view?.showQueryUnionError(it.msg)
            }
        }
    }
}
