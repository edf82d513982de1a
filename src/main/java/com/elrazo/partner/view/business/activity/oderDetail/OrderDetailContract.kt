/*
 * Declares the view and presenter roles pairing the order detail screen with its presenter.
 */
package com.elrazo.partner.view.business.activity.oderDetail

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

interface OrderDetailContract {
    interface Presenter : MvpPresenter<View>

    interface View : MvpView
}
