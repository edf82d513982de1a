/*
 * Paged list of collection records with pull-to-refresh and load-more. Each trigger sets loadMode
 * before asking the presenter to load. The presenter reads that mode to decide whether to restart
 * at page one. Replies come back as a page with a last-page flag, an empty state or an error, and
 * loadMode decides whether rows are appended or replace the list.
 */
package com.elrazo.partner.view.payment.activity.collect.record

import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.quick.OnlineTradeListResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.view.payment.adapter.CollectRecordAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import kotlinx.android.synthetic.main.payment_activity_collect_record.*

/**
 * 收款记录
 */
class CollectRecordActivity : BackBaseActivity<CollectRecordContract.View, CollectRecordPresenter>(),
    CollectRecordContract.View, OnRefreshListener, OnLoadMoreListener {

    private val adapter = CollectRecordAdapter()
    private var footerView: LoadMoreFooterView? = null
    // 1: 首次加载，2: 下拉刷新，3: 加载更多
    private var loadMode = 1

    override val layoutId: Int = R.layout.payment_activity_collect_record

    override fun createPresenter(): CollectRecordPresenter = CollectRecordPresenter()

    override fun initViews() {
        super.initViews()
        setActionBarTitle("收款记录")
        mRV.layoutManager = LinearLayoutManager(this)
        mRV.iAdapter = adapter
        // The cast is nullable, so a missing footer leaves footerView null and the footer status
        // updates are skipped.
        footerView = mRV.loadMoreFooterView as LoadMoreFooterView?
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)
    }

    override fun initData() {
        super.initData()
        presenter?.loadRecords()
    }

    override fun getLoadMode(): Int = loadMode

    override fun onRefresh() {
        // Set before loadRecords, because the presenter reads the mode during that call.
        loadMode = 2
        presenter?.loadRecords()
    }

    override fun onLoadMore() {
        loadMode = 3
        footerView?.status = LoadMoreFooterView.Status.LOADING
        presenter?.loadRecords()
    }

    override fun showRecords(info: OnlineTradeListResponse.OnlineTradeListInfo, isLastPage: Boolean) {
        MultiStateUtils.showContent(mMSV)
        mRV.isRefreshing = false
        // Load-more is switched off on the last page, so no request goes past it.
        mRV.isLoadMoreEnabled = !isLastPage
        footerView?.status = if (isLastPage) LoadMoreFooterView.Status.THE_END else LoadMoreFooterView.Status.GONE
        // Mode 3 appends; modes 1 and 2 replace the rows, and an empty first page shows the empty
        // state.
        if (loadMode == 3) {
            adapter.addData(info.resultList)
        } else {
            adapter.setNewData(info.resultList)
            if (info.resultList.isEmpty()) MultiStateUtils.showEmpty(mMSV)
        }
    }

    override fun showEmpty() {
        mRV.isRefreshing = false
        // Clears the rows so records from an earlier load do not remain behind the empty view.
        adapter.setNewData(null)
        MultiStateUtils.showEmpty(mMSV)
    }

    override fun showRecordsError(msg: String?) {
        mRV.isRefreshing = false
        // Only a load-more error resets the footer; the next load-more asks for the same page,
        // because the presenter advances pageIndex only after a successful page with more after
        // it.
        if (loadMode == 3) footerView?.status = LoadMoreFooterView.Status.GONE
        showToast(msg)
    }
}
