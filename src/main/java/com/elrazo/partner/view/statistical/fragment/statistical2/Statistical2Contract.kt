/*
 * Pairs the period-tab statistics view and presenter types; neither adds members to its base.
 */
package com.elrazo.partner.view.statistical.fragment.statistical2

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

interface Statistical2Contract {

    interface View : MvpView {

    }

    interface Presenter : MvpPresenter<View> {

    }
}
