/*
 * Contract between the out-record screen and its presenter: the presenter loads a page, and the
 * view shows pages, messages or an empty state and reports its load type.
 */
package com.elrazo.partner.view.business.activity.outRecord

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.business.StockOrderResponse

interface OutRecordContract {
    interface Presenter : MvpPresenter<View> {
        fun loadData(showLoading:Boolean)
    }

    interface View : MvpView {
        fun showMessage(msg: String?)
        fun showEmpty()
        /**
         * isLastPage is true when this page is the last one.
         */
        fun showStockOrder(info: StockOrderResponse.StockOrderInfo,isLastPage:Boolean)
        fun getLoadType(): Int
    }
}
