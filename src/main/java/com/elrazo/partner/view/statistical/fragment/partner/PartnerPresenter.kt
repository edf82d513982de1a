/*
 * Requests office statistics for the view's selected tab and passes the reply to showStatistics or
 * showError.
 */
package com.elrazo.partner.view.statistical.fragment.partner

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.statistical.OfficeStatisticsResponse

/**
 * 机构数据
 */
class PartnerPresenter : BasePresenter<PartnerContract.View>(), PartnerContract.Presenter {

    /**
     * Holds the last mapped code, reused when the view's value matches no branch.
     */
    var timeType = "0"

    override fun loadStatistics(isLoading: Boolean) {
        val params = getParams()
        // Translates the tab index to the server code by swapping 1 with 2 and 3 with 4; "0"
        // passes through. For example, tab "4" sends "3".
        when (view?.getTimeType()) {
            "0" -> timeType = "0"
            "1" -> timeType = "2"
            "2" -> timeType = "1"
            "3" -> timeType = "4"
            "4" -> timeType = "3"
        }
        params["timeType"] = timeType
        val observable = repository.officeStatistics(view?.addSignedParams(params)!!)
        request(observable, isLoading)
    }

    override fun handleResponse(response: BaseResponse<*>) {
        // Ignores other response types and a null data body; "0000" means success, and any other
        // code shows the message.
        when (response) {
            is OfficeStatisticsResponse -> {
                val it = response.data
                it?.let {
                    when (it.code) {
                        "0000" -> view?.showStatistics(it)
                        else -> view?.showError(it.msg)

                    }
                }
            }
        }
    }


}
