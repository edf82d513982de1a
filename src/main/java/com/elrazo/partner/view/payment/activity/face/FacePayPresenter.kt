/*
 * Builds signed request parameters for a face-payment screen and turns the replies into view
 * calls. Each query or payment method starts from getParams(), adds its own keys from the view,
 * lets the view sign them with addSignedParams, and passes the resulting repository call to
 * request. handleResponse tells replies apart by their concrete response class. Only a reply whose
 * data code is "0000" reaches the matching show or success method; any other code passes its msg
 * to an error method, and null data is ignored. Both payment paths refuse to run while the amount
 * field is blank.
 */
package com.elrazo.partner.view.payment.activity.face

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.fast.OnlineFastPayResponse
import com.elrazo.partner.model.data.mine.ChannelExplainResponse
import com.elrazo.partner.model.data.mine.manage.MerchantChannelListResponse
import com.elrazo.partner.model.data.payment.card.QueryOnlineOfficeBankcardResponse

class FacePayPresenter : BasePresenter<FacePayContract.View>(), FacePayContract.Presenter {

    /**
     * Uses a fixed channel code instead of the view's bus code, unlike the two queries below.
     */
    override fun loadData() {
        val params = getParams()
        params["channelCode"] = "80060030"
        val observable = repository.queryOnlineOfficeBankcard(view?.addSignedParams(params)!!)
        request(observable)
    }

    override fun queryBankCards(isShowLoading: Boolean) {
        val params = getParams()
        params["channelCode"] = view?.getBusCode()
        val observable = repository.merchantChannelList(view?.addSignedParams(params)!!)
        request(observable, isShowLoading)
    }

    override fun queryPayChannel(isShowDialog: Boolean) {
        val params = getParams()
        params["channelCode"] = view?.getBusCode()
        val observable = repository.channelExplain(view?.addSignedParams(params)!!)
        request(observable, isShowDialog)
    }

    /**
     * Sends the card id, amount, order type and channel code but no order number or face token;
     * payWithFace sends the same keys plus those two.
     */
    override fun submitPay() {
        if (validateAmount()) {
            return
        }
        val params = getParams()
        params["bindUid"] = view?.getCardId()//绑卡ID
        params["amount"] = view?.getAmount()//金额
        params["tradeType"] = view?.getOrderType() //交易类型
        params["channelBusCode"] = view?.getBusCode() //渠道码
        val observable = repository.onlineFastPay(view?.addSignedParams(params)!!)
        request(observable)
    }

    /**
     * orderCode and faceToken go in as tradeNum and faceUid; the other keys match submitPay, and
     * both end in the same onlineFastPay call.
     */
    override fun payWithFace(orderCode: String?, faceToken: String?) {
        if (validateAmount()) {
            return
        }
        val params = getParams()
        params["bindUid"] = view?.getCardId()//绑卡ID
        params["channelBusCode"] = view?.getBusCode() //渠道码
        params["tradeNum"] = orderCode  //订单编号
        params["amount"] = view?.getAmount()//金额
        params["tradeType"] = view?.getOrderType() //交易类型
        params["faceUid"] = faceToken //人脸ID
        val observable = repository.onlineFastPay(view?.addSignedParams(params)!!)
        request(observable)
    }

    /**
     * Returns true when the amount is missing, so callers return early. A null or blank amount
     * shows a toast before returning true, and with no attached view it returns false.
     */
    private fun validateAmount(): Boolean {
        val currentView = view
        if (currentView != null && currentView.getAmount().isNullOrBlank()) {
            currentView.showToast("请输入付款金额！")
            return true
        }
        return false
    }

    override fun handleResponse(response: BaseResponse<*>) {
        if (response is QueryOnlineOfficeBankcardResponse) {
            val queryOnlineOfficeBankcardInfo = response.data
            if (null != queryOnlineOfficeBankcardInfo) {
                if (queryOnlineOfficeBankcardInfo.code == "0000") {
                    view?.showBankCards(queryOnlineOfficeBankcardInfo)
                } else {
                    view?.showFailure(queryOnlineOfficeBankcardInfo.msg)
                }
            }
        } else if (response is OnlineFastPayResponse) {
            val onlineFastPayInfo = response.data
            if (null != onlineFastPayInfo) {
                if (onlineFastPayInfo.code == "0000") {
                    // A successful payment reply is routed by the view's current order type:
                    // "FACE_PAY_ORDER" goes to face-auth handling and "FACE_PAY_CONFIRM" to the
                    // success callback. Any other type is dropped with no feedback to the user.
                    val orderType = view?.getOrderType()
                    when (orderType) {
                        "FACE_PAY_ORDER" -> {
                            view?.handleFaceAuthState(onlineFastPayInfo)
                        }
                        "FACE_PAY_CONFIRM" -> {
                            view?.onPaySuccess(onlineFastPayInfo)
                        }
                    }
                } else {
                    view?.showPayError(onlineFastPayInfo.msg)
                }
            }
        } else if (response is MerchantChannelListResponse) {
            val merchantChannelListInfo = response.data
            if (null != merchantChannelListInfo) {
                if (merchantChannelListInfo.code == "0000") {
                    view?.showMerchantChannels(merchantChannelListInfo)
                } else {
                    view?.showMessage(merchantChannelListInfo.msg)
                }
            }
        } else if (response is ChannelExplainResponse) {
            val channelExplainInfo = response.data
            if (null != channelExplainInfo) {
                if (channelExplainInfo.code == "0000") {
                    view?.showChannelExplain(channelExplainInfo)
                } else {
                    view?.showQueryError(channelExplainInfo.msg)
                }
            }
        }
    }
}
