/*
 * Defines how the stock list screen and its presenter talk. The presenter fetches pages, and the
 * view shows a page, the empty state or a message and reports its current request mode.
 */
package com.elrazo.partner.view.business.activity.brand

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.business.StockInfoResponse

interface BrandContract {
    interface Presenter : MvpPresenter<View> {
        /**
         * 我的库存查询
         */
        fun requestStockList(showLoading:Boolean)
    }
    interface View : MvpView {
        /**
         * 我的库存查询
         */
        fun showStockInfo(info: StockInfoResponse.StockInfo,isLastPage: Boolean)
        /**
         * Called when the reply has no page to show for the current pageIndex.
         */
        fun showEmpty()
        /**
         * 获取当前状态
         */
        fun getRequestMode():Int

        fun showToast2(msg: String?)
    }
    }
