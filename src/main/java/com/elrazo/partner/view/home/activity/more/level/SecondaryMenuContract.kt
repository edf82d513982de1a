/*
 * Declares empty view and presenter contracts that SecondaryMenuActivity and
 * SecondaryMenuPresenter implement.
 */
package com.elrazo.partner.view.home.activity.more.level

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

interface SecondaryMenuContract {
    interface View : MvpView {
    }

    interface Presenter : MvpPresenter<View> {
    }
}
