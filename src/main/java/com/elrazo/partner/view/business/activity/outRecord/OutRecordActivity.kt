/*
 * Shows stock order records as a paged pull-to-refresh list, fed by OutRecordPresenter. A tap
 * opens NavigationManager.openInstockQuantity with the record's batch number. The loadType field
 * tells every step which kind of request is running: the presenter reads it through getLoadType to
 * choose the page. showLoading and hideLoading use it to pick an indicator, and showStockOrder
 * uses it to decide whether to replace or append rows. canLoadMore stops load-more requests from
 * overlapping and blocks a refresh while one is pending.
 */
package com.elrazo.partner.view.business.activity.outRecord

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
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
import kotlinx.android.synthetic.main.business_activity_entry_record.*

class OutRecordActivity : BackBaseActivity<OutRecordContract.View, OutRecordPresenter>(),OutRecordContract.View,OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener{
    private var loadMoreFooter: LoadMoreFooterView? = null
    private var adapter: EntryRecordAdapter? = null
    // False while a load-more request is pending; onLoadMore clears it and hideLoading sets it
    // back for load type 3.
    private var canLoadMore: Boolean = true
    // 1: first load, 2: pull to refresh, 3: load more
    private var loadType: Int = 1
    private var bottomText:String? = null

    override val layoutId: Int
        get() = R.layout.business_activity_entry_record

    override fun initState() {
        super.initState()
        setActionBarTitle("出库记录")
    }

    override fun initViews() {
        setupRecyclerView()
    }

    override fun initData() {
        super.initData()
        // The footer is read from the list once here, and showLoading, hideLoading and
        // showStockOrder then drive its status.
        loadMoreFooter = mRV.loadMoreFooterView as LoadMoreFooterView
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)
        bottomText?.let {
            loadMoreFooter?.bottomTxt = it
        }
        // loadType is still 1 at this point, so the presenter asks for page 1 and showLoading uses
        // the base loading indicator.
        presenter?.loadData(true)
    }

    override fun getLoadType(): Int {
        return loadType
    }

    override fun onRefresh() {
        // A refresh during a pending load-more is dropped and the spinner is stopped, so the two
        // requests never run together.
        if (!canLoadMore) {
            mRV?.setRefreshing(false)
            return
        }
        loadType = 2
        presenter?.loadData(true)
    }

    override fun onLoadMore() {
        // The mode is set before loadData because the presenter reads it to keep its page index
        // instead of resetting to 1.
        loadType = 3
        if (canLoadMore) {
            canLoadMore = false
            presenter?.loadData(true)
        }
    }

    override fun showLoading() {
        when (loadType) {
            1 -> {
                super.showLoading()
            }
            2 -> {
                mRV?.setRefreshing(true)
            }
            3 -> {
                loadMoreFooter?.setStatus(LoadMoreFooterView.Status.LOADING)
            }
        }
    }

    override fun hideLoading() {
        when (loadType) {
            1 -> {
               super.hideLoading()
            }
            2 -> {
                mRV?.setRefreshing(false)
            }
            3 -> {
                // Re-arms load more once the page request has finished.
                canLoadMore = true
                loadMoreFooter?.setStatus(LoadMoreFooterView.Status.GONE)
            }
        }
    }

    override fun createPresenter(): OutRecordPresenter? {
        return OutRecordPresenter()
    }

    override fun showMessage(msg: String?) {
        showToast(msg)
    }

    override fun showEmpty() {
        adapter?.let {
            // Only a non-empty adapter is cleared, so no rows stay visible behind the empty state
            // view.
            if (it.itemCount > 0) {
                it.setNewData(null)
            }
        }
        MultiStateUtils.showEmpty(mMSV)
    }
    private fun setupRecyclerView(){
        mRV.layoutManager = LinearLayoutManager(this@OutRecordActivity)
        adapter = EntryRecordAdapter()
        mRV.iAdapter = adapter
        adapter!!.setOnItemClickListener(this)
        adapter!!.setRecordType(1)
    }

    // isLastPage is true on the last page, which turns off load more and sets the footer to its end state.
    override fun showStockOrder(info: StockOrderResponse.StockOrderInfo,isLastPage:Boolean) {
        if (isLastPage){
            mRV.setLoadMoreEnabled(false)
            loadMoreFooter?.setStatus(LoadMoreFooterView.Status.THE_END)
        }else{
            mRV.setLoadMoreEnabled(true)
            loadMoreFooter?.setStatus(LoadMoreFooterView.Status.GONE)
        }
        // A first load or refresh replaces the rows and shows the empty state for an empty page,
        // while a load-more appends the page to the rows already shown.
        if (loadType != 3) {
            adapter!!.setNewData(info.resultList)
            if (info.resultList.isEmpty()) MultiStateUtils.showEmpty(mMSV)
        } else {
            adapter!!.addData(info.resultList)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The clicked position is shifted by 2 before indexing the adapter's data, so position 2
        // maps to the first record.
        val info = adapter?.getItem(position - 2) as StockOrderResponse.StockOrderItemInfo
        navigationParams?.putString("RECORD_BATCH_NO",info.batchNo)
        NavigationManager.openInstockQuantity(this@OutRecordActivity,navigationParams)
    }
}
