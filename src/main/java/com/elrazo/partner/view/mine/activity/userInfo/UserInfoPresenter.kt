/*
 * Loads office info with a signed request and passes it to showOfficeInfo on code "0000";
 * otherwise the message goes to showError. Other replies, or replies with null data, are ignored.
 */
package com.elrazo.partner.view.mine.activity.userInfo

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.mine.OfficeInfoResponse

class UserInfoPresenter : BasePresenter<UserInfoContract.View>(), UserInfoContract.Presenter {

    override fun handleResponse(response: BaseResponse<*>) {
        if (response is OfficeInfoResponse) {
            response.data?.let {
                if (it.code == "0000") view?.showOfficeInfo(it) else view?.showError(it.msg)
            }
        }
    }

    override fun loadOfficeInfo() {
        request(repository.officeInfo(view?.addSignedParams(params)!!))
    }
}
