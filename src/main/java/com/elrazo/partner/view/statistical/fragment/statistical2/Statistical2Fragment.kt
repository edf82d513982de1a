/*
 * Shows five instances of CommonStatisticalFragment under period tabs (all, today, yesterday, this
 * month, last month). They sit in a ViewPager with a tab strip inside a pull-to-refresh layout. As
 * in the other statistics screen, the spinner is switched on during listener setup, and event code
 * 1000008 sets it from the event's finish flag. A page-change listener tracks currentPosition.
 * Here the refresh listener is attached in initListeners rather than initData, and it looks up the
 * current page as a CommonStatisticalFragment.
 */
package com.elrazo.partner.view.statistical.fragment.statistical2

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.gyf.barlibrary.ImmersionBar
import com.elrazo.partner.R
import com.elrazo.partner.base.BaseFragment
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.StatisticalRefreshFragmentEvent
import com.elrazo.partner.view.business.adapter.MyFragmentPagerAdapter
import com.elrazo.partner.view.statistical.fragment.common.CommonStatisticalFragment
import com.elrazo.partner.widgets.VpSwipeRefreshLayout

class Statistical2Fragment :
    BaseFragment<Statistical2Contract.View, Statistical2Presenter>(),
    Statistical2Contract.View,
    View.OnClickListener {
    override fun createPresenter(): Statistical2Presenter? {
        return Statistical2Presenter()
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.statistical_fragment_statistical_new_style
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).statusBarColor(R.color.colorWhite).fitsSystemWindows(true).statusBarDarkFont(true)
            .init()
    }

    override fun initData() {
        super.initData()

        val mToolbarTitle = requireView().findViewById<TextView>(R.id.toolbar_title)
        mToolbarTitle.text = "统计"

        initViewPager()

    }

    override fun onEvent(event: BaseEvent) {
        // Only code 1000008 is handled, and that event is cast to StatisticalRefreshFragmentEvent
        // unchecked; isRefreshFinish = true hides the spinner and false shows it.
        if (event.code == 1000008) {
            val mChannelRefreshEvent = event as StatisticalRefreshFragmentEvent
            val mSRL = requireView().findViewById<VpSwipeRefreshLayout>(R.id.mSRL)
            mSRL.isRefreshing = !mChannelRefreshEvent.isRefreshFinish
        }
    }

    override fun initListeners() {
        super.initListeners()
        requireView().findViewById<VpSwipeRefreshLayout>(R.id.mSRL)
            .setColorSchemeResources(R.color.colorTitleBg1)
        requireView().findViewById<VpSwipeRefreshLayout>(R.id.mSRL).setProgressViewEndTarget(false, 300)
        // Starts refreshing, so the spinner shows on first display until a finish event arrives.
        requireView().findViewById<VpSwipeRefreshLayout>(R.id.mSRL).isRefreshing = true

        requireView().findViewById<VpSwipeRefreshLayout>(R.id.mSRL)
            .setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    // Every page is a CommonStatisticalFragment, so this cast holds for any index
                    // from 0 to 4.
                    val fragment = fragments[currentPosition] as CommonStatisticalFragment
                }
            })

    }

    /******************************************TabLayout动态加载******************************************/
    private val titles = ArrayList<String>(5)
    private val fragments = ArrayList<Fragment>(5)

    private var currentPosition = 0 //当前选中View


    private fun initViewPager() {

        // Cleared first so that a repeated call rebuilds the list rather than appending a second
        // set of five.
        fragments.clear()
        //动态添加菜单
        repeat(5){
            // Each tab gets its own argument-free instance, so the pages differ only by their
            // position.
            fragments.add(CommonStatisticalFragment())
        }

        titles.clear()

        // Titles must stay in the same order as the pages, because tab labels are matched to pages
        // by index.
        titles.add("全部")
        titles.add("今天")
        titles.add("昨天")
        titles.add("本月")
        titles.add("上月")

        val pagerAdapter =
            MyFragmentPagerAdapter(childFragmentManager, fragments, titles)

        requireView().findViewById<ViewPager>(R.id.mVP).adapter = pagerAdapter
        pagerAdapter.notifyDataSetChanged()

        // With five pages, a limit of 5 keeps all of them created while the user switches periods.
        requireView().findViewById<ViewPager>(R.id.mVP).offscreenPageLimit = 5

        // Tabs are built from the pager adapter, so the five titles become the five tab labels.
        requireView().findViewById<TabLayout>(R.id.mTabLayout).setupWithViewPager(
            requireView().findViewById(
                R.id.mVP
            )
        )

        requireView().findViewById<ViewPager>(R.id.mVP)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                // currentPosition is the index the refresh listener reads; it starts at 0 to match
                // the first page.
                override fun onPageSelected(position: Int) {
                    currentPosition = position
                }

            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
