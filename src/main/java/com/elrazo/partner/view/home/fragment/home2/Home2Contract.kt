/*
 * Declares the contract between the second home screen and its presenter. Each Presenter load
 * method starts one request. Each result comes back through an on-prefixed success callback or a
 * show...Error callback on View. Some results share a callback: onBusShopList serves two loaders.
 * The view also supplies values the presenter reads while building requests, such as getQrCodeUrl.
 */
package com.elrazo.partner.view.home.fragment.home2

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.BannerMouldResponse
import com.elrazo.partner.model.data.home.HomePageAppMenuInfoResponse
import com.elrazo.partner.model.data.home.PageCltOfficeMsgListResponse
import com.elrazo.partner.model.data.home.QueryCltNoticeMagListResponse
import com.elrazo.partner.model.data.home.home.HomePayPasswdQuery
import com.elrazo.partner.model.data.home.home.MerchantStatusResponse
import com.elrazo.partner.model.data.home.share.PageBusShopListResponse
import com.elrazo.partner.model.data.payment.aggregate.PayInfoResponse
import com.elrazo.partner.model.data.payment.card.QueryOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.payment.scanning.QueryUnionResponse
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccountRealNameResponse
import com.elrazo.partner.model.data.verify.CheckNeedUpdateRealAuthStatResponse

interface Home2Contract {

    interface View : MvpView {

        fun onCompanyAccountRealName(item: CompanyAccountRealNameResponse.CompanyAccountRealNameItem)

        fun onPayPasswdQuery(item: HomePayPasswdQuery.HomePayPasswdQueryItem)

        fun onMerchantStatus(item: MerchantStatusResponse.MerchantStatusInfo)

        fun onBanner(item: BannerMouldResponse.BannerMouldInfo)

        fun onOfficeMsgList(response: PageCltOfficeMsgListResponse.PageCltOfficeMsgListInfo)

        /**
         * msg is taken from the response data's msg field and may be null.
         */
        fun showOfficeMsgError(msg: String?)

        fun onNoticeList(item: QueryCltNoticeMagListResponse.QueryCltNoticeMagListInfo)

        fun showNoticeError(msg: String?)

        /**
         * Called only when the outer response code is "0000", unlike the other success callbacks,
         * which test the data's code.
         */
        fun onPayInfo(item: PayInfoResponse.PayInfo)

        /**
         * Declared non-null, unlike most error callbacks, so the msg passed in from the data must
         * also be non-null.
         */
        fun showPayInfoError(msg: String)

        fun onRealAuthStatus(item: CheckNeedUpdateRealAuthStatResponse.CheckNeedUpdateRealAuthStatInfo)

        fun showRealAuthError(msg: String?)

        fun showCompanyAccountRealNameError(msg: String?)

        fun showPayPasswdError(msg: String?)

        fun onAppMenuInfo(homePageAppMenuInfo: HomePageAppMenuInfoResponse.HomePageAppMenuInfo)

        fun showAppMenuError(msg: String?)

        fun showMerchantStatusError(msg: String?)

        fun onOnlineOfficeBankcard(item: QueryOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo)

        fun showOnlineOfficeBankcardError(msg: String)

        /**
         * Reached through loadPaymentQrCode, whose query result arrives as a QueryUnionResponse.
         */
        fun onQueryUnion(item: QueryUnionResponse.QueryUnionInfo)

        fun showQueryUnionError(msg: String?)

        /**
         * Receives results from both loadBusinessShops and loadSubMenus, with nothing marking
         * which request produced them.
         */
        fun onBusShopList(item: PageBusShopListResponse.SonMenuInfo)

        fun showBusShopError(msg: String?)

        fun showBannerError(msg: String?)

        /**
         * Read by loadPaymentQrCode and sent as the qrCodeUrl parameter; a null return is sent as
         * null.
         */
        fun getQrCodeUrl(): String?

        fun getFootBusinessUid(): String?
    }

    interface Presenter : MvpPresenter<View> {

        fun loadCompanyAccountRealName()

        fun loadPayPasswdStatus()

        fun loadAppMenu()

        /**
         * showLoading is passed straight to the base request call; the other loaders that take
         * this flag work the same way.
         */
        fun loadMerchantConfig(showLoading: Boolean)

        fun loadRealAuthStatus(showLoading: Boolean)

        fun loadBanner(showLoading: Boolean)

        fun loadOfficeMessages()

        fun loadNoticeList()

        /**
         * The presenter's handleResponse has no branch naming this call's result, so no View
         * callback is tied to it.
         */
        fun markMessageRead(msgId: String?)

        fun loadUnionInfo()

        fun loadOnlineBankcard()

        fun loadPaymentQrCode()

        fun loadBusinessShops(showLoading: Boolean)

        /**
         * businessUid is sent as parentUid, and paging comes from the presenter's fixed page
         * fields.
         */
        fun loadSubMenus(showLoading: Boolean, businessUid: String?)
    }

}
