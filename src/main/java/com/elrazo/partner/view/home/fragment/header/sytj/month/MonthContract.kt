/*
 * Declares empty MVP view and presenter interfaces that pair MonthFragment with MonthPresenter.
 */
package com.elrazo.partner.view.home.fragment.header.sytj.month

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

interface MonthContract {
    interface Presenter : MvpPresenter<View> {

    }

    interface View : MvpView {

    }
}
