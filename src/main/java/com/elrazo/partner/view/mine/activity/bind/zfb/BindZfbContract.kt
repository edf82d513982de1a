/*
 * Pairs a presenter with three argument-free actions and a view that supplies name, account, code
 * and mobile through getters and receives verification-code, office-info and bind results.
 */
package com.elrazo.partner.view.mine.activity.bind.zfb

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.base.VerifyCodeInfo
import com.elrazo.partner.model.data.mine.BindAliPayResponse
import com.elrazo.partner.model.data.mine.OfficeInfoResponse

interface BindZfbContract {

    interface Presenter : MvpPresenter<View> {

        fun sendCode()

        fun confirmBind()

        fun loadOfficeInfo()

    }

    interface View : MvpView {

        fun getName(): String?

        fun getAccount(): String?

        fun getCode(): String?

        fun onBindAliPayResult(info: BindAliPayResponse.BindAliPayInfo)

        fun onOfficeInfoLoaded(info: OfficeInfoResponse.OfficeInfo)

        /**
         * Nullable, so a presenter using it must handle a missing mobile.
         */
        fun getMobile(): String?

        fun onCodeSent(info: VerifyCodeInfo)

        fun showCodeMessage(codeMsg: String)

        fun showVerifyCodeMessage(verifyInfo: VerifyCodeInfo)

        fun showMessage(msg: String?)


    }
}
