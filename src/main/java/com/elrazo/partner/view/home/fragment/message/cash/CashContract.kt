/*
 * Declares empty view and presenter contracts that add nothing to MvpView and MvpPresenter.
 */
package com.elrazo.partner.view.home.fragment.message.cash

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

interface CashContract {

    interface View: MvpView {

    }

    interface Presenter: MvpPresenter<View> {

    }
}
