/*
 * Declares empty view and presenter contracts for the list screen, adding nothing beyond the base
 * interfaces.
 */
package com.elrazo.partner.view.home.activity.header.jfsc

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

interface JfscContract {

    interface  Presenter : MvpPresenter<View> {

    }

    interface View : MvpView {


    }

}
