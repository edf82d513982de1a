package com.elrazo.partner.view.mine.activity.integral

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

/**
 * MVP contract for the integral screen; neither its view nor its presenter declares any methods.
 */
interface IntegralContract {
    interface View : MvpView {

    }

    interface Presenter : MvpPresenter<View> {

    }
}
