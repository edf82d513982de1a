/*
 * Declares the contract for a paged trade-record list. The view reports which load mode is active
 * and receives a page, an empty state or an error. The presenter loads pages on request.
 */
package com.elrazo.partner.view.quick.fragment.records

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.quick.OnlineTradeListResponse

interface TradeRecordsContract {
    interface View : MvpView {
        fun getLoadMode(): Int
        fun showTradeList(tradeListInfo: OnlineTradeListResponse.OnlineTradeListInfo, isLastPage: Boolean)

        fun showEmpty()

        fun showTradeError(tradeListInfo: OnlineTradeListResponse.OnlineTradeListInfo)
    }

    interface Presenter : MvpPresenter<View> {
        fun loadTrades(isRefresh: Boolean)
    }
}
