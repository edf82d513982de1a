/*
 * Hosts the service-provider home screen as a three-tab bottom bar, with one fragment per tab.
 * initState sets up the tab host, adds the tabs, selects the first, registers a change listener
 * and asks Bugly's Beta to check for an upgrade. Tab switches and onResume both call
 * refreshCurrentFragment, which asks the visible fragment to reload. Back presses share
 * lastBackPressTime, so the screen only closes on a second press within two seconds.
 */
package com.elrazo.partner.view.serviceProvider

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.base.BaseFragment
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.view.mine.fragment.mine3.Mine3Fragment
import com.elrazo.partner.view.partner.fragment.partner2.Partner2Fragment
import com.elrazo.partner.view.serviceProvider.fragment.main.SerProHomeFragment
import com.tencent.bugly.beta.Beta
import kotlinx.android.synthetic.main.activity_main.*

/**
 * 服务商首页
 */
class ServiceProviderMainActivity : BackBaseActivity<MvpView, BasePresenter<MvpView>>() {

    // tabTitles, tabIcons and tabFragments are parallel arrays: index i of each describes the same
    // tab, so they must keep the same length and order.
    private val tabTitles = arrayOf("首页", "伙伴", "我的")
    private val tabIcons = intArrayOf(
            R.drawable.main_bottom_menu_home_selector,
            R.drawable.main_bottom_menu_partner_selector,
            R.drawable.main_bottom_menu_mine_selector
    )

    private val tabFragments: Array<Class<out BaseFragment<out MvpView, *>>> = arrayOf(
            SerProHomeFragment::class.java,
            Partner2Fragment::class.java,
            Mine3Fragment::class.java
    )




    // Each fragment is added under its tab title as tag, so the current tab tag finds the shown
    // fragment; a null lookup matches no check and nothing is refreshed.
    private fun refreshCurrentFragment() {
        val currentTabTag = tabhost?.currentTabTag
        val currentFragment = supportFragmentManager.findFragmentByTag(currentTabTag)

        if (currentFragment is SerProHomeFragment) {
            currentFragment.refreshStatistics()
        }
        if (currentFragment is Partner2Fragment) {
            currentFragment.refreshData()
        }
        if (currentFragment is Mine3Fragment) {
            currentFragment.refreshData()
        }
    }

    /**
     * 初始化TabWidget
     */
    private fun initTabs() {

        // The title is also the tab spec tag, so titles must stay unique for the lookup by tag to
        // work.
        for (i in 0 until tabTitles.size) {
            val tabItemView = LayoutInflater.from(this).inflate(R.layout.tab_item, null)
            val title = tabItemView.findViewById<TextView>(R.id.tabText)
            title.text = tabTitles[i]
            val imageView = tabItemView.findViewById<ImageView>(R.id.tabImage)
            imageView.setImageResource(tabIcons[i])
            val tabSpec = tabhost?.newTabSpec(tabTitles[i])?.setIndicator(tabItemView)
            tabhost?.addTab(tabSpec!!, tabFragments[i], null)
            tabhost?.clipChildren = false
            tabhost?.setTag(i)

        }
    }

    override fun initState() {
        super.initState()
        // setup must run before initTabs calls addTab, because it binds the host to the fragment
        // manager and the realtabcontent container.
        tabhost?.setup(this, supportFragmentManager, R.id.realtabcontent)
        tabhost?.tabWidget?.apply { dividerDrawable = null }
        tabhost?.setBackgroundColor(resources.getColor(R.color.white))
        initTabs()
        tabhost?.currentTab = 0
        //注册监听事件
        tabhost?.setOnTabChangedListener { _ ->
            refreshCurrentFragment()
        }
        Beta.checkUpgrade()
    }


    private var lastBackPressTime = 0L

    override fun createPresenter(): BasePresenter<MvpView>? = null

    override fun onBackPressed() {

        // Example: a press at t=10000 shows the hint, and a second press at t=11500 passes because
        // 12000 > 11500. Since the field starts at 0, the first press only shows the hint.
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed()
        } else {
            showErrorMessage(resources.getString(R.string.main_click_logout))
        }
        // This is set after both branches, so each press restarts the two-second window.
        lastBackPressTime = System.currentTimeMillis()
    }

    override fun onResume() {
        super.onResume()
        refreshCurrentFragment()
    }


    override val layoutId: Int
        get() = R.layout.activity_main

}
