/*
 * Defines the presenter and view pair for deal statistics: the presenter loads data for the view's
 * selected tab, and the view shows either the results or an error message.
 */
package com.elrazo.partner.view.statistical.fragment.trade

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.statistical.DealStatisticsResponse

interface TradeContract {

    interface Presenter : MvpPresenter<View> {
        fun loadStatistics(isManual: Boolean)
    }

    interface View : MvpView {
        fun showStatistics(info: DealStatisticsResponse.DealStatisticsInfo)
        fun showError(msg: String)
        /**
         * Returns the tab index as a string, which the presenter maps to a timeType.
         */
        fun getSelectedIndex(): String?
    }

}
