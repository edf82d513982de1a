/*
 * Shows the aggregate payment home screen, which has four shortcut buttons, a service menu built
 * from the business channels the server reports, a banner area, and order totals by time range in
 * a footer. The presenter pushes results back through the AggregateContract.View callbacks. Those
 * callbacks fill shared lists and state fields such as authStatus, payEnabled, collectEnabled,
 * reportStatus, payPasswdStatus and busCode. Clicks are later routed through openService, which
 * reads that state to choose a screen, a toast or a dialog. refreshData starts the loading chain,
 * and a cash-account event can reset the lists and run it again.
 */
package com.elrazo.partner.view.payment.activity.aggregate

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.androidkun.xtablayout.XTabLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.zxing.integration.android.IntentIntegrator
import com.gyf.barlibrary.ImmersionBar
import com.elrazo.partner.R
import com.elrazo.partner.base.BaseActivity
import com.elrazo.partner.model.data.home.BannerInfoUrl
import com.elrazo.partner.model.data.home.BannerMouldResponse
import com.elrazo.partner.model.data.home.BannerMouldResponse.BannerInfo
import com.elrazo.partner.model.data.home.HomePageAppMenuInfoResponse.HomePageAppMenuInfo
import com.elrazo.partner.model.data.home.HomePageAppMenuInfoResponse.HomePageMenuInfo
import com.elrazo.partner.model.data.home.QueryCltNoticeMagListResponse.NoticeMagListItemInfo
import com.elrazo.partner.model.data.home.home.HomeMultiItemEntity
import com.elrazo.partner.model.data.home.home.HomePayPasswdQuery
import com.elrazo.partner.model.data.home.home.HomeTopResponse
import com.elrazo.partner.model.data.home.home.MerchantStatusResponse
import com.elrazo.partner.model.data.payment.aggregate.CountAmountResponse
import com.elrazo.partner.model.data.payment.aggregate.OnLinePosResponse
import com.elrazo.partner.model.data.payment.aggregate.PayInfoResponse
import com.elrazo.partner.model.data.payment.scanning.QueryUnionResponse
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccountRealNameResponse
import com.elrazo.partner.model.data.statistical.BusOrderStatisticsListResponse
import com.elrazo.partner.model.data.verify.CheckNeedUpdateRealAuthStatResponse
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.CashAccountEvent
import com.elrazo.partner.utils.BigDecimalUtils
import com.elrazo.partner.utils.Constants
import com.elrazo.partner.utils.LogUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.SPUtils
import com.elrazo.partner.view.home.adapter.HomeTopAdapter
import com.elrazo.partner.view.home.listener.OnDynamicBannerListener
import com.elrazo.partner.view.home.listener.OnDynamicMenuItemClickClickListener
import com.elrazo.partner.view.main.activity.sweep.ScanItActivity
import com.elrazo.partner.view.payment.adapter.AggregateAdapter
import com.elrazo.partner.widgets.CommonDialogFragment
import com.elrazo.partner.widgets.CustomLinearLayoutManager
import com.stx.xhb.xbanner.XBanner
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.Serializable

import kotlinx.android.synthetic.main.payment_activity_aggregate.*

/**
 * 功能描述:聚合主页
 *
 */
