/*
 * Fetches the second-level industry entries for the customCode the view supplies and passes the
 * reply back to the view.
 */
package com.elrazo.partner.view.report.activity.industry.second

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.report.MerMccTypeResponse

class IndustrySecondPresenter : BasePresenter<IndustrySecondContract.View>(), IndustrySecondContract.Presenter {
    override fun loadData() {
        val params = getParams()
        // customCode is read from the view when the request is made. It is added before signing,
        // so it is part of the signed parameters.
        params.put("customCode", view?.getCustomCode())
        request(repository.merMccType(view?.addSignedParams(params)!!))
    }

    override fun handleResponse(response: BaseResponse<*>) {
        if (response is MerMccTypeResponse) {
            response.data?.apply {
                // Only code "0000" shows the entries. Any other code sends msg to showError.
                if (code == "0000") {
                    view?.showMccTypes(this)
                } else {
                    view?.showError(msg)
                }
            }
        }
    }
}
