/*
 * Defines the view and presenter roles for the ranking screen. The view supplies the activity code
 * and receives either the ranking info or the error info.
 */
package com.elrazo.partner.view.home.activity.ranking

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.ranking.ActiveRankingResponse

interface RankingContract {

    interface View : MvpView{
        fun getActiveCode(): String?
        fun showRankingInfo(info: ActiveRankingResponse.ActiveRankingInfo)
        fun showRankingError(info: ActiveRankingResponse.ActiveRankingInfo)
    }

    interface Presenter : MvpPresenter<View>{
        fun loadRanking()
    }
}
