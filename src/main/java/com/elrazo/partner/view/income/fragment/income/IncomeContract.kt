/*
 * Defines how the income screen and its presenter talk: the presenter loads the office account and
 * the revenue records, then reports back through the view's success and error callbacks.
 */
package com.elrazo.partner.view.income.fragment.income

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.mine.OfficeAccountResponse
import com.elrazo.partner.model.data.mine.RevenueRecordResponse

interface IncomeContract {
    interface View : MvpView {

        override fun showErrorMessage(msg: String?)
        /**
         * Receives the whole failed account reply, not just its message.
         */
        fun showAccountError(info: OfficeAccountResponse.OfficeAccountInfo)
        fun showAccountInfo(info: OfficeAccountResponse.OfficeAccountInfo)
        fun showRevenueRecords(info: RevenueRecordResponse.RevenueRecordInfo)
    }

    interface Presenter : MvpPresenter<IncomeContract.View> {
        fun loadAccountInfo(showLoading: Boolean)
        fun loadRevenueRecords(showLoading: Boolean)
    }
}
