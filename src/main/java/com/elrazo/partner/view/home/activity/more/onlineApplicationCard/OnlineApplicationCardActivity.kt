/*
 * An activity that shows either a credit-card application page or a credit-loan page, depending on
 * the menu item it is opened with. initState reads that menu item from the intent extras and sets
 * busCode, cardType and the title bar. initViews asks the presenter for order statistics and the
 * card type and builds a non-scrolling RecyclerView over the shared items list. When banner data
 * arrives, showBanner appends a banner row and chains loadSonMenus, and showSonMenu then appends a
 * row of best images. Clicks from the adapter and from menus write extras into navigationParams
 * (intentExtras in one case) and hand off to NavigationManager.
 */
package com.elrazo.partner.view.home.activity.more.onlineApplicationCard

import android.annotation.SuppressLint
import android.util.Log
import android.view.View

import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.home.BannerInfoUrl
import com.elrazo.partner.model.data.home.BannerMouldResponse
import com.elrazo.partner.model.data.home.HomePageAppMenuInfoResponse
import com.elrazo.partner.model.data.home.onlineAppliCard.onlineApplicationCardMultiItemEntity
import com.elrazo.partner.model.data.home.share.PageBusShopListResponse
import com.elrazo.partner.model.data.statistical.BusOrderStatisticsListResponse
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.home.adapter.onlineApliCardAdapter.OnlineApplicationCardAdapter
import com.elrazo.partner.view.home.listener.OnClickGoTOBestListener
import com.elrazo.partner.view.home.listener.OnDynamicBannerListener
import com.elrazo.partner.view.home.listener.OnDynamicMenuItemClickClickListener
import com.elrazo.partner.view.home.listener.OnSpreatItemListener
import com.elrazo.partner.widgets.CustomLinearLayoutManager
import com.stx.xhb.xbanner.XBanner

import kotlinx.android.synthetic.main.home_activity_online_application_card.*

import org.litepal.LitePal

/**
 * 功能描述: 网申办卡
 */
class OnlineApplicationCardActivity : BackBaseActivity<OnlineApplicationCardContract.View, OnlineApplicationCardPresenter>(), OnlineApplicationCardContract.View, OnDynamicBannerListener, OnClickGoTOBestListener, OnSpreatItemListener, OnDynamicMenuItemClickClickListener {


    /**
     * Filled in initState; reused as the uid for loadSonMenus and as the item passed when the best
     * image has no link.
     */
    private var selectedMenuInfo: HomePageAppMenuInfoResponse.HomePageMenuInfo? = null
    private var adapter: OnlineApplicationCardAdapter? = null
    private var banner: XBanner? = null//轮播图控件
    /**
     * Kept as the string "1" and never changed here, so son menus are always requested for the
     * first page.
     */
    private var pageNum = "1"//当前页数
    private val banners = ArrayList<BannerInfoUrl>()
    private val items = ArrayList<onlineApplicationCardMultiItemEntity>()//列表数据
    /**
     * This one list instance is attached to both the banner row and the best-image row, so
     * refilling it in showSonMenu changes what both rows reference.
     */
    private val bestItems = ArrayList<PageBusShopListResponse.SonMenuItemInfo>()//最佳图片列表
     private val menuItems = ArrayList<PageBusShopListResponse.SonMenuItemInfo>()
     /**
      * Starts as "" and is replaced in initState by the menu's busCode; it is compared with "8002"
      * and "8003" and matched against statistics entries.
      */
     private var busCode: String? = ""//菜单业务编码
    /**
     * Set only in initState: "4" when busCode is "8003", otherwise "2".
     */
    private var cardType = "" //办卡类型(2-信用卡;4-信用贷款)

    /**
     * 设置RecyclerView
     */
    private fun initRecyclerView() {
        val manager = CustomLinearLayoutManager(this)
        // Turns off the layout manager's scrolling flag, so the list is not meant to scroll on its
        // own inside the page.
        manager.isScrollEnabled = false
        mRV1.layoutManager = manager

        // The adapter wraps the same items list, so rows appear by appending to items and then
        // calling notifyDataSetChanged.
        adapter = OnlineApplicationCardAdapter(items)
        mRV1.iAdapter = adapter

        adapter?.setOnDynamicBannerListener(this)//轮播图点击监听
        adapter?.setOnClickGoTOBestListener(this)//最佳图片点击监听
        adapter?.setOnSpreatItemListener(this)
        }


