/*
 * Hosts a two-tab screen for taking payments and viewing trade records, and has no presenter of
 * its own. The title, icon and fragment arrays line up by index and are fed to the tab host in
 * initState. The tab host must be set up before any tab is added. A PosTool is obtained once when
 * the state is initialised, then unbound and cleared in onDestroy.
 */
package com.elrazo.partner.view.pos.activity.collect

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TabHost
import android.widget.TextView
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.base.BaseFragment
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.view.pos.fragment.collect.PosCollectFragment
import com.elrazo.partner.view.pos.fragment.tradeDetail.TradeDetailFragment
import com.elrazo.partner.widgets.MyFragmentTabHost
import com.pos.fuyu.PosTool
import kotlinx.android.synthetic.main.pos_activity_pay.*

/**
 * 收款及交易记录页面
 */
class PosCollectActivity : BackBaseActivity<MvpView, BasePresenter<MvpView>>(), TabHost.OnTabChangeListener {
    var posTool: PosTool? = null

    override fun createPresenter(): BasePresenter<MvpView>? {
        return null
    }

    override val layoutId: Int
        get() = R.layout.pos_activity_pay


    private val tabTitles = arrayOf("收款", "交易记录")
    private val tabIcons = intArrayOf(R.drawable.quick_bottom_menu_collect_selector, R.drawable.quick_bottom_menu_ming_selector)
    // Index 0 is the collect fragment and index 1 the trade detail fragment, matching the title
    // and icon at the same index.
    private val tabFragments = arrayOf<Class<out BaseFragment<out MvpView, *>>>(PosCollectFragment::class.java,
            TradeDetailFragment::class.java)

    override fun initViews() {
        super.initViews()
        setActionBarTitle("收款")
    }

    override fun initState() {
        super.initState()
        mPosMft?.setup(this, supportFragmentManager, R.id.mPosFL)
        mPosMft?.tabWidget?.dividerDrawable = null
        mPosMft?.setBackgroundColor(resources.getColor(R.color.white))
        initTabs()
        mPosMft?.currentTab = 0
        // The listener is registered after tab 0 is selected, so that first selection does not
        // change the title set in initViews.
        mPosMft?.setOnTabChangedListener(this)
        if (posTool == null) {
            posTool = PosTool.get(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (posTool != null) {
            posTool?.unbind()
            posTool = null
        }
    }

    private fun initTabs() {
        for (i  in 0 until tabTitles.size) {
            val item = LayoutInflater.from(this).inflate(R.layout.tab_item_quick, null)
            item.findViewById<TextView>(R.id.tabText).text = tabTitles[i]
            item.findViewById<ImageView>(R.id.tabImage).setImageResource(tabIcons[i])
            // The tab title doubles as the tab id, and onTabChanged shows that id as the action
            // bar title.
            val tabSpec = mPosMft?.newTabSpec(tabTitles[i])?.setIndicator(item)
            mPosMft?.addTab(tabSpec!!, tabFragments[i], null)
            mPosMft?.clipChildren = false//允许子控件越过父控件边界
            // This is overwritten on each pass, so the tag ends as the last index, 1.
            mPosMft?.tag = i
        }
    }

    /**
     * 切换标题栏标题
     */
    override fun onTabChanged(tabId: String?) {
        setActionBarTitle(tabId)

    }

}
