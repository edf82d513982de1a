/*
 * Shows office statistics for one of five time tabs. A tag row sets timeType to the tapped index,
 * and PartnerPresenter pulls it through getTimeType when loading. Results land in showStatistics,
 * which fills the total, direct and team labels from the first timeoffs entry and, on the first
 * tab only, redraws the monthly bar chart. setRefreshFinish both applies and broadcasts each
 * load's state.
 */
package com.elrazo.partner.view.statistical.fragment.partner

import android.view.LayoutInflater
import android.widget.TextView
import com.elrazo.partner.R
import com.elrazo.partner.base.LazyLoadFragment
import com.elrazo.partner.model.data.statistical.OfficeStatisticsResponse
import com.elrazo.partner.model.event.StatisticalRefreshFragmentEvent
import com.elrazo.partner.utils.AppDateUtils
import com.elrazo.partner.utils.ChartUtils
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import kotlinx.android.synthetic.main.statistical_fragment_partner.*

/**
 * 机构数据
 */
class PartnerFragment : LazyLoadFragment<PartnerContract.View, PartnerPresenter>(), PartnerContract.View {

    private val tabTitles = arrayOf("全部", "今日", "昨日", "本月", "上月")
    // Tab index as a string, starting at "0" to match the preselected first tab.
    private var timeType = "0"
    // Chart buffers cleared and refilled on each first-tab result.
    private val monthLabels = arrayListOf<String>()
    private val monthValues = arrayListOf<Float>()

    private fun initBarChartData() {
        val barLabel = listOf("1月", "2月", "3月", "4月", "5月", "6月")
        val barValue = arrayOf(100000f, 0f, 100f, 0f, 10f, 1f)

        ChartUtils.showBarChart(mBarChart, barLabel, barValue.asList(), "",
                12f, R.color.colorTitleBg1)
    }

    private fun initTagFlowLayout() {
        val tagAdapter = object : TagAdapter<String>(tabTitles) {
            override fun getView(parent: FlowLayout, position: Int, s: String): TextView {
                // Parent mTFL supplies layout params; attachToRoot false leaves adding the view to
                // the flow layout.
                val tv = LayoutInflater.from(parent.context).inflate(R.layout.statistical_layout_rv_item, mTFL, false) as TextView
                tv.text = s
                return tv
            }
        }
        tagAdapter.setSelectedList(0)
        mTFL.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: android.view.View, position: Int, parent: FlowLayout): Boolean {
                tagAdapter.setSelectedList(position)
                // Must be set before loadData, since the presenter reads it back during that call.
                // For example, the second tab stores "1", which is sent as "2".
                timeType = position.toString()
                loadData(true)
                return true
            }

        })
        mTFL.adapter = tagAdapter
    }

    private fun resetBarChart() {
        mBarChart.run {
            // Suppresses the empty-chart text until the first data arrives.
            setNoDataText("")
            invalidate()
        }
    }

    override fun getTimeType(): String? {
        return timeType
    }

    override fun showStatistics(info: OfficeStatisticsResponse.OfficeStatisticsInfo) {
        setRefreshFinish(true)
        // Only index 0 of timeoffs is shown; an empty list keeps the previous label values.
        if (info.timeoffs!!.isNotEmpty()) {
            mPartnerTotal.text = "${info.timeoffs!![0].totalOff}人"
            mPartnerDirectly.text = "${info.timeoffs!![0].levelOff}人"
            mPartnerTeam.text = "${info.timeoffs!![0].teamlOff}人"

        }
        // Only the first tab redraws the chart. Keys pass through AppDateUtils.getMonth and get 月
        // appended, and values become float bars. An empty yearList, or any other tab, leaves the
        // last chart in place.
        if (timeType == "0") {
            info.yearList!!.let {
                if (it.isNotEmpty()) {
                    monthLabels.clear()
                    monthValues.clear()
                    for (value in it) {
                        monthLabels.add(AppDateUtils.getMonth(value.key, "").toString() + "月")
                        monthValues.add(value.value.toFloat())
                    }
                    ChartUtils.showBarChart(mBarChart, monthLabels, monthValues, "",
                        12f, R.color.colorTitleBg1)
                }
            }

        }
    }

    // Closes the refresh state on failure too, then toasts the message.
    override fun showError(msg: String) {
        setRefreshFinish(true)
        showToast(msg)
    }

    override fun onRetry() {
        setRefreshFinish(true)
    }

    override fun createPresenter(): PartnerPresenter? {
        return PartnerPresenter()
    }

    // Silent by default; tag taps request the loading indicator.
    fun loadData(isLoading: Boolean = false) {
        presenter?.loadStatistics(isLoading)
    }

    override fun getLayoutId(): Int {
        return R.layout.statistical_fragment_partner
    }

    override fun initViews() {
        super.initViews()
        resetBarChart()
        initTagFlowLayout()
    }

    // Also posts StatisticalRefreshFragmentEvent with code 1000008, the same code MerchantFragment
    // uses, carrying the same flag.
    override fun setRefreshFinish(isFinish: Boolean) {
        super.setRefreshFinish(isFinish)
        postEvent(StatisticalRefreshFragmentEvent().apply {
            this.code = 1000008
            this.isRefreshFinish = isFinish
        })
    }

    // Reports the refresh as unfinished before a silent reload; the reply's callback reports it
    // finished.
    override fun onInvisible() {
        super.onInvisible()
        setRefreshFinish(false)
        loadData(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
