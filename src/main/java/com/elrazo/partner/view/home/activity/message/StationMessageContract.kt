/*
 * Declares an empty view and presenter pair for the message screen.
 */
package com.elrazo.partner.view.home.activity.message

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

interface StationMessageContract {
    interface View : MvpView

    interface Presenter : MvpPresenter<View>
}
