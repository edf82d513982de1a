/*
 * Sends the SMS payment requests and routes their responses back to the view. requestAliPay or
 * loadPayRecords sends the code, and confirmPay checks the entered code and submits it to the
 * endpoint for the view's source. handleResponse then picks the view callback by response type and
 * by the "0000" success code. Every request reads its parameters from the view, so a view must be
 * attached when it runs.
 */
package com.elrazo.partner.view.sms.activity

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.hysj.MemOrderPayResponse
import com.elrazo.partner.model.data.home.hysj.MemPayConfirmResponse
import com.elrazo.partner.model.data.order.AliPayResponse
import com.elrazo.partner.model.data.score.ScorePayConfirmResponse

class SmsCodePresenter: BasePresenter<SmsCodeContract.View>()
        , SmsCodeContract.Presenter {

    /**
     * A response with null data is ignored; any code other than 0000 goes to the matching error
     * callback.
     */
    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {

            is MemPayConfirmResponse -> response.data?.let {
                // On success only ORDER and TELLER navigate, because SCORE confirmations arrive as
                // ScorePayConfirmResponse instead.
                when (it.code) {
                    "0000" -> when (getView()?.getSource()) {

                        "ORDER" -> {
                            getView()?.navigateOrderPaySuccess()
                        }

                        "TELLER" -> {
                            getView()?.navigateTellerPaySuccess()
                        }

                        else -> {}
                    }
                    else -> getView()?.showVerifyError(it.msg)
                }
            }

            is MemOrderPayResponse -> response.data?.let {
                when (it.code) {
                    "0000" -> getView()?.onMemOrderPaySuccess(it)
                    else -> getView()?.showOrderPayError(it.msg)
                }
            }

            is AliPayResponse -> response.data?.let {
                when (it.code) {
                    "0000" -> getView()?.onAliPaySuccess(it)
                    else -> getView()?.showAliPayError(it.msg)
                }
            }

            is ScorePayConfirmResponse -> response.data?.let {
                when (it.code) {

                    "0000" -> getView()?.navigateScorePaySuccess(it)

                    else -> getView()?.showScorePayError(it.msg)
                }
            }

            else -> {}
        }
    }

    override fun requestAliPay() {
        //请求参数
        val params = getParams()
        params["orderCode"] = getView()?.getOrderCode()
        params["payType"] = getView()?.getPayType()

        // addSignedParams is reached through getView(), and !! throws if no view is attached.
        request(getRepository().aliPay(getView()?.addSignedParams(params)!!))
    }

    /**
     * Blank input is rejected first, then any length other than six, so 12345 or 1234567 gets the
     * second message.
     */
    override fun confirmPay(smsCode: String?) {
        if (smsCode.isNullOrBlank()) {
            getView()?.showToast("请输入验证码！")
            return
        }
        if (smsCode.length != 6) {
            getView()?.showToast("请输入正确的验证码！")
            return
        }

        //请求参数
        val params = getParams()
        params["orderCode"] = getView()?.getOrderCode()
        params["verifyCode"] = smsCode

        // Each source has its own confirm endpoint; an unknown source sends nothing and shows no
        // message.
        when (getView()?.getSource()) {

            "SCORE" -> request(getRepository().scorePayConfirm(getView()?.addSignedParams(params)!!))

            "ORDER" -> request(getRepository().memPayConfirm2(getView()?.addSignedParams(params)!!))

            "TELLER" -> request(getRepository().memPayConfirm(getView()?.addSignedParams(params)!!))

            else -> {}
        }
    }

    override fun loadPayRecords() {
        //请求参数
        val params = getParams()
        params["orderCode"] = getView()?.getOrderCode()
        params["payType"] = getView()?.getPayType()
        params["mbrCode"] = getView()?.getMbrCode()
        // Always asks for the first page of ten records.
        params["pageSize"] = "10"
        params["pageIndex"] = "1"

        request(getRepository().memOrderPay(getView()?.addSignedParams(params)!!))
    }
}
