/*
 * Declares the referrer screen's contract: the presenter requests office info, and the view
 * receives either that info or an error message to show.
 */
package com.elrazo.partner.view.mine.activity.myReferences

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.mine.OfficeInfoResponse

interface MyReferencesContract {
    interface View: MvpView {
        fun showMessage(msg: String)
        fun showOfficeInfo(officeInfo: OfficeInfoResponse.OfficeInfo)
    }

    interface Presenter: MvpPresenter<View> {
        fun requestOfficeInfo()
    }
}
