/*
 * Defines how the shopping cart list screen and its presenter talk to each other. The presenter
 * pulls the paging mode and the item being changed from the view through getters. It pushes list
 * pages, the empty state, messages and cart-change results back to the view.
 */
package com.elrazo.partner.view.home.fragment.header.spcg.shopping

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.OperCartOrderResponse
import com.elrazo.partner.model.data.home.ShoppingResponse

interface ShoppingContract {

    interface View : MvpView {

        /**
         * Returns the paging mode, 1, 2 or 3. The presenter keeps its page index only when this is
         * 3.
         */
        fun getPageState(): Int
        /**
         * 获取当前商品
         */
        fun getProductCode(): String?
        /**
         * 获取当前购买数量
         */
        fun getActualCnt(): String?
        /**
         * 当前订单ID
         */
        fun getCartOrderCode(): String?

        fun showShoppingInfo(info: ShoppingResponse.ShoppingInfo, lastPage: Boolean)
        fun showEmpty()
        fun showMessage(message: String?)
        fun onCartOrderSuccess(info: OperCartOrderResponse.OperCartOrderInfo)
        fun showCartError(msg: String?)
    }

    interface Presenter : MvpPresenter<View> {
        fun requestList(showLoading: Boolean)
        fun requestUpdateCart(operType: String, showLoading: Boolean)
    }

}
