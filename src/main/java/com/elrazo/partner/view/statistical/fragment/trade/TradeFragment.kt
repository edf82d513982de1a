/*
 * Shows deal amounts and counts for total, own and team groups, filtered by a row of five time
 * tabs. A tab tap stores its index, which the presenter reads back through getSelectedIndex
 * whenever lazyLoad or a tap starts a load. The presenter then calls showStatistics or showError.
 * Both of those, and onLoadComplete, go through setRefreshFinish, which posts a
 * StatisticalRefreshFragmentEvent so its receiver can end the refresh state.
 */
package com.elrazo.partner.view.statistical.fragment.trade

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.elrazo.partner.R
import com.elrazo.partner.base.LazyLoadFragment
import com.elrazo.partner.model.data.statistical.DealStatisticsResponse
import com.elrazo.partner.model.event.StatisticalRefreshFragmentEvent
import com.elrazo.partner.utils.BigDecimalUtils
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import kotlinx.android.synthetic.main.statistical_fragment_trade.*

class TradeFragment : LazyLoadFragment<TradeContract.View, TradePresenter>(), TradeContract.View {
    // Index of the chosen tab, "0" to "4", matching positions in tabTitles; it starts at "0" to
    // agree with the preselected first tab.
    private var selectedIndex = "0"
    private val tabTitles = arrayOf("全部", "今日", "昨日", "本月", "上月")
    override fun createPresenter(): TradePresenter? = TradePresenter()

    override fun getLayoutId(): Int = R.layout.statistical_fragment_trade

    override fun getSelectedIndex(): String? {
        return selectedIndex
    }

    override fun initViews() {
        super.initViews()
        setupTagFlow()
    }

    private fun setupTagFlow() {
        val tagAdapter = object : TagAdapter<String>(tabTitles) {
            override fun getView(parent: FlowLayout, position: Int, s: String): View {
                val tv = LayoutInflater.from(parent.context).inflate(
                    R.layout.statistical_layout_rv_item,
                    mTFL, false
                ) as TextView
                tv.text = s
                return tv
            }
        }
        // Preselects the first tab so the highlight matches the initial selectedIndex.
        tagAdapter.setSelectedList(0)
        mTFL.adapter = tagAdapter
        mTFL.setOnTagClickListener { _, position, _ ->
            tagAdapter.setSelectedList(position)
            // Must be set before requestData, because the presenter reads it during
            // loadStatistics.
            selectedIndex = position.toString()
            requestData(true)
            true
        }
    }

    fun requestData(isManual: Boolean = false) {
        presenter?.loadStatistics(isManual)
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // First load when the fragment becomes visible, not marked as manual, using whichever tab
        // is currently selected.
        presenter?.loadStatistics(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onLoadComplete() {
        super.onLoadComplete()
        // Load completion also goes through setRefreshFinish, so the finish event is posted here
        // as well.
        setRefreshFinish(true)
    }

    override fun setRefreshFinish(refreshFinish: Boolean) {
        super.setRefreshFinish(refreshFinish)
        val temp = StatisticalRefreshFragmentEvent()
        temp.code = 1000008
        temp.isRefreshFinish = refreshFinish
        // Posted on every finish, successful or not, so the receiver is told the refresh state has
        // ended.
        postEvent(temp)
    }

    override fun showStatistics(info: DealStatisticsResponse.DealStatisticsInfo) {
        setRefreshFinish(true)
        if (info.resultList!!.isNotEmpty()) {
            for (index in 0 until info.resultList!!.size) {
                // The entry's type picks the pair of views: "0" fills total, "1" own, "2" team;
                // any other type is ignored, and a missing deal shows "0" for both amount and
                // count.
                when (info.resultList!![index].type) {
                    "0" -> {
                        setAmountText(info.resultList!![index].deal?.amount ?: "0", mTotalAmount)
                        setTradeCountText(info.resultList!![index].deal?.total ?: "0", mTotalTradeNum)
                    }
                    "1" -> {
                        setAmountText(info.resultList!![index].deal?.amount ?: "0", mMineAmount)
                        setTradeCountText(info.resultList!![index].deal?.total ?: "0", mMineTradeNum)
                    }
                    "2" -> {
                        setAmountText(info.resultList!![index].deal?.amount ?: "0", mTeamAmount)
                        setTradeCountText(info.resultList!![index].deal?.total ?: "0", mTeamTradeNum)
                    }
                }
            }
        }
    }

    override fun showError(msg: String) {
        setRefreshFinish(true)
        // The refresh state is ended before the toast so a failed load does not leave it running.
        showToast(msg)
    }

    private fun setAmountText(amount: String, tv: TextView) {
        // The amount passes through BigDecimalUtils.formatAmount before the yuan unit is appended.
        tv.text = BigDecimalUtils.formatAmount(amount) + yuanUnit
    }

    private fun setTradeCountText(tradeNum: String, tv: TextView) {
        // The count is shown exactly as received, followed only by the count unit.
        tv.text = tradeNum + countUnit
    }

    private fun isOverThreshold(amount: String): Boolean {
        return BigDecimalUtils.isGreaterThan(amount, thresholdValue)
    }

    // These values can be read from outside, but only code inside TradeFragment can reassign them.
    companion object {
        var thresholdValue = "10000" // 单位：元
            private set
        var wanUnit = "万元"
            private set
        var yuanUnit = "元"
            private set
        var countUnit = "笔"
            private set
    }
}
