/*
 * Declares empty view and presenter roles for the read-only transaction detail screen.
 */
package com.elrazo.partner.view.report.activity.terminalBindList.terminalTransItemDetail

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

interface TerminalTransItemDetailContract {

    interface View : MvpView {

    }

    interface Presneter : MvpPresenter<View> {

    }
}
