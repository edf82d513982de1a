/*
 * Defines the link between the points detail screen and its presenter. The view exposes its filter
 * and load mode and receives details, totals, messages, and empty or error states.
 */
package com.elrazo.partner.view.score.activity.mineScore

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.score.ScoreAccountDetailResponse
import com.elrazo.partner.model.data.score.ScoreAccountResponse

interface MineScoreContract {

    interface View : MvpView {
        fun getCurrentScoreType(): String?

        fun showMessage(msg: String?)

        fun showScoreDetail(info: ScoreAccountDetailResponse.ScoreAccountDetailInfo, isEnd: Boolean)

        fun showEmpty()

        fun getLoadType(): Int

        fun showError(msg: String?)

        fun showScore(info: ScoreAccountResponse.AvailableScoreProductInfo)
    }

    interface Presenter : MvpPresenter<View> {
        /**
         * MineScoreActivity passes true for the first load, refresh and load-more, and false after
         * resetPaging when the filter changes.
         */
        fun loadScoreDetail(fromInitLoad: Boolean)

        fun setLoading(loading: Boolean)

        fun resetPaging()
    }
}
