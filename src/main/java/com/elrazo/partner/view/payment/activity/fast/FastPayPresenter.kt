/*
 * Drives the fast-pay screen. It reads the channel code, card id and amount from the view, has the
 * view sign the parameters, and sends them to the repository through request. Three queries fetch
 * bank cards, merchant channels and channel explanations for one channel code, and submitFastPay
 * places the payment. handleResponse dispatches on the response type. It sends code "0000" to the
 * view's show or open method and any other code to the matching error method.
 */
package com.elrazo.partner.view.payment.activity.fast

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.fast.OnlineFastPayResponse
import com.elrazo.partner.model.data.mine.ChannelExplainResponse
import com.elrazo.partner.model.data.mine.manage.MerchantChannelListResponse
import com.elrazo.partner.model.data.payment.card.QueryOnlineOfficeBankcardResponse

class FastPayPresenter : BasePresenter<FastPayContract.View>(), FastPayContract.Presenter {

    override fun queryChannelInfo() {
        val param = params.apply {
            put("channelCode", view?.getBusCode())
        }
        request(repository.queryOnlineOfficeBankcard(view!!.addSignedParams(param)))
    }

    override fun queryChannelDetail(isShow: Boolean) {
        val param = params.apply {
            put("channelCode", view?.getBusCode())
        }
        // isShow goes straight to request. The bankcard query above passes no such flag.
        request(repository.channelExplain(view!!.addSignedParams(param)), isShow)
    }

    override fun queryMerchantChannels(isShow: Boolean) {
        val param = params.apply {
            put("channelCode", view?.getBusCode())
        }
        request(repository.merchantChannelList(view!!.addSignedParams(param)), isShow)
    }

    override fun submitFastPay() {
        // validateAmount returns true when the amount is blank, so a true result stops the
        // submission before any parameters are built.
        if (validateAmount()) return
        val param = params.apply {
            put("bindUid", view?.getCardId())
            put("amount", view?.getAmount())
            put("channelBusCode", view?.getBusCode())
            // Only the exact code 80060060 gets QUICK_HTML_SMALL. Any other code, including null,
            // gets QUICK_HTML.
            put("tradeType", if (view?.getBusCode() == "80060060") {
                "QUICK_HTML_SMALL"
            } else {
                "QUICK_HTML"
            })
        }
        request(repository.onlineFastPay(view!!.addSignedParams(param)))
    }

    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is OnlineFastPayResponse -> {
                // A null data body is ignored. Otherwise "0000" opens the pay page with this data,
                // and any other code shows msg as the error.
                response.data?.run {
                    if (code == "0000") {
                        view?.openPayWebPage(this)
                    } else {
                        view?.showPayError(msg)
                    }
                }
            }

            is QueryOnlineOfficeBankcardResponse -> {
                response.data?.run {
                    if (code == "0000") {
                        view?.showBankCards(this)
                    } else {
                        view?.showCardError(msg)
                    }
                }
            }

            is MerchantChannelListResponse -> {
                response.data?.run {
                    if (code == "0000") {
                        view?.showMerchantChannels(this)
                    } else {
                        view?.showMerchantError(msg)
                    }
                }
            }

            is ChannelExplainResponse -> {
                response.data?.run {
                    if (code == "0000") {
                        view?.showChannelExplain(this)
                    } else {
                        view?.showChannelError(msg)
                    }
                }
            }
        }
    }


    private fun validateAmount(): Boolean {
        // With no view attached, the check reports the amount as present.
        val currentView = view ?: return false
        val money = currentView.getAmount()
        // Whitespace-only input such as "  " counts as missing. The amount's format is not checked
        // here.
        if (money.isNullOrBlank()) {
            currentView.showToast("请输入付款金额！")
            return true
        }
        return false
    }
}
