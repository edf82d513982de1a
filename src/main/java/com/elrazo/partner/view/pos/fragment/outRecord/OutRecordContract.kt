/*
 * Declares the view and presenter roles for a second paged stock-order list: the presenter loads
 * pages, and the view reports its load state and shows a page, an empty state or a message.
 */
package com.elrazo.partner.view.pos.fragment.outRecord

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.business.StockOrderResponse

interface OutRecordContract {

    interface View : MvpView {

        fun getLoadState(): Int

        fun showEmpty()

        fun showMessage(msg: String?)

        fun showOrderList(info: StockOrderResponse.StockOrderInfo, isLastPage: Boolean)

    }

    interface Presenter : MvpPresenter<OutRecordContract.View> {

        fun loadData(canShowLoading: Boolean)

    }

}
