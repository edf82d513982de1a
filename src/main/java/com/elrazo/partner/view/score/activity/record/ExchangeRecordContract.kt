/*
 * Declares the exchange-record list's view and presenter: loadRecords reads getLoadType from the
 * view, and results come back through showOrderList, showEmpty or showMessage.
 */
package com.elrazo.partner.view.score.activity.record

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.business.ProductOrderListResponse

interface ExchangeRecordContract {
    interface View : MvpView {
        fun showMessage(msg: String?)
        fun showOrderList(info: ProductOrderListResponse.ProductOrderListInfo, isEnd: Boolean)
        fun showEmpty()
        fun getLoadType(): Int

    }
    interface Presenter : MvpPresenter<View> {
        fun loadRecords(showLoading: Boolean)
    }
}
