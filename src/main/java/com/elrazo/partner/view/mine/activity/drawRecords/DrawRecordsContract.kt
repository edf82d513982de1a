/*
 * Declares the withdrawal-records page contract: the view reports its load state and shows a page,
 * an empty state or an error, and the presenter loads the next page.
 */
package com.elrazo.partner.view.mine.activity.drawRecords

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.mine.OfficeDrawDetailResponse

/**
 * 提现记录（提现页右上角进入），分页
 */
interface DrawRecordsContract {

    interface View : MvpView {

        /**
         * 1 首次加载，2 下拉刷新，3 加载更多
         */
        fun getLoadState(): Int

        fun showRecords(info: OfficeDrawDetailResponse.OfficeDrawDetailInfo, isLastPage: Boolean)

        fun showEmpty()

        fun showError(msg: String?)
    }

    interface Presenter : MvpPresenter<View> {

        fun loadRecords()
    }
}
