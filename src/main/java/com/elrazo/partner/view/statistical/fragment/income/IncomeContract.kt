/*
 * Pairs an income-statistics presenter, which loads earnings on request, with a view that supplies
 * the chosen time tab and shows either the statistics or an error message.
 */
package com.elrazo.partner.view.statistical.fragment.income

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.statistical.EarnStatisticsResponse.EarnStatisticsInfo

/*
 *收益Contract
 */

interface IncomeContract {
    interface Presenter : MvpPresenter<View> {

        /**
         * 收益统计
         */
        fun loadEarnStatistics(isShowDialog: Boolean)
    }

    interface View : MvpView {

        /**
         * 显示收益统计数据
         *
         * @param info EarnStatisticsInfo
         */
        fun showEarnStatistics(info: EarnStatisticsInfo)

        fun showError(msg: String)

        /**
         * Read on every load to build the timeType request parameter.
         */
        fun getTimeType(): String?
    }
}