    /**
     * RecyclerView item 子view最佳图片点击监听
     * 根据链接是否为空判断跳转到网页还是二级菜单列表
     */
    override fun onGoToBestClick(param: String?) {
        // Only an empty string takes the secondary-menu branch; a null param is not equal to ""
        // and goes to the web view with a null url.
        if (param!="") {
            //链接不为空, 跳转到网页
            navigationParams?.putString("View_Source","change")
            navigationParams?.putString("web_title","")
            navigationParams?.putString("web_url",param )
            NavigationManager.openWebView(this, navigationParams)
        } else {
            //链接为空，跳转到二级菜单列表
            navigationParams?.putSerializable("HOME_APP_MENU_INFO_ITEM", selectedMenuInfo)
            NavigationManager.openSecondaryMenu(this, navigationParams)
        }
    }

    /**
     * 推广条目点击事件
     */
    override fun onSpreadItemClick(item: PageBusShopListResponse.SonMenuItemInfo) {
        navigationParams?.putSerializable("HOME_BUSINESS_ITEM_INFO", item)//传递条目信息
        NavigationManager.openSpread(this, navigationParams)
    }

    /**
     * Opens the banner detail page with param as its picture URL and a fixed title "详情".
     */
    override fun onMenuGroupSelected(param: String?) {
        navigationParams?.putString("Banner_FRAGMENT_URL_PIC", param)
        navigationParams?.putString("Banner_FRAGMENT_URL_TITLE", "详情")
        NavigationManager.openBanner(this, navigationParams)
    }

    /**
     * 打开网页
     */
    override fun onMenuFunctionClick(title: String?, url: String?) {
        // Writes into intentExtras, the bundle this activity was started with, rather than
        // navigationParams as the other handlers do.
        intentExtras?.putString("web_title", title)//标题
        intentExtras?.putString("web_url", url)//链接
        NavigationManager.openWebView(this, intentExtras)
    }

    /**
     * 菜单点击事件
     */
    override fun onMenuItemSelected(adapterMenuInfo: HomePageAppMenuInfoResponse.HomePageMenuInfo) {
        //根据busCode跳转到不同页面
        when (adapterMenuInfo.busCode) {
            "8005" -> {
                // 8005 passes only the menu name, 8006 and 8001 pass the whole menu item, 8007
                // adds nothing, and any other code opens the secondary menu.
                navigationParams?.putString("HOME_TITLE", adapterMenuInfo.menuName)
                NavigationManager.openSpcg(this, navigationParams)
                    }
            "8006" -> {
                navigationParams?.putSerializable("HOME_APP_MENU_INFO_ITEM", adapterMenuInfo)
                NavigationManager.openAggregate(this, navigationParams)
            }
            "8007" -> NavigationManager.openMyTerminalList(this, navigationParams)
            "8001" -> {
                navigationParams?.putSerializable("HOME_APP_MENU_INFO_ITEM", adapterMenuInfo)
                NavigationManager.openPosSpecialArea(this, navigationParams)
            }
            else -> {
                // The fallback passes the clicked adapterMenuInfo.
                navigationParams?.putSerializable("HOME_APP_MENU_INFO_ITEM", adapterMenuInfo)
                NavigationManager.openSecondaryMenu(this, navigationParams)
            }
        }
    }

