/*
 * Pairs each Presenter request with a success method and a failure method on View. The requests
 * cover merchant status, app menu, banner, notice list, shop list, office account and bank cards.
 * HomePresenter routes each reply to its pair: success on code "0000", and the msg otherwise.
 */
package com.elrazo.partner.view.home.fragment.home

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.BannerMouldResponse
import com.elrazo.partner.model.data.home.HomePageAppMenuInfoResponse
import com.elrazo.partner.model.data.home.QueryCltNoticeMagListResponse
import com.elrazo.partner.model.data.home.home.MerchantStatusResponse
import com.elrazo.partner.model.data.home.share.PageBusShopListResponse
import com.elrazo.partner.model.data.mine.OfficeAccountResponse
import com.elrazo.partner.model.data.payment.card.QueryOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.payment.scanning.ScanCodePayResponse

/**
 * 旧版首页：商户状态 → 菜单 → Banner → 公告 → 推广商品 依次加载
 */
interface HomeContract {

    interface View : MvpView {
        fun onMerchantStatusLoaded(info: MerchantStatusResponse.MerchantStatusInfo)

        /** 商户状态失败：同时结束下拉刷新 */
        fun onRefreshError(msg: String?)

        fun onAppMenuLoaded(info: HomePageAppMenuInfoResponse.HomePageAppMenuInfo)

        /**
         * Receives the msg of an app menu reply whose code is not "0000".
         */
        fun onSecondaryError(msg: String?)

        fun onBannerLoaded(info: BannerMouldResponse.BannerMouldInfo)

        /**
         * Receives the msg of a banner reply whose code is not "0000".
         */
        fun onTertiaryError(msg: String?)

        fun onNoticeListLoaded(info: QueryCltNoticeMagListResponse.QueryCltNoticeMagListInfo)

        /**
         * Receives the msg of a notice list reply whose code is not "0000".
         */
        fun onListenError(msg: String?)

        fun onShopListLoaded(info: PageBusShopListResponse.SonMenuInfo)

        /**
         * Receives the msg of a shop list reply whose code is not "0000".
         */
        fun onQuaternaryError(msg: String?)

        fun onOfficeAccountLoaded(info: OfficeAccountResponse.OfficeAccountInfo)

        fun onAuthStatusLoaded(info: OfficeAccountResponse.OfficeAccountInfo)

        /**
         * Receives the msg of a failed office account reply. It gets an empty string when the
         * reply has no msg.
         */
        fun onShowError(msg: String)

        fun onBankcardLoaded(info: QueryOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo)

        /**
         * Receives the msg of a failed bank card reply.
         */
        fun onRequestError(msg: String?)

        fun onScanPayLoaded(info: ScanCodePayResponse.ScanCodePayInfo)

        /** 扫码得到的二维码内容 */
        fun getScanCardUid(): String?

        /** 选中的银行卡 id */
        fun getScanContents(): String?
    }

    interface Presenter : MvpPresenter<View> {
        /**
         * The flag decides whether the request shows the loading indicator. The other query
         * methods that take a flag pass it on the same way.
         */
        fun queryMerchantStatus(showLoading: Boolean)
        fun queryAppMenu(showLoading: Boolean)
        fun queryBanner(showLoading: Boolean)
        fun queryNoticeList(showLoading: Boolean)
        /**
         * parentUid is sent as given and may be null.
         */
        fun queryShopList(showLoading: Boolean, parentUid: String?)
        /**
         * Always requested without the loading indicator.
         */
        fun queryOfficeAccount()
        fun queryBankcardList()
    }
}
