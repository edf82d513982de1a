/*
 * Loads the combined statistics for the fragment's selected tab and hands the result back to it.
 * loadData turns the tab index into a timeType, signs the parameters and requests them.
 * handleResponse passes code "0000" data to showStatistics and any other code's msg to
 * showMessage.
 */
package com.elrazo.partner.view.statistical.fragment.common

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.statistical.AllStatisticsResponse

class CommonStatisticalPresenter : BasePresenter<CommonStatisticalContract.View>(),
    CommonStatisticalContract.Presenter{

    override fun handleResponse(response: BaseResponse<*>) {
       // Other response types, and a null data field, reach no view method.
       if(response is AllStatisticsResponse){
            response.data?.let {
                when (it.code) {
                    "0000" -> {
                        view?.showStatistics(it)
                    }
                    else -> {
                        view?.showMessage(it.msg)
                    }
                }
            }
        }
    }

    override fun loadData(loadRemote: Boolean) {
        val params = params
        var timeType = "0"
        // Indices 1 and 2 swap, and so do 3 and 4, e.g. "3" sends timeType "4". Index 0 or an
        // unmatched value leaves "0".
        when(view?.getType()){
            "0" -> timeType = "0"
            "1" -> timeType = "2"
            "2" -> timeType = "1"
            "3" -> timeType = "4"
            "4" -> timeType = "3"
        }
        params.put("timeType", timeType)
        request(repository.allStatistics(view?.addSignedParams(params)!!), loadRemote)
    }

}
