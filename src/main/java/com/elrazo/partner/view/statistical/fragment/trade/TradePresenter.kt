/*
 * Builds the deal statistics request from the view's selected tab and returns the reply to the
 * view. loadStatistics maps the tab to a timeType and sends signed params. handleResponse shows
 * the data when the code is "0000" and the message otherwise.
 */
package com.elrazo.partner.view.statistical.fragment.trade

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.statistical.DealStatisticsResponse

class TradePresenter : BasePresenter<TradeContract.View>(), TradeContract.Presenter {
    /**
     * Keeps its last value when the selected index is null or outside "0" to "4", so the previous
     * range is requested again.
     */
    var timeType = "0"
    override fun loadStatistics(isManual: Boolean) {
        val params = getParams()
        // Maps the selected tab index to the API's timeType value
        when (getView()?.getSelectedIndex()) {
            "0" -> timeType = "0"
            "1" -> timeType = "2"
            "2" -> timeType = "1"
            "3" -> timeType = "4"
            "4" -> timeType = "3"
        }
        params["timeType"] = timeType
        request(
            repository.dealStatistics(getView()?.addSignedParams(params)!!),
            isManual
        )
    }

    override fun handleResponse(response: BaseResponse<*>) {
        if (response is DealStatisticsResponse) {
            val data = response.data
            // A reply without data reaches neither showStatistics nor showError.
            if (data == null) {
                return
            }
            if (data.code == "0000") {
                getView()?.showStatistics(data)
            } else {
                getView()?.showError(data.msg)
            }
        }
    }
}
