/*
 * Declares the two sides of the bank sub-branch screen. The view supplies the bank code, city code
 * and search text and shows the loaded branches or an error, and the presenter loads the branches
 * and forwards filtering.
 */
package com.elrazo.partner.view.report.activity.bank.branch

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.report.QueryBankSubResponse

interface ReportBankBranchContract {

    interface View : MvpView{
        fun getCityCode() : String?
        fun getBankCode() : String?
        fun getSearchText() : String?
        fun showSubBanks(info: QueryBankSubResponse.QueryBankSubInfo)
        /**
         * Filtering runs in the view over its own kept list; the presenter's filterSubBanks only
         * calls this.
         */
        fun filterSubBanks()

        fun showError(msg: String?)
    }

    interface Presenter : MvpPresenter<View>{
        fun loadSubBanks()
        fun filterSubBanks()
    }

}
