/*
 * Defines the view and presenter pair for the team merchant list: on each load the presenter reads
 * the search conditions and the load type from the view, then sends back a page of merchants, an
 * error or an empty state.
 */
package com.elrazo.partner.view.home.fragment.header.merchantList.team

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.MerchantResponse

interface TeamContract {

    interface View : MvpView {
        fun getPhone(): String?
        fun showMerchantInfo(merchantInfo: MerchantResponse.MerchantInfo, isLastPage: Boolean)
        fun showError(msg: String?)
        fun showEmpty()
        fun getTerminalNum(): String?
        fun getDevelopType(): String?
        fun getLoadType(): Int
        fun getStartTime(): String?
        fun getEndTime(): String?
        fun getMerchantName(): String?
    }

    interface Presenter : MvpPresenter<View> {
        fun loadMerchants(isShowLoading: Boolean)
    }
}
