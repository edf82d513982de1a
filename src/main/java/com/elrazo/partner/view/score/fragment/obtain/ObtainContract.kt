package com.elrazo.partner.view.score.fragment.obtain

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.score.ScoActiveOemInfoListResponse

interface ObtainContract {
    interface Presenter : MvpPresenter<View> {
        fun loadData()
    }

    interface View : MvpView{
        /**
         * isLastPage is true when the page just loaded is the last one, so load more is turned off.
         */
        fun showOemInfo(info: ScoActiveOemInfoListResponse.ScoActiveOemInfo, isLastPage: Boolean)
        fun showEmptyView()
        fun showError(msg: String?)
        /**
         * Returns 1, 2 or 3 as in the fragment; the presenter resets paging unless it is 3.
         */
        fun getLoadState(): Int
    }
}
