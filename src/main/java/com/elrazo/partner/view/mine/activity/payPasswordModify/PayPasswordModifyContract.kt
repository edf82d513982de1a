/*
 * Defines the calls between the password screen and its presenter: the presenter pulls the inputs
 * through the four getters and pushes outcomes back through onChangeResult or showError, and
 * submitPassword starts the request.
 */
package com.elrazo.partner.view.mine.activity.payPasswordModify

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

interface PayPasswordModifyContract {
    interface View : MvpView{
        fun onChangeResult(passwdStatus:String?)
        fun showError(msg:String?)
        fun getOldPwd():String?
        fun getNewPwd():String?
        fun getConfirmPwd():String?
        fun getVerifyCode():String?
    }

    interface Presenter : MvpPresenter<View>{
        fun submitPassword()
    }
}
