/*
 * Pairs the office statistics view with its presenter: the presenter reads the view's selected
 * time tab and replies through showStatistics or showError.
 */
package com.elrazo.partner.view.statistical.fragment.partner

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.statistical.OfficeStatisticsResponse

interface PartnerContract {

    interface View : MvpView {

        fun getTimeType():String?

        fun showError(msg: String)

        fun showStatistics(info: OfficeStatisticsResponse.OfficeStatisticsInfo)

    }

    interface Presenter : MvpPresenter<View> {

        fun loadStatistics(isLoading: Boolean)

    }
}
