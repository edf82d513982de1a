/*
 * Drives the home screen: when listeners are first set up and on each pull-to-refresh, it asks the
 * presenter for union info, pay-password status, banner, app menu, office messages, notices and
 * business shops, and each presenter callback fills its own section. Some callbacks start
 * follow-up requests: the app-menu reply requests merchant config, a merchant status other than
 * "0" requests the online bank card, and the banner reply requests real-auth status. Menu cells,
 * banner items, red-envelope messages and the four top shortcuts all lead into handleMenuClick,
 * handleMenuCode, openWebPage or handleTopItemClick, which pick a NavigationManager screen.
 * Merchant status, pay-password status and the open flags set by onPayInfo are kept in fields, and
 * they decide what the top shortcuts do. Scanned QR text comes back through onActivityResult,
 * which stores it in qrCodeUrl and requests the payment QR code; a picture decoded by
 * QrCodeAsyncTask is only logged.
 */
package com.elrazo.partner.view.home.fragment.home2

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.AsyncTask
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.appbar.AppBarLayout
import com.google.zxing.integration.android.IntentIntegrator
import com.gyf.barlibrary.ImmersionBar
import com.elrazo.partner.R
import com.elrazo.partner.base.BaseFragment
import com.elrazo.partner.dialog.GetRedEnvelopeDialog
import com.elrazo.partner.model.data.home.BannerInfoUrl
import com.elrazo.partner.model.data.home.BannerMouldResponse
import com.elrazo.partner.model.data.home.HomePageAppMenuInfoResponse
import com.elrazo.partner.model.data.home.HomePageDynamicResponse
import com.elrazo.partner.model.data.home.PageCltOfficeMsgListResponse
import com.elrazo.partner.model.data.home.QueryCltNoticeMagListResponse
import com.elrazo.partner.model.data.home.home.HomeMultiItemEntity
import com.elrazo.partner.model.data.home.home.HomePayPasswdQuery
import com.elrazo.partner.model.data.home.home.HomeTopResponse
import com.elrazo.partner.model.data.home.home.MerchantStatusResponse
import com.elrazo.partner.model.data.home.share.PageBusShopListResponse
import com.elrazo.partner.model.data.payment.aggregate.PayInfoResponse
import com.elrazo.partner.model.data.payment.card.QueryOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.payment.scanning.QueryUnionResponse
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccountRealNameResponse
import com.elrazo.partner.model.data.verify.CheckNeedUpdateRealAuthStatResponse
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.CashAccountEvent
import com.elrazo.partner.model.event.PaymentWebViewEvent
import com.elrazo.partner.utils.Constants
import com.elrazo.partner.utils.FrescoUtils
import com.elrazo.partner.utils.LogUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.QRCodeParseUtils
import com.elrazo.partner.utils.SPUtils
import com.elrazo.partner.view.business.adapter.MyFragmentPagerAdapter
import com.elrazo.partner.view.home.adapter.HomeMultiItem1Adapter
import com.elrazo.partner.view.home.adapter.HomeTopAdapter
import com.elrazo.partner.view.home.fragment.footer.home2.Home2FooterFragment
import com.elrazo.partner.view.main.activity.sweep.ScanItActivity
import com.elrazo.partner.view.main.activity.sweep.listener.OnIdentifyThePictureListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.stx.xhb.xbanner.XBanner
import com.sunfusheng.marqueeview.MarqueeView
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlinx.android.synthetic.main.home_fragment_home_2.*
import org.litepal.LitePal

/**
 * 首页模块
 *
 */
class Home2Fragment : BaseFragment<Home2Contract.View, Home2Presenter>(), Home2Contract.View,BaseQuickAdapter.OnItemClickListener,OnIdentifyThePictureListener, GetRedEnvelopeDialog.OpenRedEnvelopeListener{


    /**
     * Cells shown in the center grid. Each onAppMenuInfo with a non-empty app list rebuilds it
     * from scratch, and it never holds more than eight cells.
     */
    private val menuList = ArrayList<HomePageAppMenuInfoResponse.HomePageMenuInfo>()
    private val dynamicList = ArrayList<HomePageDynamicResponse.DynamicInfo>()
    private var menuAdapter : HomeMultiItem1Adapter? = null
    /**
     * Banner items in display order. The image and click callbacks index this list by banner
     * position, so it must stay the same list that was passed to setBannerData.
     */
    private val bannerList = ArrayList<BannerInfoUrl>()
    private val shopList= ArrayList<PageBusShopListResponse.SonMenuItemInfo>()


    /**
     * Set to the marquee view only after a non-empty notice list arrives. Until then, the start
     * and stop calls in onStart and onStop do nothing.
     */
    private var noticeFlipper : MarqueeView<String>? = null
    private val noticeNameList = ArrayList<String>()

    private val topList = ArrayList<HomeTopResponse.HomeTopInfo>()
    /**
     * Cleared by initTopData and by a non-empty onAppMenuInfo. onBusShopList is the only method
     * that appends to it.
     */
    private val multiItemList = ArrayList<HomeMultiItemEntity>()
    /**
     * Time in ms of the last accepted top-shortcut tap. It starts at 0, so the first tap always
     * passes the interval check.
     */
    private  var lastClickTime2: Long = 0
    //两次点击快捷入口的间隔小于1s时不跳转
    private val clickIntervalMs = 1000

