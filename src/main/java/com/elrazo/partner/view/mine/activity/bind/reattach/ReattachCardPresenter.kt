/*
 * Drives a card rebinding form: it reads fields from the view, has the view sign them, and sends
 * one of three requests through the inherited repository and request helper. Sending a code and
 * submitting the bind both check the phone number first, while the bank lookup skips that check.
 * Replies arrive in handleResponse, which picks a view callback by the response's class and by
 * whether its inner code equals "0000".
 */
package com.elrazo.partner.view.mine.activity.bind.reattach

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.base.VerifyCodeResponse
import com.elrazo.partner.model.data.mine.BankResponse
import com.elrazo.partner.model.data.mine.RealNameAuthResponse
import com.elrazo.partner.utils.PhoneUtils
import com.elrazo.partner.utils.SPUtils

class ReattachCardPresenter : BasePresenter<ReattachCardContract.View>(), ReattachCardContract.Presenter {
    /**
     * Set to 0 by sendCode and to 1 by submitBind before the phone check, so it records which of
     * the two ran last; lookupBank leaves it unchanged.
     */
    var requestType = 0

    override fun sendCode() {
        requestType = 0
        if (isPhoneInvalid()) return
        val params = getParams()
        params["mobile"] = getView()?.getPhone()
        // Every code request sends type "5", plus the oemUid read from SPUtils under the key
        // OEM_UID.
        params["type"] = "5"
        params["oemUid"] = SPUtils.getString("OEM_UID")
        request(repository.verifyCode(getView()?.addSignedParams(params)!!))
    }

    override fun submitBind() {
        requestType = 1
        if (isPhoneInvalid()) return
        val params = getParams()
        params["province"] = getView()?.getProvince()
        params["city"] = getView()?.getCity()
        params["area"] = getView()?.getArea()
        params["officeName"] = ""
        params["officeAddr"] = getView()?.getOfficeAddr()
        params["verifyCode"] = getView()?.getCode()
        // Several fields go out as fixed or empty strings, and reservedMobile reuses the phone
        // number entered for the code.
        params["certType"] = "1"
        params["certDate"] = ""
        params["email"] = ""
        params["openProvince"] = ""
        params["openCity"] = ""
        params["bankCode"] = getView()?.getBankCode()
        params["subCode"] = getView()?.getSubCode()
        params["accountNo"] = getView()?.getAccountNo()
        params["reservedMobile"] = getView()?.getPhone()
        params["bankName"] = getView()?.getBankName()
        params["subName"] = getView()?.getSubName()
        request(repository.realNameAuth2(getView()?.addSignedParams(params)!!))
    }

    override fun lookupBank() {
        val params = getParams()
        params["bankCardNo"] = getView()?.getAccountNo()
        request(repository.bank(getView()?.addSignedParams(params)!!), false)
    }

    /**
     * Returning true blocks the request. An empty phone blocks it without a message, and a
     * non-empty phone that fails PhoneUtils.isMobileNumber blocks it with a toast. When no view is
     * attached, it returns false.
     */
    private fun isPhoneInvalid(): Boolean {
        getView()?.let {
            if (it.getPhone().isEmpty()) {
                return true
            } else if (!PhoneUtils.isMobileNumber(it.getPhone())) {
                it.showToast("手机号码格式错误")
                return true
            }
        }
        return false
    }

    override fun handleResponse(response: BaseResponse<*>) {
        if (response is VerifyCodeResponse) { // 发送验证码的结果
            response.data?.let {
                // A null data payload is ignored for every response type. Only code "0000" counts
                // as success; any other code sends the same payload to the failure callback.
                if (it.code == "0000") getView()?.onVerifyCodeSuccess(it)
                else getView()?.showVerifyCodeFailure(it)
            }
        } else if (response is RealNameAuthResponse) { // 实名绑卡的提交结果
            response.data?.let {
                if (it.code == "0000") getView()?.showRealNameResult(it)
                else getView()?.showDialog(it.msg)
            }
        } else if (response is BankResponse) { // 查询银行卡的结果
            response.data?.let {
                if (it.code == "0000") {
                    getView()?.onBankLookup(it)
                } else {
                    getView()?.clearBankName(it)
                }
            }
        }
    }


}
