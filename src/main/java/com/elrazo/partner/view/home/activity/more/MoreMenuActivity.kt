/*
 * Shows a sectioned menu that is loaded from the server. initViews installs the list adapter and
 * registers this activity for its clicks. initData turns off refresh and load-more and asks the
 * presenter for the menu, which replies through showAppMenu or showError. showAppMenu splits the
 * apps by busFlag into two titled sections. The three click callbacks turn codes or URLs into
 * NavigationManager calls, writing extra values into the shared navigationParams or intentExtras
 * bundles first.
 */
package com.elrazo.partner.view.home.activity.more

import androidx.recyclerview.widget.LinearLayoutManager
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.listener.OnClickItemViewClickListener
import com.elrazo.partner.model.data.home.HomePageAppMenuInfoResponse
import com.elrazo.partner.model.data.home.HomePageDynamicResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.home.adapter.MoreMenuDynamicAdapter
import kotlinx.android.synthetic.main.home_activity_more_menu.*
import org.litepal.LitePal

/**
* @desc 更多菜单
*/
class MoreMenuActivity : BackBaseActivity<MoreMenuContract.View, MoreMenuPresenter>(), MoreMenuContract.View, OnClickItemViewClickListener {

    /**
     * This is created in setupRecyclerView; later `!!` uses rely on initViews having run before
     * any menu arrives.
     */
    private var adapter: MoreMenuDynamicAdapter? = null
    /**
     * This holds apps whose busFlag is anything but "0" and is shown under "功能"; dynamicInfos1
     * holds the "0" apps shown under "特色".
     */
    private val dynamicInfo = ArrayList<HomePageAppMenuInfoResponse.HomePageMenuInfo>()
    private val dynamicInfos1 = ArrayList<HomePageAppMenuInfoResponse.HomePageMenuInfo>()
    /**
     * These are the two section wrappers handed to the adapter; all three lists are cleared on
     * each showAppMenu call so a reload does not pile up duplicates.
     */
    private val dynamicInfoList = ArrayList<HomePageDynamicResponse.DynamicInfo>()

    override fun initViews() {
        super.initViews()
        setupRecyclerView()
    }

    override val layoutId: Int
        get() = R.layout.home_activity_more_menu

    private fun setupRecyclerView() {
        mRV.layoutManager = LinearLayoutManager(this)
        adapter = MoreMenuDynamicAdapter()
        mRV.iAdapter = adapter
        adapter!!.setOnClickItemViewClickListener(this)

    }

    override fun initData() {
        super.initData()
        //不需要下拉刷新 和 上提加载更多
        mRV.isRefreshEnabled = false
        mRV.isLoadMoreEnabled = false
        presenter?.loadMenu()
    }

    override fun initState() {
        super.initState()
        // "HOME_TITLE" is the same key onMenuClick writes before opening the next screen, so a
        // nested menu shows the name of the item tapped.
        val title = intentExtras?.getString("HOME_TITLE")
        setActionBarTitle(title)
    }

    override fun createPresenter(): MoreMenuPresenter? = MoreMenuPresenter()

    override fun showAppMenu(appMenuInfo: HomePageAppMenuInfoResponse.HomePageAppMenuInfo) {
        // apps must be non-null here; an empty list switches the state view to its empty state
        // instead of the content.
        if (appMenuInfo.apps!!.isNotEmpty()) {
            MultiStateUtils.showContent(mMSV)
            dynamicInfo.clear()
            dynamicInfos1.clear()
            dynamicInfoList.clear()
            // For example, busFlag values "0", "1", "0" put two apps under "特色" and one under
            // "功能".
            for (i in appMenuInfo!!.apps!!.indices) {
                if (appMenuInfo.apps!![i].busFlag == "0") {
                    dynamicInfos1.add(appMenuInfo!!.apps!![i])
                } else {
                    dynamicInfo.add(appMenuInfo!!.apps!![i])
                }
            }
            val dynamicInfo1 = HomePageDynamicResponse.DynamicInfo("功能", dynamicInfo)
            val dynamicInfo2 = HomePageDynamicResponse.DynamicInfo("特色", dynamicInfos1)
            // The "特色" section is added first, so it appears above "功能".
            dynamicInfoList.add(dynamicInfo2)
            dynamicInfoList.add(dynamicInfo1)
            adapter!!.setNewData(dynamicInfoList)

        } else {
            MultiStateUtils.showEmpty(mMSV)
        }
    }

