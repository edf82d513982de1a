/*
 * Validates the view's form fields, builds signed parameters for an SMS-code request or a card
 * bind, and reports each response back to the view as success or failure. sendCode and bindCard
 * set codeType before validating, which decides whether the code field is required. handleResponse
 * routes replies by response class and then by the data's code.
 */
package com.elrazo.partner.view.quick.activity.card.bind

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.base.VerifyCodeResponse
import com.elrazo.partner.model.data.quick.OnlineBindCardResponse

class QuickBindCardPresenter : BasePresenter<QuickBindCardContract.View>(),
    QuickBindCardContract.Presenter {

    // 1 while binding the card, when the SMS code must be filled in
    private var codeType = 0

    /**
     * Returns true, meaning "stop", after toasting the first missing field in the order card
     * number, phone, then code. Blank counts as missing. With no view attached it returns false.
     */
    private fun validateInput(): Boolean {
        val view = getView()
        view?.let {
            val cardNumber = view.getCardNumber()
            if (cardNumber.isNullOrBlank()) {
                view.showToast("请输入信用卡号")
                return true
            }

            val phone = view.getPhone()
            if (phone.isNullOrBlank()) {
                view.showToast("请输入银行卡预留手机号")
                return true
            }

            if (codeType == 1) {
                val verifyCode = view.getVerifyCode()
                if (verifyCode.isNullOrBlank()) {
                    view.showToast("请输入短信验证码")
                    return true
                }
            }

        }

        return false
    }

    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is VerifyCodeResponse -> {
                val data = response.data
                data?.let {
                    // "0000" selects the success callback and any other code the failure one; null
                    // data produces no view call at all.
                    if (it.code == "0000") {
                        getView()?.showSendCodeSuccess(it)
                    } else {
                        getView()?.showSendCodeFailed(it)
                    }
                }
            }
            is OnlineBindCardResponse -> {
                val data = response.data
                data?.let {
                    if (it.code == "0000") {
                        getView()?.showBindCardSuccess(it)
                    } else {
                        getView()?.showBindCardFailed(it)
                    }
                }
            }
        }
    }

    override fun sendCode() {
        // 0 lets the code request go out while the code field is still empty.
        codeType = 0
        if (validateInput()) {
            return
        }

        val params = getParams()
        params["type"] = "3"
        params["mobile"] = getView()?.getPhone()
        params["code"] = getView()?.getVerifyCode()
        // The !! throws if the view is detached or addSignedParams returns null.
        request(getRepository().verifyCode(getView()?.addSignedParams(params)!!))
    }

    override fun bindCard() {
        // 1 makes validateInput also require the SMS code before binding.
        codeType = 1

        if (validateInput()) {
            return
        }

        val params = getParams()

        params["accountNo"] = getView()?.getCardNumber()
        params["reservedMobile"] = getView()?.getPhone()
        params["verifyCode"] = getView()?.getVerifyCode()


        request(getRepository().onlineBindCard(getView()?.addSignedParams(params)!!))
    }
}
