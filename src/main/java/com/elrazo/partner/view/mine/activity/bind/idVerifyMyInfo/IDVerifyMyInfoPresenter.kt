/*
 * Presenter that validates the view's name and ID number, sends them signed to the certificate
 * verification endpoint, and passes the reply back to the view as either a result or an error.
 */
package com.elrazo.partner.view.mine.activity.bind.idVerifyMyInfo

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.mine.VerifyCertificateResponse
import com.elrazo.partner.utils.RegexUtil

public class IDVerifyMyInfoPresenter : BasePresenter<IDVerifyMyInfoContract.View>(), IDVerifyMyInfoContract.Presenter {

    /**
     * Returns true when the input is invalid, after toasting the first failing rule; e.g. the name
     * "A" fails the length check. With no view attached it returns false.
     */
    private fun validateInput(): Boolean {
        view?.let {
            if (it.getName().isNullOrBlank()) {
                it.showToast("请输入真实姓名")
                return true
            }
            if (it.getName()!!.length <= 1) {
                it.showToast("请输入正确的姓名")
                return true
            }
            if (it.getIDNumber().isNullOrBlank()) {
                it.showToast("请输入身份证号")
                return true
            }
            if (!RegexUtil.isIdCard(it.getIDNumber())) {
                it.showToast("请输入合法的身份证号")
                return true
            }

        }
        return false
    }


    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {

            is VerifyCertificateResponse -> {
                response.data?.let {
                    // "0000" counts as success; any other code shows the server message, and a
                    // null data does nothing.
                    if (it.code == "0000")
                        view?.handleVerifyResult(it)
                    else
                        view?.showError(it.msg)
                }

            }
        }
    }

    override fun submitVerify() {
        if (validateInput())
            return
        val params = getParams()
        params["name"] = view?.getName()
        params["certNbr"] = view?.getIDNumber()

        // Relies on an attached view: addSignedParams is reached through view?, and the !! throws
        // if it is null.
        request(repository.verifyCertificate(view?.addSignedParams(params)!!))
    }

}
