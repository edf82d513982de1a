/*
 * Declares empty MVP view and presenter interfaces that pair TodayFragment with TodayPresenter.
 */
package com.elrazo.partner.view.home.fragment.header.sytj.today

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

interface TodayContract {
    interface Presenter : MvpPresenter<View> {

    }

    interface View : MvpView {

    }
}
