/*
 * Validates the activation form, sends it as a merchant register request, and routes the reply
 * back to the view. submit reads the fields through the view and dispatches the request.
 * handleResponse then receives the MerRegisterResponse.
 */
package com.elrazo.partner.view.home.activity.header.shjh

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.MerRegisterResponse

class ShjhPresenter : BasePresenter<ShjhContract.View>(), ShjhContract.Presenter {

    override fun submit() {
        // validateInput returns true when a check fails, after toasting the reason, so submit
        // stops without sending.
        if (validateInput()) return
        val params = params
        //操作类型：激活
        params.put("operType", "0")
        // merName and realName are both filled from the same name field.
        params.put("merName", view?.getName())
        params.put("realName", view?.getName())
        params.put("merMobile", view?.getPhone())
        params.put("productSN", view?.getSn())
        request(repository.merRegister(view?.addSignedParams(params)!!))

    }

    private fun validateInput(): Boolean {
        return view?.let {
            if (it.getName().isNullOrBlank()) {
                it.showToast("商户名称不能为空")
                return true
            }
            // A true result from isPhoneEmpty ends validation before the SN check.
            if (isPhoneEmpty(it.getPhone()))
                return true

            if (it.getSn().isNullOrBlank()) {
                it.showToast("SN号不能为空")
                return true
            }
            false
        } ?: false
    }

    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is MerRegisterResponse -> {
                val data = response.data
                data?.let {
                    // Only code "0000" counts as success; a null data field leads to no view call.
                    if (it.code == "0000")
                        view?.showMerRegisterSuccess(it)
                    else view?.showError(it.msg)
                }
            }


        }
    }

}
