/*
 * Declares the view and presenter roles for the paged stock detail list; the presenter asks the
 * view for its load type and batch number before each page request.
 */
package com.elrazo.partner.view.business.activity.instockQuantity

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.business.StockOrderDetailResponse

interface InstockQuantityContract {
    interface View: MvpView {
        /**
         * The presenter resets paging to page 1 unless this returns 3 (load more).
         */
        fun getLoadType(): Int
        fun showError(msg:String?)
        fun showEmpty()
        /**
         * isLastPage is true when the page sent is the last one.
         */
        fun showOrderDetail(info: StockOrderDetailResponse.StockOrderDetailInfo, isLastPage: Boolean)
        fun getBatchNo():String?
    }

    interface Presenter: MvpPresenter<View> {

        fun loadData(showLoading: Boolean)
    }
}