    /**
     * Labels of the four top shortcuts. onItemClick and handleTopItemClick match on these exact
     * strings, so a label changed here must also be changed in both of those methods.
     */
    private val topTitles = arrayOf(
        "付款码",
        "收款码",
        "扫一扫",
        "卡包"
    )

    /**
     * Icons paired by index with topTitles. Both arrays must keep the same length, because
     * initTopData walks topTitles.indices and reads topIcons at each index.
     */
    private val topIcons = arrayOf(
        R.drawable.home_icon_pay,
        R.drawable.home_icon_billing_code,
        R.drawable.home_icon_sweep,
        R.drawable.home_icon_card_bag
    )




    private val topBackupList = ArrayList<HomeTopResponse.HomeTopInfo>()
    /**
     * Empty until onMerchantStatus runs. Only "0" makes checkMerchantOpened send the user to ID
     * verification; "1" to "4" pick the info page in the collect shortcut.
     */
    private var merchantStatus = ""
    /**
     * Defaults to "0". A value of "1" sends the collect shortcut to the merchant info pages
     * instead of the collect screen.
     */
    private var busiImgStatus = "0"

    /**
     * Tab titles and pages for the footer pager. initFooterPager fills both lists in step, so
     * index i of one always matches index i of the other.
     */
    private val footerTitles = ArrayList<String>()
    private val footerFragments = ArrayList<Fragment>()
    /**
     * Id of the last entry in the latest online bank card list. The presenter reads it back
     * through getFootBusinessUid.
     */
    private var cardId: String? = ""
    /**
     * Text of the QR code to pay. It is set from a scan result or from a PaymentWebViewEvent, and
     * the presenter reads it back through getQrCodeUrl.
     */
    private var qrCodeUrl:String? = ""
    private var paymentQrCodeType = "PAYMENT_QR_CODE"

    override fun getLayoutId(): Int {
        return R.layout.home_fragment_home_2
    }

    override fun createPresenter(): Home2Presenter? {
        return Home2Presenter()
    }

    /**
     * Order matters: topList must be filled before initTopGrid binds it, and menuAdapter must
     * exist before onAppMenuInfo can fill it.
     */
    override fun initData() {
        super.initData()
        initTopData()
        initTopGrid()
        initMenuGrid()
    }

    override fun getQrCodeUrl(): String? {
        return qrCodeUrl
    }

    override fun showQueryUnionError(msg: String?) {
       showErrorMessage(msg)
    }

    /**
     * needRedirectUrl "0" sends the union info, with the current qrCodeUrl copied in, to the scan
     * result screen. Any other value opens the returned redirectUrl in the payment web view.
     */
    override fun onQueryUnion(item: QueryUnionResponse.QueryUnionInfo) {
        if (item.needRedirectUrl == "0"){
            item.qrCodeUrl = qrCodeUrl
            extraBundle?.putSerializable("HOME_GOTO_SCAN_PAYMENT", item)
            NavigationManager.openScanResult(activity,extraBundle)
        }else{
            extraBundle?.putString("REDIRECT_URL", item.redirectUrl)
            NavigationManager.openPaymentWebView(activity,extraBundle)
        }
    }

    override fun showRealAuthError(msg: String?) {

    }

    override fun onRealAuthStatus(item: CheckNeedUpdateRealAuthStatResponse.CheckNeedUpdateRealAuthStatInfo) {

    }

    override fun showPayInfoError(msg: String) {

    }

    override fun showPayPasswdError(msg: String?) {
        showErrorMessage(msg)
    }


    override fun showCompanyAccountRealNameError(msg: String?) {
       showErrorMessage(msg)
    }
    private var companyAccountInfo: CompanyAccountRealNameResponse.CompanyAccountRealNameItem?=null

    /**
     * Kept so the collect shortcut can pass it on as REAL_NAME_INFO. The reserved mobile is also
     * saved in shared preferences.
     */
    override fun onCompanyAccountRealName(item: CompanyAccountRealNameResponse.CompanyAccountRealNameItem) {
        this.companyAccountInfo = item
        SPUtils.putString("reservedMobile", item.reservedMobile)
    }

    override fun onStart() {
        super.onStart()
        startBannerAndFlipper()
    }

    /**
     * Called with the path of a picture chosen from the scan screen. The decoding itself runs on a
     * background thread.
     */
    override fun onPathReceived(path: String) {
        Log.d("Home_扫一扫-图片回调：",path.toString())
        decodeQrCodeImage(path)
    }

    /**
     * Receives the decoded text from QrCodeAsyncTask on the main thread. A null result shows the
     * cannot-recognize message; any other text is only logged.
     */
    fun onQrCodeDecoded(s: String?) {
        if (s == null){
            showErrorMessage("该图片无法识别二维码")
        }else{
            logScanResult(s)
        }
    }

    private fun logScanResult(result: String) {
        Log.d("Home_扫一扫-识别的图片", result.toString())
    }

    override fun showMerchantStatusError(msg: String?) {
        LogUtils.e(simpleName2, msg)
    }


