/*
 * Defines the contract for a paged list of devices: the presenter pulls the date range, active
 * code and load type from the view. It then pushes a page of data, an empty state or an error
 * message back.
 */
package com.elrazo.partner.view.home.fragment.header.hdjd.ktjd.pass

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.hdcx.ActiveDevicelResponse

interface PassContract {

    interface View : MvpView {
        fun getEndTime(): String?
        fun showData(info: ActiveDevicelResponse.ActivateDeviceInfo, isLastPage: Boolean)
        fun getActiveCode(): String?
        fun getStartTime(): String?
        fun getLoadType(): Int
        fun showEmpty()
        fun showError(msg:String)
    }
    interface Presenter : MvpPresenter<View>{
        fun loadData(showLoading: Boolean)
    }

}
