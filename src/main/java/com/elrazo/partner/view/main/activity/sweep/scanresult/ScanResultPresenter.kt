/*
 * Drives the scan-to-pay flow. It loads the bound cards, submits a payment for a scanned code and
 * queries the trade result, then routes each reply type to its own view callback. Every request
 * fills its parameters from the view and signs them with addSignedParams. Only the result query
 * runs without a loading dialog.
 */
package com.elrazo.partner.view.main.activity.sweep.scanresult

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.payment.card.QueryOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.payment.scanning.QueryUnionResponse
import com.elrazo.partner.model.data.payment.scanning.ScanCodePayResponse
import com.elrazo.partner.model.data.payment.scanning.ScanCodePayResultQuery

/**
 * 扫一扫 - 选择支付方式：查询绑定的银行卡、提交扫码付款、轮询付款结果
 */
class ScanResultPresenter : BasePresenter<ScanResultContact.View>(), ScanResultContact.Presenter {

    override fun loadCardList() {
        // Sends only the base params; refreshData reuses this to reload the cards.
        request(repository.queryOnlineOfficeBankcard(view!!.addSignedParams(params)))
    }

    override fun queryScanResult() {
        val params = params
        params["tradeNum"] = view?.getTradeNum()
        //客户端查询交易结果
        params["tradeType"] = "LOCAL_QUERY"
        // 轮询期间不弹加载框
        request(repository.scanCodePayResultQuery(view!!.addSignedParams(params)), false)
    }

    override fun refreshData() {
        loadCardList()
    }

    /**
     * tag "1"：免密（未输入密码），不带支付密码；"0"：带上输入的支付密码
     */
    override fun submitPayment(info: QueryUnionResponse.QueryUnionInfo, tag: String) {
        val params = params
        params["tradeNum"] = info.tradeNum
        params["qrCodeUrl"] = info.qrCodeUrl
        // Card, amount and payee are read from the view at submit time. tradeNum and qrCodeUrl
        // come from the scanned-code info.
        params["cardId"] = view?.getCardId()
        params["amount"] = view?.getPaymentAmount()
        params["merchantName"] = view?.getPayeeName()
        // Any tag other than "0", not only "1", leaves the password out.
        if (tag == "0") {
            params["payPassword"] = view?.getPayPassword()
        }
        request(repository.scanCodePay(view!!.addSignedParams(params)))
    }

    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is QueryOnlineOfficeBankcardResponse -> response.data?.let {
                if (it.code == "0000") {
                    view?.onBankcardsLoaded(it)
                } else {
                    view?.onRequestFailed(it.msg)
                }
            }
            is ScanCodePayResponse -> response.data?.let {
                // "P0005" 需重新输入支付密码，由页面处理
                if (it.code == "0000" || it.code == "P0005") {
                    // Both accepted codes reach onScanPayResult, so the view tells them apart by
                    // code.
                    view?.onScanPayResult(it)
                } else {
                    view?.onRequestFailed(it.msg)
                }
            }
            is ScanCodePayResultQuery -> response.data?.let {
                if (it.code == "0000") {
                    view?.onScanResultQueried(it)
                } else {
                    // A missing message is passed on as an empty string.
                    view?.onScanCodeFailed(it.msg ?: "")
                }
            }
        }
    }
}
