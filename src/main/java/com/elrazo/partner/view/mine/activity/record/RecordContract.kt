/*
 * Defines the income-record screen's contract. The presenter loads records with a refresh flag,
 * and the view supplies its search type and receives either the record data or a message.
 */
package com.elrazo.partner.view.mine.activity.record

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.mine.RevenueRecordResponse

/**
 * 功能描述:个人信息  收入记录
 */

interface RecordContract {
    interface View : MvpView {
        fun showRevenueRecord(info: RevenueRecordResponse.RevenueRecordInfo)

        fun showMessage(msg: String?)

        fun getSearchType(): String?
    }

    interface Presenter : MvpPresenter<View> {

        fun loadRevenueRecord(isRefresh: Boolean)

    }
}
