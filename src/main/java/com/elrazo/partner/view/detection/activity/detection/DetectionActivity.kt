/*
 * Hosts four bottom tabs in a fragment tab host. Each tab is built from parallel arrays of icon,
 * title and fragment class, which must stay in the same order. After setup in initState the first
 * tab is selected, and every tab change or resume calls the refresh method of the fragment on
 * screen. Leaving with back takes two presses within two seconds; the first press only shows a
 * message.
 */
package com.elrazo.partner.view.detection.activity.detection

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.base.BaseFragment
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.view.home.fragment.home2.Home2Fragment
import com.elrazo.partner.view.income.fragment.income.IncomeFragment
import com.elrazo.partner.view.mine.fragment.mine3.Mine3Fragment
import com.elrazo.partner.view.partner.fragment.partner2.Partner2Fragment
import com.tencent.bugly.beta.Beta
import kotlinx.android.synthetic.main.activity_main.*

class DetectionActivity : BackBaseActivity<MvpView, BasePresenter<MvpView>>() {

    /** 选项卡图标 */
    private val tabIcons = intArrayOf(
            R.drawable.main_bottom_menu_home_selector,
            R.drawable.main_bottom_menu_partner_selector,
            R.drawable.main_bottom_menu_income_selector,
            R.drawable.main_bottom_menu_mine_selector)

    /** 选项卡名称 */
    private val tabTitles = arrayOf("首页", "分享", "收益", "我的")

    /** fragment集合 */
    private val tabFragments = arrayOf<Class<out BaseFragment<out MvpView, *>>>(
            Home2Fragment::class.java,
            Partner2Fragment::class.java,
            IncomeFragment::class.java,
            Mine3Fragment::class.java)
    // Starts at 0, so the first back press after launch only shows the message.
    private var lastBackPressTime: Long = 0

    private fun refreshCurrentTab() {
        // The tab tag is the tab title, because newTabSpec is given tabTitles, and the fragment is
        // looked up by that tag. A fragment of any other type is left alone.
        val currentTag = tabhost?.currentTabTag
        val currentFragment = supportFragmentManager.findFragmentByTag(currentTag)
        if (currentFragment is Mine3Fragment) {
            currentFragment.refreshData()
        }
        if (currentFragment is Home2Fragment) {
            currentFragment.refresh()
        }
        if (currentFragment is IncomeFragment) {
            currentFragment.reloadRevenueRecords()
        }
        if (currentFragment is Partner2Fragment) {
            currentFragment.refreshData()
        }
    }

    /** 初始化tab页 */
    private fun initTabs() {
        // tabIcons and tabFragments are read at the same index as tabTitles, so each must be at
        // least as long as tabTitles.
        for (index in tabTitles.indices) {
            val view = LayoutInflater.from(this).inflate(R.layout.tab_item, null)
            view.findViewById<TextView>(R.id.tabText).text = tabTitles[index]
            view.findViewById<ImageView>(R.id.tabImage).setImageResource(tabIcons[index])
            val tabSpec = tabhost?.newTabSpec(tabTitles[index])?.setIndicator(view)
            tabhost?.addTab(tabSpec!!, tabFragments[index], null)
            tabhost?.clipChildren = false
            // Overwritten on every pass, so after the loop the tag holds the last index, 3.
            tabhost?.tag = index
        }
    }

    override fun initState() {
        super.initState()

        // setup must come before initTabs, because addTab needs the fragment manager and content
        // container given here.
        tabhost?.setup(this, supportFragmentManager, R.id.realtabcontent)
        tabhost?.tabWidget?.setDividerDrawable(null)
        tabhost?.setBackgroundColor(resources.getColor(R.color.white))
        initTabs()
        tabhost?.setCurrentTab(0)
        tabhost?.setOnTabChangedListener {
            refreshCurrentTab()
        }

        /** 版本升级 */
        Beta.checkUpgrade()
    }

    /** 按返回键需要处理的事件 */
    override fun onBackPressed() {
        // Press at 1000 ms: shows the message. Press at 2500: 3000 > 2500, so it exits. Because
        // the time is stored on every press, a third press at 5000 would only show the message
        // again.
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed()
        } else {
            showErrorMessage(resources.getString(R.string.main_click_logout))
        }
        lastBackPressTime = System.currentTimeMillis()
    }

    override val layoutId: Int
        get() = R.layout.activity_main

    override fun onResume() {
        super.onResume()
        refreshCurrentTab()
    }

    // Returns null, so this screen works without a presenter.
    override fun createPresenter(): Nothing? {
        return null
    }

}
