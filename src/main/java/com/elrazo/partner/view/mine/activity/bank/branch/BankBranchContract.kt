/*
 * Declares how the sub-branch picker screen and its presenter talk to each other. The presenter
 * loads or filters the list. The view supplies codes, search text and credentials, and displays
 * results or errors.
 */
package com.elrazo.partner.view.mine.activity.bank.branch

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.mine.BankResponse

interface BankBranchContract {

    interface Presenter : MvpPresenter<View> {

        fun loadBanks()
        fun filterBanks()
    }

    interface View : MvpView {

        fun getBankCode(): String?

        fun getCityCode(): String?

        fun showBankInfo(info: BankResponse.BankInfo)

        fun showLoadError(msg: String?)

        /**
         * Called back by Presenter.filterBanks; it filters the view's cached list and makes no
         * network request.
         */
        fun filterBanks()

        fun getSearchText(): String?

        fun getComeFrom(): String?

        fun getToken3(): String?

        fun getOfficeCode4(): String?
    }

}
