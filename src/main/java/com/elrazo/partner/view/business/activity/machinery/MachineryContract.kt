package com.elrazo.partner.view.business.activity.machinery

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.business.StockDetailResponse.StockDetailInfo

interface MachineryContract {
    interface Presenter: MvpPresenter<View> {
        /**
         * showLoading is handed on to subscribe with the request.
         */
        fun loadData(showLoading: Boolean)
    }
    interface View: MvpView {
        fun showError(msg: String?)
        /**
         * isLastPage is true when this response holds the last page.
         */
        fun showData(info: StockDetailInfo, isLastPage: Boolean)
        fun showEmpty()
        /**
         * 1 normal load, 2 pull-to-refresh, 3 load more; any value but 3 restarts at page 1.
         */
        fun getLoadMode():Int
        fun getProductCode():String?
    }
}
