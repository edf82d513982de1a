/*
 * Fetches account info with a signed request and hands it to showAccount when the code is "0000";
 * otherwise the message goes to showError. Replies of other types, or with null data, are dropped.
 */
package com.elrazo.partner.view.mine.activity.revenue

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.mine.OfficeAccountResponse

class RevenuePresenter : BasePresenter<RevenueContract.View>(), RevenueContract.Presenter {

    override fun handleResponse(response: BaseResponse<*>) {
        if (response is OfficeAccountResponse) {
            response.data?.let {
                if (it.code == "0000") view?.showAccount(it) else view?.showError(it.msg)
            }
        }
    }

    override fun loadAccount() {
        request(repository.officeAccount(view?.addSignedParams(params)!!))
    }
}
