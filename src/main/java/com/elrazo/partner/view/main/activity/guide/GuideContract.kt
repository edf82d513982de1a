/*
 * Contract between the guide screen and its presenter: the presenter loads guide content and an
 * office configuration, and the view receives either the guide info or an error message.
 */
package com.elrazo.partner.view.main.activity.guide

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.main.WelcomeMouldResponse

interface GuideContract {

    interface View : MvpView {

        fun showWelcomeMould(map:WelcomeMouldResponse.WelcomeMouldInfo)

        fun showWelcomeError(msg: String?)
    }

    interface Presenter : MvpPresenter<GuideContract.View> {

        /**
         * * 引导页
         * */
        fun loadWelcomeMould(type: String)

        fun loadOfficeConfig()
    }
}
