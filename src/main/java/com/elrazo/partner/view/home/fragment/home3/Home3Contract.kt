/*
 * Defines how the home screen's view and presenter talk to each other. Each presenter load method
 * starts one request. The view then gets either a success callback with the parsed payload or an
 * error callback, which usually carries only a message.
 */
package com.elrazo.partner.view.home.fragment.home3

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.common.VersionResponse
import com.elrazo.partner.model.data.home.AppMenuInfoResponse
import com.elrazo.partner.model.data.home.BannerMouldResponse
import com.elrazo.partner.model.data.home.HomePageAppMenuInfoResponse
import com.elrazo.partner.model.data.home.QueryCltNoticeMagListResponse
import com.elrazo.partner.model.data.mine.OfficeSprataBindCardResponse

interface Home3Contract {

    interface View : MvpView {

        fun showVersion(response: VersionResponse.VersionInfo)

        fun showVersionError(message: String?)

        fun showBanner(response: BannerMouldResponse.BannerMouldInfo)

        fun showBannerError(msg: String?)

        fun showMessage(msg: String?)

        fun showNoticeList(info: QueryCltNoticeMagListResponse.QueryCltNoticeMagListInfo)

        fun showNoticeListError(msg: String?)

        fun showBindCardInfo(data: OfficeSprataBindCardResponse.OfficeSprataBindCardInfo)

        /**
         * Unlike the other error callbacks, this one gets the whole payload rather than just its
         * msg text.
         */
        fun showBindCardError(info: OfficeSprataBindCardResponse.OfficeSprataBindCardInfo)

        fun showHomePageAppMenu(data: HomePageAppMenuInfoResponse.HomePageAppMenuInfo)

        fun showHomePageAppMenuError(msg: String?)

        /**
         * Called once for each entry of a successful menu response, not once per response.
         */
        fun showAppMenu(data: AppMenuInfoResponse.MenuInfo)

    }

    interface Presenter : MvpPresenter<View> {
        fun loadVersionData(loading: Boolean)
        fun loadBannerData()

        fun loadHomeData(loading: Boolean)

        fun loadBusFlagInfo(loading: Boolean)
        fun loadHomePageTab()
        fun loadFastData()
    }
}
