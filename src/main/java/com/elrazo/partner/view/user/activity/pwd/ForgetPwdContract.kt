/*
 * Defines the MVP pair for resetting a forgotten password. The View supplies form values and
 * device details when the presenter asks and receives send, reset, OEM and error results, while
 * the Presenter exposes the three actions the screen triggers.
 */
package com.elrazo.partner.view.user.activity.pwd

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.base.VerifyCodeInfo
import com.elrazo.partner.model.data.user.LoginAccountResponse

interface ForgetPwdContract {
    interface View : MvpView {

        fun getPhone(): String

        fun getCode(): String

        fun getPassword(): String

        fun getConfirmPassword(): String

        /**
         * isFinish defaults to false for a code send; the presenter passes true when a reset
         * succeeded.
         */
        fun onSendSuccess(info: VerifyCodeInfo, isFinish: Boolean = false)

        fun getDeviceSn(): String?

        fun getIsService(): String?

        fun getDeviceType(): String?

        fun getDeviceOsVersion(): String?

        fun getDeviceLocation(): String?

        fun showSendFailed(info: VerifyCodeInfo)

        /**
         * OEM uid chosen earlier, sent with the reset request.
         */
        fun getOemUid2():String?

        fun showOemList(info : LoginAccountResponse.LoginOemInfo)


        fun showError(msg: String?)


    }

    /**
     * Each action reads its inputs back from the View rather than taking them as arguments, apart
     * from the OEM uid for sendVerifyCode.
     */
    interface Presenter : MvpPresenter<View> {
        fun sendVerifyCode(oemUid: String?)

        fun resetPassword()

        fun resetDevicePassword()

    }
}
