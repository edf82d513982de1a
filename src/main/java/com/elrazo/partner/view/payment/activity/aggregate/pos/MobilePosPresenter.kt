/*
 * Builds signed parameters for the three phone-POS calls and hands each repository call to the
 * base request method. handleResponse later receives the replies and routes each one by its
 * response type. For every type, a data code of 0000 goes to the matching loaded callback and any
 * other code goes to the matching error callback. A reply without data is dropped without telling
 * the view.
 */
package com.elrazo.partner.view.payment.activity.aggregate.pos

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.mine.ChannelExplainResponse
import com.elrazo.partner.model.data.mine.manage.MerchantChannelListResponse
import com.elrazo.partner.model.data.payment.aggregate.OnLinePosResponse

/**
 * 手机支付POS
 */
class MobilePosPresenter : BasePresenter<MobilePosContract.View>(), MobilePosContract.Presenter {
    override fun handleResponse(result: BaseResponse<*>) {
        when (result) {
            is OnLinePosResponse -> {//手机POS
                result.data?.let { bean ->
                    if (bean.code == "0000") {
                        view?.apply {
                            onOnLinePosLoaded(bean)
                        }
                    } else {
                        view?.showPayError(bean.msg)
                    }
                }
            }
            is MerchantChannelListResponse -> {
                result.data?.let {
                    if (it.code == "0000") {
                        view?.onMerchantChannelLoaded(it)
                    } else {
                        view?.showMerchantChannelError(it.msg)
                    }
                }
            }
            is ChannelExplainResponse -> {
                result.data?.let { bean ->
                    if (bean.code == "0000") {
                        view?.onChannelExplainLoaded(bean)
                    } else {
                        view?.showChannelExplainError(bean.msg)
                    }
                }
            }
        }
    }

    /**
     * 手机POS下单
     */
    override fun requestPayment() {
        val params = params
        params.put("tradeType", "POS_ORDER")
        // All three requests send the same channel code, which the activity also uses to pick the
        // channel entry in onMerchantChannelLoaded.
        params.put("channelBusCode", "80060050")
        // The amount is the raw text of the amount field; the activity has already rejected blank
        // input before calling this.
        params.put("amount", view?.getAmount())
        // The view signs the parameters before the repository call. Unlike the other two requests,
        // this one passes no needLoad.
        request(
            repository.onLinePos(view?.addSignedParams(params)!!)
        )
    }

    override fun requestMerchantChannelList(needLoad: Boolean) {
        val params = params
        params.put("channelCode", "80060050")
        request(
            repository.merchantChannelList(view?.addSignedParams(params)!!),
            needLoad
        )
    }

    override fun requestChannelExplain(needLoad: Boolean) {
        val params = params
        params.put("channelCode", "80060050")
        request(
            repository.channelExplain(view?.addSignedParams(params)!!),
            needLoad
        )
    }
}
