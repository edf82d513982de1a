/*
 * Turns the view's selected tab into the API time type and sends a signed earnings request. It
 * then routes the reply back to the view: the statistics when the code is "0000", the message
 * otherwise.
 */
package com.elrazo.partner.view.statistical.fragment.income

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.statistical.EarnStatisticsResponse

class IncomePresenter : BasePresenter<IncomeContract.View>(),IncomeContract.Presenter{

    /**
     * 传给接口的时间类型
     */
    var timeType: String = "0"

    override fun loadEarnStatistics(isShowDialog: Boolean) {

        //请求参数
        val params = params

        //要传递的类型
        val type = view?.getTimeType()
        // Tabs 1 and 2 swap, as do tabs 3 and 4; for example, tab "1" is sent as "2", while "0"
        // stays "0".
        when (type) {
            "0" -> timeType = "0"

            "1" -> timeType = "2"

            "2" -> timeType = "1"

            "3" -> timeType = "4"

            "4" -> timeType = "3"


            else -> {
            }
        }
        params["timeType"] = timeType

        // Throws if the view is gone or signing returns null, because of the trailing !!.
        request(repository.earnStatistics(view?.addSignedParams(params)!!), isShowDialog)
    }

    override fun handleResponse(response: BaseResponse<*>) {

        when (response) {

            is EarnStatisticsResponse -> {

                // Replies of other types, or with null data, are ignored.
                response.data?.let {

                    when (it.code) {

                        "0000" -> {
                            view?.showEarnStatistics(it)
                        }

                        else -> {
                            view?.showError(it.msg)
                        }
                    }
                }
            }
        }
    }
}
