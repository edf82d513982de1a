/*
 * Shows the paged exchange records in a list with pull-to-refresh and a load-more footer.
 * initViews sets the title and the adapter, and initData wires the refresh and load-more listeners
 * and starts the first load. Each trigger sets loadType before calling presenter.loadRecords, and
 * the presenter reads it back through getLoadType to decide whether paging restarts. showLoading
 * and hideLoading use the same loadType to pick the indicator. showOrderList replaces the rows on
 * first load and refresh and appends them on load-more, and tapping a row opens the order detail.
 */
package com.elrazo.partner.view.score.activity.record

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.business.ProductOrderListResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.score.adapter.ExchangeRecordAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import kotlinx.android.synthetic.main.score_activity_exchange_rescord.*

class ExchangeRecordActivity :
    BackBaseActivity<ExchangeRecordContract.View, ExchangeRecordPresenter>(),
    ExchangeRecordContract.View, OnRefreshListener,
    OnLoadMoreListener,
    BaseQuickAdapter.OnItemClickListener {
    private var loadMoreFooter: LoadMoreFooterView? = null
    private var bottomText: String? = null
    private var adapter: ExchangeRecordAdapter? = null
    // 1: first load, 2: refresh, 3: load more
    private var loadType = 1
    // Stops overlapping load-more requests. It goes back to true only when hideLoading runs for
    // loadType 2 or 3.
    private var canLoadMore = true

    override val layoutId: Int
        get() = R.layout.score_activity_exchange_rescord

    override fun createPresenter(): ExchangeRecordPresenter? {
        return ExchangeRecordPresenter()
    }

    override fun initViews() {
        super.initViews()
        setActionBarTitle("兑换记录")

        initRecyclerView()
    }

    override fun initData() {
        super.initData()
        // The cast is to a nullable type, so a missing footer leaves loadMoreFooter null and every
        // later footer call is skipped through ?.
        loadMoreFooter = mRV.loadMoreFooterView as LoadMoreFooterView?
        bottomText?.let { text ->
            loadMoreFooter?.setBottomTxt(text)
        }
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)
        // loadType is still 1 here, so the presenter starts at page 1 and the base activity's
        // loading indicator is used.
        presenter?.loadRecords(true)
    }

    override fun getLoadType(): Int {
        return loadType
    }

    override fun onLoadMore() {
        // loadType is set before the guard, so even a skipped call changes the mode that the next
        // response and hideLoading use.
        loadType = 3
        if (canLoadMore) {
            canLoadMore = false
            presenter?.loadRecords(true)
        }

    }

    override fun onRefresh() {
        loadType = 2
        // Refresh has no guard and does not clear canLoadMore; its hideLoading sets canLoadMore
        // back to true.
        presenter?.loadRecords(true)
    }


    override fun showEmpty() {
        // Old rows are cleared before the empty state is shown, so none stay in the adapter.
        if ((adapter?.itemCount ?: 0) > 0) {
            adapter?.setNewData(null)
        }
        MultiStateUtils.showEmpty(mMSV)
    }

    override fun showOrderList(
        info: ProductOrderListResponse.ProductOrderListInfo,
        isEnd: Boolean
    ) {
        MultiStateUtils.showContent(mMSV)
        // When isEnd is false, load-more is enabled again, so a refresh after the last page turns
        // paging back on.
        if (isEnd) {
            mRV.setLoadMoreEnabled(false)
            loadMoreFooter?.setStatus(LoadMoreFooterView.Status.THE_END)
        } else {
            mRV.setLoadMoreEnabled(true)
            loadMoreFooter?.setStatus(LoadMoreFooterView.Status.GONE)
        }
        // For loadType 1 and 2 the page replaces the rows, and an empty page switches to the empty
        // state; for 3 it is appended.
        if (loadType != 3) {
            adapter!!.setNewData(info.shopOrderList)
            if (info.shopOrderList.isEmpty()) {
                MultiStateUtils.showEmpty(mMSV)
            }
        } else {
            adapter!!.addData(info.shopOrderList)
        }
    }

    override fun showLoading() {
        // Any other loadType shows no indicator.
        when (loadType) {
            1 -> super.showLoading()
            2 -> mRV?.setRefreshing(true)
            3 -> loadMoreFooter?.setStatus(LoadMoreFooterView.Status.LOADING)
        }
    }

    override fun hideLoading() {
        when (loadType) {
            1 -> super.hideLoading()
            2 -> {
                canLoadMore = true
                mRV?.setRefreshing(false)
            }
            3 -> {
                canLoadMore = true
                loadMoreFooter?.setStatus(LoadMoreFooterView.Status.GONE)
            }
        }
    }

    override fun showMessage(msg: String?) {
        showToast(msg)
    }

    private fun initRecyclerView() {
        mRV.layoutManager = LinearLayoutManager(this)
        adapter = ExchangeRecordAdapter()
        mRV.iAdapter = adapter
        adapter?.onItemClickListener = this
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The clicked position is reduced by 2 before lookup, so position 2 reads the first item.
        val shopInfo = adapter?.getItem(position - 2) as ProductOrderListResponse.ProductOrderItemInfo
        val bundle = navigationParams
        bundle?.putSerializable("Machines_PRODUCT_ORDER_ITEM_INFO", shopInfo)
        // If navigationParams is null the item is not stored, and openOderDetail still runs.
        NavigationManager.openOderDetail(this, navigationParams)
    }

}
