/*
 * Empty view and presenter contract for the purchase screen.
 */
package com.elrazo.partner.view.home.activity.header.spcg

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

interface SpcgContract{
    interface View : MvpView {

    }
    interface Presenter : MvpPresenter<View> {

    }
}
