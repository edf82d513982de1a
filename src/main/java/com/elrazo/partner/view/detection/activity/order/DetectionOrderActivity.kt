/*
 * Shows a paged list of product orders with pull-to-refresh and load-more, and hands every fetch
 * to DetectionOrderPresenter. loadState records which trigger started the current fetch: 1 for the
 * first load, 2 for a refresh and 3 for a load-more. showLoading, hideLoading and showOrderList
 * branch on it to pick the spinner and to decide whether rows are replaced or appended. The
 * presenter reads the same value through getLoadState to decide whether to restart at page 1.
 */
package com.elrazo.partner.view.detection.activity.order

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
import com.elrazo.partner.view.business.adapter.TradeOrderAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView

import kotlinx.android.synthetic.main.business_fragment_trade_order2.*

/**
 * @Description: 订单记录页面
 */
class DetectionOrderActivity : BackBaseActivity<DetectionOrderContract.View, DetectionOrderPresenter>(),
    DetectionOrderContract.View, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    private var footerView: LoadMoreFooterView? = null

    private var adapter: TradeOrderAdapter?=null

    private var loadState = 1
    // True while no load-more is pending; onLoadMore sets it false and hideLoading in state 3 sets
    // it back, and while false both load-more and refresh are ignored.
    private var isLoading = true

    private var bottomText: String? = null
    override fun getLoadState() = loadState

    private fun initRecyclerView() {
        mRV.layoutManager = LinearLayoutManager(this)
        adapter = TradeOrderAdapter()
        mRV.setIAdapter(adapter)
        adapter?.onItemChildClickListener = this
    }

    override val layoutId: Int get() = R.layout.business_fragment_trade_order2



    override fun onRefresh() {
        // A pending load-more finishes first; its result must still be appended in state 3.
        if (!isLoading) {
            mRV?.setRefreshing(false)
            return
        }
        // Must be set before loadOrders, because the presenter reads it to restart at page 1 and
        // showOrderList reads it to replace rather than append.
        loadState = 2
        presenter?.loadOrders(true)
    }

    override fun createPresenter() = DetectionOrderPresenter()

    override fun hideLoading() {
        when (loadState) {
            1 -> super.hideLoading()
            2 -> mRV?.setRefreshing(false)
            3 -> {
                // Reopens load-more and refresh once the pending page has finished loading.
                isLoading = true
                footerView?.setStatus(LoadMoreFooterView.Status.GONE)
            }
        }
    }

    override fun initViews() {
        super.initViews()
        setActionBarTitle("订单记录")
        initRecyclerView()
        // Runs with loadState still at its initial 1, so the full-screen loader is used and the
        // presenter starts from page 1.
        presenter?.loadOrders(true)
    }

    override fun initData() {
        super.initData()
        // Cast to the app's footer class so its status can be set; a null footer stays null, and
        // every later use is null-safe.
        footerView = mRV.loadMoreFooterView as LoadMoreFooterView?
        bottomText?.let {
            footerView?.setBottomTxt(it)
        }
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)
    }

    override fun onLoadMore() {
        // Set before the guard, so the state becomes 3 even when a load-more is already pending
        // and no new request is sent.
        loadState = 3
        if (isLoading) {
            isLoading = false
            presenter?.loadOrders(true)
        }
    }

    override fun showMessage(msg: String?) {
        showToast(msg)
    }

    override fun showOrderList(info: ProductOrderListResponse.ProductOrderListInfo, isLastPage: Boolean) {
        MultiStateUtils.showContent(mMSV)

        // isLastPage is true on the last page, so load-more is switched off and the end footer shown.
        if (isLastPage) {
            mRV.setLoadMoreEnabled(false)
            footerView?.setStatus(LoadMoreFooterView.Status.THE_END)
        } else {
            mRV.setLoadMoreEnabled(true)
            footerView?.setStatus(LoadMoreFooterView.Status.GONE)
        }
        // Example: after two load-mores of 10 rows each, the adapter holds 30 rows, and a refresh
        // replaces them with the new first 10; only a replacing page can switch to the empty view.
        if (loadState != 3) {
            adapter!!.setNewData(info.shopOrderList)
            if (info.shopOrderList.isEmpty()) {
                MultiStateUtils.showEmpty(mMSV)
            }
        } else {
            adapter!!.addData(info.shopOrderList)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The list has two header rows ahead of the items
        val info= adapter!!.getItem(position-2) as ProductOrderListResponse.ProductOrderItemInfo
        when (view!!.id) {
            R.id.mDetailTV -> {
                // The tapped order reaches the detail screen as a Serializable stored under this
                // key in navigationParams.
                navigationParams?.putSerializable("Machines_PRODUCT_ORDER_ITEM_INFO", info)
                NavigationManager.openOderDetail(this, navigationParams)
            }
        }
    }

    override fun showEmpty() {
        // Old rows are cleared so that a later showContent cannot reveal orders from before the
        // empty result.
        if ((adapter?.itemCount ?: 0) > 0) {
            adapter?.setNewData(null)
        }
        MultiStateUtils.showEmpty(mMSV)
    }

    // Mirrors hideLoading: the full-screen loader on first load, the pull spinner on refresh and
    // the footer spinner on load-more.
    override fun showLoading() {
        when (loadState) {
            1 -> super.showLoading()
            2 -> mRV?.setRefreshing(true)
            3 -> footerView?.setStatus(LoadMoreFooterView.Status.LOADING)
        }
    }
}
