/*
 * Declares the view and presenter types for the mine screen, adding nothing to MvpView and
 * MvpPresenter.
 */
package com.elrazo.partner.view.quick.fragment.mine

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

interface QuickMineContract {
    interface View : MvpView
    interface Presenter : MvpPresenter<View>
}
