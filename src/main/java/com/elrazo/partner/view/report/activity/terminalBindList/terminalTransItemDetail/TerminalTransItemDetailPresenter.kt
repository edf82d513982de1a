/*
 * Adds no behaviour beyond BasePresenter, since the detail activity fills its views itself.
 */
package com.elrazo.partner.view.report.activity.terminalBindList.terminalTransItemDetail

import com.elrazo.partner.base.BasePresenter

class TerminalTransItemDetailPresenter : BasePresenter<TerminalTransItemDetailContract.View>(),
        TerminalTransItemDetailContract.Presneter {

}
