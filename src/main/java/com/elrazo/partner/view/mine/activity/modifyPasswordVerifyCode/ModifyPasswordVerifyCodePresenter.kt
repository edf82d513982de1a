/*
 * Presenter that checks the view's phone, sends a signed verify-code request and routes the reply
 * back to the view.
 */
package com.elrazo.partner.view.mine.activity.modifyPasswordVerifyCode

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.base.VerifyCodeResponse
import com.elrazo.partner.utils.PhoneUtils

class ModifyPasswordVerifyCodePresenter : BasePresenter<ModifyPasswordVerifyCodeContract.View>(), ModifyPasswordVerifyCodeContract.Prensenter {

    /**
     * Returns false when no view is attached. An empty phone is rejected through isPhoneEmpty, and
     * a malformed one is rejected with a format toast.
     */
    private fun isPhoneInvalid(): Boolean {
        view?.let {
            when {
                isPhoneEmpty(it.getPhone()) -> return true
                !PhoneUtils.isMobileNumber(it.getPhone()) -> {
                    it.showToast("手机号格式错误")
                    return true
                }
                else -> {}
            }
        }
        return false
    }


    override fun handleResponse(response: BaseResponse<*>) {
        // Only VerifyCodeResponse is handled: a data code of "0000" goes to onCodeSent, any other
        // code goes to onCodeError, and null data is ignored.
        when (response) {
            is VerifyCodeResponse -> response.data?.apply { if (code == "0000") view?.onCodeSent(this) else view?.onCodeError(this) }
        }
    }

    override fun sendCode() {
        if (isPhoneInvalid()) return

        val params = params.apply {
            put("type", view?.getCodeType())
            put("mobile", view?.getPhone())
        }

        request(repository.verifyCode(view?.addSignedParams(params)!!))
    }
}
