/*
 * Sends the verification code and new password as a signed request. When the reply code is "0000"
 * it passes the reply's passwdStatus to the view; otherwise it passes the message.
 */
package com.elrazo.partner.view.mine.activity.payPasswordSetting

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.mine.PayPasswordStateResponse

class PayPasswordSettingPresenter : BasePresenter<PayPasswordSettingContract.View>(), PayPasswordSettingContract.Presenter {

    override fun submitPassword() {
        val params = getParams()
        params["verifyCode"] = view?.getVerifyCode()
        // Only the first password entry is sent; the activity has already checked that the
        // confirmation matches it.
        params["payPasswd"] = view?.getNewPwd()
        request(getRepository().payPasswordState3(view?.addSignedParams(params)!!))
    }

    override fun handleResponse(response: BaseResponse<*>) {
        if (response is PayPasswordStateResponse) {
            response.data?.let {
                if (it.code == "0000") view?.onSettingResult(it.passwdStatus) else view?.showError(it.msg)
            }
        }
    }
}
