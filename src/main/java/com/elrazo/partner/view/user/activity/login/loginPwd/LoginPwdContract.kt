/*
 * Defines the contract between the password/code login screen and its presenter. The view offers
 * getters for every request parameter, along with callbacks for messages, send-code results, OEM
 * lists and a successful login. The presenter offers sendCode, login and selectOem.
 */
package com.elrazo.partner.view.user.activity.login.loginPwd

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.base.VerifyCodeInfo
import com.elrazo.partner.model.data.user.LoginAccountResponse
import com.elrazo.partner.model.data.user.UserResponse

interface LoginPwdContract {
    interface View : MvpView {
        fun showMessage(msg: String?)

        /**
         * 判断是不是密码登录
         */
        fun isPwdLogin(): Boolean

        /**
         * 登录的参数：手机号码
         */
        fun getPhone(): String

        /**
         * 登录的参数：验证码
         */
        fun getVerifyCode(): String

        /**
         * 登录的参数：密码
         */
        fun getPassword(): String

        /**
         * 登录的参数：操作系统版本
         */
        fun getOsVersion(): String?

        /**
         * 登录的参数：设备型号
         */
        fun getDeviceType(): String?

        /**
         * 登录的参数：设备编码
         */
        fun getDeviceSn(): String?

        /**
         * 登录的参数：附加信息
         */
        fun getExtraInfo(): String?

        /**
         * 登录的参数：登录类型
         */
        fun getLoginType(): String

        /**
         * 发送成功
         */
        fun onSendCodeSuccess(codeInfo: VerifyCodeInfo)



        /**
         * 验证码结果
         */
        fun showVerifyCodeResult(codeInfo: VerifyCodeInfo)

        /**
         * 账号信息
         */
        fun showUserInfo(userInfo: UserResponse.UserInfo)

        /**
         * OEM信息
         */
        fun handleOemInfo(oemInfo: LoginAccountResponse.LoginOemInfo)

        /**
         * 处理登录结果
         */
        fun onLoginSuccess(userInfo: UserResponse.UserInfo)

    }

    /**
     * sendCode and login take no arguments, so every input has to come from the view getters.
     */
    interface Presenter : MvpPresenter<View> {
        fun sendCode()
        fun login()
        /**
         * oemUid is nullable here, but the activity passes only a checked non-blank id or the id
         * of the single listed OEM.
         */
        fun selectOem(oemUid: String?)
    }
}
