/*
 * Defines the account screen contract: the presenter fetches office account info, and the view
 * gets it back either to display or, on a failed code, to show its message.
 */
package com.elrazo.partner.view.detection.fragment.me

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.mine.OfficeAccountResponse

interface DetectionMineContract {
    interface View : MvpView {
        fun showError(accountInfo: OfficeAccountResponse.OfficeAccountInfo)
        fun showAccountInfo(accountInfo: OfficeAccountResponse.OfficeAccountInfo)
    }

    interface Presenter : MvpPresenter<View> {
        fun requestAccountInfo(showLoading: Boolean)
    }
}
