/*
 * Contract for one page of a stock list. The view supplies the product, activation status and load
 * state; the presenter loads pages and calls back with rows or an empty result.
 */
package com.elrazo.partner.view.business.fragment.stock

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.business.StockDetailResponse

interface StockContract {

    interface View : MvpView {
        fun getProductCode(): String?
        /**
         * "1" 已激活，"0" 未激活
         */
        fun getMerOpenStatus(): String
        /**
         * 1 首次加载，2 下拉刷新，3 加载更多
         */
        fun getLoadState(): Int
        /**
         * isLastPage tells the view to stop offering load-more. info.resultList holds the rows of
         * the page.
         */
        fun showStockList(info: StockDetailResponse.StockDetailInfo, isLastPage: Boolean)
        fun showEmpty()
    }

    interface Presenter : MvpPresenter<View> {
        fun loadData(showLoading: Boolean)
    }
}
