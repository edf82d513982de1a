/*
 * Lists income records. initState reads the search type from the intent extras, and initViews
 * builds the list and asks the presenter for a refreshing load. The presenter reads the search
 * type back through getSearchType, so searchType must be set before loadRevenueRecord runs. A
 * non-empty reply shows the total and fills the list, and an empty one shows the empty state.
 * Tapping a row passes its record to the earnings-detail screen.
 */
package com.elrazo.partner.view.mine.activity.record

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.mine.RevenueRecordResponse
import com.elrazo.partner.utils.BigDecimalUtils
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.mine.adapter.RecordAdapter
import kotlinx.android.synthetic.main.mine_activity_revenue_record.*

/**
 * 功能描述:个人信息  收入记录
 */

class RecordActivity : BackBaseActivity<RecordContract.View, RecordPresenter>(), RecordContract.View, BaseQuickAdapter.OnItemClickListener {

    // Stays null until initRecyclerView runs. showRevenueRecord and onItemClick dereference it
    // with !!.
    private var adapter: RecordAdapter? = null
    private var searchType: String = ""

    override fun createPresenter(): RecordPresenter? {
        return RecordPresenter()
    }

    override fun showRevenueRecord(info: RevenueRecordResponse.RevenueRecordInfo) {
        if (info.revenueList.isNotEmpty()) {
            mTotal.text = "${BigDecimalUtils.formatAmount(info.accumulatedRevenue)}元"
            // setNewData replaces the list contents, so every reply overwrites the earlier rows.
            adapter!!.setNewData(info.revenueList)
        } else {
            // mTotal is not cleared here and keeps any total from an earlier reply.
            MultiStateUtils.showEmpty(mMSV)
        }
    }

    private fun initRecyclerView() {
        mRV.layoutManager = LinearLayoutManager(this)
        adapter = RecordAdapter()
        mRV.setIAdapter(adapter)
        adapter!!.setOnItemClickListener(this)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // 列表前有两个头部视图，需减去偏移
        val info = adapter!!.getItem(position - 2) as RevenueRecordResponse.RecordInfo
        // If navigationParams is null, nothing is stored, but openEarnDetail is still called.
        navigationParams?.putSerializable("Revenue_RECORD_INFO", info)
        NavigationManager.openEarnDetail(this, navigationParams)
    }

    override fun getSearchType(): String? {
        return searchType
    }

    override fun showMessage(msg: String?) {
        showToast(msg)
    }

    //region init
    override fun initViews() {
        super.initViews()
        initRecyclerView()
        if (presenter != null) {
            presenter!!.loadRevenueRecord(true)
        }
    }

    override fun initState() {
        super.initState()
        setActionBarTitle("收入记录")
        val string = intentExtras?.getString("COMMON_STATISTICAL_FRAGMENT_SEARCH_TYPE")
        // A missing extra falls back to "0", which the presenter also maps to timeType "0".
        searchType = string ?: "0"
    }

    //endregion
    //region layout
    override val layoutId: Int get() {
        return R.layout.mine_activity_revenue_record
    }
//endregion
}
