/*
 * The view supplies the selected time range and receives either the statistics or an error
 * message, while the presenter loads the statistics.
 */
package com.elrazo.partner.view.serviceProvider.fragment.main

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.serviceProvider.StatisticsForServiceOfficeResponse

interface SerProHomeContract {
    interface View : MvpView {
        fun getTimeType(): String
        fun showStatistics(info: StatisticsForServiceOfficeResponse.StatisForServiceInfo)

        fun showError(msg: String)

    }

    interface Presenter : MvpPresenter<View> {
        fun loadStatistics(showLoading: Boolean)
    }
}