class AggregateActivity : BaseActivity<AggregateContract.View, AggregatePresenter>(),
    AggregateContract.View,
    BaseQuickAdapter.OnItemClickListener,
    OnDynamicMenuItemClickClickListener,
    OnDynamicBannerListener {
    // Filled by showCompanyAccountRealName and passed as REAL_NAME_INFO when a collect or POS flow
    // sends the user to a real-name info screen; it stays null until that callback arrives.
    private var realNameItem: CompanyAccountRealNameResponse.CompanyAccountRealNameItem? = null
    // Time of the last shortcut tap that was accepted, used with clickIntervalMs to drop repeated
    // taps.
    private var lastClickTime3: Long = 0
    private var selfOrderText: TextView? = null
    private var sonOrderText: TextView? = null
    private var teamOrderText: TextView? = null
    private var tabLayout: XTabLayout? = null
    private var adapter: AggregateAdapter? = null
    private var banner: XBanner? = null

    // Position of the selected statistics tab, kept as a string and returned by getTimeType; "0"
    // matches the tab that initTabs selects.
    private var tabIndex = "0"
    private var selfOrder = "0.00"
    private var sonOrder = "0.00"
    private var teamOrder = "0.00"
    // Written from showPayPasswdQuery; openService only acts on "0" to "3", so the initial empty
    // value makes the pay-code and scan shortcuts do nothing after the auth check.
    private var payPasswdStatus: String? = ""
    // Both flags start true and are reset to false only by showPayInfo when the server returns
    // channel entries; a channel with status "0" then sets them back to true.
    private var collectEnabled: Boolean = true
    private var payEnabled: Boolean = true
    // Report status of the collect channel, copied in showPayInfo; "2" sends the collect shortcut
    // to the real-name info screens instead of the collect page.
    private var reportStatus: String? = ""
    // Merchant auth status, first read from the intent extras and then updated by
    // showMerchantStatus; "0" blocks most services through checkAuthStatus, and "1" to "4" choose
    // which info screen opens.
    private var authStatus = ""
    // Read only by the collect branch of openService; "1" sends the user to the info screens
    // instead of the collect page.
    private var busiImgStatus = "0"
    // Set by every openService call to its group code, and read later by showOnLinePos to fill
    // BUS_CODE and the POS flag.
    private var busCode: String? = ""
    private var qrCodeUrl = ""//扫了二维码之后存的URL

    // A single list instance shared by reference with the menu items added to entities, so it can
    // be cleared or refilled and then shown with notifyDataSetChanged.
    private val appMenus = arrayListOf<HomePageMenuInfo>()
    private val banners = arrayListOf<BannerInfoUrl>()
    private val notices = arrayListOf<NoticeMagListItemInfo>()
    private val topList = arrayListOf<HomeTopResponse.HomeTopInfo>()
    // Backing list of AggregateAdapter; each presenter callback appends one multi-item entity
    // (type 1 for menus, type 2 for banners), and resetTopList clears it.
    private val entities = arrayListOf<HomeMultiItemEntity>()
    private val topInfoList = arrayListOf<HomeTopResponse.HomeTopInfo>()

    //最上面四个按钮
    private val topNames by lazy {
        arrayOf(
            "付款码",
            "收款码",
            "扫一扫",
            "卡包"
        )
    }

    private val tabTitles by lazy {
        arrayOf(
            "全部",
            "今日",
            "昨日",
            "本月",
            "上月"
        )
    }

    private val topIcons by lazy {
        arrayOf(
            R.drawable.home_icon_pay,
            R.drawable.home_icon_billing_code,
            R.drawable.home_icon_sweep,
            R.drawable.home_icon_card_bag
        )
    }

    // Icons are picked by index: 0 is used for 80060050, 1 for 80060030, 2 for 80060010, 3 for the
    // fixed merchant-opening item, 4 for 80060060 and 5 for 80060070.
    private val appIcons = arrayOf(
        R.drawable.agreegate_icon_pos,
        R.drawable.agreegate_icon_face,
        R.drawable.agreegate_icon_quick,
        R.drawable.agreegate_icon_shop,
        R.drawable.agreegate_icon_small,
        R.drawable.agreegate_icon_alipay
    )

    private val appNames by lazy {
        arrayOf(
            "手机POS",
            "刷脸支付",
            "快捷支付",
            "小额闪付"
        )
    }
    // Window for the tap filter in onItemClick: with taps at 5000 ms and 5600 ms, the second is
    // dropped because 600 is less than 1000.
    private val clickIntervalMs: Int = 1000//设置按钮间隔时间 避免重复点击

    override fun createPresenter(): AggregatePresenter? = AggregatePresenter()

    override val layoutId: Int = R.layout.payment_activity_aggregate

    // Called back by the adapter once its banner view exists; until then banner is null and the
    // start and stop calls in onStart and onStop do nothing.
    override fun onBannerReady(banner: XBanner?) {
        this.banner = banner
    }

    // The order matters because initTopRecycler gives the adapter the topList instance itself, so
    // resetTopList must fill it first.
    override fun initViews() {
        super.initViews()
        resetTopList()
        initTopRecycler()
        initRecyclerView()
    }

    override fun useEventBus(): Boolean = true

    // Only event code 1000025 is handled, and it is cast to CashAccountEvent. A refresh clears
    // every list, including entities, redraws the now-empty menu, and reloads through refreshData
    // so the callbacks can rebuild the sections.
    override fun onEventReceived(event: BaseEvent) {
        if (event.code == 1000025) {
            val isRefresh = (event as CashAccountEvent).isRefresh
            if (isRefresh) {
                resetTopList()
                adapter?.notifyDataSetChanged()
                refreshData()
            }
        }
    }

    // Shows the four shortcut buttons in a 4-column grid; taps come back to this activity's
    // onItemClick with the position in topList.
    private fun initTopRecycler() {
        mTopRV.layoutManager = GridLayoutManager(this, 4)
        val adapter = HomeTopAdapter()
        mTopRV.adapter = adapter
        adapter.setNewData(topList)
        adapter.setOnItemClickListener(this)
    }

    // Scrolling of the inner list is turned off. The footer holding the tabs and order totals is
    // inflated and wired by initTabs before the adapter is attached; the banner and menu click
    // listeners point back to this activity.
    private fun initRecyclerView() {
        val layoutManager = CustomLinearLayoutManager(this)
        layoutManager.isScrollEnabled = false
        val footView = LayoutInflater.from(this).inflate(
            R.layout.aggregate_layout_aggregata_multi_item_4,
            null
        )
        mRV.addFooterView(footView)
        initTabs(footView)
        mRV.layoutManager = layoutManager
        adapter = AggregateAdapter(entities)
        mRV.iAdapter = adapter
        adapter!!.setOnDynamicBannerListener(this)
        adapter!!.setOnDynamicMenuItemClickListener(this)
    }

    // Keeps references to the three total TextViews so that showBusOrderStatistics can update them
    // later, and fills them from the initial "0.00" strings.
    private fun initTabs(footView: View?) {
        if (footView == null) return
        tabLayout = footView.findViewById(R.id.mTabLayout)
        selfOrderText = footView.findViewById(R.id.mSelfOrderText)
        sonOrderText = footView.findViewById(R.id.mSonOrderText)
        teamOrderText = footView.findViewById(R.id.mTeamOrderText)
        tabTitles.indices.forEach { index ->
            tabLayout!!.addTab(tabLayout?.newTab()!!.setText(tabTitles[index]))
        }
        // Both selections run before the listener is attached, so neither one starts a statistics
        // request; tab 0 ends up selected, which matches the initial tabIndex "0".
        tabLayout!!.getTabAt(4)?.select()
        tabLayout!!.getTabAt(0)?.select()
        selfOrderText?.text = BigDecimalUtils.round(selfOrder, 2)
        sonOrderText?.text = BigDecimalUtils.round(sonOrder, 2)
        teamOrderText?.text = BigDecimalUtils.round(teamOrder, 2)
        // Each new tab selection stores its position (for example "3" for the fourth title) and
        // asks the presenter for statistics, which reads the value back through getTimeType.
        tabLayout?.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                tabIndex = tab?.position.toString()
                //请求订单统计
                presenter?.loadTimeTypeStatistics(false)
            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {

            }

            override fun onTabReselected(tab: XTabLayout.Tab?) {

            }
        })
    }

    override fun initData() {
        super.initData()
        // Fades the top bar in as the app bar collapses: percent = |verticalOffset| /
        // totalScrollRange, so an offset of -150 with a range of 300 gives 0.5 and an alpha of
        // 127, and full collapse gives 255.
        mABL.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            var percent: Float =
                Math.abs(verticalOffset * 1f) / appBarLayout.totalScrollRange//滚动的百分比
            LogUtils.log(
                "当前滑动的值",
                "滚动百分比totalScrollRange=$percent；滚动距离verticalOffset =$verticalOffset"
            )
            //当percent为1时，透明度为255
            val alpha = (percent * 255 / 1).toInt()
            //动态设置填充颜色的透明度
            mTopLL.setBackgroundColor(Color.argb(alpha, 0xEF, 0x3C, 0x35))
        })
        // Both views use this activity as their click listener, and the clicks are handled in
        // onMultiClick.
        mBack.setOnClickListener(this)
        mPayOrder.setOnClickListener(this)
    }

    // Rebuilds the shortcut list in the order of topNames and topIcons, which must have the same
    // length. It also empties topInfoList and entities, so any menu and banner sections shown
    // before are dropped until the callbacks add them again.
    private fun resetTopList() {
        topList.clear()
        topInfoList.clear()
        entities.clear()
        topNames.indices.forEach { index ->
            val homeTopInfo = HomeTopResponse.HomeTopInfo(
                topNames[index],
                topIcons[index]
            )
            topList.add(homeTopInfo)
        }
    }

    // Expects a HomePageMenuInfo under HOME_APP_MENU_INFO_ITEM in the extras. Its menuName becomes
    // the title, with "聚合支付" used when it is null. The auth status defaults to an empty string,
    // which passes checkAuthStatus.
    override fun initState() {
        super.initState()
        initStatusBarPadding()
        //获取页面传递过来的名称
        val serializable: Serializable? =
            intentExtras?.getSerializable("HOME_APP_MENU_INFO_ITEM")
        val appMenuInfo = serializable as HomePageMenuInfo
        var title = appMenuInfo.menuName
        if (title == null) {
            title = "聚合支付"
        }
        mTitle.text = title
        //获取是否认证的Code
        authStatus = intentExtras?.getString("MERCHANT_AUTH_STATUS") ?: ""
        // Loading starts only after authStatus is set, because the later callbacks and click
        // handlers depend on it.
        refreshData()
    }

    /**
     * 判断商户是否完成身份认证
     */
    private fun checkAuthStatus(): Boolean {
        // Only the exact value "0" blocks the action and opens ID verification. Any other value,
        // including an empty string, lets the caller go on.
        if (authStatus == "0") {
            NavigationManager.openIDVerify(this, navigationParams)
            return false
        }
        return true
    }

    /**
     * 初始化刷新数据
     */
    private fun refreshData() {
        // Starts the presenter chain; later steps such as loadConfigInfo and
        // loadTimeTypeStatistics are requested from the callbacks showPayInfo, showAppMenuInfo and
        // showBannerMould.
        presenter?.loadAggregateDataWithLoading(false)
        presenter?.loadAggregateData()
        presenter?.loadOnLinePos()
    }

    /**
     * Banner开始轮播
     */
    private fun startBannerPlay() {
        // Safe call, so nothing happens if onBannerReady has not supplied the banner yet.
        banner?.startAutoPlay()
    }

    /**
     * Banner停止轮播
     */
    private fun stopBannerPlay() {
        banner?.stopAutoPlay()
    }

    // Handles the back button and the pay-order button registered in initData.
    override fun onMultiClick(v: View) {
        when (v.id) {
            R.id.mBack -> finish()
            R.id.mPayOrder -> NavigationManager.openPayOrder(this, navigationParams)
        }
    }

    // Taps inside clickIntervalMs of the last accepted tap are ignored without updating
    // lastClickTime3, so taps at 5000, 5600 and 6100 ms lead to one at 5000 and one at 6100 being
    // accepted.
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val time = System.currentTimeMillis()
        if (time - lastClickTime3 < clickIntervalMs) {
            return
        }
        lastClickTime3 = time

        // The position indexes topList, which resetTopList builds in topNames order. For example,
        // position 0 is "付款码", which calls openService with group "80060020", and position 3 is
        // "卡包", which passes an empty group.
        val topInfo = topList?.get(position)
        when (topInfo?.name) {
            "卡包" -> openService(topInfo.name, "")
            "付款码" -> openService(topInfo.name, "80060020")
            "扫一扫" -> openService(topInfo.name, "")
            "收款码" -> openService(topInfo.name, "80060040")
        }
    }

    override fun onStart() {
        super.onStart()
        startBannerPlay()
    }

    override fun onStop() {
        super.onStop()
        stopBannerPlay()
    }

    /**
     * 根据业务开通信息组装功能菜单
     */
    override fun showPayInfo(info: PayInfoResponse.PayInfo) {
        // With entries present, both flags start false, so the pay-code and collect shortcuts show
        // a toast unless an entry with status "0" for code 80060020 or 80060040 turns them back
        // on. The other listed codes become menu items.
        if (info.onlineOfficeBusFeeInfos.isNotEmpty()) {
            collectEnabled = false
            payEnabled = false
            appMenus.clear()
            for (i in info.onlineOfficeBusFeeInfos.indices) {
                when (info.onlineOfficeBusFeeInfos[i]?.channelBusCode) {
                    "80060060",
                    "80060010",
                    "80060030",
                    "80060050",
                    "80060070" -> {
                        val channelBusCode: String? = info.onlineOfficeBusFeeInfos[i]?.channelBusCode
                        val channelName: String? = info.onlineOfficeBusFeeInfos[i]?.channelName
                        // Stays 0 only if no code below matches, but every code in this case has a
                        // matching check, so each item gets an icon from appIcons.
                        var icon: Int? = 0

                        if(info.onlineOfficeBusFeeInfos[i]?.channelBusCode == "80060050"){
                            icon =  appIcons[0]
                        }

                        if(info.onlineOfficeBusFeeInfos[i]?.channelBusCode == "80060030"){
                            icon =  appIcons[1]
                        }

                        if(info.onlineOfficeBusFeeInfos[i]?.channelBusCode == "80060010"){
                            icon =  appIcons[2]
                        }

                        if(info.onlineOfficeBusFeeInfos[i]?.channelBusCode == "80060060"){
                            icon =  appIcons[4]
                        }

                        if(info.onlineOfficeBusFeeInfos[i]?.channelBusCode == "80060070"){
                            icon =  appIcons[5]
                        }

                        // Each matching channel becomes a menu item that carries its code and
                        // channel name, and onMenuGroupItemClick later receives that code as the
                        // group.
                        val item = HomePageMenuInfo(
                            "","","1", channelBusCode, "0","",channelName,"","",""
                            ,icon!!)

                        appMenus.add(item)
                    }
                    "80060020" -> {
                        // For example, an entry 80060020 with status "1" leaves payEnabled false,
                        // so the "付款码" and "扫一扫" shortcuts show "该业务暂未开通".
                        if (info.onlineOfficeBusFeeInfos[i]?.status == "0") {
                            payEnabled = true
                        }
                    }
                    "80060040" -> {
                        if (info.onlineOfficeBusFeeInfos[i]?.status == "0") {
                            collectEnabled = true
                        }
                        // The report status is copied whatever the channel's status is, so it is
                        // still set when collectEnabled stays false.
                        reportStatus = info.onlineOfficeBusFeeInfos[i]?.reportStatus
                    }
                    else -> {
                    }
                }
            }
            // Adding the entity before the merchant-opening item is fine, because dynamicInfo
            // holds the same appMenus list, and that item still appears after the notify.
            val multiItem = HomeMultiItemEntity()
            multiItem.itemTpe = 1
            multiItem.dynamicInfo = appMenus
            entities.add(multiItem)
            //聚合主页功能区最后一个商户开通的处理
            val item = HomePageMenuInfo(
                "","","1", "00000000", "0","","商户开通","","",""
                ,appIcons[3])

            // The merchant-opening entry always comes last, and its fixed code "00000000" is what
            // onMenuGroupItemClick routes to "商户开通".
            appMenus.add(item)
            adapter?.notifyDataSetChanged()

        } else {
            // With no channel entries, the menu holds only the merchant-opening item, and
            // payEnabled and collectEnabled keep their earlier values.
            appMenus.clear()
            val multiItem = HomeMultiItemEntity()
            multiItem.itemTpe = 1
            multiItem.dynamicInfo = appMenus
            entities.add(multiItem)
            //聚合主页功能区最后一个商户开通的处理
            val item = HomePageMenuInfo(
                "","","1", "00000000", "0","","商户开通","","",""
                ,appIcons[3])

            appMenus.add(item)
            adapter?.notifyDataSetChanged()
        }
        // Both branches go on to request the config info, so the loading chain continues whatever
        // the outcome.
        presenter?.loadConfigInfo(false)
    }

    /**
     * 功能入口处理
     */
    override fun onMenuItemSelected(item: HomePageMenuInfo) {
        // Code "8005" opens a separate screen titled with the menu name; any other item is passed
        // whole to the secondary menu screen.
        if (item.busCode == "8005") {
            navigationParams?.putString("HOME_TITLE", item.menuName)
            NavigationManager.openSpcg(this, navigationParams)
        } else {
            navigationParams?.putSerializable("HOME_APP_MENU_INFO_ITEM", item)
            NavigationManager.openSecondaryMenu(this, navigationParams)
        }
    }

    fun onMenuItemSelectedError(msg: String?) {
        showToast(msg)
    }

    //    二级的Menu分组处理
