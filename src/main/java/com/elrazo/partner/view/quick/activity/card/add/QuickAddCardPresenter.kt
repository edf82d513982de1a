/*
 * Validates the add-card form, builds signed request parameters from the view's fields and routes
 * the two responses back to the view. Both sendCode and bindCard set requestType first, because
 * checkInput reads it to decide whether the SMS code is required. handleResponse then picks the
 * callback by response class and by whether the code is "0000".
 */
package com.elrazo.partner.view.quick.activity.card.add

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.base.VerifyCodeResponse
import com.elrazo.partner.model.data.quick.OnlineBindCardResponse

class QuickAddCardPresenter : BasePresenter<QuickAddCardContract.View>(), QuickAddCardContract.Presenter {

    // 1 when binding the card (verify code required), 0 when sending the code
    private var requestType = 0


    /**
     * Returns true, after a toast, when a required field is blank, which makes the caller abort;
     * with no view attached it returns false. Example: sendCode with an empty card number shows
     * the card prompt and sends nothing.
     */
    private fun checkInput(): Boolean {

        getView()?.run {
            if (this.getCardNumber().isNullOrBlank()) {
                showToast("请输入信用卡号")
                return true
            }
            if (this.getPhone().isNullOrBlank()) {
                showToast("请输入银行卡预留手机号")
                return true
            }
            if (requestType == 1 && this.getVerifyCode().isNullOrBlank()) {
                showToast("请输入短信验证码")
                return true
            }
        }
        return false
    }

    /**
     * A response with null data reaches no callback at all.
     */
    override fun handleResponse(response: BaseResponse<*>) {

        if (response is VerifyCodeResponse) {

            response.data?.let {

                if (it.code == "0000") {
                    getView()?.onSendCodeSucceeded(it)
                } else {
                    getView()?.onSendCodeFailed(it)
                }
            }
        } else if (response is OnlineBindCardResponse) {


            response.data?.let {

                if (it.code == "0000") {
                    getView()?.onBindCardSucceeded(it)
                } else {
                    getView()?.onBindCardFailed(it)
                }


            }
        }

    }

    override fun bindCard() {

        requestType = 1

        if (checkInput()) {
            return
        }

        val params = getParams()

        params["accountNo"] = getView()?.getCardNumber()
        params["reservedMobile"] = getView()?.getPhone()
        params["verifyCode"] = getView()?.getVerifyCode()

        // The !! means the view must still be attached when the request is built.
        request(repository.onlineBindCard(getView()?.addSignedParams(params)!!))
    }

    override fun sendCode() {
        requestType = 0
        if (checkInput()) {
            return
        }

        val params = getParams()
        params["type"] = "3"
        params["mobile"] = getView()?.getPhone()
        params["code"] = getView()?.getVerifyCode()

        request(repository.verifyCode(getView()?.addSignedParams(params)!!))
    }

}
