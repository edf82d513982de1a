/*
 * Shows a POS area screen: a list that mixes a menu grid and a banner, plus a footer with three
 * figures (own, direct, team) for a chosen category and time range. showSonMenu and showBanner
 * each append one HomeMultiItemEntity to multiItemEntities, refresh the AggregateAdapter, and then
 * ask the presenter for product or deal statistics. The presenter reads the current category, time
 * range and parent uid back through getQueryType, getTimeType and getParentUid. Footer taps and
 * tab changes update selectedType or selectedTab and reload deal statistics. Menu, group and
 * function clicks from the adapter fill a bundle and open other screens through NavigationManager.
 */
package com.elrazo.partner.view.pos.activity.special

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.androidkun.xtablayout.XTabLayout
import com.google.zxing.integration.android.IntentIntegrator
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.dialog.StatisticallyIntroducedDialog
import com.elrazo.partner.model.data.home.BannerInfoUrl
import com.elrazo.partner.model.data.home.BannerMouldResponse
import com.elrazo.partner.model.data.home.BannerMouldResponse.BannerInfo
import com.elrazo.partner.model.data.home.HomePageAppMenuInfoResponse.HomePageMenuInfo
import com.elrazo.partner.model.data.home.QueryCltNoticeMagListResponse
import com.elrazo.partner.model.data.home.home.HomeMultiItemEntity
import com.elrazo.partner.model.data.home.home.HomeTopResponse
import com.elrazo.partner.model.data.home.home.MerchantStatusResponse
import com.elrazo.partner.model.data.home.share.SonMenuListResponse
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccountRealNameResponse.CompanyAccountRealNameItem
import com.elrazo.partner.model.data.statistical.DealStatisticsResponse
import com.elrazo.partner.model.data.statistical.MerStatisticsResponse
import com.elrazo.partner.model.data.statistical.ProductStatisticsResponse
import com.elrazo.partner.utils.BigDecimalUtils
import com.elrazo.partner.utils.Constants
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.home.listener.OnDynamicBannerListener
import com.elrazo.partner.view.home.listener.OnDynamicMenuItemClickClickListener
import com.elrazo.partner.view.payment.adapter.AggregateAdapter
import com.elrazo.partner.widgets.CustomLinearLayoutManager
import com.stx.xhb.xbanner.XBanner

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_pos_sepecial_area.*

class PosSpecialAreaActivity : BackBaseActivity<PosSpecialAreaContract.View, PosSpecialAreaPresenter>(), PosSpecialAreaContract.View, OnDynamicMenuItemClickClickListener, OnDynamicBannerListener {
    private var homeMenuInfo: HomePageMenuInfo? = null
    private var companyAccountItem: CompanyAccountRealNameItem? = null
    private var myValueText: TextView? = null
    private var sonValueText: TextView? = null
    private var teamValueText: TextView? = null
    private var tabLayout: XTabLayout? = null
    private var merchandiseIcon: ImageView? = null
    private var terminalIcon: ImageView? = null
    private var transactionIcon: ImageView? = null
    private var myTagText: TextView? = null
    private var sonDealTagText: TextView? = null
    private var teamTagText: TextView? = null
    private var terminalText: TextView? = null
    private var merchandiseText: TextView? = null
    private var transactionText: TextView? = null
    private var mineIcon: ImageView? = null
    private var directlyIcon: ImageView? = null
    private var adapter: AggregateAdapter? = null
    private var teamIcon: ImageView? = null
    private var banner: XBanner? = null
    private var merchantStatus: String? = null
    private var transactionLayout: LinearLayout? = null
    private var terminalLayout: LinearLayout? = null
    private var businessImageStatus: String? = null
    private var merchandiseLayout: LinearLayout? = null
    // Last non-null text read from a scan result in onActivityResult; it keeps its previous value
    // when the scan returns no contents.
    private var scanResult: String = ""
    // Set by navigateByMenuName to the group code of the last group entry tapped, even when that
    // name opens nothing.
    private var busCode: String? = ""
    // Backs the menu grid entity; showSonMenu clears it and refills it, and the same list object
    // is handed to the adapter entity.
    private val menuItems = ArrayList<HomePageMenuInfo>()
    // Pages for the banner entity; showBanner rebuilds it and always leaves at least one page.
    private val bannerInfos = ArrayList<BannerInfoUrl>()
    private val noticeItems = ArrayList<QueryCltNoticeMagListResponse.NoticeMagListItemInfo>()
    // Data source of the AggregateAdapter; entries are appended in the order the show callbacks
    // arrive and are cleared only by clearData.
    private val multiItemEntities = ArrayList<HomeMultiItemEntity>()
    private val topInfos = ArrayList<HomeTopResponse.HomeTopInfo>()
    // Footer category sent to the presenter through getQueryType: "0" for the transaction tab, "1"
    // for terminals and "2" for merchants, as set by the three footer click listeners.
    private var selectedType = "0"
    // Position of the selected time tab as a string, "0" to "4", matching the index in tabTitles;
    // the presenter reads it through getTimeType.
    private var selectedTab = "0"
    // These three hold the last values shown in the footer and seed its text views when the footer
    // is built; they start at "0".
    private var myValue: String? = "0"
    private var sonValue: String? = "0"
    private var teamValue: String? = "0"
    // Tab labels added in this order, so a label's index is the value stored in selectedTab when
    // that tab is selected.
    private val tabTitles = arrayOf("全部", "今日", "昨日", "本月", "上月")


