/*
 * Turns the selected tag position into a timeType, sends a signed statistics request and routes
 * the reply to the view.
 */
package com.elrazo.partner.view.statistical.fragment.terminal

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.statistical.ProductStatisticsResponse

class TerminalPresenter : BasePresenter<TerminalContract.View>(), TerminalContract.Presenter {

    var timeType = "0"
    override fun fetchStatistics(showLoading: Boolean) {
        var paramsMap = getParams()
        // timeType is kept between calls, so a null or unmatched type leaves the previous value.
        // Example: position "1" sends "2", "3" sends "4", "0" sends "0".
        when (view?.getCurrentType()) {
            "0" -> timeType = "0"
            "1" -> timeType = "2"
            "2" -> timeType = "1"
            "3" -> timeType = "4"
            "4" -> timeType = "3"
        }
        paramsMap.put("timeType", timeType)
        request(repository.productStatistics(view?.addSignedParams(paramsMap)!!), showLoading)
    }

    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is ProductStatisticsResponse -> response.data?.let {
                // Only code "0000" counts as success; other codes show msg, and null data is
                // ignored.
                if (it.code.equals("0000")) {
                    view?.showStatistics(it)
                } else {
                    view?.showError(it.msg)
                }
            }
        }
    }
}
