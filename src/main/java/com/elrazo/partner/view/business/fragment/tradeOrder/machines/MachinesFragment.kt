/*
 * Shows product orders in a list with pull-to-refresh and load-more, and opens an order's detail
 * from its detail button. loadState tells MachinesPresenter whether to restart at page 1 or
 * continue, and the presenter answers through showOrderList or showEmpty. canLoadMore stops a
 * second load-more from starting until hideLoading is called.
 */
package com.elrazo.partner.view.business.fragment.tradeOrder.machines

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.BaseFragment
import com.elrazo.partner.model.data.business.ProductOrderListResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.business.adapter.TradeOrderAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import kotlinx.android.synthetic.main.business_fragment_list.*

/**
 * 交易订单 - 购买商品订单；“查看详情”打开订单详情
 */
class MachinesFragment : BaseFragment<MachinesContract.View, MachinesPresenter>(), MachinesContract.View,
    OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    private var adapter: TradeOrderAdapter? = null
    private var footerView: LoadMoreFooterView? = null
    // Starts at 1 for the first load and keeps its last value until onRefresh sets 2 or onLoadMore
    // sets 3.
    private var loadState = 1
    // Cleared when a load-more starts and set again in hideLoading, so repeated scroll-to-end
    // events send only one request at a time.
    private var canLoadMore = true

    override fun getLayoutId(): Int = R.layout.business_fragment_list

    override fun createPresenter(): MachinesPresenter? = MachinesPresenter()

    override fun initData() {
        super.initData()
        mRV.layoutManager = LinearLayoutManager(activity)
        adapter = TradeOrderAdapter()
        mRV.setIAdapter(adapter)
        adapter?.setOnItemChildClickListener(this)
    }

    override fun initListeners() {
        super.initListeners()
        // The footer is fetched before the first load so that onLoadMore and showOrderList can set
        // its status. The nullable cast lets it be absent.
        footerView = mRV.loadMoreFooterView as LoadMoreFooterView?
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)
        // First load, with the loading indicator. loadState is still 1, so the presenter asks for
        // page 1.
        presenter?.loadOrders(true)
    }

    override fun getLoadState(): Int = loadState

    override fun onRefresh() {
        loadState = 2
        // Refresh passes no loading indicator. loadState 2 makes the presenter restart at page 1.
        presenter?.loadOrders(false)
    }

    override fun onLoadMore() {
        if (canLoadMore) {
            loadState = 3
            canLoadMore = false
            footerView?.setStatus(LoadMoreFooterView.Status.LOADING)
            presenter?.loadOrders(false)
        }
    }

    override fun hideLoading() {
        super.hideLoading()
        mRV?.setRefreshing(false)
        // Stops the refresh spinner and, after a load-more only, hides the LOADING footer.
        // canLoadMore is reopened here for the next load-more.
        if (loadState == 3) footerView?.setStatus(LoadMoreFooterView.Status.GONE)
        canLoadMore = true
    }

    // 列表前有两行头部
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (view?.id == R.id.mDetailTV) {
            // The cast to a non-null type throws if getItem returns null for the shifted index.
            val info = adapter?.getItem(position - 2) as ProductOrderListResponse.ProductOrderItemInfo
            extraBundle?.putSerializable("Machines_PRODUCT_ORDER_ITEM_INFO", info)
            NavigationManager.openOderDetail(activity, extraBundle)
        }
    }

    override fun showOrderList(info: ProductOrderListResponse.ProductOrderListInfo, isLastPage: Boolean) {
        MultiStateUtils.showContent(mMSV)
        // On the last page load-more is switched off and the footer shows THE_END; on any other
        // page the footer is hidden.
        mRV.setLoadMoreEnabled(!isLastPage)
        footerView?.setStatus(if (isLastPage) LoadMoreFooterView.Status.THE_END else LoadMoreFooterView.Status.GONE)
        // A load-more appends the page. A first load or a refresh replaces the whole list, and an
        // empty replacement switches to the empty state.
        if (loadState == 3) {
            adapter?.addData(info.shopOrderList)
        } else {
            adapter?.setNewData(info.shopOrderList)
            if (info.shopOrderList.isEmpty()) {
                MultiStateUtils.showEmpty(mMSV)
            }
        }
    }

    override fun showEmpty() {
        // The adapter is cleared only when it still holds rows, and then the empty state is shown.
        if ((adapter?.itemCount ?: 0) > 0) {
            adapter?.setNewData(null)
        }
        MultiStateUtils.showEmpty(mMSV)
    }
}
