/*
 * Declares the contract between the business item screen and its presenter. The view supplies the
 * parent uid and the current load type, and it receives a page of sub-menus or shops, an empty
 * state or an error. The presenter exposes the two load calls.
 */
package com.elrazo.partner.view.home.fragment.business

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.share.PageBusShopListResponse
import com.elrazo.partner.model.data.home.share.SonMenuListResponse

interface BusinessItemContract {

    interface View: MvpView{

        fun getParentUid(): String?

        fun showEmpty()

        fun showSonMenus(info: SonMenuListResponse.SonMenuInfo, hasReachMax: Boolean)

        fun showBusShops(info: PageBusShopListResponse.SonMenuInfo, hasReachMax: Boolean)

        fun showError(msg: String?)

        override fun showErrorMessage(msg: String?)

        /**
         * The presenter reads this to decide whether to keep or reset its page index; the fragment
         * returns 1, 2 or 3.
         */
        fun getLoadType(): Int
    }

    interface Presenter: MvpPresenter<View>{

        fun loadMenuList(showProgress:Boolean)

        fun loadPage(showProgress: Boolean)
    }
}
