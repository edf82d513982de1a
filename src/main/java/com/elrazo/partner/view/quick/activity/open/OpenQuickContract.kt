/*
 * Empty contract that links the open screen to its presenter; neither side adds any methods.
 */
package com.elrazo.partner.view.quick.activity.open

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

interface OpenQuickContract {

    interface Presenter : MvpPresenter<View> {

    }

    interface View : MvpView {

    }
}
