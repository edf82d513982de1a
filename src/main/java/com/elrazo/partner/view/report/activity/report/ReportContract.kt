/*
 * Ties ReportActivity to ReportPresenter. The presenter loads the onboarding channels, and the
 * view shows them or receives an error message.
 */
package com.elrazo.partner.view.report.activity.report

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.pos.MerchantChannelInfoResponse

interface ReportContract {
    interface Presenter : MvpPresenter<View> {
        fun loadChannelInfo()

    }

    interface View : MvpView {
        fun showChannelInfo(info: MerchantChannelInfoResponse.MerchantChannelInfo)

        fun showError(msg: String?)
    }
}
