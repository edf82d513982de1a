/*
 * Sends signed merchant-status and company real-name requests, and handleResponse sorts the
 * replies by type. A reply whose data code is "0000" goes to the matching show callback; any other
 * code takes the error path, and null data produces no callback.
 */
package com.elrazo.partner.view.merchantAccess

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.home.MerchantStatusResponse
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccountRealNameResponse

class MerchantAccessPresenter : BasePresenter<MerchantAccessContract.View>(), MerchantAccessContract.Presenter {

    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is MerchantStatusResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        view?.showMerchantStatus(it)
                    } else {
                        // The full info goes to the error callback, so the view can read msg or
                        // any other field.
                        view?.showMerchantStatusError(it)
                    }
                }
            }

            is CompanyAccountRealNameResponse -> {
                response.data?.let {
                    if (it.code == "0000") {
                        view?.showCompanyAccountRealName(it)
                    } else {
                        view?.showError(it.msg)
                    }
                }
            }
        }
    }

    override fun loadMerchantStatus() {
        val params = getParams()
        // Neither loader adds keys of its own, so the request carries only getParams' values plus
        // what addSignedParams adds; the view must be attached for the !! to pass.
        request(repository.merchantStatus(view?.addSignedParams(params)!!))
    }

    override fun loadCompanyAccountRealName() {
        val params = getParams()
        request(repository.companyAccountRealName(view?.addSignedParams(params)!!))

    }
}
