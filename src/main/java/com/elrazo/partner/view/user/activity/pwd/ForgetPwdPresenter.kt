/*
 * Validates the reset form and sends signed requests through repository, then dispatches each
 * response by its type. The step field is shared state: sendVerifyCode sets it to 0 and
 * resetPassword sets it to 1. Both validateInput and handleResponse read step, so the most recent
 * of these calls decides how strictly input is checked and how a verify-code response is reported.
 * A successful VerifyCodeResponse goes to onSendSuccess, and a successful LoginAccountResponse
 * goes to showOemList.
 */
package com.elrazo.partner.view.user.activity.pwd

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.base.VerifyCodeResponse
import com.elrazo.partner.model.data.user.LoginAccountResponse
import com.elrazo.partner.utils.PhoneUtils

class ForgetPwdPresenter : BasePresenter<ForgetPwdContract.View>(), ForgetPwdContract.Presenter {

    var step: Int = 0

    /**
     * Returns true when input is rejected, so callers stop on true. The phone is always checked,
     * and step 1 adds the code, password and confirmation checks. When getView() is null, the
     * block is skipped and false is returned.
     */
    private fun validateInput(): Boolean {
        getView()?.apply {

            if (isPhoneEmpty(getPhone())) {
                return true
            }
            if (!PhoneUtils.isMobileNumber(getPhone())) {
                showToast("手机号码格式错误")
                return true
            }


            if (step == 1) {
                if (getCode().isNullOrBlank()) {
                    showToast("验证码不能为空")
                    return true
                }

                //手机号验证码验证6位
                    if (getCode().length != 6) {
                        showToast("请输入6位的验证码")
                        return true
                    }
                if (isPasswordInvalid(getPassword())) {
                    return true
                }

                if (getConfirmPassword().isNullOrBlank()) {
                    showToast("确认密码不能为空")
                    return true
                }

                if (getPassword() != getConfirmPassword()) {
                    showToast("两次密码不一致")
                    return true
                }
            }


        }
        return false
    }

    //发送验证码
    override fun sendVerifyCode(oemUid: String?) {
        // Set before validation so that only the phone checks apply to a code request.
        step = 0
        if (validateInput()) {
            return
        }

        getParams().apply {
            this["mobile"] = getView()?.getPhone()
            this["type"] = "2"
            this["oemUid"] = oemUid
        }.let {
            // The double-bang throws if the view is gone or signing returns null.
            request(repository.verifyCode(getView()?.addSignedParams(it)!!))
        }
    }

    override fun handleResponse(response: BaseResponse<*>) {
        if (response is VerifyCodeResponse) {
            response.data?.let {
                // "0000" marks success. At step 0 the default isFinish false starts the countdown;
                // at step 1 isFinish true closes the screen.
                if (it.code == "0000") {
                    if (step == 0) {
                        getView()?.onSendSuccess(it)
                    } else {
                        getView()?.onSendSuccess(it, true)
                    }

                } else {
                    getView()?.showSendFailed(it)
                }
            }
        }else if(response is LoginAccountResponse){
            response.data?.let {
                if(it.code == "0000"){
                    getView()?.showOemList(it)
                }else{
                    getView()?.showError(it.msg)
                }
            }
        }
    }

    //重置密码
    override fun resetPassword() {
        // Enables full form validation and makes a successful response finish the screen.
        step = 1
        if (validateInput()) {
            return
        }
        getParams().apply {
            this["mobile"] = getView()?.getPhone()
            this["verifyCode"] = getView()?.getCode()
            this["password"] = getView()?.getPassword()
            this["oemUid"] = getView()?.getOemUid2()
            this["isService"] = getView()?.getIsService()
        }.let {
            request(repository.verifyCode2(getView()?.addSignedParams(it)!!))
        }
    }

    /**
     * Only checks that the phone is not empty and leaves step unchanged. It sends the device
     * details with the login type through loginAccount, and a successful LoginAccountResponse
     * reaches showOemList.
     */
    override fun resetDevicePassword() {
        if (isPhoneEmpty(getView()?.getPhone())) {
            return
        }

        getParams().apply {
            this["mobile"] = getView()?.getPhone()//手机号
            this["password"] = getView()?.getPassword()//登录密码
            this["verifyCode"] = getView()?.getCode()//短信验证码
            this["deviceSN"] = getView()?.getDeviceSn()
            this["deviceType"] = getView()?.getDeviceType()//终端类型
            this["deviceOSVer"] = getView()?.getDeviceOsVersion()//终端操作系统版本
            this["deviceLocation"] = getView()?.getDeviceLocation()
            this["isService"] = getView()?.getIsService()
        }.let {
            request(repository.loginAccount(getView()?.addSignedParams(it)!!))
        }
    }
}
