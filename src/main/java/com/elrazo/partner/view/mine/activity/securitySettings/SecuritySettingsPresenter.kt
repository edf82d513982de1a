/*
 * Queries the payment password status with a signed request. On code "0000" the reply data itself
 * is passed to onPayPasswdStatus; otherwise its message goes to showError.
 */
package com.elrazo.partner.view.mine.activity.securitySettings

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.home.HomePayPasswdQuery

class SecuritySettingsPresenter : BasePresenter<SecuritySettingsContract.View>(), SecuritySettingsContract.Presenter {

    override fun handleResponse(response: BaseResponse<*>) {
        if (response is HomePayPasswdQuery) {
            response.data?.apply {
                if (code == "0000") view?.onPayPasswdStatus(this) else view?.showError(msg)
            }
        }
    }

    override fun queryPayPasswdStatus() {
        request(repository.homePayPasswdQuery(view?.addSignedParams(params)!!))
    }
}
