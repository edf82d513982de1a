/*
 * Defines how the footer list screen and its presenter talk. The presenter reads the parent uid
 * and load mode from the view when a load starts. It then sends back a sub-menu or shop page with
 * a last-page flag, clears the list, or passes an error message.
 */
package com.elrazo.partner.view.home.fragment.footer

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.share.PageBusShopListResponse
import com.elrazo.partner.model.data.home.share.SonMenuListResponse

interface FooterItemContract {
    interface View : MvpView {
        fun getParentUid(): String?
        fun showMenuList(info: SonMenuListResponse.SonMenuInfo, isLastPage: Boolean)
        /**
         * isLastPage is true when the presenter has reached the last page.
         */
        fun showBusShopList(info: PageBusShopListResponse.SonMenuInfo, isLastPage: Boolean)

        fun clearData()
        fun showMenuError(msg: String?)
        fun showShopError(msg: String?)
        /**
         * The fragment returns 1, 2 or 3 here. Only 3 keeps the presenter's page index.
         */
        fun getLoadMode(): Int
    }

    interface Presenter : MvpPresenter<View> {
        fun loadShopPage(showLoading: Boolean)
        fun loadSubMenus(showLoading: Boolean)
    }
}