    /**
     * 动态菜单点击事件，根据菜单编码跳转到对应页面
     */
    override fun onMenuGroupItemClick(code: String?, menuName: String?) {
        // HOME_TITLE is written before the when, so every branch carries menuName; for "9", "10"
        // or an unknown code, the title is written but nothing opens.
        navigationParams?.putString("HOME_TITLE", menuName)
        when (code) {
            "1" -> NavigationManager.openHbgl(this, navigationParams)
            "2" -> NavigationManager.openMineRights(this, navigationParams)
            "3" -> NavigationManager.openExerciseList(this, navigationParams)
            "4" -> NavigationManager.openSpcg(this, navigationParams)
            "5" -> {
                // LitePal.getDatabase() opens the LitePal database, creating it if needed, before
                // the report page is shown.
                LitePal.getDatabase()
                NavigationManager.openReport(this, navigationParams)
            }
            "6" -> NavigationManager.openMerchantList(this, navigationParams)
            "7" -> NavigationManager.openYqhb(this, navigationParams)
            "8" -> NavigationManager.openChoiceBrand(this, navigationParams)
            "9", "10" -> {
                //无跳转
            }
            "11" -> NavigationManager.openTerminalBinding(this, navigationParams)
            "9001" -> NavigationManager.openSpcg(this, navigationParams)
            "9002" -> NavigationManager.openYqhb(this, navigationParams)
            "9003" -> NavigationManager.openHbgl(this, navigationParams)
            "9004" -> NavigationManager.openMineRights(this, navigationParams)
            "9005" -> NavigationManager.openScore(this, navigationParams)
            "9006" -> {
                // Codes "5" and "9006" both run LitePal.getDatabase() before opening the same page.
                LitePal.getDatabase()
                NavigationManager.openReport(this, navigationParams)
            }
            "9007" -> NavigationManager.openMerchantList(this, navigationParams)
            "9008" -> NavigationManager.openTerminalBinding(this, navigationParams)
            "9009" -> NavigationManager.openExerciseList(this, navigationParams)
            "9010" -> NavigationManager.openCollege(this, navigationParams)
            "9011" -> NavigationManager.openMyRights(this, navigationParams)
            "9012" -> NavigationManager.openRedEnvelopes(this, navigationParams)
        }
    }

    override fun getBusCode(): String {

        // A null busCode gives the string "null", not an empty string.
        return busCode.toString()
    }

    override fun onBannerReady(mBanner: XBanner?) {
        // The adapter hands its XBanner back here; until then banner is null, and the start and
        // stop autoplay calls do nothing.
        banner = mBanner
    }

    private fun startBannerAutoPlay() {
        banner?.startAutoPlay()
    }

    private fun stopBannerAutoPlay() {
        banner?.stopAutoPlay()
    }

    /**
     * 展示获取统计信息
     */
    override fun showBusOrderStatistics(busOrderStatisticsInfo: BusOrderStatisticsListResponse.BusOrderStatisticsInfo) {
        val statisticsInfo = busOrderStatisticsInfo.resultList
        // An empty result list shows "0" for both counts and leaves the labels as they were.
        if (statisticsInfo!!.isEmpty()) {
            mMyRecommendNumb.text = "0"
            mGropRecommendNumb.text ="0"
        } else {
        for (info in statisticsInfo) {
            // Only entries whose busInfo busCode equals this page's busCode update the views; if
            // several match, the last one wins.
            if (info.busInfo?.get("busCode") == busCode) {
                mMyRecommendNumb.text = info.mySelfOrder //自己名下订单量
                mGropRecommendNumb.text = info.sonOrder //下级名下订单量
                // Example: myOrderKey "推荐" and unitName "笔" give "推荐(笔)"; a missing key shows as
                // "null".
                mMyRecommendTV.text = "${info.busInfo?.get("myOrderKey").toString()}(${info.busInfo?.get("unitName").toString()})"//"我的推荐"
                mGropRecommendTV.text = "${info.busInfo?.get("teamOrderKey").toString()}(${info.busInfo?.get("unitName").toString()})"//"组内推荐"
            }
            }
        }
    }

    /**
     * 返回办卡类型
     */
    override fun getConfFlag(): String {
        // Returns "2" or "4" as set in initState, or "" if initState has not run yet.
        return cardType
    }

    override fun createPresenter() = OnlineApplicationCardPresenter()

    /**
     * 展示Banner图数据
     */
    override fun showBanner(bannerMouldInfo: BannerMouldResponse.BannerMouldInfo) {
        // Cleared first, so each call rebuilds the banner list from the response.
        banners.clear()
        if (!bannerMouldInfo.bannerList.isEmpty()) {
            for (i in bannerMouldInfo.bannerList.indices) {
                banners.add(BannerInfoUrl(bannerMouldInfo.bannerList[i]))
            }
        } else {
            //如果返回信息为空 设置默认空数据
            val info = BannerMouldResponse.BannerInfo("", "", "", "", "", "")
            banners.add(BannerInfoUrl(info))
        }
        bestItems.clear()

        val itemInfo = onlineApplicationCardMultiItemEntity()
        itemInfo.itemTpe = 1//轮播图类型
        itemInfo.dynamicBannerInfo=banners
        itemInfo.bestMenuItemInfoList = bestItems
        // items is appended, not cleared, so each call to showBanner adds another banner row.
        items.add(itemInfo)
        adapter?.notifyDataSetChanged()
        // Son menus are requested only after banner data arrives; the error path only shows a
        // toast and loads nothing.
        presenter?.loadSonMenus(false, selectedMenuInfo?.uid, pageNum)//加载下级菜单数据

    }



