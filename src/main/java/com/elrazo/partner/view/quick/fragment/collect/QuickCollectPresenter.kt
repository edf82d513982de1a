/*
 * Drives the quick-collect payment screen: it loads bound cards, starts an online payment from the
 * entered amount and card, and confirms a payment with a face-scan token. Each action fills the
 * map from getParams, has the attached view sign it through addSignedParams, and passes the
 * matching repository call to request. Replies come back through handleResponse, which picks a
 * view callback by response type and by whether the payload code is "0000".
 */
package com.elrazo.partner.view.quick.fragment.collect

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.quick.OnlinePayResponse
import com.elrazo.partner.model.data.quick.OnlinebindCardListResponse
import com.elrazo.partner.model.data.quick.ResultPayResponse

class QuickCollectPresenter : BasePresenter<QuickCollectContract.View>(), QuickCollectContract.Presenter {

    /**
     * Returns true when input is missing, which makes submitPay stop. The amount is checked before
     * the card, so only the first gap gets a message. With no view attached nothing is checked and
     * it returns false.
     */
    private fun validateInput(): Boolean {
        view?.run {
            if (this.getAmountInput().isNullOrBlank()) {
                showErrorMessage("请输入金额")
                return true
            }
            if (this.getCardNo().isNullOrBlank()) {
                showErrorMessage("请选择待付款的银行卡号")
                return true
            }
        }
        return false
    }

    /**
     * A reply whose data is null, or that arrives with no view attached, is dropped without any
     * callback. Response types not listed here are ignored as well.
     */
    override fun handleResponse(baseResponse: BaseResponse<*>) {
        when (baseResponse) {
            is OnlinebindCardListResponse -> baseResponse.run {
                view?.run {
                    data?.let { bindCardList ->
                        if (bindCardList.code == "0000") showBindCardList(bindCardList) else showBindCardListError(
                            bindCardList
                        )
                    }
                }
            }
            is OnlinePayResponse -> baseResponse.run {
                view?.run {
                    data?.let { onlinePayResponse ->
                        if (onlinePayResponse.code == "0000") onOnlinePaySuccess(onlinePayResponse) else showOnlinePayError(
                            onlinePayResponse
                        )
                    }
                }
            }
            is ResultPayResponse -> baseResponse.run {
                view?.run {
                    data?.let { resultPayResponse ->
                        if (resultPayResponse.code == "0000") {
                            showResultPayPage(resultPayResponse)
                        } else {
                            showResultPayError(resultPayResponse)
                        }
                    }
                }
            }
        }
    }

    override fun loadBindCards() {
        // The view must be attached: addSignedParams on a null view yields null and the !! throws.
        request(repository.onlinebindCardList(view?.addSignedParams(getParams())!!))
    }

    /**
     * Both values are checked before any params are built; each failure shows its own message and
     * sends nothing.
     */
    override fun payWithFace(orderCode: String?, faceToken: String?) {
        if (orderCode.isNullOrBlank()) {
            view?.showErrorMessage("订单号orderCode为空")
            return
        }
        if (faceToken.isNullOrBlank()) {
            view?.showErrorMessage("刷脸结果异常")
            return
        }
        val maxParams = getParams()
        maxParams["orderCode"] = orderCode
        maxParams["faceToken"] = faceToken
        request(repository.resultPay(view?.addSignedParams(maxParams)!!))
    }

    override fun submitPay() {
        if (validateInput()) {
            return
        }
        val maxParams = getParams()
        maxParams["amount"] = view?.getAmountInput()
        maxParams["bankCode"] = view?.getCardNo()
        request(repository.onlinePay(view?.addSignedParams(maxParams)!!))
    }
}
