/*
 * Contract for setting the payment password: the view hands over the verification code and the new
 * password, and receives the server's password status or an error message.
 */
package com.elrazo.partner.view.mine.activity.payPasswordSetting

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

/**
 * 设置（codeType 13）或找回后重设（codeType 15）交易密码，验证码来自上一步的短信验证
 */
interface PayPasswordSettingContract {

    interface View : MvpView {

        fun getVerifyCode(): String?

        fun getNewPwd(): String?

        /**
         * passwdStatus："0" 成功，"1" 复杂度不够，"2" 异常
         */
        fun onSettingResult(passwdStatus: String?)

        fun showError(msg: String?)
    }

    interface Presenter : MvpPresenter<View> {

        fun submitPassword()
    }
}
