/*
 * Declares both sides of a paged team list screen. The presenter reads paging, search and status
 * filters from the view when loading. It calls the view back with a page, an empty result,
 * messages or the OEM status.
 */
package com.elrazo.partner.view.home.fragment.header.hbgl.team

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.DevelopOfficeDetailResponse

interface TeamContract {
    interface View: MvpView {
        fun showDevelopOfficeDetail(
            info: DevelopOfficeDetailResponse.DevelopOfficeDetailInfo,
            isLastPage: Boolean
        )

        fun showEmpty()

        fun getPageType(): Int
        fun getSearchType(): String?
        fun getOfficeBusStatus(): String?
        fun showMessage(msg: String?)
        fun showOemStatus(showStatus: String?)
        fun showOemQueryFailure(msg: String?)
    }

    interface Presenter: MvpPresenter<View> {
        fun loadData(showLoading: Boolean)
        fun queryOemStatus()
    }
}
