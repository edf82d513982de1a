/*
 * Pairs a paged device-list view with its presenter: the view supplies the active code, date range
 * and load type, and receives result pages, messages or an empty state.
 */
package com.elrazo.partner.view.home.fragment.header.hdjd.ktjd.flunk

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.hdcx.ActiveDevicelResponse

interface FlunkContract {
    interface View : MvpView {
        fun getActiveCode(): String?

        fun getStartDate(): String?

        fun getEndDate(): String?

        fun getLoadType():Int

        fun showDeviceList(data: ActiveDevicelResponse.ActivateDeviceInfo,isLastPage:Boolean)

        fun showMessage(msg:String)

        fun showEmptyView()
    }

    interface Presenter : MvpPresenter<View> {
        fun loadData(showLoading:Boolean)
    }
}
