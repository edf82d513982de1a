/*
 * Empty MVP view and presenter interfaces that tie the phone-login screen to its presenter.
 */
package com.elrazo.partner.view.user.activity.login.loginPhone

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

interface LoginPhoneContract {
    interface View : MvpView {

    }

    interface Presenter : MvpPresenter<View> {


    }
}
