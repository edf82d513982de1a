/*
 * Contract for the paged merchant trade screen. The presenter reads the view's pageState and
 * office code to build requests, and answers through showTradeInfo, showEmpty or showError.
 */
package com.elrazo.partner.view.home.activity.header.shjy

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.MerchantTradeResponse

interface ShjyContract {

    interface View : MvpView {

        /** 交易信息显示 */
        fun showTradeInfo(info: MerchantTradeResponse.MerchantTradeInfo, isLastPage: Boolean)

        /** 集团码 */
        fun getOfficeCode2(): String?

        fun showEmpty()

        /** 查询类型 初始化,下拉刷新,上拉加载 */
        val pageState: Int

        /**
         * Holds "1" or "2", as the activity's tab clicks set it.
         */
        val developType: String?


        fun showError(msg: String?)

    }

    interface Presenter : MvpPresenter<View> {

        /**
         * showLoading is passed unchanged to request.
         */
        fun loadTrades(showLoading: Boolean)
    }
}
