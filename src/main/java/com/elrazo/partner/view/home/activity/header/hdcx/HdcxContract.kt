package com.elrazo.partner.view.home.activity.header.hdcx

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.hdcx.ActiveListResponse

interface HdcxContract {
    //Presenter层
    interface Presenter : MvpPresenter<View> {
        /**
         * Fetches a page; showLoading is passed on to request unchanged.
         */
        fun requestData(showLoading: Boolean)
    }

    //视图
    interface View : MvpView {
        fun showMessage(msg: String?)
        fun showEmpty()
        /**
         * isLastPage true when this page is the last one.
         */
        fun showList(info: ActiveListResponse.ActivateListInfo, isLastPage: Boolean)
        /**
         * 3 means load more; any other value makes the presenter start from page 1.
         */
        fun getLoadState():Int
    }
}
