/*
 * Drives the phone login screen: it checks the view's phone, password or SMS code, then builds a
 * parameter map, signs it through the view and issues one of three repository calls (send code,
 * account login, or login against a chosen OEM). The mutable requestType is the shared state: each
 * public action sets it before validating, and validation only demands an SMS code when it is 1
 * and the view is not in password mode. handleResponse then picks the view callback by the
 * concrete response type and by whether its data code is "0000".
 */
package com.elrazo.partner.view.user.activity.login.loginPwd

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.base.VerifyCodeResponse
import com.elrazo.partner.model.data.user.LoginAccountResponse
import com.elrazo.partner.model.data.user.UserResponse
import com.elrazo.partner.utils.PhoneUtils

class LoginPwdPresenter : BasePresenter<LoginPwdContract.View>(), LoginPwdContract.Presenter {

    /**
     * 0：获取验证码 1：登录
     */
    var requestType = 0

    /**
     * Returns true when a check fails, so callers return early; a missing view yields false.
     */
    private fun validateLoginInput():Boolean{
        val view = getView() ?: return false

        if (isPhoneEmpty(view.getPhone())){
            return true
        }

        if (!PhoneUtils.isMobileNumber(view.getPhone())){
            view.showToast("手机号格式错误")

            return true
        }

        //密码登录
        if (view.isPwdLogin()) {

            //校验密码
            if (isPasswordInvalid(view.getPassword(), true)){
                return true
            }

        //验证码登录
        } else {
            // Only a login attempt (requestType 1) needs the code, so sendCode in code-login mode
            // passes with the code box empty.
            if (requestType == 1) {
                if (view.getVerifyCode().isNullOrBlank()){
                    view.showToast("请输入短信验证码")

                    return true
                }

                // Length must be exactly 6: "12345" and "1234567" are both rejected.
                if (view.getVerifyCode().length!=6){
                    view.showToast("请输入6位的验证码")

                    return true
                }
            }
        }

        return false
    }

    override fun sendCode() {

        // Set before validation because validateLoginInput reads it to decide whether to skip the
        // SMS-code checks.
        requestType = 0

        if (validateLoginInput()){

            return
        }

        //参数
        with(getParams()){

            put("type", "10")
            put("mobile", getView()?.getPhone())
            put("oemUid", "")

            request(getRepository().verifyCode(getView()?.addSignedParams(this)!!))
        }
    }

    override fun login(){

        // Type 1 makes validation require a 6-digit code in code-login mode, even though this
        // request sends only the password.
        requestType = 1

        if (validateLoginInput()){

            return
        }

        //参数
        with(getParams()){

            put("mobile", getView()?.getPhone())
            put("password", getView()?.getPassword())
            put("deviceSN", getView()?.getDeviceSn())
            put("deviceType", getView()?.getDeviceType())
            put("deviceOSVer", getView()?.getOsVersion())
            put("deviceLocation", getView()?.getExtraInfo())
            put("isService", getView()?.getLoginType())

            request(getRepository().loginAccount(getView()?.addSignedParams(this)!!))
        }
    }

    override fun selectOem(oemUid: String?){

        requestType = 1

        if (validateLoginInput()){

            return
        }

        //参数
        with(getParams()){

            put("mobile", getView()?.getPhone())
            put("password", getView()?.getPassword())

            put("oemUid", oemUid)

            // The view's mode selects loginType "0" (password only) or "1", which also adds the
            // SMS code.
            if (getView()?.isPwdLogin()!!){
                put("loginType", "0")
            }else{
                put("loginType", "1")
                put("verifyCode", getView()?.getVerifyCode())
            }

            put("deviceSN", getView()?.getDeviceSn())
            put("deviceType", getView()?.getDeviceType())
            put("deviceOSVer", getView()?.getOsVersion())
            put("deviceLocation", getView()?.getExtraInfo())
            put("isService", getView()?.getLoginType())

            request(getRepository().user(getView()?.addSignedParams(this)!!))
        }
    }

    /**
     * Dispatches by response class; a null data payload is ignored, and any code other than "0000"
     * goes to the error-side callback for that request.
     */
    override fun handleResponse(response: BaseResponse<*>) {

        if (response is UserResponse){

            response.let {

                it.data?.let { data ->

                    if (data.code == "0000"){

                        getView()?.onLoginSuccess(data)

                    }else{

                        getView()?.showUserInfo(data)
                    }
                }
            }

        }else if (response is LoginAccountResponse){

            response.let {

                it.data?.let {data ->

                    if (data.code == "0000"){

                        getView()?.handleOemInfo(data)
                    }else{
                        getView()?.showMessage(data.msg)
                    }
                }
            }

        }else if (response is VerifyCodeResponse){

            response.let {

                it.data?.let { data ->

                    if (data.code == "0000"){

                        getView()?.onSendCodeSuccess(data)

                    }else{

                        getView()?.showVerifyCodeResult(data )
                    }
                }
            }
        }
    }
}
