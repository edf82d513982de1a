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
     * Returns true when the input is rejected and the request must stop. Returns false when the
     * request may go ahead, and also when no view is attached.
     */
    private fun validateLoginInput():Boolean{
        val view = getView() ?: return false

        // A true result from checkMobile stops the request before the format check runs.
        if (checkMobile(view.phone)){
            return true
        }

        if (!PhoneUtils.isMobileNum(view.phone)){
            view.showToast("手机号格式错误")

            return true
        }

        //密码登录
        if (view.isPwdLogin) {

            //校验密码
            if (checkPwd(view.password, true)){
                return true
            }

        //验证码登录
        } else {
            // The SMS code is only required for login (requestType 1). When a code is being
            // requested, that field may still be empty.
            if (requestType == 1) {
                if (view.verifyCode.isNullOrBlank()){
                    view.showToast("请输入短信验证码")

                    return true
                }

                if (view.verifyCode.length!=6){
                    view.showToast("请输入6位的验证码")

                    return true
                }
            }
        }

        return false
    }

    override fun sendCode() {

        // requestType must be set before validateLoginInput, since validation reads it to decide
        // whether the SMS code is required.
        requestType = 0

        if (validateLoginInput()){

            return
        }

        //参数
        with(getParams()){

            put("type", "10")
            put("mobile", getView()?.phone)
            put("oemUid", "")

            addDisposable(getRepository().sendVerifyCode(getView()?.buildRequestParams(this)!!))
        }
    }

    override fun login(){

        requestType = 1

        if (validateLoginInput()){

            return
        }

        //参数
        with(getParams()){

            put("mobile", getView()?.phone)
            put("password", getView()?.password)
            put("deviceSN", getView()?.deviceId)
            put("deviceType", getView()?.deviceType)
            put("deviceOSVer", getView()?.osVersion)
            put("deviceLocation", getView()?.extraInfo)
            put("isService", getView()?.loginType)

            addDisposable(getRepository().login(getView()?.buildRequestParams(this)!!))
        }
    }

    override fun selectOem(oemUid: String?){

        requestType = 1

        if (validateLoginInput()){

            return
        }

        //参数
        with(getParams()){

            put("mobile", getView()?.phone)
            put("password", getView()?.password)

            put("oemUid", oemUid)

            // Password login sends loginType "0" with no code. Code login sends "1" plus
            // verifyCode. The password field is put in both cases.
            if (getView()?.isPwdLogin!!){
                put("loginType", "0")
            }else{
                put("loginType", "1")
                put("verifyCode", getView()?.verifyCode)
            }

            put("deviceSN", getView()?.deviceId)
            put("deviceType", getView()?.deviceType)
            put("deviceOSVer", getView()?.osVersion)
            put("deviceLocation", getView()?.extraInfo)
            put("isService", getView()?.loginType)

            addDisposable(getRepository().loginWithOem(getView()?.buildRequestParams(this)!!))
        }
    }

    /**
     * Each response type is routed by data.code. "0000" goes to the success callback and any other
     * code to the fallback callback. A response with null data is ignored.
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