    /**
     * 下级菜单列表接口返回
     */
    override fun showSonMenu(info: PageBusShopListResponse.SonMenuInfo) {
        // With an empty shop list, no best-image row is added.
        if (!info.busShopInfoVOList.isEmpty()) {
            bestItems.clear()
            for (i in info.busShopInfoVOList.indices) {
                // Only entries with isBest exactly "1" count as best images.
                if (info.busShopInfoVOList[i].isBest == "1") {
                    bestItems.add(info.busShopInfoVOList[i])
                }
            }
            val itemInfo = onlineApplicationCardMultiItemEntity()
            itemInfo.itemTpe = 2//最佳图片类型
            itemInfo.bestMenuItemInfoList = bestItems
            items.add(itemInfo)
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The banner, shop list and statistics errors each only show msg as a toast.
     */
    override fun showBannerError(msg: String?) {
        showToast(msg)
    }

    override fun showShopListError(msg: String?) {
        showToast(msg)
    }

    override fun showStatisticsError(msg: String) {
        showToast(msg)
    }

    override val layoutId: Int
        get() = R.layout.home_activity_online_application_card

    override fun initViews() {
        super.initViews()
        // The statistics results go to the header text views, not the adapter, so this can run
        // before initRecyclerView.
        presenter?.loadBusStatistics(false)//加载办卡统计信息数据
        initRecyclerView()//设置RecyclerView

        presenter?.loadConfFlag(false)//获取办卡类型

    }

    override fun initData() {
        super.initData()
        // Any busCode other than "8002" gets the loan title. That includes codes that initState
        // labels "办卡订单".
        mABC!!.rightTextView.setOnClickListener() {
            //根据busCode设置订单统计标题
            if (busCode=="8002") {
                navigationParams?.putString("COMMON_STATISTICAL_FRAGMENT_TITLE", "办卡订单")
            } else {
                navigationParams?.putString("COMMON_STATISTICAL_FRAGMENT_TITLE", "贷款订单")
            }
            // The statistics page is opened with query type and search type both "0", this page's
            // busCode, and an empty detail name.
            navigationParams?.putString("COMMON_STATISTICAL_FRAGMENT_QUERY_TYPE", "0")
            navigationParams?.putString("COMMON_STATISTICAL_FRAGMENT_SEARCH_TYPE", "0")
            navigationParams?.putString("COMMON_STATISTICAL_FRAGMENT_BUS_CODE", busCode)
            navigationParams?.putString("COMMON_STATISTICAL_FRAGMENT_DETAIL_NAME", "")
            NavigationManager.openRiseDetailStatus(this, navigationParams)
        }

        mABC.setOnLeftIconClickListener {
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // Autoplay follows visibility: it starts in onStart and stops in onStop.
        startBannerAutoPlay()
    }

    override fun onStop() {
        super.onStop()
        stopBannerAutoPlay()
    }

    @SuppressLint("SetTextI18n")
    override fun initState() {
        super.initState()
        //根据menu中的busCode显示不同的标题
        selectedMenuInfo = intentExtras?.getSerializable("HOME_APP_MENU_INFO_ITEM") as HomePageAppMenuInfoResponse.HomePageMenuInfo
        Log.d("${selectedMenuInfo?.menuName} :", selectedMenuInfo?.busCode.toString())
        selectedMenuInfo?.let { busCode = it.busCode }
        //busCode=8002；办卡类申请;busCode=8003;贷款类申请;
        if (busCode=="8003") {
            mABC.rightTextView.text = "贷款订单"//标题栏右上角
            mABC.titleTextView.text = "信用贷款"//菜单标题名称
            cardType="4" //信用贷款
        } else {
            mABC.rightTextView.text = "办卡订单"//标题栏右上角
            mABC.titleTextView.text = "网申办卡"//菜单标题名称
            cardType="2" //信用卡
        }
        mABC.rightTextView.visibility = View.VISIBLE
    }

    override fun onMultiClick(v: View) {
        super.onMultiClick(v)
        // The when has no branches, so this adds nothing to the base class's click handling.
        when (v.id) {
        }
    }
}