    override fun showError(msg: String?) {
        showToast(msg)

    }

    /**
     * Several codes lead to the same screen, for example "4" and "9001" both open Spcg, and "11"
     * and "9008" both open TerminalBinding. Any code not listed only shows a toast.
     */
    override fun onMenuClick(groupCode: String?, menuName: String?) {
        // The tapped menu name travels under "HOME_TITLE", which the opened screen can read as its
        // title, as initState does here.
        navigationParams?.putString("HOME_TITLE", menuName)
        when (groupCode) {
            "1" -> {
                NavigationManager.openHbgl(this, navigationParams)
            }
            "2" -> {
                NavigationManager.openMineRights(this, navigationParams)
            }
            "3" -> {
                NavigationManager.openHdcx(this, navigationParams)
            }
            "4" -> {
                NavigationManager.openSpcg(this, navigationParams)
            }
            "5" -> {
                // LitePal.getDatabase() opens, or creates, the LitePal database before the report
                // screen is opened.
                LitePal.getDatabase()
                NavigationManager.openReport(this, navigationParams)
            }
            "6" -> {
                NavigationManager.openHKMerchantList(this, navigationParams)
            }
            "7" -> {
                NavigationManager.openYqhb(this, navigationParams)
            }
            "8" -> {
                NavigationManager.openChoiceBrand(this, navigationParams)
            }
            "9001" -> {
                NavigationManager.openSpcg(this, navigationParams)

            }
            "9002" -> {
                NavigationManager.openYqhb(this, navigationParams)
            }
            "9003" -> {
                NavigationManager.openHbgl(this, navigationParams)
            }
            "9004" -> {
                NavigationManager.openMineRights(this, navigationParams)
            }
            "9005" -> {
                NavigationManager.openScore(this, navigationParams)
            }
            "9006" -> {
                LitePal.getDatabase()
                NavigationManager.openReport(this, navigationParams)
            }
            "9007" -> {
                NavigationManager.openHKMerchantList(this, navigationParams)
            }
            "9008" -> {
                NavigationManager.openTerminalBinding(this, navigationParams)
            }
            "9009" -> {
                NavigationManager.openHdcx(this, navigationParams)
            }
            "9010" -> {
                NavigationManager.openCollege(this, navigationParams)
            }
            "9011" -> {
                NavigationManager.openMyRights(this, navigationParams)
            }
            "9012" -> {
                NavigationManager.openRedEnvelopes(this, navigationParams)
            }
            "100000" -> {
                NavigationManager.openMore(this, navigationParams)
            }
            "11" -> {
                NavigationManager.openTerminalBinding(this, navigationParams)
            }
            else -> {
                showToast("敬请期待")
            }
        }

    }

    override fun onFunUrlClick(name: String?, funUrl: String?) {
        // The URL and title go into intentExtras, the received bundle, rather than
        // navigationParams like the other handlers.
        intentExtras?.putString("web_title", name)
        intentExtras?.putString("web_url", funUrl)
        NavigationManager.openWebView(this, intentExtras)
    }

    override fun onMenuInfoClick(menuInfo: HomePageAppMenuInfoResponse.HomePageMenuInfo) {
        // The whole menu item is passed on as a Serializable under "HOME_APP_MENU_INFO_ITEM" for
        // every busCode branch below.
        navigationParams?.putSerializable("HOME_APP_MENU_INFO_ITEM", menuInfo)
        when (menuInfo.busCode) {
        //特色场景跳转
            "8001" -> {
                NavigationManager.openPosSpecialArea(this, navigationParams)
            }
            "8005" -> {
                navigationParams?.putString("HOME_TITLE", menuInfo.menuName)
                NavigationManager.openSpcg(this, navigationParams)
            }
        //分期聚合
            "8006" -> {
                // This forwards the merchant auth status this activity received; if that extra is
                // missing, null is passed on.
                val status = intentExtras?.getString("MERCHANT_AUTH_STATUS")
                navigationParams?.putString("MERCHANT_AUTH_STATUS", status)
                NavigationManager.openAggregate(this, navigationParams)
            }
            "8007" -> {
                NavigationManager.openMyTerminalList(this, navigationParams)
            }
            else -> {
                // Any busCode other than the four listed opens the online card application screen.
                NavigationManager.openOnlineApplicationCard(this, navigationParams)
            }
        }

    }

}
