/*
 * Builds a four-tab message screen. initState sets the bar title and fills the fragment and title
 * lists in matching order. It hands both lists to one pager adapter and links the tab strip to
 * that pager, so each tab label comes from the title at the same index.
 */
package com.elrazo.partner.view.home.activity.message

import androidx.fragment.app.Fragment
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.view.business.adapter.MyFragmentPagerAdapter
import com.elrazo.partner.view.home.fragment.message.cash.CashFragment
import com.elrazo.partner.view.home.fragment.message.reward.RewardFragment
import com.elrazo.partner.view.home.fragment.message.share.ShareFragment
import com.elrazo.partner.view.home.fragment.message.sys.SysFragment
import kotlinx.android.synthetic.main.home_activity_station_message.*

/**
* @desc 站内信主页面
*/
class StationMessageActivity : BackBaseActivity<StationMessageContract.View, StationMessagePresenter>(), StationMessageContract.View {

    // Index i here labels the fragment at index i in mFragmentList, so the two lists must be
    // filled in the same order.
    private val mTitleList = ArrayList<String>(4)
    private val mFragmentList = ArrayList<Fragment>(4)
    override val layoutId: Int
        get() = R.layout.home_activity_station_message

    override fun initState() {
        super.initState()
        setActionBarTitle("站内信")
        // The lists must be filled before the adapter is built, because the adapter receives these
        // list objects.
        initTabData()
        val mPagerAdapter = MyFragmentPagerAdapter(supportFragmentManager, mFragmentList, mTitleList)
        mVP.adapter = mPagerAdapter
        mPagerAdapter.notifyDataSetChanged()
        // A limit of 3 keeps the three neighbours of the current page alive, so all four message
        // fragments stay in memory while the user switches tabs.
        mVP.offscreenPageLimit = 3
        // The tab strip takes its tab count and labels from the pager's adapter, so this runs
        // after the adapter is set.
        mTabLayout.setupWithViewPager(mVP)
    }

    private fun initTabData() {
        mFragmentList.add(SysFragment())
        mFragmentList.add(ShareFragment())
        mFragmentList.add(RewardFragment())
        mFragmentList.add(CashFragment())
        mTitleList.clear()
        mTitleList.add("系统")
        mTitleList.add("分润")
        mTitleList.add("奖励")
        mTitleList.add("提现")
    }

    // This screen creates no presenter; its contract declares no methods for one to serve.
    override fun createPresenter(): StationMessagePresenter? = null

}
