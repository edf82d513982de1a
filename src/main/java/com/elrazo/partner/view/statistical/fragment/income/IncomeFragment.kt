/*
 * Shows earnings statistics as an expandable list under a row of time tabs. Picking a tab stores
 * its index, which the presenter reads through getTimeType before requesting data; the reply comes
 * back through showEarnStatistics or showError. On each non-empty reply, showEarnStatistics
 * rebuilds the item list. It gives each result a level with one sub-item per earning kind, then
 * adds a level that sums each kind across all results. Every change of refresh state is also
 * posted as a StatisticalRefreshFragmentEvent.
 */
package com.elrazo.partner.view.statistical.fragment.income

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.elrazo.partner.R
import com.elrazo.partner.base.LazyLoadFragment
import com.elrazo.partner.model.data.statistical.EarnStatisticsResponse.EarnStatisticsInfo
import com.elrazo.partner.model.data.statistical.income.ExpandLevel
import com.elrazo.partner.model.data.statistical.income.ExpandLevel2
import com.elrazo.partner.model.event.StatisticalRefreshFragmentEvent
import com.elrazo.partner.view.statistical.adapter.IncomeAdapter
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import kotlinx.android.synthetic.main.statistical_fragment_income.*

import java.math.BigDecimal

class IncomeFragment : LazyLoadFragment<IncomeContract.View, IncomePresenter>(), IncomeContract.View {

    /**
     * Tab order matters: a title's index is what the presenter reads as the time type, and the
     * presenter remaps it before the request.
     */
    private val tabTitles = arrayOf<String>("全部", "今日", "昨日", "本月", "上月")
    /**
     * incomeTitles, levelBackgrounds and levelIcons are indexed together by the result type "0",
     * "1" or "2"; index 0 is also used for the summed level built at the end of
     * showEarnStatistics.
     */
    private val incomeTitles = arrayOf<String>("总收益", "我的收益", "团队收益")

    private val levelBackgrounds = arrayOf<Int>(

            R.drawable.statistical_ll_bg_shape_top,
            R.drawable.statistical_ll_bg_shape_center,
            R.drawable.statistical_ll_bg_shape_bottom
    )

    private val levelIcons = arrayOf<Int>(
            R.drawable.statistical_icon_zsy,
            R.drawable.statistical_icon_wdsy,
            R.drawable.statistical_icon_tdsy
    )

    /**
     * Every level built by the last non-empty reply; it is cleared and refilled each time, and the
     * adapter is first created over this list.
     */
    private val items = ArrayList<MultiItemEntity>()
    /**
     * Holds only the first entry of items and is the list handed to the adapter; it is reused
     * across replies, so it is cleared before refilling.
     */
    private val displayItems = ArrayList<MultiItemEntity>()

    private var adapter: IncomeAdapter? = null

    /**
     * 选中的时间标签下标
     */
    private var timeType: String = "0"

    /**
     * The first load runs without a progress dialog, with pull-to-refresh and load-more switched
     * off, so new data comes only from this call and tab clicks.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        mRV.setLoadMoreEnabled(false)
        mRV.setRefreshEnabled(false)

        // Marks refresh as unfinished until a reply or an error calls setRefreshFinish(true).
        setRefreshFinish(false)

        loadData()
    }

    override fun initViews() {
        super.initViews()
        setupTabs()
        setupList()
    }

    override fun getLayoutId(): Int {
        return R.layout.statistical_fragment_income
    }

    override fun createPresenter(): IncomePresenter? {
        return IncomePresenter()
    }

    /**
     * isShowDialog defaults to false; only tab clicks pass true.
     */
    fun loadData(isShowDialog: Boolean = false) {
        presenter?.loadEarnStatistics(isShowDialog)
    }

