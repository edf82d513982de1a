/*
 * Sets the contract between the partner screen and its presenter: the view shows mine and team
 * partner counts, statistics and their errors, and the presenter loads counts with a mine flag
 * choosing which partner set is queried.
 */
package com.elrazo.partner.view.partner.fragment.partner2

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.DevelopOfficeDetailResponse
import com.elrazo.partner.model.data.statistical.AllStatisticsResponse

/**
 * partner契约类
 */
interface Partner2Contract {
    interface View : MvpView {
        fun showTeamPartnerCount(info: DevelopOfficeDetailResponse.DevelopOfficeDetailInfo)
        /**
         * Error path for the team request; failures of the mine request go to showMinePartnerError
         * instead.
         */
        fun showPartnerError(msg: String?)
        fun showMinePartnerCount(info: DevelopOfficeDetailResponse.DevelopOfficeDetailInfo)
        fun showStatistics(info: AllStatisticsResponse.AllStatisticsInfo)
        fun showStatisticsError(msg: String)
        fun showMinePartnerError(msg: String?)
    }

    interface Presenter : MvpPresenter<View> {
        fun loadTeamCount(mine: Boolean)
        fun loadOfficeList(mine: Boolean)
    }

}
