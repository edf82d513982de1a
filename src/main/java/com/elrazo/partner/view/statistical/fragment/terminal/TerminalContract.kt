/*
 * Defines how the terminal statistics screen and its presenter talk: the presenter fetches
 * statistics and reports the result or an error back to the view.
 */
package com.elrazo.partner.view.statistical.fragment.terminal

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.statistical.ProductStatisticsResponse

interface TerminalContract {

    interface View : MvpView {
        fun showError(msg: String)

        fun showStatistics(info: ProductStatisticsResponse.ProductStatisticsInfo)

        fun getCurrentType(): String?
    }

    interface Presenter : MvpPresenter<View> {
        fun fetchStatistics(showLoading: Boolean)
    }
}
