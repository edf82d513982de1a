package com.elrazo.partner.view.mine.activity.payPasswordModify

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.mine.PayPasswordStateResponse

class PayPasswordModifyPresenter : BasePresenter<PayPasswordModifyContract.View>(), PayPasswordModifyContract.Presenter {
    override fun submitPassword() {
        val params = getParams()
        // The verify code is sent unencoded; only the two passwords pass through encodePassword.
        params["verifyCode"] = view?.getVerifyCode()
        params["oldPayPasswd"] = encodePassword(view?.getOldPwd())
        params["payPasswd"] = encodePassword(view?.getNewPwd())
        request(getRepository().modifyPayPassword(view?.addSignedParams(params)!!))
    }

    override fun handleResponse(response: BaseResponse<*>) {
        // Only a "0000" code reaches onChangeResult; other codes show the server message, and null
        // data does nothing.
        when (response) {
            is PayPasswordStateResponse -> {
                response.data?.let {
                    when {
                        it.code == "0000" -> view?.onChangeResult(it.passwdStatus)
                        else -> view?.showError(it.msg)
                    }
                }
            }
        }
    }
}