    override fun createPresenter(): PosSpecialAreaPresenter? {
        return PosSpecialAreaPresenter()
    }

    override fun initViews() {
        super.initViews()
        // Empties the entity lists before the adapter is created around multiItemEntities, so the
        // list starts with no entries.
        clearData()
        initRecyclerView()
    }

    override fun initData() {
        super.initData()

        mABC.leftIconView.setOnClickListener { finish() }

        // The response reaches showSonMenu, which adds the menu entity and then requests product
        // statistics.
        presenter?.loadSonMenu(false)

    }

    override fun initState() {
        super.initState()
        setActionBarTitle("POS专区")

        // Defaults to "0" when the extra is absent; showMerchantStatus may replace it later, and
        // the "more" entry forwards it.
        merchantStatus = intentExtras?.getString("MERCHANT_AUTH_STATUS") ?: "0"

        // The extra is required here: casting to the non-null type fails when it is missing. Its
        // uid becomes the parent uid the presenter asks for.
        homeMenuInfo = intentExtras?.getSerializable("HOME_APP_MENU_INFO_ITEM") as HomePageMenuInfo

        presenter?.loadData(false)

    }

    private fun initRecyclerView() {
        val linearLayoutManager = CustomLinearLayoutManager(this)
        // The list does not scroll by itself, so it lays out with its footer inside the screen's
        // own layout.
        linearLayoutManager.isScrollEnabled = false
        // The footer is inflated without a parent, so its views are looked up once in initFootView
        // and kept in fields for the listeners and statistics callbacks.
        val footView = LayoutInflater.from(this).inflate(R.layout.pos_layout_special_area_item_4, null)
        mRV.addFooterView(footView)
        initFootView(footView)
        mRV.setLayoutManager(linearLayoutManager)
        adapter = AggregateAdapter(multiItemEntities)
        mRV.setIAdapter(adapter)
        // The adapter reports the banner through onBannerReady and menu clicks through the
        // OnDynamicMenuItemClickClickListener methods of this class.
        adapter!!.setOnDynamicBannerListener(this)
        adapter!!.setOnDynamicMenuItemClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    private fun initFootView(footView: View?) {
        // With no footer none of the fields get assigned; every later use goes through safe calls,
        // so the statistics callbacks just skip the view updates.
        if (footView == null) return
        tabLayout = footView.findViewById(R.id.mTab) as XTabLayout?
        myValueText = footView.findViewById(R.id.mMyValue) as TextView?
        sonValueText = footView.findViewById(R.id.mSonValue) as TextView?
        teamValueText = footView.findViewById(R.id.mTeamValue) as TextView?
        merchandiseIcon = footView.findViewById(R.id.iv_merchandise) as ImageView?
        terminalIcon = footView.findViewById(R.id.iv_terminal) as ImageView?
        transactionIcon = footView.findViewById(R.id.iv_transaction) as ImageView?
        myTagText = footView.findViewById(R.id.mMyTag) as TextView?
        sonDealTagText = footView.findViewById(R.id.mSonDealTag) as TextView?
        teamTagText = footView.findViewById(R.id.mTeamTag) as TextView?
        terminalText = footView.findViewById(R.id.tv_terminal) as TextView?
        merchandiseText = footView.findViewById(R.id.tv_merchandise) as TextView?
        transactionText = footView.findViewById(R.id.tv_transaction) as TextView?
        mineIcon = footView.findViewById(R.id.iv_mine) as ImageView?
        directlyIcon = footView.findViewById(R.id.iv_directly) as ImageView?
        teamIcon = footView.findViewById(R.id.iv_team) as ImageView?
        transactionLayout = footView.findViewById(R.id.ll_transaction) as LinearLayout?
        terminalLayout = footView.findViewById(R.id.ll_terminal) as LinearLayout?
        merchandiseLayout = footView.findViewById(R.id.ll_merchandise) as LinearLayout?
        for (tabTitle in tabTitles) {
            val tabItem = tabLayout?.newTab()?.setText(tabTitle)
            if (tabItem != null) {
                tabLayout?.addTab(tabItem)
            }
        }
        // The first tab is selected before the tab listener is added further down, so this
        // selection does not trigger a statistics load.
        tabLayout?.getTabAt(0)?.select()
        myValueText?.text = myValue
        sonValueText?.text = sonValue
        teamValueText?.text = teamValue


        // Sets up the transaction category as the starting state. The values match what the
        // transaction click listener applies, minus the icon backgrounds and the reload.
        selectedType = "0"
        merchandiseIcon?.visibility = View.INVISIBLE
        terminalIcon?.visibility = View.INVISIBLE
        transactionIcon?.visibility = View.VISIBLE

        myTagText?.text = "我的交易(元)"
        sonDealTagText?.text = "直属交易(元)"
        teamTagText?.text = "团队交易(元)"

        terminalText?.setTextColor(Color.parseColor("#333333"))
        merchandiseText?.setTextColor(Color.parseColor("#333333"))
        transactionText?.setTextColor(Color.parseColor("#303133"))
        terminalText?.textSize = 13f
        merchandiseText?.textSize = 13f
        transactionText?.textSize = 15f
        transactionText?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        merchandiseText?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        terminalText?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

        // Each of the three category listeners sets selectedType, shows only its own info icon,
        // bolds and enlarges its own label (15 against 13), rewrites the three tag texts and
        // icons, and then reloads deal statistics. The presenter picks up the new category through
        // getQueryType.
        transactionLayout?.setOnClickListener {
            selectedType = "0"
            merchandiseIcon?.visibility = View.INVISIBLE
            terminalIcon?.visibility = View.INVISIBLE
            transactionIcon?.visibility = View.VISIBLE

            myTagText?.text = "我的交易(元)"
            sonDealTagText?.text = "直属交易(元)"
            teamTagText?.text = "团队交易(元)"

            terminalText?.setTextColor(Color.parseColor("#333333"))
            merchandiseText?.setTextColor(Color.parseColor("#333333"))
            transactionText?.setTextColor(Color.parseColor("#303133"))
            terminalText?.textSize = 13f
            merchandiseText?.textSize = 13f
            transactionText?.textSize = 15f
            transactionText?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            merchandiseText?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            terminalText?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)


            mineIcon?.setBackgroundResource(R.drawable.aggregate_icon_mine)
            directlyIcon?.setBackgroundResource(R.drawable.aggregate_icon_directly)
            teamIcon?.setBackgroundResource(R.drawable.aggregate_icon_team)


            // All three categories call the same load; only the value getQueryType returns tells
            // them apart.
            presenter?.loadDealStatistics(false)
        }

        terminalLayout?.setOnClickListener {
            selectedType = "1"
            merchandiseIcon?.visibility = View.INVISIBLE
            terminalIcon?.visibility = View.VISIBLE
            transactionIcon?.visibility = View.INVISIBLE

            terminalText?.setTextColor(Color.parseColor("#303133"))
            merchandiseText?.setTextColor(Color.parseColor("#333333"))
            transactionText?.setTextColor(Color.parseColor("#333333"))
            terminalText?.textSize = 15f
            merchandiseText?.textSize = 13f
            transactionText?.textSize = 13f
            transactionText?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            merchandiseText?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            terminalText?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

            myTagText?.text = "我的终端(台)"
            sonDealTagText?.text = "直属终端(台)"
            teamTagText?.text = "团队终端(台)"


            mineIcon?.setBackgroundResource(R.drawable.ic_teminal_mine)
            directlyIcon?.setBackgroundResource(R.drawable.ic_teminal_directly)
            teamIcon?.setBackgroundResource(R.drawable.ic_teminal_team)

            presenter?.loadDealStatistics(false)
        }

        merchandiseLayout?.setOnClickListener {
            selectedType = "2"
            merchandiseIcon?.visibility = View.VISIBLE
            terminalIcon?.visibility = View.INVISIBLE
            transactionIcon?.visibility = View.INVISIBLE

            terminalText?.setTextColor(Color.parseColor("#333333"))
            merchandiseText?.setTextColor(Color.parseColor("#303133"))
            transactionText?.setTextColor(Color.parseColor("#333333"))
            terminalText?.textSize = 13f
            merchandiseText?.textSize = 15f
            transactionText?.textSize = 13f

            myTagText?.text = "我的商户(人)"
            sonDealTagText?.text = "直属商户(人)"
            teamTagText?.text = "团队商户(人)"
            transactionText?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            merchandiseText?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            terminalText?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)



            mineIcon?.setBackgroundResource(R.drawable.ic_merchandise_mine)
            directlyIcon?.setBackgroundResource(R.drawable.ic_merchandise_directl)
            teamIcon?.setBackgroundResource(R.drawable.ic_merchandise_team)



            presenter?.loadDealStatistics(false)
        }

