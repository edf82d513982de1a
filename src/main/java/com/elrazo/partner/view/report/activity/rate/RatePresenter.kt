/*
 * Builds the fee-rate query from the view's filters and sends it through the base presenter's
 * request. The reply comes back in handleResponse, which sends it to the view.
 */
package com.elrazo.partner.view.report.activity.rate

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.report.MerFeeCfgListResponse

/**
 * description: 终端费率
 */
class RatePresenter : BasePresenter<RateContract.View>(), RateContract.Presenter {

    /**
     * Only MerFeeCfgListResponse is handled and other types are dropped. A reply with null data
     * does nothing. Code "0000" means success; any other code shows the server's message.
     */
    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is MerFeeCfgListResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        view?.showRateList(it)
                    } else {
                        view?.showMessage(it.msg)
                    }
                }
            }
        }
    }

    /**
     * The view's settle mode goes out under the key "settleWay". The signed parameter map is
     * force-unwrapped, so this assumes the view is still attached.
     */
    override fun loadRates() {
        val params = getParams()
        params["productType"] = view?.getProductType()
        params["profitType"] = view?.getProfitType()
        params["settleWay"] = view?.getSettleMode()
        params["rateCode"] = view?.getRateCode()
        request(
            repository.merFeeCfgList(
                view?.addSignedParams(params)!!
            )
        )
    }
}
