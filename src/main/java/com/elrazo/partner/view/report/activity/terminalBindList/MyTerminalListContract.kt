/*
 * Links the terminal list screen to its presenter: the presenter loads pages and unbinds by serial
 * number, and the view shows pages, the empty state, errors and unbind results.
 */
package com.elrazo.partner.view.report.activity.terminalBindList

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.business.StockDetailResponse
import com.elrazo.partner.model.data.report.TerminalBindResponse

/**
 * 我的终端
 */
interface MyTerminalListContract {
    interface View : MvpView {
        fun showErrorMsg(msg: String?)
        /**
         * The presenter keeps its page index only when this returns 3.
         */
        fun getLoadState(): Int

        fun showStockDetail(info: StockDetailResponse.StockDetailInfo, last: Boolean)
        fun showEmpty()
        fun showBindError(msg: String?)
        fun onUnbindSuccess(info: TerminalBindResponse.TerminalBindInfo)
    }

    interface Presenter : MvpPresenter<View> {

        fun unbindTerminal(sn: String?)
        fun loadTerminals(showProgress: Boolean)
    }
}
