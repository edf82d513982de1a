/*
 * Contract for the member order list. The view reports its load state, and the presenter answers
 * with one page, marked last or not, or with the empty state.
 */
package com.elrazo.partner.view.business.fragment.tradeOrder.member

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.business.MemberOrderResponse

interface MemberContract {

    interface View : MvpView {
        /**
         * 1 首次加载，2 下拉刷新，3 加载更多
         */
        fun getLoadState(): Int
        fun showOrderList(info: MemberOrderResponse.MemberOrderInfo, isLastPage: Boolean)
        fun showEmpty()
    }

    interface Presenter : MvpPresenter<View> {
        fun loadOrders(showLoading: Boolean)
    }
}
