/*
 * Turns the Alipay screen's actions into signed repository requests and sends the replies back to
 * the view. Each request method copies inputs from the attached view into the inherited params
 * map, signs it with addSignedParams on the view and passes the result to request. Replies later
 * arrive in handleResponse, which picks the view callback by response type and by whether the
 * payload code equals "0000". Only submitAliQuickPay checks its input first, and it stops when the
 * amount is blank.
 */
package com.elrazo.partner.view.payment.activity.alipay

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.alipay.AliPaySignJoinResponse
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.fast.OnlineFastPayResponse
import com.elrazo.partner.model.data.mine.ChannelExplainResponse
import com.elrazo.partner.model.data.mine.manage.MerchantChannelListResponse
import com.elrazo.partner.model.data.payment.scanning.ScanCodePayResultQuery

class AliPayPresenter : BasePresenter<AliPayContract.View>(), AliPayContract.Presenter {

    /**
     * 校验金额
     */
    private fun checkPayAmount(): Boolean {
        // Returns true when the check fails, so callers stop on true; with no view attached the
        // block is skipped and false is returned.
        view?.run {
            if (getAmount().isNullOrBlank()) {
                showToast("请输入付款金额！")
                return true
            }
        }
        return false
    }

    override fun handleResponse(response: BaseResponse<*>) {
        // A reply whose data is null, or whose type matches no branch, never reaches the view.
        when (val resposne = response) {
            is OnlineFastPayResponse -> {
                //在线支付（快捷）
                resposne.data?.run {
                    // Any code other than "0000", including null, counts as failure, and only the
                    // payload's msg is passed to the error callback.
                    if (code == "0000") {
                        view?.showOnlinePayInfo(this)
                    } else {
                        view?.showOnlinePayError(msg)
                    }
                }
            }

            is AliPaySignJoinResponse -> {
                //获取商户签标信息（支付宝）
                resposne.data?.run {
                    if (code == "0000") {
                        view?.showAliPaySignInfo(this)
                    } else {
                        view?.showAliPaySignError(msg)
                    }
                }
            }

            is MerchantChannelListResponse -> {
                //获取用户有权限的通道商列表
                resposne.data?.run {
                    if (code == "0000") {
                        view?.showMerchantChannelList(this)
                    } else {
                        view?.showMerchantChannelError(msg)
                    }
                }
            }

            is ChannelExplainResponse -> {
                //获取指定通道说明
                resposne.data?.run {
                    if (code == "0000") {
                        view?.showChannelExplain(this)
                    } else {
                        view?.showChannelExplainError(msg)
                    }
                }
            }

            is ScanCodePayResultQuery -> {
                resposne.data?.run {
                    if (code == "0000"){
                        view?.showScanCodePayResult(this)
                    }else{
                        view?.showScanCodeQueryError(msg)
                    }
                }
            }
        }
    }

    override fun requestMerchantChannelList() {
        // The !! makes this throw if no view is attached, because view?.run then yields null; the
        // same holds for every request method below.
        request(repository.merchantChannelList(view?.run {
            addSignedParams(params)
        }!!))
    }

    override fun requestOnlinePay(showLoading: Boolean) {
        val params = this.params
        // Only the channel code is added before the signed params go to the channelExplain
        // endpoint, and showLoading is forwarded to request.
        params.put("channelCode", view?.getChannelCode2())
        request(repository.channelExplain(view?.run {
            addSignedParams(params)
        }!!), showLoading)
    }

    override fun requestAliPaySign(showLoading: Boolean) {
        val params = this.params
        params.put("channelCode", view?.getChannelCode2())
        request(repository.aliPaySignJoin(view?.run {
            addSignedParams(params)
        }!!), showLoading)
    }

    override fun queryScanCodePayResult() {
        val params = this.params
        // The query is keyed by the trade number from the view, and tradeType is then fixed to
        // LOCAL_QUERY.
        params.put("tradeNum", view?.getTradeNum())
        //添加客户端交易类型
        params.put("tradeType", "LOCAL_QUERY")

        request(repository.scanCodePayResultQuery(view?.run {
            addSignedParams(params)
        }!!))
    }

    override fun submitAliQuickPay() {
        // A blank amount shows a toast and returns before any params are written.
        if (checkPayAmount()) return
        val params = this.params
        params.put("amount", view?.getAmount())
        // The same getChannelCode2 value is sent here under channelBusCode, while the other
        // requests send it as channelCode.
        params.put("channelBusCode", view?.getChannelCode2())
        params.put("tradeType", "ALI_QUICK")
        params.put("aliUserId", view?.getAliUserId())
        request(repository.onlineFastPay(view?.run {
            addSignedParams(params)
        }!!))
    }

}
