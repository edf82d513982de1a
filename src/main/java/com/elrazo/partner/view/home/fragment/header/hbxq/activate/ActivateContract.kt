/*
 * Defines how the activation list screen and its presenter talk: the presenter reads filters and
 * the load state from the view, then sends back merchant pages, an empty state or a message.
 */
package com.elrazo.partner.view.home.fragment.header.hbxq.activate

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.MerchantResponse

interface ActivateContract {

    interface View : MvpView {
        /**
         * Returns 1, 2 or 3 for first load, refresh or load more; the presenter keeps its page
         * index only on 3.
         */
        fun getLoadState(): Int

        override fun getOfficeCode(): String?

        fun getDevelopType(): String?

        fun getMerOpenStatus(): String?

        fun showMerchantInfo(info: MerchantResponse.MerchantInfo, isEnd: Boolean)

        override fun showToast(msg: String?)

        fun showEmpty()
    }


    interface Presenter : MvpPresenter<View> {
        fun loadActivateList(showProgress: Boolean)
    }
}
