/*
 * Pairs the login choice view with its presenter. The presenter fetches a welcome template by
 * type, and the view shows either the template or an error.
 */
package com.elrazo.partner.view.user.activity.choice

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.main.WelcomeMouldResponse

interface ChoiceLoginContract {
    interface View :MvpView{
        fun showWelcomeMould(info: WelcomeMouldResponse.WelcomeMouldInfo)
        fun showError(msg: String?)
    }
    interface Presenter:MvpPresenter<View>{
        fun requestWelcomeMould(type: String)
    }
}
