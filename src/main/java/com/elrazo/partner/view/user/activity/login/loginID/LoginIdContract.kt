/*
 * Sets the contract between the login screen and its presenter. The presenter starts the two login
 * requests, and the view reports their results and supplies the form and device values that go
 * into each request.
 */
package com.elrazo.partner.view.user.activity.login.loginID

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.user.LoginAccountResponse
import com.elrazo.partner.model.data.user.UserResponse

interface LoginIdContract {

    /**
     * The getters are read at the moment each request is built, not cached.
     */
    interface View : MvpView {
        fun onLoginSuccess(userInfo: UserResponse.UserInfo)

        fun onOemInfoLoaded(oemInfo: LoginAccountResponse.LoginOemInfo)

        fun onLoginError(msg: String?)

        fun onUserInfoError(userInfo: UserResponse.UserInfo)

        fun getPhone(): String

        fun getPassword(): String

        fun getDeviceSn(): String?

        fun getDeviceType(): String?

        fun getDeviceOsVersion(): String?

        fun getDeviceLocation(): String?
    }

    /**
     * login fetches the OEM list; loginWithOemUid logs in for one chosen OEM.
     */
    interface Presenter : MvpPresenter<View> {
        fun login()

        fun loginWithOemUid(oemUid: String?)
    }

}
