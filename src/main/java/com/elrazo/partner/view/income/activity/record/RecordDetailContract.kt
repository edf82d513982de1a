/*
 * Declares the contract between the record detail screen and its presenter. The presenter loads
 * revenue records or paged expenditure records, then reports results, errors or an empty state
 * back through View. To build each request, it reads the view's load state and time type.
 */
package com.elrazo.partner.view.income.activity.record

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.mine.ExpenditureRecordResponse
import com.elrazo.partner.model.data.mine.RevenueRecordResponse

interface RecordDetailContract {

    interface View : MvpView {

        /**
         * 显示收益记录条目
         */
        fun showRevenueRecords(info: RevenueRecordResponse.RevenueRecordInfo)

        /**
         * 显示收益记录错误
         */
        fun showRevenueError(msg: String?)

        fun showEmpty()

        /**
         * Returns 1, 2 or 3 for initial load, refresh and load-more. Only 3 lets the presenter
         * keep its current page.
         */
        fun getLoadState() : Int

        /**
         * 显示支出记录条目
         */
        fun showExpenditureRecords(info: ExpenditureRecordResponse.ExpenditureRecordInfo, isLastPage:Boolean)

        /**
         * 显示支出记录错误
         */
        fun showExpenditureError(msg: String?)

        /**
         * 获取时间类型
         */
        fun getTimeType():String?
    }

    interface Presenter : MvpPresenter<View> {


        /**
         * 加载支出明细
         */
        fun loadExpenditureRecords(showLoading: Boolean)

        /**
         * 加载收益明细
         */
        fun loadRevenueRecords(showLoading: Boolean)
    }
}
