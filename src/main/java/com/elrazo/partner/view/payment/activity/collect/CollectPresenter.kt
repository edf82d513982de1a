/*
 * Runs the collection-code requests, each signed by the view, and routes their replies by type. A
 * successful channel-explain reply triggers the pay-info request. A successful pay-info reply
 * triggers the payment-code request, so one queryChannelExplain call can end in a new code. The
 * view's values are read at send time, so amount and channel id must be ready before the chain
 * reaches requestPaymentCode. Failures go to toasts of different kinds, while failed result polls
 * reach only logMessage.
 */
package com.elrazo.partner.view.payment.activity.collect

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.college.QueryWechatMerchantRealAuth
import com.elrazo.partner.model.data.mine.ChannelExplainResponse
import com.elrazo.partner.model.data.mine.manage.MerchantChannelListResponse
import com.elrazo.partner.model.data.payment.aggregate.PayInfoResponse
import com.elrazo.partner.model.data.payment.aggregate.PaySignUpResponse
import com.elrazo.partner.model.data.payment.scanning.ScanCodePayResultQuery
import com.elrazo.partner.model.data.receivePayment.ReceivePaymentResponse

class CollectPresenter : BasePresenter<CollectContract.View>(), CollectContract.Presenter {

    override fun querySignUpStatus(showLoading: Boolean) {
        val params = getParams()
        params["channelBusCode"] = view?.busCodeValue
        // view?.addSignedParams(...)!! throws when no view is attached, so every request here
        // needs a live view.
        request(repository.paySignUp(view?.addSignedParams(params)!!), showLoading)
    }

    override fun queryChannelExplain() {
        val params = getParams()
        // The bus code is sent as channelCode here but as channelBusCode in the sign-up and
        // payment-code requests.
        params["channelCode"] = view?.busCodeValue
        request(repository.channelExplain(view?.addSignedParams(params)!!))
    }

    /**
     * Private: reached only from a successful channel-explain reply, and runs without a loading
     * indicator.
     */
    private fun queryPayInfo() {
        request(repository.payInfo(view?.addSignedParams(getParams())!!), false)
    }

    override fun requestPaymentCode() {
        val params = getParams()
        params["channelBusCode"] = view?.busCodeValue
        params["channelUid"] = view?.channelUidValue
        params["payType"] = view?.payTypeValue
        params["amount"] = view?.collectAmountValue
        request(repository.receivePayment(view?.addSignedParams(params)!!))
    }

    override fun queryPayResult() {
        val params = getParams()
        params["tradeNum"] = view?.tradeNumValue
        params["tradeType"] = "LOCAL_QUERY"
        // 轮询，不显示加载框
        request(repository.scanCodePayResultQuery(view?.addSignedParams(params)!!), false)
    }

    override fun queryWechatRealAuth() {
        val params = getParams()
        params["channelBusCode"] = view?.busCodeValue
        request(repository.queryWechatMerchantRealAuth(view?.addSignedParams(params)!!), false)
    }

    override fun queryMerchantChannelList(showLoading: Boolean) {
        val params = getParams()
        params["channelCode"] = view?.busCodeValue
        request(repository.merchantChannelList(view?.addSignedParams(params)!!), showLoading)
    }

    /**
     * data 为 null 时不回调；只有 "0000" 算成功
     */
    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is PaySignUpResponse -> response.data?.let {
                if (it.code == "0000") view?.onSignUpStatus(it) else view?.showLogAndToast(it.msg)
            }
            is ChannelExplainResponse -> response.data?.let {
                if (it.code == "0000") {
                    view?.onChannelExplainLoaded(it)
                    // Chained: pay info is requested only after the view has handled the channel
                    // explain.
                    queryPayInfo()
                } else {
                    view?.showFailureToast(it.msg)
                }
            }
            is PayInfoResponse -> response.data?.let {
                if (it.code == "0000") {
                    view?.onPayInfoLoaded(it)
                    // The code request runs after onPayInfoLoaded returns, so any values the view
                    // sets there are read by requestPaymentCode.
                    requestPaymentCode()
                } else {
                    view?.showNoticeToast(it.msg)
                }
            }
            is ReceivePaymentResponse -> response.data?.let {
                if (it.code == "0000") {
                    view?.showReceivePayment(it)
                } else if (!view?.collectAmountValue.isNullOrBlank()) {
                    view?.resetAmountWithMessage(it.msg)
                } else {
                    // orEmpty passes "" when the message is null, since this callback takes a
                    // non-null String.
                    view?.showReceivePaymentFailure(it.msg.orEmpty())
                }
            }
            is ScanCodePayResultQuery -> response.data?.let {
                if (it.code == "0000") view?.onScanCodePayResult(it) else view?.logMessage(it.msg)
            }
            is QueryWechatMerchantRealAuth -> response.data?.let {
                if (it.code == "0000") view?.onWechatRealAuthQueried(it) else view?.showErrorToast(it.msg)
            }
            is MerchantChannelListResponse -> response.data?.let {
                if (it.code == "0000") view?.onMerchantChannelListLoaded(it) else view?.showErrorToast(it.msg)
            }
        }
    }
}
