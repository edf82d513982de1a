/*
 * Shows terminal statistics as an expandable list, filtered by a row of time tags. When a tag is
 * clicked, its position is stored in type and the presenter is asked to fetch. The presenter reads
 * that position back through getCurrentType and answers with showStatistics or showError.
 * showStatistics turns each result group into a level-one row with its level-two rows, reorders
 * the groups and hands them to the adapter, while every refresh state change is posted as an
 * event.
 */
package com.elrazo.partner.view.statistical.fragment.terminal

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.elrazo.partner.R
import com.elrazo.partner.base.LazyLoadFragment
import com.elrazo.partner.model.data.statistical.ProductStatisticsResponse
import com.elrazo.partner.model.data.statistical.income.ExpandLevel
import com.elrazo.partner.model.data.statistical.income.ExpandLevel2
import com.elrazo.partner.model.event.StatisticalRefreshFragmentEvent
import com.elrazo.partner.view.statistical.adapter.TerminalAdapter
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import kotlinx.android.synthetic.main.statistical_fragment_income.*

class TerminalFragment : LazyLoadFragment<TerminalContract.View, TerminalPresenter>(), TerminalContract.View {
    // Tag order matters: the index of the clicked label becomes type, which the presenter maps to
    // a request timeType.
    private val timeFilterLabels = arrayOf("全部", "今日", "昨日", "本月", "上月")
    private val typeNames = arrayOf("终端总数", "我的终端", "团队终端")
    private var adapter: TerminalAdapter? = null
    private val items = ArrayList<MultiItemEntity>()
    // Rebuilt on each showStatistics call from items in display order; this is the list the
    // adapter finally shows.
    private val sortedItems = ArrayList<MultiItemEntity>()
    private var type = "0"
    private val typeBackgrounds = arrayOf(R.drawable.statistical_ll_bg_shape_top, R.drawable.statistical_ll_bg_shape_center, R.drawable.statistical_ll_bg_shape_bottom)
    private val typeIcons = arrayOf(R.drawable.statistical_icon_zdzs, R.drawable.statistical_icon_wdzd, R.drawable.statistical_icon_wdzd)

    override fun getLayoutId(): Int = R.layout.statistical_fragment_income

    override fun initViews() {
            super.initViews()
            setupTagFilter()
            setupRecyclerView()
        }

    private fun setupTagFilter() {
        val mAdapter = object : TagAdapter<String>(timeFilterLabels) {
            override fun getView(parent: FlowLayout, position: Int, t: String): View {
                return (LayoutInflater.from(parent.context).inflate(
                    R.layout.statistical_layout_rv_item,
                    mTFL,
                    false
                ) as TextView)
                    .apply {
                        text = t
                    }
            }
        }
        // Preselects the first tag so the highlight agrees with the initial type "0".
        mAdapter.setSelectedList(0)

        mTFL.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                // The highlight moves first, then type is updated before the fetch so
                // getCurrentType returns the new position.
                mAdapter.setSelectedList(position)
                type = position.toString()
                loadStatistics(true)
                return true
            }
        })

        mTFL.adapter = mAdapter
    }

    private fun setupRecyclerView() {
        // The adapter is created over items, but showStatistics later replaces its data with
        // sortedItems through setNewData.
        adapter = TerminalAdapter(items).apply {
            openLoadAnimation(5)
        }
        mRV.layoutManager = LinearLayoutManager(this@TerminalFragment.activity)
        mRV.setIAdapter(adapter)
        adapter!!.expand(0, true)
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // Pull-to-refresh and load-more are off, so data only reloads here or through a tag click;
        // the unfinished refresh state is posted before the first fetch, which runs without a
        // loading indicator.
        mRV.setLoadMoreEnabled(false)
        mRV.setRefreshEnabled(false)
        setRefreshFinish(false)
        loadStatistics(false)
    }

    override fun getCurrentType(): String? {
        return type
    }

    override fun hideLoading() {
        setRefreshFinish(true)
    }

    override fun setRefreshFinish(isFinish: Boolean) {
        super.setRefreshFinish(isFinish)
        // Every state change is posted as a StatisticalRefreshFragmentEvent carrying code 1000008
        // and the finished flag.
        val event = StatisticalRefreshFragmentEvent().apply{
            code = 1000008
            isRefreshFinish = isFinish
        }
        postEvent(event)
    }

    override fun showError(msg: String) {
        setRefreshFinish(true)
        showToast(msg)
    }

    override fun showStatistics(info: ProductStatisticsResponse.ProductStatisticsInfo) {
        setRefreshFinish(true)
        // An empty result list clears the adapter with null data; otherwise both lists are rebuilt
        // from scratch.
        if (info.resultList!!.isNotEmpty()) {
            items.clear()
            sortedItems.clear()
            for (i in 0 until info.resultList!!.size) {
                // This local type is the group type of the result entry and shadows the tag
                // position field.
                val type = info.resultList!![i].type
                var level1: ExpandLevel?
                var amount: String = ""
                // Types "0" to "2" pick the matching entry of the three parallel arrays; any other
                // type gives null.
                level1 =when (type) {
                    "0" -> ExpandLevel(typeIcons[0], typeNames[0], "", typeBackgrounds[0])
                    "1" -> ExpandLevel(typeIcons[1], typeNames[1], "", typeBackgrounds[1])
                    "2" -> ExpandLevel(typeIcons[2], typeNames[2], "", typeBackgrounds[2])
                    else -> null
                }

                //添加第二行
                if (info.resultList!![i].productStatisticsVo!!.isNotEmpty()) {
                    var secondLvTitle: String = ""
                    var moreType: Int = 0
                    // Each map entry becomes one level-two row. Example: {"repertory": "12",
                    // "open": "5"} adds rows with moreType 0 and 2, and amount ends as "12".
                    for (m in info.resultList!![i].productStatisticsVo!!.entries) {
                        when(m.key){
                            "repertory" -> {
                                amount = m.value
                                secondLvTitle = "库存数量"
                                moreType = 0
                            }
                            "open" -> {
                                secondLvTitle = "开通数量"
                                moreType = 2
                            }
                            "reach" -> {
                                moreType = 3
                                secondLvTitle = "达标数量"
                            }
                            "activation" -> {
                                secondLvTitle = "激活数量"
                                moreType = 1
                            }
                        }
                        val level2 = ExpandLevel2(secondLvTitle, m.value)
                        level1!!.addSubItem(moreType, level2)
                    }
                    // amount holds the repertory value, or stays empty when the map has no
                    // repertory key.
                    level1!!.amount = amount
                    // Only groups with a non-empty map are added, so items can be shorter than
                    // resultList, which decides the ordering branch below.
                    items.add(level1)
                }
            }
            // With at least three level-one items they are shown in the order index 2, 0, 1;
            // otherwise they are shown as received.
            if (items.size >= 3) {
                sortedItems.add(items[2])
                sortedItems.add(items[0])
                sortedItems.add(items[1])
            } else {
                sortedItems.addAll(items)
            }
            adapter!!.setNewData(sortedItems)
        } else {
            adapter!!.setNewData(null)
        }
    }

    override fun createPresenter(): TerminalPresenter? {
        return TerminalPresenter()
    }

    fun loadStatistics(showLoading: Boolean = false) {
        // Skips the fetch while presenter is null.
        presenter?.fetchStatistics(showLoading)
    }
}
