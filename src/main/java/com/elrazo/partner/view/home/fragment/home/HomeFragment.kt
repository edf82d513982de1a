/*
 * Builds a home screen whose list is assembled section by section through a chain of presenter
 * callbacks. A refresh starts with queryMerchantStatus, or with onAuthStatusLoaded. The status is
 * kept in authStatus and starts the menu query. The menu result resets multiItemList and adds a
 * menu section; the banner, notice and shop callbacks then each add or fill the next section
 * before starting the following query. Home3Adapter renders multiItemList by reference, so every
 * step changes that shared list and then calls notifyDataSetChanged. A four-item top grid, the
 * scan flow through onActivityResult and the adapter's click callbacks all open NavigationManager
 * screens, and authStatus decides whether payment features open or the user is sent to
 * verification or company info.
 */
package com.elrazo.partner.view.home.fragment.home

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.google.zxing.integration.android.IntentIntegrator
import com.gyf.barlibrary.ImmersionBar
import com.elrazo.partner.R
import com.elrazo.partner.base.BaseFragment
import com.elrazo.partner.model.data.home.BannerInfoUrl
import com.elrazo.partner.model.data.home.BannerMouldResponse
import com.elrazo.partner.model.data.home.HomePageAppMenuInfoResponse
import com.elrazo.partner.model.data.home.HomePageDynamicResponse
import com.elrazo.partner.model.data.home.QueryCltNoticeMagListResponse
import com.elrazo.partner.model.data.home.home.HomeMultiItemEntity
import com.elrazo.partner.model.data.home.home.HomeTopResponse
import com.elrazo.partner.model.data.home.home.MerchantStatusResponse
import com.elrazo.partner.model.data.home.share.PageBusShopListResponse
import com.elrazo.partner.model.data.mine.OfficeAccountResponse
import com.elrazo.partner.model.data.payment.card.QueryOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.payment.scanning.ScanCodePayResponse
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.CashAccountEvent
import com.elrazo.partner.utils.Constants
import com.elrazo.partner.utils.LogUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.home.adapter.Home3Adapter
import com.elrazo.partner.view.home.adapter.HomeTopAdapter
import com.elrazo.partner.view.home.listener.OnAuthStatusListener
import com.elrazo.partner.view.home.listener.OnDynamicBannerListener
import com.elrazo.partner.view.home.listener.OnDynamicMenuItemClickClickListener
import com.elrazo.partner.view.home.listener.OnDynamicNoticeListener
import com.elrazo.partner.view.home.listener.OnSpreatItemListener
import com.elrazo.partner.view.main.activity.sweep.ScanItActivity
import com.elrazo.partner.widgets.CustomLinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.stx.xhb.xbanner.XBanner
import com.sunfusheng.marqueeview.MarqueeView
import com.tbruyelle.rxpermissions2.RxPermissions
import java.util.ArrayList
import kotlin.math.abs
import kotlinx.android.synthetic.main.home_fragment_home_3.*
import org.litepal.LitePal

/**
 * Serves as the presenter's view and as the listener for every callback the list adapter raises.
 * The adapter hands its banner and marquee widgets back through onBannerReady and
 * onNoticeViewReady, so the lifecycle methods can start and stop them.
 */
