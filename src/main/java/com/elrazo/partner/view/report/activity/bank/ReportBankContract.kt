/*
 * Binds the bank screen's presenter, which fetches and relays filtering, to its view, which
 * renders results or errors.
 */
package com.elrazo.partner.view.report.activity.bank

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.report.QueryBankResponse.QueryBankInfo

interface ReportBankContract {
    interface View: MvpView {
        fun showBankInfo(info: QueryBankInfo)
        fun showError(msg: String?)
        fun getCityCode(): String?
        fun getSearchKeyword(): String?
        fun filterBanks()
    }
    interface Presenter: MvpPresenter<View> {
        fun fetchBanks()
        fun filterBanks()
    }
}
