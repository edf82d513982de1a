/*
 * Shows four statistics amounts for a time range picked from five tabs, and opens two other
 * screens from click targets. A tab selection stores its position in timeType; the presenter reads
 * it through getTimeType when loadStatistics runs, and showStatistics writes the four amounts into
 * the text views. initData builds the tabs and makes the first load, and the host activity reloads
 * through refreshStatistics. Banner auto-play starts in onStart and stops in onStop.
 */
package com.elrazo.partner.view.serviceProvider.fragment.main

import com.androidkun.xtablayout.XTabLayout
import com.elrazo.partner.R
import com.elrazo.partner.base.BaseFragment
import com.elrazo.partner.model.data.home.home.HomeMultiItemEntity
import com.elrazo.partner.model.data.serviceProvider.StatisticsForServiceOfficeResponse
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.serviceProvider.fragment.adapter.SerProHomeAdapter
import kotlinx.android.synthetic.main.service_provider_main_fragment.*

class SerProHomeFragment : BaseFragment<SerProHomeContract.View, SerProHomePresenter>(), SerProHomeContract.View {

    // Holds the selected tab position as a string from "0" to "4"; the presenter turns it into the
    // request's timeType code.
    private var timeType: String = "0"
    private val timeRanges = arrayOf("全部", "今日", "昨日", "本月", "上月")
    override fun initData() {
        super.initData()
        initTabLayout()
        presenter?.loadStatistics(false)

    }

    // These keep the last loaded amounts, starting at 0.00, so the views can be filled before any
    // response arrives.
    private var earnAmountText = "0.00"
    private var teamTradeAmountText = "0.00"
    private var directServiceAmountText = "0.00"
    private var teamServiceAmountText = "0.00"
    private fun initTabLayout() {
        timeRanges.forEach {
            mTabLayout.addTab(mTabLayout.newTab().setText(it))
        }
        // Both selects run before the listener below is added, so they start no load; the first
        // load comes from initData.
        mTabLayout.getTabAt(4)?.select()
        mTabLayout.getTabAt(0)?.select()
        mAmountMine?.text = earnAmountText
        // Views and values pair crosswise: mAmountDirectly shows the team trade amount and
        // mAmountTeam shows the direct service amount, and showStatistics keeps the same pairing.
        mAmountDirectly?.text = teamTradeAmountText
        mAmountTeam?.text = directServiceAmountText
        mTeamSePrTrVolume?.text = teamServiceAmountText
        mTabLayout?.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: XTabLayout.Tab?) {

            }

            override fun onTabSelected(tab: XTabLayout.Tab?) {
                // Example: tapping 本月 at position 3 sets "3", which the presenter sends as "4". A
                // null tab gives "null", which matches no mapping.
                timeType = tab?.position.toString()
                presenter?.loadStatistics(false)
            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {

            }

        })

    }

    private fun startBannerAutoPlay() {
        mBanner?.startAutoPlay()
    }


    private fun stopBannerAutoPlay() {
        mBanner?.stopAutoPlay()
    }

    override fun getTimeType(): String {
        return timeType
    }

    override fun onViewClick(v: android.view.View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.mCommerceAcademy -> {
                NavigationManager.openExerciseList(activity, extraBundle)
            }
            R.id.mActivity -> {
                NavigationManager.openCollege(activity, extraBundle)
            }
        }

    }

    override fun createPresenter(): SerProHomePresenter? {
        return SerProHomePresenter()
    }

    private var homeAdapter: SerProHomeAdapter? = null

    // Called by the host activity on tab changes and on resume; the load runs with showLoading
    // false.
    fun refreshStatistics() {
        presenter?.loadStatistics(false)
    }


    override fun initListeners() {
        super.initListeners()
        mCommerceAcademy.setOnClickListener(this)
        mActivity.setOnClickListener(this)
    }

    override fun showError(msg: String) {
        showErrorMessage(msg)
    }

    override fun onStart() {
        super.onStart()
        startBannerAutoPlay()
    }


    override fun onStop() {
        super.onStop()
        stopBannerAutoPlay()
    }

    private val homeItems = ArrayList<HomeMultiItemEntity>()
    // The texts are stored before the views are set, so a later re-fill in initTabLayout shows the
    // latest amounts.
    override fun showStatistics(info: StatisticsForServiceOfficeResponse.StatisForServiceInfo) {
        earnAmountText = info.earnAmount
        teamTradeAmountText = info.teamTradeAmount
        directServiceAmountText = info.directServiceAmount
        teamServiceAmountText = info.teamServiceAmount
        mAmountMine?.text = earnAmountText
        mAmountDirectly?.text = teamTradeAmountText
        mAmountTeam?.text = directServiceAmountText
        mTeamSePrTrVolume?.text = teamServiceAmountText
    }

    override fun getLayoutId(): Int = R.layout.service_provider_main_fragment
}