    private fun setupTabs() {

        val adapter = object : TagAdapter<String>(tabTitles) {

            override fun getView(parent: FlowLayout, position: Int, t: String): View {
                // Inflated against mTFL without attaching, so the flow layout places each tag
                // itself.
                val tv = (LayoutInflater.from(parent.context).inflate(R.layout.statistical_layout_rv_item, mTFL, false) as TextView)
                        .apply {
                            text = t
                        }
                return tv
            }
        }

        // Preselects the first tab, matching the initial timeType "0".
        adapter.setSelectedList(0)

        mTFL.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {

                adapter.setSelectedList(position)

                // The position becomes the time type the presenter remaps; for example, tab 1 is
                // sent as "2".
                timeType = position.toString()

                loadData(true)

                return true
            }
        })

        mTFL.adapter = adapter
    }

    private fun setupList() {

        adapter = IncomeAdapter(items).apply {
            openLoadAnimation(5)
        }

        mRV.layoutManager = LinearLayoutManager(activity)
        mRV.iAdapter = adapter
        adapter!!.expand(0, true)
    }

    override fun getTimeType(): String? {
        return timeType
    }


    /**
     * resultList must be non-null. An empty list clears the adapter, while a non-empty one
     * rebuilds items from scratch.
     */
    override fun showEarnStatistics(info: EarnStatisticsInfo) {

        setRefreshFinish(true)

        var expandLevel: ExpandLevel? = null

        if (info.resultList!!.isNotEmpty()) {

            items.clear()
            displayItems.clear()

            var dealAll = BigDecimal(0)
            var openAll = BigDecimal(0)
            var reachAll = BigDecimal(0)
            var memberAll = BigDecimal(0)
            var singleAll = BigDecimal(0)

            for (i in 0 until info.resultList.size) {

                // A type other than "0", "1" or "2" leaves expandLevel as the previous result's
                // level, or null for the first result, which then fails at the !! below if that
                // result has entries.
                when (info.resultList[i].type) {

                    "0" -> {
                        expandLevel = ExpandLevel(levelIcons[0], incomeTitles[0], "", levelBackgrounds[0])
                    }


                    "1" -> {
                        expandLevel = ExpandLevel(levelIcons[1], incomeTitles[1], "", levelBackgrounds[1])
                    }

                    "2" -> {
                        expandLevel = ExpandLevel(levelIcons[2], incomeTitles[2], "", levelBackgrounds[2])
                    }

                    else -> {
                    }
                }

                // Results with an empty response map add no level.
                if (info.resultList[i].response!!.isNotEmpty()) {

                    var totalAmount = BigDecimal(0)
                    var type = 0
                    var title = ""
                    // Each value is parsed with BigDecimal, so a non-numeric value throws
                    // NumberFormatException. The value is added to its kind's running sum and to
                    // this level's total. An unrecognised key keeps the title and type of the
                    // previous entry, or "" and 0 for the first entry.
                    for ((key, value) in info.resultList[i].response!!) {

                        when (key) {
                            "deal" -> {

                                dealAll = dealAll.add(BigDecimal(value))
                                title = "分润收益"
                                type = 0
                            }

                            "open" -> {
                                openAll = openAll.add(BigDecimal(value))
                                title = "开通收益"
                                type = 1
                            }

                            "reach" -> {
                                reachAll = reachAll.add(BigDecimal(value))
                                title = "交易达标"
                                type = 2
                            }

                            "member" -> {
                                memberAll = memberAll.add(BigDecimal(value))
                                title = "会员返现"
                                type = 3
                            }

                            "single" -> {
                                singleAll = singleAll.add(BigDecimal(value))
                                title = "单品返现"
                                type = 4
                            }

                            else -> {
                            }
                        }

                        val expandLevel2 = ExpandLevel2(title, value)
                        totalAmount = totalAmount.add(BigDecimal(value))
                        expandLevel!!.addSubItem(type, expandLevel2)
                    }
                    // The level amount is the sum of its entries; for example, deal "10.5" and
                    // open "3" give "13.5".
                    expandLevel!!.amount = totalAmount.toString()

                    items.add(expandLevel)
                }
            }

            //添加总收益
            val expandLevel = ExpandLevel(levelIcons[0], incomeTitles[0], "", levelBackgrounds[0])
            // The summed level takes its keys from the first result only, but each amount is that
            // kind's sum over all results. For example, deal 10 in one result and 3 in another
            // give a deal sub-item of 13, and totalAll adds those sub-items. An unrecognised key
            // repeats the previous kind's amount, and an empty first map leaves amount "0".
            var totalAmount = BigDecimal(0)
            var totalAll = BigDecimal(0)
            var type = 0
            var title = ""
            for ((key, _) in info.resultList[0].response!!) {

                when (key) {
                    "deal" -> {
                        totalAmount = dealAll
                        title = "分润收益"
                        type = 0
                    }

                    "open" -> {
                        totalAmount = openAll
                        title ="开通收益"
                        type = 1
                    }

                    "reach" -> {
                        totalAmount = reachAll
                        title = "交易达标"
                        type = 2
                    }

                    "member" -> {
                        totalAmount = memberAll
                        title = "会员返现"
                        type = 3
                    }

                    "single" -> {
                        totalAmount = singleAll
                        title = "单品返现"
                        type = 4
                    }

                    else -> {
                    }
                }

                totalAll = totalAll.add(totalAmount)
                expandLevel.addSubItem(type, ExpandLevel2(title, totalAmount.toString()))
            }
            expandLevel.amount = totalAll.toString()
            items.add(expandLevel)

            // Only items[0] is displayed: the first result level that had entries, or the summed
            // level when none did.
            displayItems.add(items[0])
            adapter!!.setNewData(displayItems)
        } else
            adapter!!.setNewData(null)
    }

    /**
     * Ends the refresh state before showing the message.
     */
    override fun showError(msg: String) {
        setRefreshFinish(true)
        showToast(msg)
    }

    /**
     * Only ends the refresh state; no data is reloaded here.
     */
    fun onRefreshRequested() {
        setRefreshFinish(true)
    }

    /**
     * Every call, including the one in lazyLoad, also posts an event carrying code 1000008 and the
     * same flag.
     */
    override fun setRefreshFinish(isRefreshFinish: Boolean) {
        super.setRefreshFinish(isRefreshFinish)

        postEvent(StatisticalRefreshFragmentEvent().apply {
            code = 1000008
            this.isRefreshFinish = isRefreshFinish
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
