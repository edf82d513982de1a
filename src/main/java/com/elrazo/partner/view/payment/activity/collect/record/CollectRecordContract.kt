/*
 * Contract for the paged collection-record list: the view reports how a load was triggered and
 * receives a page with a last-page flag, an empty state or an error.
 */
package com.elrazo.partner.view.payment.activity.collect.record

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.quick.OnlineTradeListResponse

/**
 * 收款记录（分页）
 */
interface CollectRecordContract {
    interface View : MvpView {
        /**
         * 1 首次加载，2 下拉刷新，3 加载更多；只有 3 保留页码
         */
        fun getLoadMode(): Int

        fun showRecords(info: OnlineTradeListResponse.OnlineTradeListInfo, isLastPage: Boolean)

        fun showEmpty()

        fun showRecordsError(msg: String?)
    }

    interface Presenter : MvpPresenter<View> {
        fun loadRecords()
    }
}
