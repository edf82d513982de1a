/*
 * Defines the contract between the merchant list screen and its presenter. The presenter only
 * loads. The view both renders results and supplies the page state and the filter values that the
 * presenter reads when it builds each request.
 */
package com.elrazo.partner.view.pos.activity.merchantList

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.MerchantResponse

interface MerchantListContract {
    interface Presenter : MvpPresenter<View> {
        fun loadMerchants(needLoading: Boolean)
    }

    interface View : MvpView {
        /**
         * isLastPage is true when the returned page is the last one.
         */
        fun showMerchants(info: MerchantResponse.MerchantInfo, isLastPage: Boolean)

        fun showError(msg: String?)

        fun getMobile(): String?

        fun getProductSn(): String?

        fun showEmpty()

        fun getDevelopDateBeg(): String?

        fun getDevelopDateEnd(): String?

        fun getPageState(): Int

        fun getDevelopType(): String?

        fun getMerName(): String?
    }
}
