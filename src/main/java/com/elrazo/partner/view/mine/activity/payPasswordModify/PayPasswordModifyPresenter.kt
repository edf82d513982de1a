/*
 * Builds the change request from the view's verify code and passwords, has the view sign it, and
 * sends it through the repository. handleResponse routes a PayPasswordStateResponse back to the
 * view.
 */
package com.elrazo.partner.view.mine.activity.payPasswordModify

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.mine.PayPasswordStateResponse

class PayPasswordModifyPresenter : BasePresenter<PayPasswordModifyContract.View>(), PayPasswordModifyContract.Presenter {
    override fun submitPassword() {
        val params = getParams()
        // The verify code and both passwords are sent as typed, like the payment check; the whole
        // map travels encrypted (encd).
        params["verifyCode"] = view?.getVerifyCode()
        params["oldPayPasswd"] = view?.getOldPwd()
        // The confirmation is not sent; the screen has already checked that it matches.
        params["payPasswd"] = view?.getNewPwd()
        // With a detached view, or a null signed map, the !! throws before request is called.
        request(getRepository().payPasswordState2(view?.addSignedParams(params)!!))
    }

    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is PayPasswordStateResponse -> {
                // A response with null data, or any other response type, is dropped without
                // telling the view.
                response.data?.let {
                    when {
                        // Only code "0000" passes passwdStatus on to onChangeResult; any other
                        // code shows the server's msg.
                        it.code == "0000" -> view?.onChangeResult(it.passwdStatus)
                        else -> view?.showError(it.msg)
                    }
                }
            }
        }
    }
}