    /**
     * An empty list leaves whatever the marquee already shows. Otherwise the names are rebuilt in
     * list order, with null names shown as empty text, so a clicked marquee position points to the
     * same entry in info.cltNoticeMagLists.
     */
    override fun onNoticeList(info: QueryCltNoticeMagListResponse.QueryCltNoticeMagListInfo) {
        if (info.cltNoticeMagLists.isNotEmpty()) {

            noticeNameList.clear()
            for (i in 0 until info.cltNoticeMagLists.size) {
                val ntsName = info.cltNoticeMagLists[i].ntsName
                noticeNameList.add(ntsName ?: "")
            }
            noticeFlipper = mMarqueeView as MarqueeView<String>?
            noticeFlipper?.startWithList(noticeNameList)

            noticeFlipper?.setOnItemClickListener { position, _ ->

                val item = info.cltNoticeMagLists[position]
                navigateToNotice(item)
            }
        }
    }

    private fun navigateToNotice(notice: QueryCltNoticeMagListResponse.NoticeMagListItemInfo) {
        extraBundle?.putSerializable("NOTICE_ITEM_INFO",notice)
        NavigationManager.openNoticeDetail(activity,extraBundle)
    }

    private fun navigateToBusinessItem(item: PageBusShopListResponse.SonMenuItemInfo) {
        extraBundle?.putSerializable("HOME_BUSINESS_ITEM_INFO", item)
        NavigationManager.openSpread(activity, extraBundle)
    }

    /**
     * A null status becomes "" and a null image status becomes "0". Any status other than "0", the
     * empty one included, starts the bank card query whose reply sets cardId.
     */
    override fun onMerchantStatus(item: MerchantStatusResponse.MerchantStatusInfo) {
        merchantStatus = item.status ?: ""
        busiImgStatus = item.busiImgStatus ?: "0"
        if (merchantStatus != "0"){
            presenter?.loadOnlineBankcard()
        }
    }

    override fun onPayPasswdQuery(item: HomePayPasswdQuery.HomePayPasswdQueryItem) {
        // Read by the pay and scan shortcuts. The codes are listed in the note above
        // handleTopItemClick.
        payPasswdStatus = item.payPasswdStatus.toString()
    }

    override fun getFootBusinessUid(): String? {
        return cardId
    }

    fun logRequestError(msg: String?){
        LogUtils.e(this.simpleName2, msg)
    }

    override fun showOfficeMsgError(msg: String?) {
        showErrorMessage(msg)
    }

    override fun showAppMenuError(msg: String?) {
        // The error reply, the empty reply and a successful menu reply all stop the
        // pull-to-refresh spinner. The other sections never touch it.
        mSRL.finishRefresh()
        showErrorMessage(msg)
    }

    override fun onEmptyData() {
       mSRL.finishRefresh()
    }

    override fun showNoticeError(msg: String?) {
        showErrorMessage(msg)
    }

    /**
     * Only apps with busFlag "0" and busType "1" get a tab, each backed by its own
     * Home2FooterFragment. For example, of apps flagged ("0","1"), ("1","1") and ("0","0"), only
     * the first yields a tab.
     */
    private fun initFooterPager(apps: List<HomePageAppMenuInfoResponse.HomePageMenuInfo>) {
        footerTitles.clear()
        footerFragments.clear()
        for (i in 0 until apps.size){
            if (apps[i].busFlag=="0"&&apps[i].busType=="1"){
                footerTitles.add(apps[i].menuName ?: "")
                footerFragments.add(Home2FooterFragment(apps[i]))
            }
        }
        mVP?.removeAllViews()
        val adapter = MyFragmentPagerAdapter(childFragmentManager!!, footerFragments, footerTitles)
        mVP?.adapter = adapter
        // The limit equals the page count, so every footer page stays alive and switching tabs
        // does not recreate pages.
        mVP?.offscreenPageLimit = footerTitles.size
        mTabLayout?.setupWithViewPager(mVP)
    }

