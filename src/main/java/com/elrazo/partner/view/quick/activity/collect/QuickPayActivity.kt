/*
 * Hosts a two-tab bottom menu whose tabs switch QuickCollectFragment and QuickMineFragment inside
 * the mQuickFL container. initState binds the tab host mQuickMft to the fragment manager and
 * styles it. It then builds the tabs from three parallel arrays and selects tab 0. The screen has
 * no presenter.
 */
package com.elrazo.partner.view.quick.activity.collect

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.base.BaseFragment
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.view.quick.fragment.collect.QuickCollectFragment
import com.elrazo.partner.view.quick.fragment.mine.QuickMineFragment
import kotlinx.android.synthetic.main.quick_activity_pay.*

class QuickPayActivity : BackBaseActivity<MvpView, BasePresenter<MvpView>>(){

    // tabTitles, tabIcons and tabFragments are read by the same index, so their order must match.
    // Each title also serves as its tab's spec tag.
    private val tabTitles = arrayOf("收款", "我的")

    private val tabIcons = intArrayOf(
            R.drawable.quick_bottom_menu_collect_selector,
            R.drawable.quick_bottom_menu_ming_selector
    )
    private val tabFragments = arrayOf<Class<out BaseFragment<*, *>>>(QuickCollectFragment::class.java,QuickMineFragment::class.java)
    private fun initTabs() {
        for (i in tabTitles.indices) {

            val tabIndicator = LayoutInflater.from(this).inflate(
                    R.layout.tab_item_quick, null)
            val tv = tabIndicator.findViewById<View>(R.id.tabText) as TextView
            tv.text = tabTitles[i]
            val iv = tabIndicator.findViewById<View>(R.id.tabImage) as ImageView
            iv.setImageResource(tabIcons[i])
            val tpc = mQuickMft?.newTabSpec(tabTitles[i])?.setIndicator(tabIndicator)
            mQuickMft?.addTab(tpc!!, tabFragments[i], null)
            // Both calls run on every pass, so after the loop the host's tag is the last index, 1.
            mQuickMft?.clipChildren = false
            mQuickMft?.setTag(i)

        }
    }
    override fun initViews() {
        super.initViews()
        setActionBarTitle("刷脸支付")
    }

    override fun initState() {
        super.initState()

        // setup runs before initTabs adds any tab, binding the host to this fragment manager and
        // the mQuickFL container that the tabs fill.
        mQuickMft?.setup(this, supportFragmentManager, R.id.mQuickFL)
        mQuickMft?.tabWidget?.dividerDrawable = null
        mQuickMft?.setBackgroundColor(resources.getColor(R.color.white))
        initTabs()
        // Tab 0 shows QuickCollectFragment first.
        mQuickMft?.currentTab = 0
    }

    override val layoutId = R.layout.quick_activity_pay

    override fun createPresenter(): BasePresenter<MvpView>? {
        return null
    }


}
