/*
 * Validates the name, Alipay account and verification code typed on the bind screen, sends
 * verify-code, office-info and bind requests through the repository, and routes each reply back to
 * the view. The shared requestType must be set before validateInput runs, because it decides
 * whether the code field is checked: sendCode sets it to 0 and confirmBind sets it to 1. Each
 * request adds its keys to params and has the view sign them with addSignedParams. handleResponse
 * then picks the view callback by the response's class.
 */
package com.elrazo.partner.view.mine.activity.bind.zfb

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.base.VerifyCodeResponse
import com.elrazo.partner.model.data.mine.BindAliPayResponse
import com.elrazo.partner.model.data.mine.OfficeInfoResponse
import com.elrazo.partner.utils.PhoneUtils
import com.elrazo.partner.utils.RegexUtil
import com.elrazo.partner.utils.SPUtils

/**
 * 绑定支付宝
 */

class BindZfbPresenter : BasePresenter<BindZfbContract.View>(), BindZfbContract.Presenter {

    /**
     * Read only by validateInput; any value other than 1 skips the verification-code checks.
     */
    var requestType: Int = 0// 0 获取验证码   1 绑定支付宝
    /**
     * Sent with the bind request as strings, so "0" and "10" unless changed elsewhere.
     */
    var pageIndex = 0
    var pageSize = 10

    /**
     * Returns true to mean the input is invalid: the first failing check shows its toast and stops
     * the rest. Returns false when every check passes, or when there is no view.
     */
    private fun validateInput(): Boolean {
        view?.run {
            if (getName().isNullOrEmpty()) {
                showToast("姓名不能为空")
                return true
            }
            if (getAccount().isNullOrEmpty()) {
                showToast("支付宝账户不能为空")
                return true
            }
            // An all-digit account must pass the mobile-number check; any other account must pass
            // the email check.
            if (RegexUtil.isNumber(getAccount())) {
                if (!(PhoneUtils.isMobileNumber(getAccount()))) {
                    showToast("请输入正确的手机号")
                    return true
                }
            } else if (!RegexUtil.isEmail(getAccount())) {
                showToast("请输入正确的邮箱账号")
                return true
            }
            if (requestType == 1) {
                if (getCode().isNullOrEmpty()) {
                    showToast("验证码不能为空")
                    return true
                }
                // Codes shorter than 6 characters are rejected; longer codes pass this check.
                if (getCode()!!.length < 6) {
                    showToast("请输入正确的验证码")
                    return true
                }
            }
            return false
        }
        return false
    }

    override fun sendCode() {
        requestType = 0
        if (validateInput()) {
            return
        }
        // The code is sent to the number from getMobile, not to the account field.
        val requestParams = params.apply {
            this["type"] = "7"
            this["mobile"] = view?.getMobile()
            this["oemUid"] = SPUtils.getString("OEM_UID")
        }
        request(repository.verifyCode(view?.addSignedParams(requestParams)!!))
    }

    override fun loadOfficeInfo() {
        request(repository.officeInfo(view?.addSignedParams(params)!!))
    }

    override fun confirmBind() {
        requestType = 1
        if (validateInput()) {
            return
        }
        val requestParams = params.apply {
            this["alipayAccount"] = view?.getAccount()
            this["verifyCode"] = view?.getCode()
            this["name"] = view?.getName()
            this["pageIndex"] = pageIndex.toString()
            this["pageSize"] = pageSize.toString()
        }
        request(repository.bindAliPay(view?.addSignedParams(requestParams)!!))
    }

    override fun handleResponse(response: BaseResponse<*>) {

        // "0000" marks success in every branch; a null data is ignored, and so is any response
        // type not listed here.
        when (response) {
            is BindAliPayResponse -> {
                response.data?.run {
                    if (code == "0000") {
                        view?.onBindAliPayResult(this)
                    } else {
                        view?.showMessage(msg)
                    }
                }
            }
            is VerifyCodeResponse -> {
                response.data?.run {
                    if (code == "0000") {
                        view?.onCodeSent(this)
                    } else {
                        view?.showVerifyCodeMessage(this)
                    }
                }
            }

            is OfficeInfoResponse -> {
                response.data?.run {
                    if (code == "0000") {
                        view?.onOfficeInfoLoaded(this)
                    } else {
                        view?.showCodeMessage(msg)
                    }
                }
            }
        }
    }
}
