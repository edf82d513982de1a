/*
 * Declares the calls between the order-record screen and its presenter; the view triggers
 * loadOrders, and the presenter answers with showOrderList, showEmpty or showMessage.
 */
package com.elrazo.partner.view.detection.activity.order

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.business.ProductOrderListResponse

interface DetectionOrderContract{
    interface Presenter : MvpPresenter<View> {
        fun loadOrders(showLoading: Boolean)
    }

    interface View : MvpView {
        fun showMessage(msg: String?)
        /**
         * Returns 1, 2 or 3; only 3 keeps the presenter on its current page.
         */
        fun getLoadState():Int
        fun showEmpty()
        /**
         * isLastPage is true when this is the last page.
         */
        fun showOrderList(info: ProductOrderListResponse.ProductOrderListInfo, isLastPage: Boolean)

    }
}
