/*
 * Declares the contract for a paged earnings-detail screen. The view supplies the earning type and
 * the load state, and receives a page of details, an empty signal or a message.
 */
package com.elrazo.partner.view.mine.activity.record.earnDetail

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.mine.OfficeEarnDetailResponse

/**
 * 收益明细（按收益类型分页）
 */
interface EarnDetailContract {

    interface View : MvpView {

        fun getEarnType(): String?

        /**
         * 1 首次加载，2 下拉刷新，3 加载更多
         */
        fun getState(): Int

        fun showDetailList(info: OfficeEarnDetailResponse.OfficeEarnDetailInfo, isLastPage: Boolean)

        fun showEmpty()

        fun showMessage(msg: String?)
    }

    interface Presenter : MvpPresenter<View> {

        fun loadData(showDialog: Boolean)
    }
}
