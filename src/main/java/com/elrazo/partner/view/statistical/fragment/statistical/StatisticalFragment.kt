/*
 * Hosts five statistics pages (trade, partner, income, terminal, merchant) in a swipeable
 * ViewPager with a tab strip, all inside one pull-to-refresh layout. initViewPager builds the page
 * list, and a page-change listener keeps currentPosition in step with the page on screen. A pull
 * calls the load method of the fragment at that index. The spinner is switched on during listener
 * setup and is later set from StatisticalRefreshFragmentEvent posts received in onEvent.
 */
package com.elrazo.partner.view.statistical.fragment.statistical

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.androidkun.xtablayout.XTabLayout
import com.gyf.barlibrary.ImmersionBar
import com.elrazo.partner.R
import com.elrazo.partner.base.BaseFragment
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.StatisticalRefreshFragmentEvent
import com.elrazo.partner.view.business.adapter.MyFragmentPagerAdapter
import com.elrazo.partner.view.statistical.fragment.income.IncomeFragment
import com.elrazo.partner.view.statistical.fragment.merchant.MerchantFragment
import com.elrazo.partner.view.statistical.fragment.partner.PartnerFragment
import com.elrazo.partner.view.statistical.fragment.terminal.TerminalFragment
import com.elrazo.partner.view.statistical.fragment.trade.TradeFragment
import com.elrazo.partner.widgets.VpSwipeRefreshLayout

class StatisticalFragment :
    BaseFragment<StatisticalContract.View, StatisticalPresenter>(),
    StatisticalContract.View,
    View.OnClickListener {
    override fun createPresenter(): StatisticalPresenter? {
        return StatisticalPresenter()
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.statistical_fragment_statistical
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // White status bar with dark icons; fitsSystemWindows keeps the layout from drawing under
        // the status bar.
        ImmersionBar.with(this).statusBarColor(R.color.colorWhite).fitsSystemWindows(true).statusBarDarkFont(true)
            .init()
    }

    override fun initData() {
        super.initData()

        val mToolbarTitle = requireView().findViewById<TextView>(R.id.toolbar_title)
        mToolbarTitle.text = "统计"
        initViewPager()

        // Each branch casts by index, so the order of the when cases must match the order pages
        // are added in initViewPager; an index outside 0–4 matches no branch and the pull triggers
        // nothing.
        requireView().findViewById<VpSwipeRefreshLayout>(R.id.mSRL).setOnRefreshListener(object: SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                // Refresh only the page that is currently shown
                when(currentPosition){
                    0 -> (fragments[currentPosition] as TradeFragment).requestData()
                    1 -> (fragments[currentPosition] as PartnerFragment).loadData(true)
                    2 -> (fragments[currentPosition] as IncomeFragment).loadData()
                    3 -> (fragments[currentPosition] as TerminalFragment).loadStatistics()
                    4 -> (fragments[currentPosition] as MerchantFragment).loadData()
                }
            }
        })
    }

    override fun onEvent(event: BaseEvent) {
        // Only code 1000008 is handled, and that event is cast to StatisticalRefreshFragmentEvent
        // without a type check; any other code is ignored.
        if(event.code == 1000008){
            val mChannelRefreshEvent = event as StatisticalRefreshFragmentEvent
            val mSRL = requireView().findViewById<VpSwipeRefreshLayout>(R.id.mSRL)
            // The spinner is the inverse of the finish flag: isRefreshFinish = true hides it, and
            // false shows it again.
            mSRL.isRefreshing = !mChannelRefreshEvent.isRefreshFinish
        }
    }

    override fun initListeners() {
        super.initListeners()
        requireView().findViewById<VpSwipeRefreshLayout>(R.id.mSRL).setColorSchemeResources(R.color.colorTitleBg1)
        // The false argument leaves the spinner unscaled as it appears; 300 is the offset in
        // pixels where it rests once pulled.
        requireView().findViewById<VpSwipeRefreshLayout>(R.id.mSRL).setProgressViewEndTarget(false,300)
        // Starts in the refreshing state, so the spinner shows on first display until an event
        // with isRefreshFinish = true arrives.
        requireView().findViewById<VpSwipeRefreshLayout>(R.id.mSRL).isRefreshing = true
    }

    /******************************************XtabLayout动态加载******************************************/
    private val titles = ArrayList<String>(5)
    /**
     * Pages in tab order; an index here is the same index used by currentPosition and by the
     * refresh when.
     */
    private val fragments = ArrayList<Fragment>(5)

    /**
     * Begins at 0, the ViewPager's first page, before any selection callback has fired.
     */
    private var currentPosition = 0 //当前选中View


    private fun initViewPager() {

        fragments.add(TradeFragment())

        fragments.add(PartnerFragment())

        fragments.add(IncomeFragment())

        fragments.add(TerminalFragment())

        fragments.add(MerchantFragment())

        titles.clear()

        // Titles line up one-to-one with fragments by index and become the tab labels.
        titles.add("交易统计")
        titles.add("伙伴统计")
        titles.add("收益统计")
        titles.add("终端统计")
        titles.add("商户统计")

        val pagerAdapter =
            MyFragmentPagerAdapter(childFragmentManager, fragments, titles)

        requireView().findViewById<ViewPager>(R.id.mVP).adapter = pagerAdapter
        pagerAdapter.notifyDataSetChanged()

        // A limit of 5 with five pages keeps every page alive, so switching tabs neither rebuilds
        // a page nor drops its loaded data.
        requireView().findViewById<ViewPager>(R.id.mVP).offscreenPageLimit = 5

        // Tabs are generated from the pager adapter, so the tab count and labels follow the
        // fragments and titles lists.
        requireView().findViewById<XTabLayout>(R.id.mTabLayout).setupWithViewPager(requireView().findViewById<ViewPager>(
            R.id.mVP))

        requireView().findViewById<ViewPager>(R.id.mVP).addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Only the selected position matters for refresh; the scroll callbacks are left empty.
            override fun onPageSelected(position: Int) {
                currentPosition = position
            }

        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
