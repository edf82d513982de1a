/*
 * Shows a paged list of stock-in records in a refreshable RecyclerView and opens a record's detail
 * screen when it is tapped. The presenter fetches each page and calls back showOrderInfo,
 * showEmptyState or showMessage. loadType is set before each request (1 for the first load, 2 for
 * pull-to-refresh, 3 for load more). The presenter reads it through getLoadType to decide whether
 * to restart at page one. The same field decides how results are applied and which indicator
 * showLoading and hideLoading drive.
 */
package com.elrazo.partner.view.business.activity.entryRecord

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.aspsine.irecyclerview.IRecyclerView
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.business.StockOrderResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.business.adapter.EntryRecordAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import com.kennyc.view.MultiStateView
import kotlinx.android.synthetic.main.business_activity_entry_record.*

/**
 * 入库记录页面
 * */

class EntryRecordActivity : BackBaseActivity<EntryRecordContract.View, EntryRecordPresenter>(),
    EntryRecordContract.View,
    OnRefreshListener, OnLoadMoreListener,
    BaseQuickAdapter.OnItemClickListener {

    private var footerView: LoadMoreFooterView? = null
    private var bottomText: String? = null
    private var adapter: EntryRecordAdapter? = null
    private var loadType = 1//默认为第一次加载界面，2 为下拉刷新，3为加载更多
    // This is false while a load-more request is running. hideLoading() sets it back to true for
    // load types 2 and 3, so repeated scroll events send only one request.
    private var canLoadMore = true//默认可以加载更多

    override val layoutId: Int
        get() = R.layout.business_activity_entry_record

    override fun initState() {
        super.initState()
        setActionBarTitle("入库记录")
    }

    override fun createPresenter(): EntryRecordPresenter? {
        return EntryRecordPresenter()
    }

    /**
     * 初始化RecyclerView
     * */
    private fun initRecyclerView() {
        mRV.layoutManager = LinearLayoutManager(this)
        adapter = EntryRecordAdapter()
        mRV.iAdapter = adapter
        adapter!!.setOnItemClickListener(this)
        adapter!!.setRecordType(0)
    }

    override fun initViews() {
        initRecyclerView()
    }

    override fun initData() {
        super.initData()
        // The footer is kept as a LoadMoreFooterView so that later calls can switch it between
        // loading, gone and end states.
        footerView = mRV.loadMoreFooterView as LoadMoreFooterView?
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)
        bottomText?.let {
            footerView?.setBottomTxt(it)
        }
        // loadType is still 1 here, so this first request uses the full-screen loading indicator
        // and replaces the list.
        presenter?.loadData(true)
    }


    // Scrolling near the end sets loadType 3 even when a request is already running, but only the
    // first such event sends one.
    override fun onLoadMore() {
        loadType = 3
        if (canLoadMore) {
            canLoadMore = false
            presenter?.loadData(true)
        }
    }

    override fun onRefresh() {
        loadType = 2
        presenter?.loadData(true)
    }



    // With the two header rows, tapping position 2 reads the first record, at index 0.
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // 列表带有刷新头，位置需减去头部数量
        val stockOrderItemInfo =
            adapter?.getItem(position - 2) as StockOrderResponse.StockOrderItemInfo
        // If navigationParams is null the batch number is not stored, but the detail screen is
        // still opened.
        navigationParams?.putString("RECORD_BATCH_NO", stockOrderItemInfo.batchNo)
        NavigationManager.openInstockQuantity(this, navigationParams)

    }

    // isNone is true once the last page has arrived, so load more is switched off and the footer
    // shows the end state. Otherwise load more is re-enabled and the footer is hidden.
    override fun showOrderInfo(info: StockOrderResponse.StockOrderInfo, isNone: Boolean) {
        if (isNone) {
            mRV.setLoadMoreEnabled(false)
            footerView?.setStatus(LoadMoreFooterView.Status.THE_END)
        } else {
            mRV.setLoadMoreEnabled(true)
            footerView?.setStatus(LoadMoreFooterView.Status.GONE)
        }
        // Load more appends the page to the existing rows. A first load or refresh replaces them
        // and falls back to the empty layout when the page has no records.
        when (loadType) {
            3 -> {
                adapter!!.addData(info.resultList)
            }
            else -> {
                adapter!!.setNewData(info.resultList)
                if (info.resultList.isEmpty()) {
                    MultiStateUtils.showEmpty(mMSV)
                }
            }
        }
    }

    override fun showMessage(msg: String?) {
        showToast(msg)
    }

    // Existing rows are cleared first so that stale records do not stay behind the empty layout.
    override fun showEmptyState() {
        if ((adapter?.itemCount ?: 0) > 0) {
            adapter?.setNewData(null)
        }
        MultiStateUtils.showEmpty(mMSV)
    }

    override fun getLoadType(): Int {
        return loadType
    }

    // Each load type shows its own indicator: the base full-screen loader, the pull-to-refresh
    // header or the footer spinner.
    override fun showLoading() {
        when (loadType) {
            1 -> {
                super.showLoading()
            }
            2 -> {
                mRV?.setRefreshing(true)
            }
            3 -> {
                footerView?.setStatus(LoadMoreFooterView.Status.LOADING)
            }
            else -> {}
        }


    }

    // Along with stopping the matching indicator, refresh and load-more completion re-enable load
    // more. The first load leaves canLoadMore unchanged.
    override fun hideLoading() {
        when (loadType) {
            1 -> {
                super.hideLoading()
            }
            2 -> {
                canLoadMore = true
                mRV?.setRefreshing(false)
            }
            3 -> {
                canLoadMore = true
                footerView?.setStatus(LoadMoreFooterView.Status.GONE)
            }
            else -> {}
        }
    }
}
