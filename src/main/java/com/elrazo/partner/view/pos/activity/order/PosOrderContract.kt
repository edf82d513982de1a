/*
 * Declares what the POS order screen exposes to its presenter, including its current page state,
 * and the presenter's single loadOrders entry point.
 */
package com.elrazo.partner.view.pos.activity.order

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.MerchantTradeResponse

interface PosOrderContract {

    interface View : MvpView {

        fun getPageState():Int

        fun showOrders(info: MerchantTradeResponse.MerchantTradeInfo, isLastPage: Boolean)

        fun showError(msg: String?)

        fun showEmpty()
    }

    interface Presenter : MvpPresenter<View> {

        fun loadOrders(showLoading: Boolean)

    }

}
