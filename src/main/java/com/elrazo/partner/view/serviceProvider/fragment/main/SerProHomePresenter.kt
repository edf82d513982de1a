/*
 * Builds the statistics request from the view's selected tab, then sends a successful payload or
 * its message back to the view.
 */
package com.elrazo.partner.view.serviceProvider.fragment.main

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.serviceProvider.StatisticsForServiceOfficeResponse

class SerProHomePresenter : BasePresenter<SerProHomeContract.View>(), SerProHomeContract.Presenter {
    override fun loadStatistics(showLoading: Boolean) {
        val params = getParams()
        // Tab positions map to codes with two swapped pairs: 1→2, 2→1, 3→4, 4→3, while 0 stays 0.
        // Any other value, including one from a null view, adds no timeType.
        when (view?.getTimeType()) {
            "0" -> {
                params["timeType"] = "0"
            }
            "1" -> {
                params["timeType"] = "2"
            }
            "2" -> {
                params["timeType"] = "1"
            }
            "3" -> {
                params["timeType"] = "4"
            }
            "4" -> {
                params["timeType"] = "3"
            }
        }
        // A null view makes the !! throw here, before any request is made.
        request(repository.statisticsForServiceOffice(view?.addSignedParams(params)!!), showLoading)
    }

    override fun handleResponse(response: BaseResponse<*>) {
        if (response is StatisticsForServiceOfficeResponse) {
            response.data?.run {
                // The code is read from response.data; when data is null, neither showStatistics
                // nor showError is called.
                when (code) {
                    "0000" -> {
                        view?.showStatistics(this)
                    }
                    else -> {
                        view?.showError(msg)
                    }
                }
            }
        }
    }

}
