/*
 * Loads the income screen's account and revenue data and routes each reply to the view by its
 * response type.
 */
package com.elrazo.partner.view.income.fragment.income

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.mine.OfficeAccountResponse
import com.elrazo.partner.model.data.mine.RevenueRecordResponse

class IncomePresenter : BasePresenter<IncomeContract.View>(), IncomeContract.Presenter {
    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is RevenueRecordResponse -> {
                val data = response.data
                data?.let {
                    // Only code 0000 counts as success; any other code sends the reply's msg to
                    // the view, and a reply whose data is null is dropped without any callback.
                    if (it.code == "0000") {
                        view?.showRevenueRecords(it)
                    } else {
                        view?.showErrorMessage(it.msg)
                    }
                }
            }
            is OfficeAccountResponse -> {
                val data = response.data
                data?.let {
                    if (it.code == "0000") {
                        view?.showAccountInfo(it)
                    } else {
                        view?.showAccountError(it)
                    }
                }
            }
        }
    }

    override fun loadAccountInfo(showLoading: Boolean) {
        // Starts from the base presenter's params, sets timeType to "0" and has the view sign
        // them; the !! throws if the view is already detached.
        val params = params
        params["timeType"] = "0"
        request(repository.officeAccount(view?.addSignedParams(params)!!), showLoading)
    }

    override fun loadRevenueRecords(showLoading: Boolean) {
        val params = params
        request(repository.revenueRecord(view?.addSignedParams(params)!!), showLoading)
    }
}
