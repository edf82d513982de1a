/*
 * Declares the view and presenter pair for a paged revenue list. The presenter loads office
 * earnings or merchant trades one page at a time. It calls back into the view with each page, an
 * end flag, an empty state or an error message.
 */
package com.elrazo.partner.view.home.fragment.header.hbxq.revenue

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.MerchantTradeResponse
import com.elrazo.partner.model.data.mine.OfficeEarnDetailResponse

interface RevenueContract {
    interface View : MvpView {

        fun getDevelopType(): String?
        override fun getOfficeCode(): String?
        fun getLoadState(): Int
        fun showMerchantTradeInfo(info: MerchantTradeResponse.MerchantTradeInfo, isEnd: Boolean)
        fun showOfficeEarnDetail(info: OfficeEarnDetailResponse.OfficeEarnDetailInfo, isEnd: Boolean)
        fun showMerchantError(msg: String?)
        fun showOfficeError(msg: String?)
        fun showEmpty()
    }

    interface Presenter : MvpPresenter<View> {
        fun loadOfficeEarnDetail(showLoading: Boolean)
        fun loadMerchantTrade(showLoading: Boolean)
    }
}