        tabLayout?.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                // Tab position becomes the time type; for example selecting the fourth tab stores
                // "3" before the reload.
                selectedTab = tab?.position.toString()
                presenter?.loadDealStatistics(false)
            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {

            }

            override fun onTabReselected(tab: XTabLayout.Tab?) {

            }

        })

        // All three info icons open the same dialog and pass the category that is currently
        // selected, not a fixed one.
        merchandiseIcon?.setOnClickListener {
            StatisticallyIntroducedDialog.show(this, selectedType)
        }

        transactionIcon?.setOnClickListener {
            StatisticallyIntroducedDialog.show(this, selectedType)

        }

        terminalIcon?.setOnClickListener {
            StatisticallyIntroducedDialog.show(this, selectedType)
        }

    }

    override fun getQueryType(): String? {
        return selectedType
    }

    override fun getTimeType(): String? {
        return selectedTab
    }

    private fun clearData() {
        topInfos.clear()
        multiItemEntities.clear()
    }

    // Called by the adapter once the banner view exists; until then banner is null and the start
    // and stop calls below do nothing.
    override fun onBannerReady(banner: XBanner?) {
        this.banner = banner
    }

    private fun startBannerPlay() {
        banner?.startAutoPlay()
    }

    private fun stopBannerPlay() {
        banner?.stopAutoPlay()
    }

    // Null until initState has read the menu item from the extras.
    override fun getParentUid(): String? {
        return homeMenuInfo?.uid
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for the scan request code are handled; other request codes only reach the
        // superclass.
        if (requestCode == Constants.scanToPay.requestCode) {
            val result =
                IntentIntegrator.parseActivityResult(resultCode, data)
            val contents = result.contents
            if (contents != null) {
                scanResult = contents
            }
        }
    }

    // Auto-play runs only while the screen is visible: it starts in onStart and stops in onStop.
    override fun onStart() {
        super.onStart()
        startBannerPlay()
    }

    override fun onStop() {
        super.onStop()
        stopBannerPlay()
    }

    override fun showBanner(bannerMouldInfo: BannerMouldResponse.BannerMouldInfo) {
        bannerInfos.clear()
        // An empty banner list still gives one page built from a BannerInfo whose fields are all
        // empty strings, so the banner entity always has content.
        if (bannerMouldInfo.bannerList.isNotEmpty()) {
            for (i in 0 until bannerMouldInfo.bannerList.size) {
                bannerInfos.add(BannerInfoUrl(bannerMouldInfo.bannerList[i]))
            }
        } else {
            bannerInfos.add(BannerInfoUrl(BannerInfo("", "", "", "", "", "")))
        }
        // The notice list is cleared and passed to the entity as it is, so the banner entity
        // always carries an empty notice list.
        noticeItems.clear()
        val info = HomeMultiItemEntity()
        // Item type 2 is the banner entry the AggregateAdapter receives; showSonMenu uses 1 for
        // the menu grid.
        info.itemTpe = 2
        info.dynamicBannerInfo = bannerInfos
        info.cltNoticeMagLists = noticeItems
        // Appended, not replaced: each call adds another banner entity to the list.
        multiItemEntities.add(info)
        if (adapter != null) {
            adapter?.notifyDataSetChanged()
        }
        // Deal statistics use the current selectedType and selectedTab, "0" and "0" unless the
        // user has already changed them.
        presenter?.loadDealStatistics(false)
    }

    override fun showBannerError(msg: String?) {
        showToast(msg)
    }

    override fun showSonMenu(sonMenuInfo: SonMenuListResponse.SonMenuInfo, showLoading: Boolean) {
        // With no apps, no menu entity is added, but product statistics are still requested below.
        if (sonMenuInfo.apps.isNotEmpty()) {
            menuItems.clear()
            // More than 8 entries: show the first 7 followed by a "more" entry
            if (sonMenuInfo.apps.size > 8) {
                for (i in 0..6) {
                    // Each app keeps its image and name; when busCode is null the typeCode is used
                    // instead as the entry's code.
                    menuItems.add(HomePageMenuInfo("", sonMenuInfo.apps[i].menuImg, "1", sonMenuInfo.apps[i].busCode ?: sonMenuInfo.apps[i].typeCode, "0", "", sonMenuInfo.apps[i].menuName, "", "", "", 0))
                }
                // The entry's code "100000" matches the "100000" case in onMenuGroupItemClick,
                // which leads to the "更多" branch of navigateByMenuName.
                menuItems.add(HomePageMenuInfo("", "http://oss.example/assets/1388792443959078914.png", "1", "100000", "0", "0", "更多", "1", "", "", R.drawable.pos_specical_area_more_icon))
            } else {
                // For example, 10 apps give entries 0 to 6 plus the extra entry, 8 in total; 8
                // apps give all 8 with no extra entry.
                for (i in 0 until sonMenuInfo.apps.size) {
                    menuItems.add(HomePageMenuInfo("", sonMenuInfo.apps[i].menuImg, "1", sonMenuInfo.apps[i].busCode ?: sonMenuInfo.apps[i].typeCode, "0", "", sonMenuInfo.apps[i].menuName, "", "", "", 0))
                }
            }
            val info = HomeMultiItemEntity()
            info.itemTpe = 1
            info.dynamicInfo = menuItems
            // Like showBanner, this appends a new entity on every call.
            multiItemEntities.add(info)
            if (adapter != null) {
                adapter?.notifyDataSetChanged()
            }

        }
        presenter?.loadProductStatistics(false)
    }

    override fun showSonMenuError(msg: String?) {
        showToast(msg)
    }

    override val layoutId: Int
        get() = R.layout.activity_pos_sepecial_area

    override fun onMenuItemSelected(menuInfo: HomePageMenuInfo) {
        // Entries whose busCode is "8005" open the same screen as the "机具采购" group with only a
        // title; every other entry is passed on whole to the secondary menu screen.
        if (menuInfo.busCode == "8005") {
            navigationParams?.putString("HOME_TITLE", menuInfo.menuName)
            NavigationManager.openSpcg(this, navigationParams)
        } else {
            navigationParams?.putSerializable("HOME_APP_MENU_INFO_ITEM", menuInfo)
            NavigationManager.openSecondaryMenu(this, navigationParams)
        }
    }

    override fun onMenuGroupSelected(param: String?) {

        // The banner parameter goes along as the picture URL key together with a fixed detail
        // title.
        navigationParams?.putString("Banner_FRAGMENT_URL_PIC", param)
        navigationParams?.putString("Banner_FRAGMENT_URL_TITLE", "详情")
        NavigationManager.openBanner(this, navigationParams)
    }

    override fun onMenuGroupItemClick(groupCode: String?, menuName: String?) {
        // The title is written before the code is matched, so it is set even for codes that open
        // nothing.
        navigationParams?.putString("HOME_TITLE", menuName)
        // Each known group code maps to a fixed label, and navigateByMenuName then switches on
        // that label; codes not listed here do nothing.
        when (groupCode) {
            "80010110" -> navigateByMenuName("商户列表", groupCode)
            "80010120" -> navigateByMenuName("终端绑定", groupCode)
            "80010130" -> navigateByMenuName("机具转让", groupCode)
            "80010140" -> navigateByMenuName("库存设备", groupCode)
            "80010150" -> navigateByMenuName("出入库记录", groupCode)
            "80010160" -> navigateByMenuName("机具采购", groupCode)
            "80010170" -> navigateByMenuName("商城订单", groupCode)
            "80010180" -> navigateByMenuName("商户入网", groupCode)
            "80010190" -> navigateByMenuName("POS订单", groupCode)
            "100000" -> navigateByMenuName("更多", groupCode)
            else -> {
            }
        }
    }

    private fun navigateByMenuName(name: String?, groupCode: String?) {
        // These two steps run for any name, including names that match no branch below.
        navigationParams?.putString("CASH_COME_SOURCE", "POS_SPECIALAREA")
        busCode = groupCode
        when (name) {

            "商户列表" -> {
                navigationParams?.putString("BUS_CODE", groupCode)
                NavigationManager.openHKMerchantList(this, navigationParams)
            }
            "终端绑定" -> {
                navigationParams?.putString("BUS_CODE", groupCode)
                NavigationManager.openTerminalBinding(this, navigationParams)
            }
            "机具转让" -> {
                navigationParams?.putString("BUS_CODE", groupCode)
                NavigationManager.openChoiceBrand(this, navigationParams)
            }

            "机具采购" -> {
                navigationParams?.putString("BUS_CODE", groupCode)
                NavigationManager.openSpcg(this, navigationParams)
            }

            "商城订单" -> {

                // Builds a menu item carrying the group code and a fixed name so the order screen
                // gets the same shape of item as a menu entry; it opens on view 0.
                val itemInfo = HomePageMenuInfo("", "", "", groupCode, "", "", "商城订单", "", "", "商城订单", 0)
                navigationParams?.putSerializable("Business_TRADE_ORDER_ITEM_INFO", itemInfo)
                navigationParams?.putString("BUS_CODE", groupCode)
                navigationParams?.putInt("Business_TRADE_ORDER_CURRENT_VIEW", 0)
                NavigationManager.openTradeOrder(this, navigationParams)
            }

            "商户入网" -> {
                navigationParams?.putString("BUS_CODE", groupCode)
                NavigationManager.openReport(this, navigationParams)
            }

            "POS订单" -> {
                navigationParams?.putString("BUS_CODE", groupCode)
                NavigationManager.openPosOrder(this, navigationParams)

            }

            "库存设备" -> {
                navigationParams?.putString("BUS_CODE", groupCode)
                NavigationManager.openBrand(this, navigationParams)
            }

            "出入库记录" -> {
                navigationParams?.putString("BUS_CODE", groupCode)
                NavigationManager.openPosInventoryManage(this, navigationParams)
            }



            "更多" -> {
                // Unlike the other branches, this one passes the merchant status and the parent
                // uid in place of BUS_CODE.
                navigationParams?.putString("MERCHANT_AUTH_STATUS", merchantStatus)
                navigationParams?.putString("PARENT_UID", homeMenuInfo?.uid)
                NavigationManager.openPosSpecialAreaMoreMenu(this, navigationParams)
            }

        }
    }

    override fun showMerchantStatus(info: MerchantStatusResponse.MerchantStatusInfo) {
        // Both values replace what initState read from the extras; items load only when the status
        // is anything other than "0", so a null status also loads them.
        merchantStatus = info.status
        businessImageStatus = info.busiImgStatus
        if (merchantStatus != "0") {
            presenter?.loadItems()
        }
    }

    override fun showMerchantStatusError(msg: String?) {

    }

    override fun showProductStatistics(info: ProductStatisticsResponse.ProductStatisticsInfo) {
        // Product figures are shown as received, with no rounding, and the raw strings are kept
        // for the footer.
        myValue = ""
        sonValue = ""
        teamValue = ""

        myValue = info.mySelfProduct
        sonValue = info.sonProduct
        teamValue = info.teamProduct

        myValueText?.text = info.mySelfProduct
        sonValueText?.text = info.sonProduct
        teamValueText?.text = info.teamProduct

    }

    override fun showProductStatisticsError(msg: String) {
        showToast(msg)
    }

    override fun showDealStatistics(info: DealStatisticsResponse.DealStatisticsInfo) {
        myValue = ""
        sonValue = ""
        teamValue = ""

        myValue = info.mySelfDeal
        sonValue = info.sonDeal
        teamValue = info.teamDeal

        // Deal figures are rounded to two places for display, while myValue and the others keep
        // the raw strings.
        myValueText?.text = BigDecimalUtils.round(info.mySelfDeal, 2)
        sonValueText?.text = BigDecimalUtils.round(info.sonDeal, 2)
        teamValueText?.text = BigDecimalUtils.round(info.teamDeal, 2)

    }

    override fun showDealStatisticsError(msg: String) {
        showToast(msg)
    }

    override fun showMerchantStatistics(info: MerStatisticsResponse.MerStatisticsInfo) {
        myValue = ""
        sonValue = ""
        teamValue = ""

        // Merchant figures come from the nested countRes counts and are shown as received.
        myValue = info.countRes.myMerCount
        sonValue = info.countRes.sonMerCount
        teamValue = info.countRes.teamMerCount

        myValueText?.text = info.countRes.myMerCount
        sonValueText?.text = info.countRes.sonMerCount
        teamValueText?.text = info.countRes.teamMerCount

    }

    override fun showMerchantStatisticsError(msg: String) {
        showToast(msg)
    }

    override fun onMenuFunctionClick(title: String?, url: String?) {
        // These values go into intentExtras, the extras this screen was opened with, and not into
        // navigationParams.
        intentExtras?.putString("web_title", title)
        intentExtras?.putString("web_url", url)
        // The web view gets the whole extras bundle, so everything this screen was opened with
        // goes along with the title and URL.
        NavigationManager.openWebView(this, intentExtras)
    }

    override fun showCompanyAccount(info: CompanyAccountRealNameItem) {
        companyAccountItem = info
    }

    override fun showCompanyAccountError(msg: String?) {
        showToast(msg)
    }

}
