/*
 * Defines the calls between the share-template screen and its presenter: the presenter loads data,
 * and the view shows results, messages or an empty state.
 */
package com.elrazo.partner.view.share.copywriting

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.ShareMouldResponse

/**
 * 分享文案
 */
interface ShareCopywritingContract {
    interface View : MvpView{
        fun showMessage(msg: String?)

        fun showShareInfo(info: ShareMouldResponse.ShareMouldInfo, isLastPage: Boolean)

        fun showEmpty()

        /**
         * Lets the presenter read the view's page mode.
         */
        fun getPage(): Int
    }

    interface Presenter : MvpPresenter<View>{
        fun loadData(showLoading: Boolean)
    }
}
