/*
 * Abstract paged list of machines for the product chosen in InventoryActivity. Subclasses provide
 * getMerOpenStatus and so pick activated or inactive stock. The presenter reads getProductCode,
 * getMerOpenStatus and getLoadState, then calls showStockList or showEmpty, and calls hideLoading
 * when a request ends. loadState decides whether a page replaces the list or extends it.
 */
package com.elrazo.partner.view.business.fragment.stock

import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.elrazo.partner.R
import com.elrazo.partner.base.BaseFragment
import com.elrazo.partner.model.data.business.StockDetailResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.view.business.activity.inventory.InventoryActivity
import com.elrazo.partner.view.business.adapter.StockDetailAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import kotlinx.android.synthetic.main.business_fragment_list.*

/**
 * 库存详情里的一页机具列表（产品取自 InventoryActivity 的库存条目），已激活与未激活只差 merOpenStatus
 */
abstract class StockListFragment : BaseFragment<StockContract.View, StockPresenter>(), StockContract.View,
    OnRefreshListener, OnLoadMoreListener {

    private var adapter: StockDetailAdapter? = null
    private var footerView: LoadMoreFooterView? = null
    // 1 is the first load, 2 a refresh, 3 a load-more. It is set before each loadData call and
    // left unchanged afterwards.
    private var loadState = 1
    // Blocks overlapping load-more requests. onLoadMore clears it and hideLoading sets it again.
    private var canLoadMore = true

    override fun getLayoutId(): Int = R.layout.business_fragment_list

    override fun createPresenter(): StockPresenter? = StockPresenter()

    override fun initData() {
        super.initData()
        mRV.layoutManager = LinearLayoutManager(activity)
        adapter = StockDetailAdapter()
        mRV.setIAdapter(adapter)
    }

    override fun initListeners() {
        super.initListeners()
        footerView = mRV.loadMoreFooterView as LoadMoreFooterView?
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)
        // The first load starts here, with the loading indicator, once the listeners are set.
        presenter?.loadData(true)
    }

    // Works only when the host is InventoryActivity; any other host throws ClassCastException. A
    // detached fragment gets null.
    override fun getProductCode(): String? = (activity as InventoryActivity?)?.getStockItem()?.productCode

    override fun getLoadState(): Int = loadState

    override fun onRefresh() {
        loadState = 2
        presenter?.loadData(false)
    }

    override fun onLoadMore() {
        if (canLoadMore) {
            loadState = 3
            canLoadMore = false
            footerView?.setStatus(LoadMoreFooterView.Status.LOADING)
            presenter?.loadData(false)
        }
    }

    override fun hideLoading() {
        super.hideLoading()
        mRV?.setRefreshing(false)
        // The footer goes back to hidden only after a load-more request.
        if (loadState == 3) footerView?.setStatus(LoadMoreFooterView.Status.GONE)
        // Paging is re-enabled whether the request succeeded or failed.
        canLoadMore = true
    }

    override fun showStockList(info: StockDetailResponse.StockDetailInfo, isLastPage: Boolean) {
        MultiStateUtils.showContent(mMSV)
        // On the last page, paging is turned off and the end footer is shown.
        mRV.setLoadMoreEnabled(!isLastPage)
        footerView?.setStatus(if (isLastPage) LoadMoreFooterView.Status.THE_END else LoadMoreFooterView.Status.GONE)
        // A load-more appends the page; a first load or refresh replaces the list.
        if (loadState == 3) {
            adapter?.addData(info.resultList)
        } else {
            adapter?.setNewData(info.resultList)
            // An empty replacement shows the empty state. An empty appended page leaves the list
            // as it is.
            if (info.resultList.isEmpty()) {
                MultiStateUtils.showEmpty(mMSV)
            }
        }
    }

    override fun showEmpty() {
        // Old rows are cleared only when some exist, then the empty state is shown.
        if ((adapter?.itemCount ?: 0) > 0) {
            adapter?.setNewData(null)
        }
        MultiStateUtils.showEmpty(mMSV)
    }
}