//    二级的Menu分组点击事件处理
    override fun onMenuGroupItemClick(group: String?, itemName: String?) {
        // The title is set before dispatch, so every branch, including openService, carries
        // HOME_TITLE. Groups not listed here do nothing.
        navigationParams?.putString("HOME_TITLE", itemName)
        when (group) {
            "80060040" -> {
                openService("收款码", group)
            }
            "80060030" -> {
                //刷脸付
                val rxPermission = RxPermissions(this)
                // RxPermissions reports true only when all three permissions are granted, so face
                // pay opens only in that case; a refusal does nothing.
                rxPermission
                    .request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO
                    ).subscribe { granted ->
                        if (granted) {
                            openService("刷脸付", group)
                        }
                    }
            }
            "80060020" -> {
                openService("付款码", group)
            }
            "80060070" -> {
                //支付宝
                openService("支付宝", group)
            }
            "80060050" -> {
                //手机POS
                openService("手机POS", group)
            }
            "80060010" -> {
                //快捷支付
                openService("快捷", group)
            }
            "80060060" -> {
                //小额闪付
                openService("小额", group)
            }
            "00000000" -> {
                //商户开通，固定HomeItemId为00000000
                openService("商户开通", group)
            }
        }
    }

    // Turns a service label and its code into navigation. The code is stored in busCode for later
    // callbacks, and most branches first pass checkAuthStatus. Labels that match no branch do
    // nothing.
    private fun openService(name: String?, groupCode: String?) {
        navigationParams?.putString("CASH_COME_SOURCE", "AGGREGATE_FRAGMENT")
        // Stored even when the branch below stops on auth or enablement, so a later showOnLinePos
        // uses the last requested code.
        busCode = groupCode
        when (name) {
            "手机POS" -> {
                // The POS flow does not navigate here; it asks the presenter to check the merchant
                // status for this code.
                if (checkAuthStatus()) {
                    navigationParams?.putString("BUS_CODE", groupCode)
                    presenter?.queryPosMerchantStatus(groupCode ?: "")
                }
            }
            "刷脸付" -> {
                if (checkAuthStatus()) {
                    navigationParams?.putString("BUS_CODE", groupCode)
                    NavigationManager.openFacePay(this, navigationParams)
                }
            }
            "快捷" -> {
                if (checkAuthStatus()) {
                    navigationParams?.putString("BUS_CODE", groupCode)
                    NavigationManager.openFastPay(this, navigationParams)
                }
            }
            "小额" -> {
                if (checkAuthStatus()) {
                    navigationParams?.putString("BUS_CODE", groupCode)
                    NavigationManager.openFastPay(this, navigationParams)
                }
            }
            "付款码" -> {
                if (payEnabled) {
                    if (checkAuthStatus()) {
                        // "0" continues to the pay page, "1" opens the verify-code screen with
                        // codeType "13", "2" and "3" show a toast, and any other value does
                        // nothing.
                        when (payPasswdStatus) {
                            "0" -> {
                                navigationParams?.putString("BUS_CODE", groupCode)
                                NavigationManager.openPayment(this, navigationParams)
                            }
                            "1" -> {
                                navigationParams?.putString("codeType", "13")
                                NavigationManager.openModifyPasswordVerifyCode(
                                    this,
                                    navigationParams
                                )
                            }
                            "2" -> {
                                showToast("密码冻结")
                            }
                            "3" -> {
                                showToast("密码异常")
                            }
                        }
                    }
                } else {
                    showToast("该业务暂未开通")
                }
            }
            "卡包" -> {
                if (checkAuthStatus()) {
                    navigationParams?.putString("BUS_CODE", groupCode)
                    NavigationManager.openCardBag(this, navigationParams)
                }
            }
            "收款码" -> {
                // BUS_CODE is stored before the enablement check, so it is kept even when the
                // toast is shown.
                navigationParams?.putString("BUS_CODE", groupCode)
                if (collectEnabled) {
                    if (checkAuthStatus()) {
                        // Report status "2" sends the user to the info screen chosen by authStatus
                        // ("1" to "4"); another authStatus value opens nothing.
                        if (reportStatus == "2") {
                            navigationParams?.putSerializable(
                                "REAL_NAME_INFO",
                                realNameItem
                            )
                            navigationParams?.putBoolean("COLLECT", true)
                            when (authStatus) {
                                "1" -> NavigationManager.openMerchantAccess(
                                    this,
                                    navigationParams
                                )
                                "2" -> NavigationManager.openSmallUserInfoAccess(
                                    this,
                                    navigationParams
                                )
                                "3" -> NavigationManager.openCompanyUserInfo(
                                    this,
                                    navigationParams
                                )
                                "4" -> NavigationManager.openCorporationUserInfo(
                                    this,
                                    navigationParams
                                )
                            }
                        } else {
                            // Unless busiImgStatus is "1", the collect page opens directly. With
                            // "1", the info screens open as above, but authStatus "1" has no
                            // matching case there.
                            if (busiImgStatus != "1") NavigationManager.openCollect(
                                this,
                                navigationParams
                            )
                            else {
                                navigationParams?.putSerializable(
                                    "REAL_NAME_INFO",
                                    realNameItem
                                )
                                navigationParams?.putBoolean("COLLECT", true)
                                when (authStatus) {
                                    "2" -> NavigationManager.openSmallUserInfoAccess(
                                        this,
                                        navigationParams
                                    )
                                    "3" -> NavigationManager.openCompanyUserInfo(
                                        this,
                                        navigationParams
                                    )
                                    "4" -> NavigationManager.openCorporationUserInfo(
                                        this,
                                        navigationParams
                                    )
                                }
                            }
                        }

                    }
                } else {
                    showToast("该业务暂未开通")
                }
            }
            "扫一扫" -> {
                // Uses the same payEnabled and password-status gate as "付款码", and both the camera
                // and storage permissions are needed before the scanner starts.
                if (payEnabled) {
                    if (checkAuthStatus()) {
                        when (payPasswdStatus) {
                            "0" -> {
                                navigationParams?.putString("BUS_CODE", groupCode)
                                val rxPermission = RxPermissions(this)
                                rxPermission
                                    .request(
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.READ_EXTERNAL_STORAGE
                                    ).subscribe { granted ->
                                        if (granted) {
                                            // Starts the ZXing scanner with ScanItActivity as the
                                            // capture screen and the scan request code; the result
                                            // comes back in onActivityResult.
                                            val integrator = IntentIntegrator(this@AggregateActivity)
                                            integrator.setOrientationLocked(false)
                                            integrator.setCaptureActivity(ScanItActivity::class.java)
                                            integrator.setRequestCode(Constants.scanToPay.requestCode)
                                            integrator.initiateScan()
                                        }
                                    }
                            }
                            "1" -> {
                                navigationParams?.putString("codeType", "13")
                                NavigationManager.openModifyPasswordVerifyCode(
                                    this,
                                    navigationParams
                                )
                            }
                            "2" -> {
                                showToast("密码冻结")
                            }
                            "3" -> {
                                showToast("密码异常")
                            }
                        }
                    }
                } else {
                    showToast("该业务暂未开通")
                }
            }
            "支付宝" -> {
                if (checkAuthStatus()) {
                    // Writes a "1" flag to shared preferences under isToAliPay before opening the
                    // Alipay flow.
                    SPUtils.put("isToAliPay", "1")
                    navigationParams?.putString("BUS_CODE", groupCode)
                    NavigationManager.openAliPay(this, navigationParams)
                }
            }
            "商户开通" -> {
                if (checkAuthStatus()) {
                    navigationParams?.putString("BUS_CODE", groupCode)
                    // Both flags are set to false for this entry, while showOnLinePos sets POS to
                    // true for code 80060050.
                    navigationParams?.putBoolean("POS", false)
                    navigationParams?.putBoolean("COLLECT", false)
                    NavigationManager.openPayManage(this, navigationParams)
                }
            }
            else -> {
            }
        }
    }

    override fun showBannerMould(info: BannerMouldResponse.BannerMouldInfo) {
        banners.clear()
        // An empty banner list is replaced by one placeholder with all-empty fields, so the banner
        // section is still added.
        if (info.bannerList.isNotEmpty()) {
            for (i in info.bannerList.indices) {
                banners.add(BannerInfoUrl(info.bannerList[i]))
            }
        } else {
            banners.add(BannerInfoUrl(BannerInfo("", "", "", "", "", "")))
        }
        notices.clear()
        val multiItem = HomeMultiItemEntity()
        multiItem.itemTpe = 2
        multiItem.dynamicBannerInfo = banners
        // The notices list is cleared and shared by reference, so this banner entity shows no
        // notices.
        multiItem.cltNoticeMagLists = notices
        entities.add(multiItem)
        adapter?.notifyDataSetChanged()
        //请求订单统计
        presenter?.loadTimeTypeStatistics(false)
    }

    override fun showBannerMouldError(msg: String?) {
        showToast(msg)
    }

    override fun onMenuGroupSelected(actionUrl: String?) {
        navigationParams?.putString("Banner_FRAGMENT_URL_PIC", actionUrl)
        navigationParams?.putString("Banner_FRAGMENT_URL_TITLE", "详情")
        NavigationManager.openBanner(this, navigationParams)
    }

    override fun onMenuFunctionClick(title: String?, url: String?) {
        intentExtras?.putString("web_title", title)
        intentExtras?.putString("web_url", url)
        NavigationManager.openWebView(this, intentExtras)
    }

    // A null status keeps the earlier authStatus, and a null busiImgStatus falls back to "0". Home
    // data loads only when the merchant is not in the "0" state.
    override fun showMerchantStatus(info: MerchantStatusResponse.MerchantStatusInfo) {
        // Updated before any later click reads it, since checkAuthStatus and the info-screen
        // choice in openService depend on this field.
        authStatus = info.status ?: authStatus
        busiImgStatus = info.busiImgStatus ?: "0"
        if (authStatus != "0") {
            presenter?.loadHomeData()
        }
    }

    override fun getQrCodeUrl(): String? = qrCodeUrl

    override fun showQueryUnion(info: QueryUnionResponse.QueryUnionInfo) {
        // "0" attaches the scanned URL stored by onActivityResult to the result and opens the
        // scan-result screen; any other value opens the server's redirect URL in the payment web
        // view.
        if (info.needRedirectUrl == "0") {
            info.qrCodeUrl = qrCodeUrl
            navigationParams?.putSerializable("HOME_GOTO_SCAN_PAYMENT", info)
            NavigationManager.openScanResult(this, navigationParams)
        } else {
            navigationParams?.putString("REDIRECT_URL", info.redirectUrl)
            NavigationManager.openPaymentWebView(this, navigationParams)
        }
    }

    override fun showQueryUnionError(msg: String?) {
        showToast(msg)
    }

    override fun showCountAmount(info: CountAmountResponse.CountAmountInfo) {
    }

    override fun showMerchantStatusError(msg: String?) {
        showToast(msg)
    }

    override fun showCountAmountError(msg: String) {
        showToast(msg)
    }

    override fun showPayPasswdQuery(item: HomePayPasswdQuery.HomePayPasswdQueryItem) {
        payPasswdStatus = item.payPasswdStatus.toString()
    }

    override fun showPayPasswdQueryError(msg: String?) {
        LogUtils.e(className, msg)
    }

    override fun showNeedUpdateRealAuthStat(info: CheckNeedUpdateRealAuthStatResponse.CheckNeedUpdateRealAuthStatInfo) {
    }

    override fun showNeedUpdateRealAuthStatError(msg: String?) {

    }

    override fun showCompanyAccountRealName(item: CompanyAccountRealNameResponse.CompanyAccountRealNameItem) {
        realNameItem = item
    }

    override fun showCompanyAccountError(msg: String?) {
        showToast(msg)
    }

    override fun showBusOrderStatisticsError(msg: String) {
        showToast(msg)
    }

    // The totals are cleared to empty strings first. When resultList has several entries, the loop
    // keeps overwriting them, so only the last entry's values are shown.
    override fun showBusOrderStatistics(info: BusOrderStatisticsListResponse.BusOrderStatisticsInfo) {
        selfOrder = ""
        sonOrder = ""
        teamOrder = ""
        if (info.resultList!!.isNotEmpty()) {
            for (i in info.resultList!!.indices) {
                selfOrder = info.resultList!![i].mySelfOrder.toString()
                sonOrder = info.resultList!![i].sonOrder.toString()
                teamOrder = info.resultList!![i].teamOrder.toString()
            }
        }
        selfOrderText?.text = BigDecimalUtils.round(selfOrder, 2)
        sonOrderText?.text = BigDecimalUtils.round(sonOrder, 2)
        teamOrderText?.text = BigDecimalUtils.round(teamOrder, 2)
    }

    override fun showAppMenuInfo(info: HomePageAppMenuInfo) {
        // Only apps with busFlag "0" go into the menu, which replaces appMenus while keeping the
        // same list instance. An empty apps list adds no entity but still requests the config
        // info.
        if (info.apps!!.isNotEmpty()) {
            appMenus.clear()
            for (i in 0 until info.apps.size) {
                if (info.apps[i].busFlag == "0") {
                    appMenus.add(info.apps[i])
                }
            }
            val multiItem = HomeMultiItemEntity()
            multiItem.itemTpe = 1
            multiItem.dynamicInfo = appMenus
            entities.add(multiItem)
            adapter?.notifyDataSetChanged()
        }
        presenter?.loadConfigInfo(false)
    }

    override fun showAppMenuError(msg: String?) {
        showToast(msg)
    }

    // The action depends on reportStatus: "0" opens mobile POS, "1" and "4" show dialogs, "2"
    // opens the info screens, "3" shows a failure toast, and other values do nothing.
    override fun showOnLinePos(info: OnLinePosResponse.OnLinePosInfo) {
        // AUTH_STATUS carries the current authStatus string, which may still be the intent's value
        // if showMerchantStatus has not arrived.
        if (info.reportStatus == "0") {
            navigationParams?.putString("AUTH_STATUS", authStatus)
            NavigationManager.openMobilePos(this, navigationParams)
        } else if (info.reportStatus == "4") {
            // Confirming opens the small-user info screen, and the dialog dismisses itself after a
            // button press.
            CommonDialogFragment.CommonDialogBuilder()
                .withMessage("您需要补充相应的图片资质信息,确定跳转到补充资质信息界面！")
                .withTitle("温馨提示")
                .setCancelBtn()
                .setConfirmBtn {
                    NavigationManager.openSmallUserInfoAccess(this, navigationParams)
                }
                .withAutoDismiss(true)
                .build()
                .show(supportFragmentManager, "test")

        } else if (info.reportStatus == "1") {
            CommonDialogFragment.CommonDialogBuilder()
                .withMessage("商户报件审核处理中,请静候报件审核通过后，方可做交易!")
                .withTitle("温馨提示")
                .setCancelBtn()
                .setConfirmBtn {
                }
                .withAutoDismiss(true)
                .build()
                .show(supportFragmentManager, "test")
        } else if (info.reportStatus == "2") {
            navigationParams?.putSerializable("REAL_NAME_INFO", realNameItem)
            navigationParams?.putString("CASH_COME_SOURCE", "AGGREGATE_FRAGMENT")
            // The POS flag is added only when the last openService code was 80060050; BUS_CODE
            // takes busCode, whatever its value.
            if (busCode == "80060050") {
                navigationParams?.putBoolean("POS", true)
            }
            navigationParams?.putString("BUS_CODE", busCode)
            when (authStatus) {
                "1" -> NavigationManager.openMerchantAccess(this, navigationParams)
                "2" -> NavigationManager.openSmallUserInfoAccess(this, navigationParams)
                "3" -> NavigationManager.openCompanyUserInfo(this, navigationParams)
                "4" -> NavigationManager.openCorporationUserInfo(this, navigationParams)
            }
        } else if (info.reportStatus == "3") {
            // The server message is appended to the failure prefix, so a null msg is shown as the
            // text "null".
            showToast("开通失败:" + info.msg)

        }
    }

    override fun showOnLinePosError(msg: String) {
        showToast(msg)
    }

    // Gives the presenter the selected tab position, for example "2" after the third title, "昨日",
    // is chosen.
    override fun getTimeType(): String? = tabIndex

    override fun showPayInfoError(msg: String) {
        showToast(msg)
    }

    // Sets up the immersive status bar with light status-bar text over the transparent top bar
    // that initData fades in.
    override fun initStatusBarPadding() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
    }

    /**
     * 处理扫一扫的二维码返回消息
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results with the scan request code are handled here; other requests are left to the
        // superclass.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.scanToPay.requestCode) {
            val scanResult = IntentIntegrator.parseActivityResult(resultCode, data)
            // ZXing gives null contents when the scan is cancelled, and in that case nothing is
            // stored or requested.
            val url = scanResult.contents
            Log.d("聚合_扫一扫二维码信息", url.toString())
            if (url != null) {
                // The URL is stored before the request so that getQrCodeUrl, and later
                // showQueryUnion, can read it.
                qrCodeUrl = url
                presenter?.requestQrCodePayment()
            }
        }
    }
}
