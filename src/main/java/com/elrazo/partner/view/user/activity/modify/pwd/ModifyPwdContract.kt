/*
 * Defines the calls between the password-change screen and its presenter: field getters and result
 * callbacks on the view, send-code and confirm actions on the presenter; sendSuccess defaults
 * isFinish to false.
 */
package com.elrazo.partner.view.user.activity.modify.pwd

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.base.VerifyCodeInfo

interface ModifyPwdContract {

    interface View: MvpView{

        fun showMessage(info: VerifyCodeInfo )

        fun sendSuccess(info: VerifyCodeInfo , isFinish:Boolean = false)

        fun getCode():String

        fun getOldPwd():String

        fun getNewPwd():String

        fun getConfirmPwd():String
    }

    interface Presenter : MvpPresenter<View> {

        //获取验证码
        fun sendCode()

        //确认修改
        fun confirmModify()
    }
}
