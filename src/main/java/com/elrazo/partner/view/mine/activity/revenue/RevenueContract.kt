/*
 * Contract for the earnings screen: the presenter loads the account, and the view receives either
 * the account info or an error message.
 */
package com.elrazo.partner.view.mine.activity.revenue

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.mine.OfficeAccountResponse

/**
 * 我的收益：账户各项金额
 */
interface RevenueContract {

    interface View : MvpView {

        fun showAccount(info: OfficeAccountResponse.OfficeAccountInfo)

        fun showError(msg: String?)
    }

    interface Presenter : MvpPresenter<View> {

        fun loadAccount()
    }
}
