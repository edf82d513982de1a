/*
 * Defines the terminal-binding screen contract: the view supplies the typed serial number and
 * receives a successful bind result, while the presenter submits the bind.
 */
package com.elrazo.partner.view.report.activity.terminalBindList.bindTerminal

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.report.TerminalBindResponse

interface TerminalBindContract {

    interface View : MvpView {

        fun getTerminalSn(): String


        fun onBindSuccess(info: TerminalBindResponse.TerminalBindInfo)
    }

    interface Presenter : MvpPresenter<View> {

        fun submitBind()
    }
}
