/*
 * Defines the paged trade-list contract: the presenter loads pages, and the view shows them, shows
 * errors or an empty page, and reports what triggered the load.
 */
package com.elrazo.partner.view.pos.fragment.tradeDetail

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.pos.MobilePosPayListResponse

/**
 * @description pos交易明细
 */
interface TradeDetailContract {

    interface View : MvpView {
        /**
         * 显示交易
         */
        fun showTradeList(info: MobilePosPayListResponse.MobilePosPayListInfo, isLastPage: Boolean)

        /**
         * 显示 errorMessage
         */
        fun showMessage(msg: String?)

        /**
         * 空页面显示
         */
        fun showEmptyState()

        /**
         * 获取加载方式
         *
         * 首次加载为 = 1;
         * 下拉刷新 = 2;
         * 上拉加载 = 3;
         */
        fun getRequestMode(): Int
    }

    /**
     * loadTradeList uses the view's request mode to decide whether to restart at the first page.
     */
    interface Presenter : MvpPresenter<View> {

        /**
         * 	"pageIndex":1,     	//  页码
         * 	"pageSize":10      	//  每页条数
         */
        fun loadTradeList(showLoading: Boolean)
    }
}
