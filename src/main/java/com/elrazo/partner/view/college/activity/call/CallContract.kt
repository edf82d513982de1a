/*
 * Declares the view and presenter roles of the call screen; neither adds members to its MVP base.
 */
package com.elrazo.partner.view.college.activity.call

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

interface CallContract {
    interface View : MvpView {

    }

    interface Presenter : MvpPresenter<View> {

    }
}
