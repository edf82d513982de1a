/*
 * Contract for the rebind-result screen: the presenter fetches the service phone, then calls the
 * view with either the returned number or the default one.
 */
package com.elrazo.partner.view.pos.activity.bindResult

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.mine.OfficeAccountResponse

interface BindResultContract {

    interface View : MvpView {
        fun showDefaultServiceInfo(info: OfficeAccountResponse.OfficeAccountInfo)

        fun showServiceInfo(info: OfficeAccountResponse.OfficeAccountInfo)
    }

    interface Presenter : MvpPresenter<View> {
        fun requestData(showToast: Boolean)
    }
}
