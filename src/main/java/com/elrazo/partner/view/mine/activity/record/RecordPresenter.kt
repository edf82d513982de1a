/*
 * Requests income records from the repository, filtered by a timeType derived from the view's
 * search type. It forwards the reply to the view: code "0000" goes to showRevenueRecord, any other
 * code to showMessage, and null data is ignored.
 */
package com.elrazo.partner.view.mine.activity.record

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.mine.RevenueRecordResponse

/**
 * 功能描述: 控制层之收入记录
 */

class RecordPresenter : BasePresenter<RecordContract.View>(), RecordContract.Presenter {

    override fun handleResponse(response: BaseResponse<*>) {
        if(response is RevenueRecordResponse){
            response.data?.let {
                if (it.code == "0000") {
                    getView()?.showRevenueRecord(it)
                } else
                    getView()?.showMessage(it.msg)
            }
        }
    }

    override fun loadRevenueRecord(isRefresh: Boolean) {
        val params = params
        // 将页面的搜索类型转换为接口的 timeType
        val searchType = when (getView()?.getSearchType()) {
            "0" ->
                "0"
            "1" ->
                "2"
            "2" ->
                "1"
            "3" ->
                "4"
            "4" ->
                "3"
            else ->
                "0"
        }
        params["timeType"] = searchType
        // As in the other presenters, the !! throws if no view is attached.
        val observer = getRepository().revenueRecord(getView()?.addSignedParams(params)!!)
        request(observer, isRefresh)
    }

}
