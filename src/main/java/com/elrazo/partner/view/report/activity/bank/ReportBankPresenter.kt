/*
 * Fetches the bank list with signed common parameters and routes the reply to the view: code
 * "0000" shows the banks, and any other code shows its message. filterBanks only hands the call
 * back to the view.
 */
package com.elrazo.partner.view.report.activity.bank

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.report.QueryBankResponse

class ReportBankPresenter : BasePresenter<ReportBankContract.View>(),
    ReportBankContract.Presenter {
    override fun filterBanks() {
        view?.filterBanks()
    }

    override fun fetchBanks() {
        // The !! throws when no view is attached.
        request(repository.queryBank(view?.addSignedParams(getParams())!!))
    }

    override fun handleResponse(response: BaseResponse<*>) {
        if (response is QueryBankResponse) {
            response.data?.let {
                if (it.code == "0000") {
                    view?.showBankInfo(it)
                } else {
                    view?.showError(it.msg)
                }
            }
        }
    }
}