class HomeFragment : BaseFragment<HomeContract.View, HomePresenter>(),
    HomeContract.View,
    BaseQuickAdapter.OnItemClickListener,
    OnDynamicMenuItemClickClickListener,
    OnDynamicBannerListener,
    OnDynamicNoticeListener,
    OnAuthStatusListener,
    OnSpreatItemListener {
    /**
     * Marks the bundle with its source before opening ID verification. handleTopItemClick calls
     * this whenever authStatus is "0", and it is also the OnAuthStatusListener callback registered
     * on the adapter.
     */
    override fun onAuthRequired() {
        extraBundle?.putString("CASH_COME_SOURCE", "HOME_FRAGMENT")
        NavigationManager.openIDVerify(activity, extraBundle)
    }

    /**
     * Keeps the banner widget so onStart and onStop can drive its autoplay; until this runs,
     * banner is null and those calls do nothing.
     */
    override fun onBannerReady(banner: XBanner?) {
        this.banner = banner
    }

    /**
     * Second link of the refresh chain, run once the merchant or auth status is known. It ends the
     * pull-to-refresh animation, rebuilds the menu section and then asks for banners, so the
     * sections always end up in the order menu, banner, shops.
     */
    override fun onAppMenuLoaded(info: HomePageAppMenuInfoResponse.HomePageAppMenuInfo) {
        //刷新控件
        mSRL.finishRefresh()
        // Clearing here restarts the section list on every refresh. The banner and shop sections
        // are appended after the menu section, if there is one.
        this.multiItemList.clear()
        this.appMenuList.clear()
        this.dynamicInfoList.clear()
        // apps must not be null here, or this line throws. When apps is empty, no menu section is
        // added, yet the banner query below still runs and appends its section.
        if (info.apps!!.isNotEmpty()) {
            //超过8个菜单时只显示前7个，再追加“更多”
            if (info.apps.size > 8) {
                // Example: 10 apps take indices 0 to 6, which is seven entries, and the extra
                // entry makes eight. Exactly 8 apps take the else branch, and all eight are shown.
                for (index1 in 0..6) {
                    appMenuList.add(info.apps[index1])
                }
                // This extra entry carries the string "100000", which is also the code
                // onMenuGroupItemClick handles by opening the more screen with the auth status.
                val tempInfo =
                    HomePageAppMenuInfoResponse.HomePageMenuInfo(
                        "", "http://assets.example/menu/1388792443959078914.png", "1",
                        "100000", "0", "0", "更多", "1", "", "", 0
                    )
                appMenuList.add(tempInfo)
            } else {
                for (index2 in 0 until info.apps.size) {
                    appMenuList.add(info.apps[index2])
                }
            }
            //记录busFlag为0且不是8005、8006的菜单uid
            for (index3 in 0 until info.apps.size) {
                // The loop scans every app, not only the ones displayed, and each match overwrites
                // merchantUid, so the last qualifying app wins. With no match, merchantUid keeps
                // its earlier value (null on first load), and that value is later passed to
                // queryShopList.
                if (info.apps[index3].busFlag == "0") {
                    if (info.apps[index3].busCode != "8005" && info.apps[index3].busCode != "8006") {
                        merchantUid = info.apps[index3].uid
                    }
                }
            }
            // Section type 1 is the menu, and it holds appMenuList by reference rather than a
            // copy.
            val homeMultiItemEntity = HomeMultiItemEntity()
            homeMultiItemEntity.itemTpe = 1
            homeMultiItemEntity.dynamicInfo = appMenuList
            multiItemList.add(homeMultiItemEntity)
        }
        homeAdapter?.notifyDataSetChanged()
        presenter?.queryBanner(false)
    }

    /**
     * Returns the text from the last successful scan in onActivityResult, or an empty string
     * before any scan.
     */
    override fun getScanCardUid(): String? {
        return scanResultText
    }

    override fun onNoticeClick(noticeMagListItemInfo: QueryCltNoticeMagListResponse.NoticeMagListItemInfo?) {
        extraBundle?.putSerializable("NOTICE_ITEM_INFO", noticeMagListItemInfo)
        NavigationManager.openNoticeDetail(activity, extraBundle)
    }

    /**
     * Shows only the message text of the account response; no state is kept from it.
     */
    override fun onOfficeAccountLoaded(info: OfficeAccountResponse.OfficeAccountInfo) {
        showErrorMessage(info.msg)
    }

    override fun onListenError(msg: String?) {
        showErrorMessage(msg)
    }

    /**
     * Handles the three header buttons wired in initListeners; any other view id is ignored.
     */
    override fun onViewClick(view: View) {
        when (view.id) {
            //喇叭跳转
            R.id.mListen -> {
                NavigationManager.openNotice(activity, extraBundle)
            }
            //消息跳转
            R.id.mMessage -> {
                NavigationManager.openReport(activity, extraBundle)
            }
            R.id.mInvite -> {
                NavigationManager.openMaterialShare(activity, extraBundle)
            }
            else -> {
            }
        }
    }

    override fun onEmptyData() {
        mSRL.finishRefresh()
    }

    override fun onSecondaryError(msg: String?) {
        showErrorMessage(msg)
    }

    //菜单二级点击
    override fun onMenuGroupItemClick(code: String?, name: String?) {
        // A null code throws at this assertion. Codes 1 to 11 and 9001 to 9011 map to screens, and
        // several pairs reach the same one: "4" and "9001" both call openSpcg, for example. For
        // "9", "10" and unknown codes, nothing happens beyond storing menuCode and the title.
        this.menuCode = code!!
        extraBundle?.putString("HOME_TITLE", name)
        when (code) {
            "1" -> {
                NavigationManager.openHbgl(activity, extraBundle)
            }
            "2" -> {
                NavigationManager.openMineRights(activity, extraBundle)
            }
            "3" -> {
                NavigationManager.openExerciseList(activity, extraBundle)
            }
            "4" -> {
                NavigationManager.openSpcg(activity, extraBundle)
            }
            "5" -> {
                // The LitePal database is opened before the report screen starts, so it exists by
                // the time that screen runs; code "9006" repeats the same pair.
                LitePal.getDatabase()
                NavigationManager.openReport(activity, extraBundle)
            }
            "6" -> {
                NavigationManager.openMerchantList(activity, extraBundle)
            }
            "7" -> {
                NavigationManager.openYqhb(activity, extraBundle)
            }
            "8" -> {
                NavigationManager.openChoiceBrand(activity, extraBundle)
            }
            "9" -> {
            }
            "10" -> {

            }
            "11" -> {
                NavigationManager.openTerminalBinding(activity, extraBundle)
            }
            "100000" -> {
                // The more screen receives the current authStatus through the bundle.
                extraBundle?.putString("MERCHANT_AUTH_STATUS", authStatus)
                NavigationManager.openMore(activity, extraBundle)
            }
            "9001" -> {
                NavigationManager.openSpcg(activity, extraBundle)
            }
            "9002" -> {
                NavigationManager.openYqhb(activity, extraBundle)
            }
            "9003" -> {
                NavigationManager.openHbgl(activity, extraBundle)
            }
            "9004" -> {
                NavigationManager.openMineRights(activity, extraBundle)
            }
            "9005" -> {
                NavigationManager.openScore(activity, extraBundle)
            }
            "9006" -> {
                LitePal.getDatabase()
                NavigationManager.openReport(activity, extraBundle)
            }
            "9007" -> {
                NavigationManager.openMerchantList(activity, extraBundle)
            }
            "9008" -> {
                NavigationManager.openTerminalBinding(activity, extraBundle)
            }
            "9009" -> {
                NavigationManager.openExerciseList(activity, extraBundle)
            }
            "9010" -> {
                NavigationManager.openCollege(activity, extraBundle)
            }
            "9011" -> {
                NavigationManager.openMyRights(activity, extraBundle)
            }
            else -> {
            }
        }
    }

    override fun onTertiaryError(msg: String?) {
        showErrorMessage(msg)
    }

    override fun onMenuGroupSelected(url: String?) {
        extraBundle?.putString("Banner_FRAGMENT_URL_PIC", url)
        extraBundle?.putString("Banner_FRAGMENT_URL_TITLE", "详情")
        NavigationManager.openBanner(activity, extraBundle)
    }

    /**
     * A null authStatus becomes "0", which handleTopItemClick treats as unverified and redirects
     * to ID verification. The menu query then restarts the section chain.
     */
    override fun onAuthStatusLoaded(info: OfficeAccountResponse.OfficeAccountInfo) {
        val status = info.authStatus
        authStatus = if (status == null) {
            "0"
        } else {
            info.authStatus!!
        }
        presenter?.queryAppMenu(true)
    }


    @SuppressLint("SetTextI18n")
    override fun onBankcardLoaded(info: QueryOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo) {
        // Every card is checked and each match overwrites cardId, so the last card with cardType
        // "1" is kept. With no match, cardId keeps its previous value, which getScanContents
        // returns.
        for (index in info.resultList.indices) {
            //记录cardType为1的卡id
            if (info.resultList[index].cardType == "1") {
                cardId = info.resultList[index].id
            }
        }
    }

    override fun onQuaternaryError(msg: String?) {
        showErrorMessage(msg)
    }

    /**
     * Third link of the chain: it replaces the banner list, adds section type 2 carrying both
     * banners and notices, and then starts the notice query.
     */
    override fun onBannerLoaded(info: BannerMouldResponse.BannerMouldInfo) {
        this.bannerList.clear()
        if (info.bannerList.isNotEmpty()) {
            for (index in info.bannerList.indices) {
                this.bannerList.add(BannerInfoUrl(info.bannerList[index]))
            }
        } else {
            // An empty response still yields one placeholder banner built from empty strings, so
            // the banner section always has an item to show.
            this.bannerList.add(BannerInfoUrl(BannerMouldResponse.BannerInfo("", "", "", "", "", "")))
        }

        //初始化公告数据
        this.noticeList.clear()
        val homeMultiItemEntity = HomeMultiItemEntity()
        homeMultiItemEntity.itemTpe = 2
        homeMultiItemEntity.dynamicBannerInfo = this.bannerList
        // The notice list starts empty and is shared by reference; onNoticeListLoaded later fills
        // this same instance.
        homeMultiItemEntity.cltNoticeMagLists = this.noticeList
        multiItemList.add(homeMultiItemEntity)
        homeAdapter?.notifyDataSetChanged()
        presenter?.queryNoticeList(false)
    }

    override fun onMenuFunctionClick(title: String?, url: String?) {
        navigationBundle?.putString("web_title", title)
        navigationBundle?.putString("web_url", url)
        NavigationManager.openWebView(activity, navigationBundle)
    }

    /**
     * Fourth link of the chain. It adds notices if any arrived, then asks for shops using the
     * merchantUid chosen earlier in onAppMenuLoaded. The shop query runs even when no notices came
     * back.
     */
    override fun onNoticeListLoaded(info: QueryCltNoticeMagListResponse.QueryCltNoticeMagListInfo) {
        if (info.cltNoticeMagLists.isNotEmpty()) {
            // The banner section added in onBannerLoaded holds the notices.
            val dynamicNotice = multiItemList.first { item -> item.itemTpe == 2 }
            // first() needs a type-2 section, which onBannerLoaded adds just before it starts the
            // notice query. Because noticeList is the list that section already holds, addAll
            // alone changes what it shows; the assignment below points the section at that same
            // instance.
            this.noticeList.addAll(info.cltNoticeMagLists)
            dynamicNotice.cltNoticeMagLists = this.noticeList
        }
        homeAdapter?.notifyDataSetChanged()
        presenter?.queryShopList(false, merchantUid)
    }

    override fun onScanPayLoaded(info: ScanCodePayResponse.ScanCodePayInfo) {
        showErrorMessage(info.msg)
    }

    /**
     * Wires the header fade, pull-to-refresh and header buttons, then starts the first refresh
     * with queryMerchantStatus.
     */
    override fun initListeners() {
        //设置监听
        this.mABL.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, offset ->
            val scrollRange = abs(offset * (1.0f))
            LogUtils.e(
                "当前滑动的值",
                "滚动百分比totalScrollRange=${scrollRange / layout.totalScrollRange}；滚动距离verticalOffset =$offset"
            )
            //背景透明度 0~255
            var v = abs(offset).toFloat() / layout.totalScrollRange
            v *= 255
            // Alpha grows as the bar collapses. An offset of -100 in a 200 range gives 0.5 * 255 =
            // 127.5, truncated to 127, so the header is half opaque over the fixed red; a fully
            // collapsed bar gives 255.
            val argb = Color.argb(v.toInt(), 0xEF, 0x3c, 0x35)
            this.mTopLL.setBackgroundColor(
                argb
            )
        })
        //设置刷新框架事件
        this.mSRL.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            // A pull restarts the whole chain from the merchant status.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                presenter?.queryMerchantStatus(false)
            }
        })
        mListen.setOnClickListener(this)
        mMessage.setOnClickListener(this)
        mInvite.setOnClickListener(this)
        presenter?.queryMerchantStatus(false)
    }

    /**
     * First link of the refresh chain. A null status becomes an empty string, which matches
     * neither "0" nor "3". The top grid then opens company info for the collect and scan items
     * instead of ID verification.
     */
    override fun onMerchantStatusLoaded(info: MerchantStatusResponse.MerchantStatusInfo) {
        authStatus = info.status ?: ""
        presenter?.queryAppMenu(true)
    }

    override fun onShowError(msg: String) {
        showErrorMessage(msg)
    }

    override fun createPresenter(): HomePresenter? {
        return HomePresenter()
    }

    /**
     * Makes authStatus available through the view contract.
     */
    override fun getAuthMessage(): String {
        return authStatus
    }

    /**
     * Returns the card id chosen in onBankcardLoaded, not scan output; the scanned text is
     * returned by getScanCardUid.
     */
    override fun getScanContents(): String? {
        return cardId
    }

    override fun onNoticeViewReady(mv: MarqueeView<Any>?) {
        marqueeView = mv
    }

    override fun onRequestError(msg: String?) {
        showErrorMessage(msg)
    }

    override fun onRefreshError(msg: String?) {
        //刷新控件
        this.mSRL.finishRefresh()
        //提示
        showErrorMessage(msg)
    }

    /**
     * Public entry point that restarts the chain from the merchant status, the same as a
     * pull-to-refresh.
     */
    fun refreshHomeData() {
        presenter?.queryMerchantStatus(false)
    }

    /**
     * initTopData must run before initTopRecyclerView so the grid adapter receives the filled
     * topList. The list adapter must be in place before any presenter callback tries to notify it.
     */
    override fun initData() {
        super.initData()
        //初始化顶部数据
        initTopData()
        //初始化顶部RecyclerView
        initTopRecyclerView()
        //初始化RecyclerView
        initRecyclerView()
        presenter?.queryOfficeAccount()
    }

    private var pendingOffset = 0
    private var pendingCount = 0

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.home_fragment_home_3
    }

    /**
     * Only code 1000022 is handled, and its event is cast to CashAccountEvent; when that event
     * asks for a refresh, the chain restarts from the merchant status.
     */
    override fun onEvent(event: BaseEvent) {
        when (event.code) {
            1000022 -> {
                (event as CashAccountEvent).let {
                    if (it.isRefresh) {
                        presenter?.queryMerchantStatus(false)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for the scan request code are handled; the contents of the parsed result
        // are the scanned text.
        if (requestCode == Constants.scanToPay.requestCode) {
            val result = IntentIntegrator
                .parseActivityResult(resultCode, data)
            val contents = result.contents
            Log.d("Home_识别的图片", result.toString())
            Log.d("Home_识别的图片2", contents.toString())
            // The web view opens only when the scan returned contents.
            if (contents != null) {
                this.navigationBundle?.putString("SCANIT", "https://h5.example/#/dzAerveAgreement")
                NavigationManager.openWebView(activity, this.navigationBundle)
                // The scanned text is stored before the bank card query starts, so getScanCardUid
                // already returns it while onBankcardLoaded picks cardId.
                this.scanResultText = contents
                //获取所有银行卡信息
                presenter?.queryBankcardList()
            } else {
                //提示
                showErrorMessage("请重新尝试!")
            }
        }
    }

    /**
     * Banner autoplay and marquee flipping run only while the fragment is started. Both calls skip
     * null widgets until the adapter reports them.
     */
    override fun onStart() {
        super.onStart()
        startBannerAndFlipper()
    }

    override fun onStop() {
        super.onStop()
        stopBannerAndFlipper()
    }

    //初始化RecyclerView
    private fun initRecyclerView() {
        val linearLayoutManager = CustomLinearLayoutManager(activity)
        linearLayoutManager.isScrollEnabled = false
        mRV.setLayoutManager(linearLayoutManager)
        //实例化Home3Adapter
        homeAdapter = Home3Adapter(multiItemList)
         mRV.setIAdapter(homeAdapter)
        // Registers this fragment for every adapter callback; homeAdapter was assigned just above,
        // so these assertions hold.
        homeAdapter!!.setOnAuthStatusListener(this)
        homeAdapter!!.setOnDynamicBannerListener(this)
        homeAdapter!!.setOnDynamicNoticeListener(this)
        homeAdapter!!.setOnDynamicMenuItemClickListener(this)
        homeAdapter!!.setOnSpreatItemListener(this)
    }

    //初始化顶部RecyclerView
    private fun initTopRecyclerView() {
        // Four columns, one row for the four entries of topNames and topIcons.
        this.mTopRV.setLayoutManager(GridLayoutManager(this.context!!, 4))
        val quickAdapter1: BaseQuickAdapter<HomeTopResponse.HomeTopInfo, BaseViewHolder> = HomeTopAdapter()
        mTopRV.setAdapter(quickAdapter1)
        //绑定数据
        quickAdapter1.setNewData(topList)
        //设置item点击事件
        quickAdapter1.setOnItemClickListener(this)
    }

    /**
     * position indexes topList, which follows topNames in order, so each of the four names reaches
     * handleTopItemClick; any other name is ignored.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        //获取数据
        val homeTopInfo = topList[position]
        when (homeTopInfo.name) {
            topNames[0] -> handleTopItemClick(homeTopInfo.name)
            topNames[1] -> handleTopItemClick(homeTopInfo.name)
            topNames[2] -> handleTopItemClick(homeTopInfo.name)
            topNames[3] -> handleTopItemClick(homeTopInfo.name)
            else -> {
            }
        }
    }

    override fun onSpreadItemClick(item: PageBusShopListResponse.SonMenuItemInfo) {
        extraBundle?.putSerializable("HOME_BUSINESS_ITEM_INFO", item)
        NavigationManager.openSpread(activity, extraBundle)
    }

    /**
     * Last link of the chain. An empty shop list adds nothing and leaves shopList unchanged.
     * Otherwise section type 3 is added after the banner section.
     */
    override fun onShopListLoaded(info: PageBusShopListResponse.SonMenuInfo) {
        if (info.busShopInfoVOList.isNotEmpty()) {
            this.shopList.clear()
            this.shopList.addAll(info.busShopInfoVOList)
            val multiItemEntity = HomeMultiItemEntity()
            multiItemEntity.itemTpe = 3
            multiItemEntity.sonMenuItemInfoList = shopList
            multiItemList.add(multiItemEntity)
            homeAdapter?.notifyDataSetChanged()
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * Builds topList by pairing topNames[i] with topIcons[i], so topIcons must have at least as
     * many entries as topNames. Clearing multiItemList here also starts the section chain from an
     * empty list.
     */
    private fun initTopData() {
        topList.clear()
        topListCopy.clear()
        multiItemList.clear()
        for (i in topNames.indices) {
            val homeTopInfo =
                HomeTopResponse.HomeTopInfo(
                    topNames[i],
                    topIcons[i]
                )
            topList.add(homeTopInfo)
        }
    }

    /**
     * Codes 8005 and 8006 get their own screens; every other menu opens the online card
     * application with the whole menu entry in the bundle. These are the same two codes that
     * onAppMenuLoaded skips when choosing merchantUid.
     */
    override fun onMenuItemSelected(menuInfo: HomePageAppMenuInfoResponse.HomePageMenuInfo) {
        if (menuInfo.busCode == "8005") {
            extraBundle?.putString("HOME_TITLE", menuInfo.menuName)
            NavigationManager.openSpcg(activity, extraBundle)
        } else if (menuInfo.busCode == "8006") {
            extraBundle?.putSerializable("HOME_APP_MENU_INFO_ITEM", menuInfo)
            NavigationManager.openAggregate(activity, extraBundle)
        } else {
            extraBundle?.putSerializable("HOME_APP_MENU_INFO_ITEM", menuInfo)
            NavigationManager.openOnlineApplicationCard(activity, extraBundle)
        }
    }

    private fun startBannerAndFlipper() {
        banner?.startAutoPlay()
        marqueeView?.startFlipping()
    }

    private fun stopBannerAndFlipper() {
        banner?.stopAutoPlay()
        marqueeView?.stopFlipping()
    }

    private val appMenuList = ArrayList<HomePageAppMenuInfoResponse.HomePageMenuInfo>()

    private val dynamicInfoList = ArrayList<HomePageDynamicResponse.DynamicInfo>()

    private val bannerList = ArrayList<BannerInfoUrl>()

    private val noticeList = ArrayList<QueryCltNoticeMagListResponse.NoticeMagListItemInfo>()

    private val shopList = ArrayList<PageBusShopListResponse.SonMenuItemInfo>()

    private var homeAdapter: Home3Adapter? = null

    //顶部列表
    private val topList = ArrayList<HomeTopResponse.HomeTopInfo>()

    private var marqueeView: MarqueeView<Any>? = null

    /**
     * Ordered sections for Home3Adapter: type 1 is the menu, type 2 the banners with notices, type
     * 3 the shops. onAppMenuLoaded clears the list on each refresh before the sections are added
     * again.
     */
    private val multiItemList = ArrayList<HomeMultiItemEntity>()

    private var banner: XBanner? = null

    private val topListCopy = ArrayList<HomeTopResponse.HomeTopInfo>()

    //名称
    private val topNames = arrayOf("付款码", "收款码", "扫一扫", "卡包")

    /**
     * Id of the last card with cardType "1"; starts empty.
     */
    private var cardId: String? = ""

    private var scanResultText = ""

    //顶部图标
    private val topIcons = arrayOf(
        R.drawable.home_icon_pay,
        R.drawable.home_icon_billing_code,
        R.drawable.home_icon_sweep,
        R.drawable.home_icon_card_bag
    )


    /**
     * "0" sends top-grid clicks to ID verification and "3" unlocks collect and scan; the value is
     * set by onMerchantStatusLoaded or onAuthStatusLoaded.
     */
    private var authStatus = ""


    /**
     * uid of the last qualifying menu app; null until a menu response contains one.
     */
    private var merchantUid: String? = null

    private var menuCode = ""

    //点击item
    private fun handleTopItemClick(name: String?) {
        //认证状态为0时先跳转认证页
        if (authStatus == "0") {
            onAuthRequired()
        } else {
            // The auth check comes first for all four items, so with authStatus "0" even the
            // payment and card bag items open ID verification.
            when (name) {
                "付款码" -> {
                    NavigationManager.openPayment(activity, extraBundle)
                }
                "收款码" -> {
                    if (authStatus == "3") {
                        NavigationManager.openCollect(activity, extraBundle)
                    } else {
                        NavigationManager.openCompanyUserInfo(activity, extraBundle)
                    }
                }
                "扫一扫" -> {
                    if (authStatus == "3") {
                        // Camera and storage permissions are requested together, and the scanner
                        // starts only when both are granted; a denial does nothing. The scan
                        // result comes back through onActivityResult under the scan request code.
                        RxPermissions(activity!!).request(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ).subscribe {
                            if (it) {
                                val integrator = IntentIntegrator.forSupportFragment(this@HomeFragment)
                                integrator.setOrientationLocked(false)
                                integrator.setCaptureActivity(ScanItActivity::class.java)
                                integrator.setRequestCode(Constants.scanToPay.requestCode)
                                integrator.initiateScan()
                            }
                        }
                    } else {
                        NavigationManager.openCompanyUserInfo(activity, extraBundle)
                    }

                }
                "卡包" -> {
                    NavigationManager.openCardBag(activity, extraBundle)
                }
                else -> {
                }
            }
        }
    }
}
