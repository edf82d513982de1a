/*
 * Declares the MVP pair for the merchant-opening screen: the presenter loads merchant status and
 * company real-name data, and the view receives each result or its error.
 */
package com.elrazo.partner.view.merchantAccess

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.home.MerchantStatusResponse
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccountRealNameResponse

interface MerchantAccessContract {

    interface Presenter : MvpPresenter<View> {
        fun loadMerchantStatus()
        fun loadCompanyAccountRealName()
    }

    interface View : MvpView {
        fun showMerchantStatus(info: MerchantStatusResponse.MerchantStatusInfo)
        /**
         * Unlike showError, this gets the whole status info rather than only its message.
         */
        fun showMerchantStatusError(info: MerchantStatusResponse.MerchantStatusInfo)
        fun showError(info: String?)
        fun showCompanyAccountRealName(info: CompanyAccountRealNameResponse.CompanyAccountRealNameItem)
    }
}
