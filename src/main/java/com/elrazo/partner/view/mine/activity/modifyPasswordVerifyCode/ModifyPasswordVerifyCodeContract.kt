/*
 * Contract for the verify-code screen. The view supplies the code type and phone and receives send
 * results; the presenter exposes sendCode.
 */
package com.elrazo.partner.view.mine.activity.modifyPasswordVerifyCode

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.base.VerifyCodeInfo

interface ModifyPasswordVerifyCodeContract {
    interface View : MvpView {
        fun getCodeType(): String
        fun getPhone(): String
        fun onCodeSent(info: VerifyCodeInfo)
        fun onCodeError(info: VerifyCodeInfo)
    }

    interface Prensenter : MvpPresenter<View> {
        fun sendCode()
    }
}
