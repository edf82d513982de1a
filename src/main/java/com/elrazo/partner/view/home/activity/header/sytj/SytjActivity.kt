/*
 * Builds a three-tab earnings screen. A ViewPager is fed by MyFragmentPagerAdapter with the today,
 * month and total fragments. It is linked to mTabLayout, so the tab labels come from the titles
 * list. createPresenter returns null, so each fragment is left to load its own data.
 */
package com.elrazo.partner.view.home.activity.header.sytj

import androidx.fragment.app.Fragment
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.view.business.adapter.MyFragmentPagerAdapter
import com.elrazo.partner.view.home.fragment.header.sytj.month.MonthFragment
import com.elrazo.partner.view.home.fragment.header.sytj.today.TodayFragment
import com.elrazo.partner.view.home.fragment.header.sytj.total.TotalFragment
import kotlinx.android.synthetic.main.home_activity_sytj.*

/**
 * 收益统计：今日 / 本月 / 累计
 */
class SytjActivity : BackBaseActivity<SytjContract.View, SytjPresenter>(), SytjContract.View {

    override val layoutId: Int
        get() = R.layout.home_activity_sytj

    override fun createPresenter(): SytjPresenter? = null

    override fun initState() {
        super.initState()
        setActionBarTitle("收益统计")
        // Fragment i goes with title i.
        val fragments = arrayListOf<Fragment>(TodayFragment(), MonthFragment(), TotalFragment())
        val titles = arrayListOf("今日", "本月", "累计")
        mVP.adapter = MyFragmentPagerAdapter(supportFragmentManager, fragments, titles)
        // The limit equals the page count, so every page stays attached while another tab is
        // shown.
        mVP.offscreenPageLimit = fragments.size
        mTabLayout.setupWithViewPager(mVP)
    }
}
