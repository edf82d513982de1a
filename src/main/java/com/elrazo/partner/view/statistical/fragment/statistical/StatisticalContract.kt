/*
 * Pairs the statistics screen's view and presenter types; neither adds members to its base
 * interface.
 */
package com.elrazo.partner.view.statistical.fragment.statistical

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

interface StatisticalContract {

    interface View : MvpView {

    }

    interface Presenter : MvpPresenter<View> {

    }
}
