/*
 * Hosts the app's four bottom tabs and the update checks that run at start. initState sets up the
 * tab host, adds one tab per entry of three parallel arrays, then starts the Bugly upgrade check
 * and the presenter's server check, whose answer returns through onUpdateSucceeded or
 * onUpdateFailed. Whenever the tab changes or the activity resumes, the current tab's fragment is
 * found by its tag and told to reload. A host-switch icon appears only when a stored flag is set.
 */
package com.elrazo.partner.view.main.activity.main

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.base.BaseFragment
import com.elrazo.partner.dialog.ChangeHostDialog
import com.elrazo.partner.dialog.UpdateAppServiceDialog
import com.elrazo.partner.model.data.updateApp.UpdateAppResponse
import com.elrazo.partner.utils.AppManager
import com.elrazo.partner.utils.LogUtils
import com.elrazo.partner.utils.SPUtils
import com.elrazo.partner.utils.SystemUtil
import com.elrazo.partner.view.home.fragment.home2.Home2Fragment
import com.elrazo.partner.view.income.fragment.income.IncomeFragment
import com.elrazo.partner.view.mine.fragment.mine3.Mine3Fragment
import com.elrazo.partner.view.partner.fragment.partner2.Partner2Fragment
import com.tencent.bugly.beta.Beta
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : BackBaseActivity<MainActivityContract.View, MainActivityPresenter>(), MainActivityContract.View {


    // Time of the last back press in milliseconds; starting at 0 makes the first press only show
    // the hint.
    private var lastBackPressTime: Long = 0

    // Titles double as tab tags, which refreshCurrentTab uses to find fragments; all three arrays
    // are read by the same index, so they must keep the same length and order.
    private val tabTitles = arrayOf("首页", "伙伴", "收益", "我的")
    private val tabIcons = intArrayOf(R.drawable.main_bottom_menu_home_selector, R.drawable.main_bottom_menu_partner_selector, R.drawable.main_bottom_menu_income_selector, R.drawable.main_bottom_menu_mine_selector)
    private val tabFragments = arrayOf<Class<out BaseFragment<*, *>>>(Home2Fragment::class.java, Partner2Fragment::class.java, IncomeFragment::class.java, Mine3Fragment::class.java)


    // Matches the found fragment by type and calls its own reload method; if no fragment has the
    // tag yet, the lookup gives null and nothing runs.
    private fun refreshCurrentTab() {
        val tabId = tabhost?.currentTabTag
        val fragment = supportFragmentManager.findFragmentByTag(tabId)
        if (fragment is Home2Fragment) {
            fragment.refresh()
        }
        if (fragment is IncomeFragment) {
            fragment.reloadRevenueRecords()
        }
        if (fragment is Partner2Fragment) {
            fragment.refreshData()
        }
        if (fragment is Mine3Fragment) {
            fragment.refreshData()
        }
    }

    private fun checkAppUpdate() {
        presenter?.requestUpdateCheck()
    }

    private fun initTabs() {
        for (i in tabTitles.indices) {
            val view = LayoutInflater.from(this).inflate(R.layout.tab_item, null)
            view.findViewById<TextView>(R.id.tabText).text = tabTitles[i]
            view.findViewById<ImageView>(R.id.tabImage).setImageResource(tabIcons[i])
            val tabSpec = tabhost?.newTabSpec(tabTitles[i])?.setIndicator(view)
            tabhost?.addTab(tabSpec!!, tabFragments[i], null)
            tabhost?.setClipChildren(false)
            tabhost?.tag = i
        }
    }

    override fun createPresenter(): MainActivityPresenter? {

        return MainActivityPresenter()
    }

    // Fixed version values plus device strings, read by requestUpdateCheck as request parameters.
    override fun getBuildNumber(): String = 294.toString()
    override fun getAppVersion(): String = "2.9.4"
    override fun getDeviceModel(): String = SystemUtil.getDeviceModel().toString()
    override fun getDeviceName(): String = SystemUtil.getDeviceName().toString()
    override fun getSystemVersion(): String = SystemUtil.getSystemVersion().toString()
    override fun onUpdateFailed(msg: String) {
        LogUtils.log("UpdateAppResponseFail", msg)
    }

    override fun onUpdateSucceeded(info: UpdateAppResponse.UpdateAppResponseInfo) {
        LogUtils.log("版本更新检查:", info.toString())
        //检查接口返回结果1需要更新
        if (info.needUpdate == "1") {
            // Any other needUpdate value only logs the info.
            UpdateAppServiceDialog.show(this, info)

        }

    }

    override val layoutId: Int get() = R.layout.activity_main

    override fun initState() {
        super.initState()
        window.setBackgroundDrawable(null)
        // setup must run before initTabs adds tabs; the change listener is attached after
        // selecting tab 0, so that first selection does not go through it.
        tabhost?.setup(this, supportFragmentManager, R.id.realtabcontent)
        tabhost?.tabWidget?.setDividerDrawable(null)
        tabhost?.setBackgroundColor(resources.getColor(R.color.white))
        initTabs()
        tabhost?.setCurrentTab(0)
        tabhost?.setOnTabChangedListener {
            refreshCurrentTab()
        }

        // A missing ISSHOWCHANGE key falls back to false, which hides the icon.
        val showChange=SPUtils.get("ISSHOWCHANGE",false) as Boolean
       var ivChange=findViewById<ImageView>(R.id.iv_change)
        if (showChange){
            ivChange.visibility=View.VISIBLE
        }else{
            ivChange.visibility=View.GONE
        }
        ivChange.setOnClickListener {
            ChangeHostDialog.show(this,object :ChangeHostDialog.PolicyListener{
                override fun close() {
                    // Closing the dialog clears stored preferences, then exits the app through
                    // AppManager.
                    SPUtils.clear()
                    Thread.sleep(1000)
                    AppManager.exitApp(this@MainActivity)

                }
            })
        }
        //热更新检查
        Beta.checkUpgrade()
        checkAppUpdate()
    }


    override fun onBackPressed() {
        // 连续点击返回键退出app
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed()
        } else {
            showErrorMessage(resources.getString(R.string.main_click_logout))
        }
        lastBackPressTime = System.currentTimeMillis()
    }

    override fun onResume() {
        super.onResume()
        refreshCurrentTab()
    }
}
