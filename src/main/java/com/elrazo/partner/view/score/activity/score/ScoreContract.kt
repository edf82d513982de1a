/*
 * MVP contract for the score product list: the presenter loads pages and account data and pushes
 * them to the view, which reports its current load state on request.
 */
package com.elrazo.partner.view.score.activity.score

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.score.AvailableScoreProductResponse
import com.elrazo.partner.model.data.score.ScoreAccountResponse

interface ScoreContract {

    interface View : MvpView {
        fun showMessage(msg: String?)
        /**
         * ScoreActivity treats isLastPage true as the last page and turns off load-more.
         */
        fun showScoreProducts(info: AvailableScoreProductResponse.AvailableScoreProductInfo, isLastPage: Boolean)
        fun showEmptyView()
        /**
         * Returns 1, 2 or 3, set by ScoreActivity for a first load, a refresh or a load-more.
         */
        fun getLoadState(): Int
        override fun showErrorMessage(msg: String?)
        fun showScoreAccount(info: ScoreAccountResponse.AvailableScoreProductInfo)
    }

    interface Presenter : MvpPresenter<View> {
        fun onDataLoaded()
        fun loadScoreProducts(showLoading: Boolean)

    }

}
