/*
 * Links the screen and its presenter: the presenter loads detail for the view's active code, and
 * the view receives either the detail or an error message.
 */
package com.elrazo.partner.view.home.activity.header.hdgz.dbhd

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.hdcx.ActiveDetailResponse

interface DbhdContract {
    interface View : MvpView {
        fun getActiveCode(): String?
        fun showError(msg: String)
        fun showActiveDetail(info: ActiveDetailResponse.ActivateDetailInfo)
    }

    interface Presenter : MvpPresenter<View> {
        fun loadData(showLoading: Boolean)
    }
}
