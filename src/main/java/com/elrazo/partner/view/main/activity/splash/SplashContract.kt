/*
 * Defines the splash contract: the presenter loads welcome data for a type string and answers the
 * view with either the loaded info or a failure message.
 */
package com.elrazo.partner.view.main.activity.splash

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.main.WelcomeMouldResponse

interface SplashContract {

    interface View : MvpView {

        fun onWelcomeMouldLoaded(info: WelcomeMouldResponse.WelcomeMouldInfo)

        fun onWelcomeMouldFailed(msg: String?)

    }

    interface Presenter : MvpPresenter<View> {

        fun loadWelcomeMould(type: String)

    }

}
