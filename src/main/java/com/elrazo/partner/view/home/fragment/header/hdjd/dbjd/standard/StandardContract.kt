/*
 * Declares the two sides of a paged device list: the presenter's loadData reads the filters and
 * current load type back from the view, then answers through showDeviceInfo, showEmptyState or
 * showMessage.
 */
package com.elrazo.partner.view.home.fragment.header.hdjd.dbjd.standard

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.hdcx.ActiveDevicelResponse

interface StandardContract {

    interface View : MvpView {

        fun showMessage(msg: String)
        fun getLoadType(): Int
        fun showDeviceInfo(info: ActiveDevicelResponse.ActivateDeviceInfo, isLastPage: Boolean)
        fun showEmptyState()
        fun getStartDate(): String?
        fun getEndDate(): String?
        fun getActiveCode(): String?
    }

    interface Presenter : MvpPresenter<View> {

        fun loadData(refresh: Boolean)
    }
}
