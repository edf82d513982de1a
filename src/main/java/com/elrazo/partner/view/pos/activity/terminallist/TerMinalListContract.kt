/*
 * Empty MVP contract that pairs the terminal-list view and presenter, with no methods added to
 * either.
 */
package com.elrazo.partner.view.pos.activity.terminallist

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

interface TerMinalListContract {
    interface View : MvpView {
    }
    interface Presenter : MvpPresenter<View> {
    }
}
