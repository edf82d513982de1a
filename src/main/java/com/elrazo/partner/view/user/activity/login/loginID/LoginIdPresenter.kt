/*
 * Builds and sends the two login requests and routes their replies back to the view. login() asks
 * for the account's OEM list. loginWithOemUid() sends the same fields plus oemUid to the user
 * endpoint. Both run validateInput first and send nothing if it rejects the input. handleResponse
 * tells the replies apart by response type, and code "0000" marks success.
 */
package com.elrazo.partner.view.user.activity.login.loginID

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.user.LoginAccountResponse
import com.elrazo.partner.model.data.user.UserResponse
import com.elrazo.partner.utils.PhoneUtils

class LoginIdPresenter : BasePresenter<LoginIdContract.View>(), LoginIdContract.Presenter {


    /**
     * A reply whose data is null triggers no view callback at all. Non-"0000" codes go to
     * onUserInfoError for a user reply and to onLoginError for an OEM-list reply.
     */
    override fun handleResponse(response: BaseResponse<*>) {
        if (response is UserResponse) {
            val data = response.data
            data?.run {
                if (data.code == "0000") {
                    view?.onLoginSuccess(this)
                } else {
                    view?.onUserInfoError(this)
                }
            }

        } else if (response is LoginAccountResponse) {
            val data = response.data
            data?.run {
                if (data.code == "0000") {
                    view?.onOemInfoLoaded(this)
                } else {
                    view?.onLoginError(this.msg)
                }
            }

        }
    }

    /**
     * 登录
     */
    override fun loginWithOemUid(oemUid: String?) {
        // validateInput returns true when the input is rejected, so true means stop here.
        if (validateInput()) {
            return
        }
        val params = getParams()
        params["mobile"] = view?.getPhone()
        params["password"] = view?.getPassword()
        // The only field that login() does not send.
        params["oemUid"] = oemUid
        params["deviceSN"] = view?.getDeviceSn()
        params["deviceType"] = view?.getDeviceType()
        params["deviceOSVer"] = view?.getDeviceOsVersion()
        params["deviceLocation"] = view?.getDeviceLocation()

        // The params are signed by the view before the request is sent; `!!` throws if the view is
        // gone.
        request(getRepository().user(view?.addSignedParams(params)!!))
    }

    override fun login() {
        if (validateInput()) {
            return
        }
        val params = getParams()
        params["mobile"] = view?.getPhone()
        params["password"] = view?.getPassword()
        params["deviceSN"] = view?.getDeviceSn()
        params["deviceType"] = view?.getDeviceType()
        params["deviceOSVer"] = view?.getDeviceOsVersion()
        params["deviceLocation"] = view?.getDeviceLocation()

        request(getRepository().loginAccount(view?.addSignedParams(params)!!))
    }



    /**
     * 输入验证
     */
    private fun validateInput(): Boolean {
        // The checks run in order: empty phone, then phone format, then password. The first
        // failure returns true and ends the checks.
        view?.run {

            //手机号不能为空
            if (this@LoginIdPresenter.isPhoneEmpty(getPhone())) return true
            //手机号格式错误
            if (!PhoneUtils.isMobileNumber(getPhone())) {
                showToast("手机号格式错误")
                return true
            }
            //登录密码不能为空
            if (this@LoginIdPresenter.isPasswordInvalid(getPassword(), true)) return true

            return false

        }
        // Reached only when view is null, in which case the input counts as valid.
        return false
    }
}