    @SuppressLint("HandlerLeak")
    private var msgHandler: Handler = object : Handler() {
        @Synchronized
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            if (msg.what == msgIndex){
                val item = msg.obj as PageCltOfficeMsgListResponse.PageCltOfficeMsgListItemInfo
                GetRedEnvelopeDialog.show(context!!, item, this@Home2Fragment)
                // Stays true while a dialog is up. During that time refreshPresenterData skips the
                // company real-name query; the confirm and close callbacks set it back to false.
                msgDialogShowing = true
            }
        }
    }

    /**
     * msgOperType "1" routes innerLinkAddress through handleMenuCode with type "2", "2" opens
     * linkAddress in the generic web view, and "3" opens linkAddress in the red web view with the
     * token appended as a query parameter. Other values open nothing. On every path the message is
     * then marked read and the next unread one is queued.
     */
    override fun onRedEnvelopeConfirmed(item: PageCltOfficeMsgListResponse.PageCltOfficeMsgListItemInfo) {

        if (item.msgOperType == "1"){//内链
            handleMenuCode(item.innerLinkAddress, item.msgTitle, "2")
        }else if (item.msgOperType == "2") {//外链
            openWebPage(item.msgTitle, item.linkAddress)
        }else if (item.msgOperType == "3"){
            extraBundle?.putString("webUrl",item.linkAddress + "&token=" +getToken())
            extraBundle?.putString("source","0")
            NavigationManager.openRedWebView(activity,extraBundle)
        }

        msgDialogShowing = false
        presenter?.markMessageRead(item.id)
        showNextMsg()
    }

    /**
     * Closing without acting still marks the message read, so it counts as seen just as a confirm
     * does.
     */
    override fun onRedEnvelopeClosed(item: PageCltOfficeMsgListResponse.PageCltOfficeMsgListItemInfo) {
        msgDialogShowing = false
        presenter?.markMessageRead(item.id)
        showNextMsg()
    }

    /**
     * Latest office message response. showNextMsg walks its list starting after msgIndex.
     */
    private var pendingMsgInfo: PageCltOfficeMsgListResponse.PageCltOfficeMsgListInfo?=null
    private var msgIndex = 0
    private var msgDialogShowing = false

    /**
     * Only the first entry with msgStatus "1" is posted here; the rest appear one by one as each
     * dialog is confirmed or closed. Example: statuses "0","1","0","1" show index 1 first, then
     * index 3 after it closes, and after that msgIndex is reset to 0.
     */
    override fun onOfficeMsgList(response: PageCltOfficeMsgListResponse.PageCltOfficeMsgListInfo) {
        pendingMsgInfo = response
        for (i in 0 until response.cltOfficeMsgList.size){
            if (response.cltOfficeMsgList[i].msgStatus == "1"){
                msgIndex = i
                val msg = Message()
                msg.what = msgIndex
                msg.obj = response.cltOfficeMsgList[msgIndex]
                msgHandler.sendMessage(msg)
                break
            }
        }
    }

    /**
     * Moves to the next entry in the list whose msgStatus is "1", like the first pick. After the
     * last entry the index goes back to 0, which stops the chain.
     */
    private fun showNextMsg() {
        pendingMsgInfo?.let {
            msgIndex++
            while (msgIndex < it.cltOfficeMsgList.size && it.cltOfficeMsgList[msgIndex].msgStatus != "1") {
                msgIndex++
            }
            if (msgIndex < it.cltOfficeMsgList.size) {
                val msg = Message()
                msg.what = msgIndex
                msg.obj = it.cltOfficeMsgList[msgIndex]
                // Unlike the first message, later ones are posted with a 100 ms delay.
                // onDestroyView drops the message if the view goes away before it is handled.
                msgHandler.sendMessageDelayed(msg, 100)
            } else {
                msgIndex = 0
            }
        }
    }

    override fun showBannerError(msg: String?) {
       showErrorMessage(msg)
    }

    override fun showBusShopError(msg: String?) {
        showErrorMessage(msg)
    }

    /**
     * An empty shop list leaves both shopList and multiItemList unchanged. Otherwise one type-3
     * entry is appended to multiItemList. Nothing here clears that list first, so only initTopData
     * or a non-empty onAppMenuInfo resets it.
     */
    override fun onBusShopList(item: PageBusShopListResponse.SonMenuInfo) {
        if (item.busShopInfoVOList.isNotEmpty()){
            shopList.clear()
            shopList.addAll(item.busShopInfoVOList)
            val  multiItemEntity =  HomeMultiItemEntity()
            multiItemEntity.itemTpe=3
            multiItemEntity.sonMenuItemInfoList=shopList
            multiItemList.add(multiItemEntity)
        }

    }

    /**
     * An empty reply still yields one placeholder banner with empty fields, so bannerList always
     * holds at least one item after this step.
     */
    override fun onBanner(item: BannerMouldResponse.BannerMouldInfo) {
        bannerList.clear()
        if (item.bannerList.isNotEmpty()){
            for (i in 0 until item.bannerList.size) {
                bannerList.add(BannerInfoUrl(item.bannerList[i]))
            }
        }else{
            bannerList.add(BannerInfoUrl(BannerMouldResponse.BannerInfo("", "", "","","","")))
        }

        if (bannerList.isNotEmpty()) {
            // Each page inflates home_layout_banner_item_3, and Fresco loads into it the img of
            // the item at the same position, using "" when img is null.
            mBanner!!.setBannerData(R.layout.home_layout_banner_item_3, bannerList)
            mBanner!!.loadImage { _, model, view, position ->
                val banner = view.findViewById<View>(R.id.mBannerLogo) as SimpleDraweeView
                val img = bannerList[position].xBannerUrl.img ?: ""

                FrescoUtils.loadImage(img, banner)
            }
            // Clicks are routed by target. "2" with param "8000" builds a minimal menu info from
            // menuUid and busCode and goes through handleMenuClick; "2" with any other param goes
            // through handleMenuCode. "3" opens the banner detail with param, and "4" opens param
            // as a web page. Other targets do nothing.
            mBanner!!.setOnItemClickListener { banner: XBanner?, model: Any?, view: View?, position: Int ->
                when (bannerList[position].xBannerUrl.target) {
                    "2" -> {// 内链

                        if (bannerList[position].xBannerUrl.param == "8000"){
                            val menuUid = bannerList[position].xBannerUrl.menuUid
                            val busCode = bannerList[position].xBannerUrl.busCode
                            val homePageMenuItemInfo = HomePageAppMenuInfoResponse.HomePageMenuInfo(menuUid, "", "", busCode, "", "", "", "", "", "",0)
                            handleMenuClick(homePageMenuItemInfo)
                        }else{
                            handleMenuCode(bannerList[position].xBannerUrl.param,"")
                        }

                    }
                    "3" -> {

                        navigateToBannerDetail(bannerList[position].xBannerUrl.param)
                    }
                    "4" -> {// 外链
                        openWebPage("详情", bannerList[position].xBannerUrl.param)
                    }

                }
            }
        }

        // Requested after the banner is set up, whatever the banner list held. Both real-auth
        // callbacks in this class are empty.
        presenter?.loadRealAuthStatus(false)
    }


    private fun navigateToBannerDetail(param: String?) {
        extraBundle?.putString("Banner_FRAGMENT_URL_PIC", param)
        extraBundle?.putString("Banner_FRAGMENT_URL_TITLE", "详情")
        NavigationManager.openBanner(activity, extraBundle)
    }

    /**
     * The title and URL keys are put into navigationBundle, not into extraBundle.
     */
    private fun openWebPage(title: String?, url: String?) {

        navigationBundle?.putString("web_title", title)
        navigationBundle?.putString("web_url", url)
        NavigationManager.openWebView(activity, navigationBundle)
    }


    /**
     * apps must not be null, because the !! throws. With more than eight apps, only indices 0 to 6
     * are shown, followed by a synthetic more entry with code "100000". For example, 12 apps give
     * 7 + 1 = 8 cells, two rows of the four-column grid. Eight or fewer apps are shown as they
     * are. The footer pager is always built from the full list.
     */
    override fun onAppMenuInfo(homePageAppMenuInfo: HomePageAppMenuInfoResponse.HomePageAppMenuInfo) {
        mSRL.finishRefresh()
        if (homePageAppMenuInfo.apps!!.isNotEmpty()){
            multiItemList.clear()
            menuList.clear()
            dynamicList.clear()
            if (homePageAppMenuInfo.apps.size > 8) {
                for (i in 0..6){
                    menuList.add(homePageAppMenuInfo.apps[i])
                }
                //“更多”入口
                val item = HomePageAppMenuInfoResponse.HomePageMenuInfo("", "http://images.example/menu/more.png", "1", "100000", "0", "0" , "更多", "1","","",0)
                menuList.add(item)
            } else {
                for (i in 0 until homePageAppMenuInfo.apps.size){
                    menuList.add(homePageAppMenuInfo.apps[i])
                }
            }
            menuAdapter?.setNewData(menuList)
            initFooterPager(homePageAppMenuInfo.apps)

        }
        // Merchant config is requested even when the app list is empty.
        presenter?.loadMerchantConfig(false)
    }

    private fun initMenuGrid() {
        mCenterRV.layoutManager = GridLayoutManager(context!!, 4)

        menuAdapter = HomeMultiItem1Adapter()
        mCenterRV.adapter = menuAdapter
        menuAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                // busFlag "0" goes to handleMenuClick by busCode. Otherwise, clientType "0" maps
                // busCode through handleMenuCode, and any other clientType opens buttonUrl as a
                // web page.
                val item = adapter!!.data[position] as HomePageAppMenuInfoResponse.HomePageMenuInfo
                if (item.busFlag == "0"){
                    handleMenuClick(item)
                }else{
                    if (item.clientType == "0"){
                        handleMenuCode(item.busCode,item.menuName)
                    }else{
                        openWebPage(item.menuName,item.buttonUrl)
                    }
                }
            }
        })

    }

    /**
     * Each known busCode opens its own screen. Any other busCode, an empty one included, falls
     * through to the online card application screen.
     */
    private fun handleMenuClick(item: HomePageAppMenuInfoResponse.HomePageMenuInfo) {
        if (item.busCode == "8005"){//商品采购
            extraBundle?.putString("HOME_TITLE", item.menuName)
            NavigationManager.openSpcg(activity, extraBundle)
        }else if (item.busCode == "8006"){//聚合支付
            extraBundle?.putSerializable("HOME_APP_MENU_INFO_ITEM",item)
            NavigationManager.openAggregate(activity, extraBundle)
        }else if (item.busCode == "8007"){//我的机具
            NavigationManager.openMyTerminalList(activity, extraBundle)
        }else if (item.busCode == "8001"){//pos特惠区
            extraBundle?.putSerializable("HOME_APP_MENU_INFO_ITEM",item)
            NavigationManager.openPosSpecialArea(activity, extraBundle)
        }else {//线上办卡
            extraBundle?.putSerializable("HOME_APP_MENU_INFO_ITEM",item)
            NavigationManager.openOnlineApplicationCard(activity, extraBundle)
        }
    }

    private  var lastCode=""
    /**
     * code must not be null, since the !! throws. The title and type are put into extraBundle
     * before matching, so they are set even for codes that open nothing, such as "9", "10" or any
     * unknown code. type defaults to "0"; red-envelope inner links pass "2".
     */
    private fun handleMenuCode(code: String?, menuName: String?,type:String ="0") {
        lastCode = code!!
        extraBundle?.putString("HOME_TITLE", menuName)
        extraBundle?.putString("type", type)
        when (code) {


            "1" -> {//红包
                NavigationManager.openHbgl(activity, extraBundle)
            }
            "2" -> {//我的权益
                NavigationManager.openMineRights(activity, extraBundle)
            }
            "3" -> {//训练营
                NavigationManager.openExerciseList(activity, extraBundle)
            }
            "4" -> {//商品采购
                NavigationManager.openSpcg(activity, extraBundle)
            }
            "5" -> {
                // Opens the LitePal database before the report screen starts. The "9006" branch
                // does the same.
                LitePal.getDatabase()
                NavigationManager.openReport(activity, extraBundle)
            }
            "6" -> {
                NavigationManager.openMerchantList(activity, extraBundle)
            }
            "7" -> {//邀请有奖
                NavigationManager.openYqhb(activity, extraBundle)
            }
            "8" -> {//线上品牌加盟
                NavigationManager.openChoiceBrand(activity, extraBundle)
            }
            "9" -> {


            }

            "9001" -> {
                NavigationManager.openSpcg(activity, extraBundle)
            }
            "9002" -> {//邀请有奖
                NavigationManager.openYqhb(activity, extraBundle)
            }
            "9003" -> {//红包
                NavigationManager.openHbgl(activity, extraBundle)
            }
            "9004" -> {//我的权益
                NavigationManager.openMineRights(activity, extraBundle)
            }
            "9005" -> {//积分

                NavigationManager.openScore(activity, extraBundle)
            }
            "9006" -> {
                LitePal.getDatabase()
                NavigationManager.openReport(activity, extraBundle)
            }
            "9007" -> {//商户
                NavigationManager.openMerchantList(activity, extraBundle)
            }
            "9008" -> {//终端绑定
                NavigationManager.openTerminalBinding(activity, extraBundle)
            }
            "9009" -> {//训练营
                NavigationManager.openExerciseList(activity, extraBundle)
            }
            "9010" -> {//学院
                NavigationManager.openCollege(activity, extraBundle)
            }
            "9011" -> {//我的权益
                NavigationManager.openMyRights(activity, extraBundle)
            }
            "9012" -> {//红包管理
                NavigationManager.openRedEnvelopes(activity, extraBundle)
            }
            "10" -> {

            }
            "11" -> {//终端绑定
                NavigationManager.openTerminalBinding(activity, extraBundle)
            }
            "100000" -> {//更多
                // The more screen receives the current merchantStatus, which is still "" if
                // onMerchantStatus has not run yet.
                extraBundle?.putString("MERCHANT_AUTH_STATUS", merchantStatus)
                NavigationManager.openMore(activity, extraBundle)
            }


        }
    }


    override fun initListeners() {
        mABL.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                //这里的verticalOffset是负值，采用绝对值去算百分比
                val offset = abs(verticalOffset * 1f)
                /**
                 * 当前滑动的值，
                 * 案例：appBarLayout.getTotalScrollRange()也就是指appBarLayout的总共能滑动的值
                 * 假设appBarLayout.getTotalScrollRange()=100 ；
                 * 当滑动距离verticalOffset =20的时候，这个offset的值= 20/100. =0.2，
                 * 那么透明度的值= Math.abs(verticalOffset)% =0.2*255.≈ 51
                 * 也就是AppBarLayout的不透明度
                 */
                LogUtils.log(
                    "当前滑动的值",
                    "滚动百分比" + "totalScrollRange=" + offset / appBarLayout.totalScrollRange + "；滚动距离" + "verticalOffset =$verticalOffset"
                )
                //0x00是透明的，0xff是不透明的
                val alpha = (255 * (Math.abs(verticalOffset)
                    .toFloat() / appBarLayout.totalScrollRange)).toInt()
                // Example: totalScrollRange 300 and verticalOffset -150 give alpha 255 * 0.5 =
                // 127, so the top bar is half opaque; fully collapsed at -300 it reaches 255.
                mTopLL.setBackgroundColor(Color.argb(alpha, 255, 86, 45))
            }
        })


        mSRL.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshPresenterData()

            }
        })
        mMessage.setOnClickListener(this)
        mInvite.setOnClickListener(this)

        // This first call loads every section. Pull-to-refresh, refresh() and the refresh event
        // all go through the same method.
        refreshPresenterData()
    }

    /**
     * Fires every section's request in one pass. The company real-name query is skipped while a
     * red-envelope dialog is showing.
     */
    private fun refreshPresenterData(){
        presenter?.loadUnionInfo()
        presenter?.loadPayPasswdStatus()
        presenter?.loadBanner(false)
        presenter?.loadAppMenu()
        presenter?.loadOfficeMessages()
        presenter?.loadNoticeList()
        presenter?.loadBusinessShops(false)
        if (!msgDialogShowing){
            presenter?.loadCompanyAccountRealName()
        }
    }

    override fun onDestroyView() {
        // Drops queued and delayed dialog messages, so none is handled after the view is
        // destroyed.
        msgHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
    }

    /**
     * Handles the message and invite buttons, plus one view id given only as a raw number, which
     * opens the report screen.
     */
    override fun onViewClick(view: View) {
        when (view.id) {
            //消息
            R.id.mMessage -> {
                NavigationManager.openNotice(activity, extraBundle)
            }
            2131231461 -> {
                NavigationManager.openReport(activity, extraBundle)
            }
            //分享
            R.id.mInvite -> {
                NavigationManager.openMaterialShare(activity, extraBundle)

            }

        }
    }

    private fun initTopGrid() {

        mTopRV.layoutManager = GridLayoutManager(context!!, 4)
        val adapter = HomeTopAdapter()
        mTopRV.adapter = adapter
        adapter.setNewData(topList)
        adapter.setOnItemClickListener(this)
    }

    /**
     * Taps less than clickIntervalMs after the last accepted tap are ignored. For example, after a
     * tap accepted at 5000 ms, a tap at 5600 is dropped and one at 6000 passes, since the check
     * uses >=. Only the four known labels are passed on.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val currentTime = System.currentTimeMillis()

        if (currentTime - lastClickTime2 >= clickIntervalMs) {
            lastClickTime2 = currentTime
            val item = topList[position]
            when (item.name) {
                "卡包", "付款码", "扫一扫","收款码" ->{
                    handleTopItemClick(item.name)
                }
            }
        }

    }

    private var canOpenCollect = true
    private var canOpenPay = true
    private var reportStatus: String? = ""
    private var payPasswdStatus = ""

    /**
     * Both flags are reset to false and then set from each fee entry. channelBusCode "80060040"
     * with status "0" enables collect and also supplies reportStatus; "80060020" with status "0"
     * enables pay. If a code is missing from the list, that shortcut stays closed. Both flags
     * start as true until this method first runs.
     */
    override fun onPayInfo(item: PayInfoResponse.PayInfo) {
        canOpenCollect = false
        canOpenPay = false
        for (i in 0 until item.onlineOfficeBusFeeInfos.size) {
            val feeInfo = item.onlineOfficeBusFeeInfos[i]
            when (feeInfo.channelBusCode) {
                "80060040" -> {
                    if (feeInfo.status == "0") {
                        canOpenCollect = true
                    }
                    reportStatus = feeInfo.reportStatus
                }
                "80060020" -> {
                    if (feeInfo.status == "0") {
                        canOpenPay = true
                    }
                }
            }
        }
    }

    /**
     * @Note payPasswdStatus	支付密码状态	String	否	0-无密码 1-初始化 2-密码锁定 3-密码异常
     */
    private fun handleTopItemClick(name: String?) {
        // Pay and scan need canOpenPay, collect needs canOpenCollect, and all four need
        // checkMerchantOpened, which itself opens ID verification when merchantStatus is "0".
        when (name) {
            "付款码" -> {
                if (canOpenPay){
                    if (checkMerchantOpened()){
                        // Only "0" opens the payment page. Until onPayPasswdQuery has run
                        // (refreshPresenterData asks for it), payPasswdStatus is "", so
                        // tapping does nothing.
                        when (payPasswdStatus) {
                            "0" -> {
                                extraBundle?.putString("BUS_CODE", "80060020")
                                NavigationManager.openPayment(activity, extraBundle)
                            }
                            "1" -> {
                                extraBundle?.putString("codeType", "13")
                                NavigationManager.openModifyPasswordVerifyCode(activity, extraBundle)
                            }
                            "2" -> {
                                showErrorMessage("密码冻结")
                            }
                            "3" -> {
                                showErrorMessage("密码异常")
                            }

                        }
                    }
                }else{
                    showErrorMessage("该业务暂未开通")
                }

            }
            "收款码" -> {
                // BUS_CODE is put before the open check, so it is set even when the collect
                // shortcut is refused.
                extraBundle?.putString("BUS_CODE","80060040")
                if (canOpenCollect){
                    if (checkMerchantOpened()){
                        // The info pages are reached only when reportStatus is "2" or
                        // busiImgStatus is "1". The page then depends on merchantStatus "1" to
                        // "4"; any other value opens nothing.
                        if (reportStatus == "2"|| busiImgStatus =="1"){
                            extraBundle?.putSerializable("REAL_NAME_INFO",companyAccountInfo )
                            extraBundle?.putBoolean("COLLECT",true)
                            when(merchantStatus){
                                "1"-> NavigationManager.openMerchantAccess(activity,extraBundle)//个体户
                                "2"-> NavigationManager.openSmallUserInfoAccess(activity,extraBundle)//小微商户
                                "3"-> NavigationManager.openCompanyUserInfo(activity,extraBundle)//企业
                                "4"-> NavigationManager.openCorporationUserInfo(activity,extraBundle)
                            }
                        }else{
                            NavigationManager.openCollect(activity, extraBundle)
                        }
                    }
                }else{
                    showErrorMessage("该业务暂未开通")
                }
            }
            "扫一扫" -> {
                if (canOpenPay){
                    if (checkMerchantOpened()){
                        // Same password rules as the pay shortcut: only "0" starts the scanner.
                        when (payPasswdStatus) {
                            "0" -> {
                                val rxPermissions = RxPermissions(activity!!)
                                // RxPermissions emits true only when both camera and storage are
                                // granted. If either is denied, nothing happens.
                                rxPermissions
                                    .request(
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.READ_EXTERNAL_STORAGE
                                    )
                                    .subscribe(object : Consumer<Boolean> {
                                        override fun accept(granted: Boolean) {
                                            if (granted) {
                                                val intentIntegrator =
                                                    IntentIntegrator.forSupportFragment(this@Home2Fragment)
                                                intentIntegrator.setOrientationLocked(false)
                                                intentIntegrator.setCaptureActivity(ScanItActivity::class.java)
                                                // onActivityResult checks this request code before
                                                // reading the scan contents.
                                                intentIntegrator.setRequestCode(Constants.scanToPay.requestCode)
                                                intentIntegrator.initiateScan()


                                            }
                                        }
                                    })

                            }
                            "1" -> {
                                extraBundle?.putString("codeType", "13")
                                NavigationManager.openModifyPasswordVerifyCode(activity, extraBundle)
                            }
                            "2" -> {
                                showErrorMessage("密码冻结")
                            }
                            "3" -> {
                                showErrorMessage("密码异常")
                            }

                        }
                    }
                }else{
                    showErrorMessage("该业务暂未开通")
                }

            }
            "卡包" -> {
                if (checkMerchantOpened()){
                    NavigationManager.openCardBag(activity, extraBundle)
                }


            }

        }
    }

    @SuppressLint("SetTextI18n")
    override fun onOnlineOfficeBankcard(item: QueryOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo) {
        // Each entry overwrites cardId, so it ends as the id of the last entry. An empty list
        // keeps the previous value.
        for (i in 0 until item.resultList.size){
            cardId = item.resultList[i].id
        }



    }

    override fun showOnlineOfficeBankcardError(msg: String) {
        LogUtils.log("查询卡片列表：", msg.toString())
    }

    /**
     * Returns true for any status other than "0", including "" before onMerchantStatus has run.
     */
    private fun checkMerchantOpened(): Boolean {
        if (merchantStatus == "0") {
            navigateToCashAccount()
            return false
        }
        return true
    }

    private fun navigateToCashAccount() {
        extraBundle?.putString("CASH_COME_SOURCE", "HOME_FRAGMENT")
        NavigationManager.openIDVerify(activity, extraBundle)
    }

    private fun getMerchantStatus(): String {
        return merchantStatus
    }

    private fun initTopData() {
        // Also clears multiItemList, so it must run before any shop reply appends to it.
        topList.clear()
        topBackupList.clear()
        multiItemList.clear()
        for (i in topTitles.indices) {
            val item = HomeTopResponse.HomeTopInfo(topTitles[i], topIcons[i])
            topList.add(item)
        }

    }

    private fun startBannerAndFlipper() {
        // Called from onStart each time the fragment starts. onStop pauses both through
        // stopBannerAndFlipper.
        mBanner?.startAutoPlay()
        noticeFlipper?.startFlipping()
    }

    private fun stopBannerAndFlipper() {
        mBanner?.stopAutoPlay()
        noticeFlipper?.stopFlipping()
    }

    override fun onStop() {
        super.onStop()
        stopBannerAndFlipper()
    }


    override fun isEventBusEnabled(): Boolean {
        return true
    }

    private fun decodeQrCodeImage(path: String) {
        // Skips decoding when the fragment is not attached to an activity.
        if (activity != null){
            QrCodeAsyncTask(this, path).execute(path)
        }
    }


    /**
     * Decodes the picture at path on a background thread and hands the text back on the main
     * thread. The fragment is held only through a WeakReference, so if it has been garbage
     * collected the result is dropped.
     */
    class QrCodeAsyncTask(fragment: Home2Fragment, private val path:String) : AsyncTask<String, Int, String>() {

        private val fragmentRef: WeakReference<Home2Fragment>
        override fun doInBackground(vararg strings: String): String {

            // Decodes the path given to the constructor; the argument passed to execute is not
            // read.
            return QRCodeParseUtils.syncDecodeQRCode(path)
        }

        override fun onPostExecute(s: String) {
            super.onPostExecute(s)
            fragmentRef.get()?.onQrCodeDecoded(s)
        }

        init {
            fragmentRef = WeakReference(fragment)
        }
    }



    /**
     * Event 1000022 is cast to CashAccountEvent and reloads every section when isRefresh is true.
     * Event 22210 is cast to PaymentWebViewEvent, and its callbackJson becomes qrCodeUrl before
     * the payment QR code request. The casts require each code to arrive with that event class.
     */
    override fun onEvent(event: BaseEvent) {
        //刷新
        if (event.code == 1000022) {
            if ((event as CashAccountEvent).isRefresh){
                refreshPresenterData()
            }
        }

        if (event.code == 22210) {
            qrCodeUrl = (event as PaymentWebViewEvent).callbackJson
            presenter?.loadPaymentQrCode()
        }
    }

    /**
     * Returns the live list, not a copy, so callers see later rebuilds by initFooterPager;
     * getFooterFragments does the same.
     */
    fun getFooterTitles(): ArrayList<String> {
        return footerTitles
    }

    fun getFooterFragments(): ArrayList<Fragment> {
        return footerFragments
    }

    fun refresh() {
        refreshPresenterData()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A scan that ends with no contents is ignored. Otherwise the contents become qrCodeUrl,
        // which is then used for loadPaymentQrCode and returned by getQrCodeUrl.
        if (requestCode == Constants.scanToPay.requestCode) {
            // Applies only to the request code set by the scan shortcut. A scan that produces no
            // contents leaves qrCodeUrl unchanged.
            val scanResult = IntentIntegrator.parseActivityResult(resultCode, data)
            val result = scanResult.contents
            Log.d("Home_扫一扫二维码信息", result.toString())
            if (result != null){
                qrCodeUrl = result
                presenter?.loadPaymentQrCode()
            }

        }
    }
}
