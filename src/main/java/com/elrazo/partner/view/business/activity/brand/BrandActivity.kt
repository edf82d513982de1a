/*
 * Shows the user's stock list page by page and opens the inventory screen for a tapped item.
 * BrandPresenter fetches the pages and calls back into showStockInfo, showEmpty or showToast2. It
 * reads getRequestMode to decide whether to start again from page 1. requestMode records what
 * started the current request: 1 for the first load, 2 for pull-to-refresh, 3 for load-more. That
 * mode decides the loading indicator and whether results replace or extend the list, while
 * loadMoreAllowed keeps a second load-more from starting while one is running.
 */
package com.elrazo.partner.view.business.activity.brand

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.business.StockInfoResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.business.adapter.MyInventoryAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import kotlinx.android.synthetic.main.business_activity_brand.*

class BrandActivity : BackBaseActivity<BrandContract.View, BrandPresenter>(), BrandContract.View, OnRefreshListener, OnLoadMoreListener,
        BaseQuickAdapter.OnItemChildClickListener {
    private var loadMoreFooterView: LoadMoreFooterView? = null
    //底部提示语
    private var bottomText: String? = null
    private var adapter: MyInventoryAdapter? = null

    // Starts at 1, so the request sent from initViews counts as the first load and uses the base
    // activity's loader.
    private var requestMode = 1
    // onLoadMore closes this before it sends a request, and hideLoading reopens it only for modes
    // 2 and 3.
    private var loadMoreAllowed = true

    override val layoutId: Int get() = R.layout.business_activity_brand

    override fun initState() {
        super.initState()
        setActionBarTitle("库存设备")
    }


    override fun createPresenter(): BrandPresenter? = BrandPresenter()
    override fun initData() {
        super.initData()
        // The footer is kept so that showStockInfo, showLoading and hideLoading can change its
        // status; the cast expects the list's footer to be a LoadMoreFooterView.
        loadMoreFooterView = mRV.loadMoreFooterView as LoadMoreFooterView?
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)
        bottomText?.let {
            loadMoreFooterView?.setBottomTxt(it)
        }
    }
    override fun initViews() {
        super.initViews()
        // The adapter must exist before the first request, since showStockInfo dereferences it
        // with !!.
        initRecyclerView()
        presenter?.requestStockList(true)
    }

    // isLastPage is true when the page just received is the last one, so load-more is switched off and the
    // footer shows the end status.
    override fun showStockInfo(info: StockInfoResponse.StockInfo, isLastPage: Boolean) {
        if (isLastPage){
            mRV.setLoadMoreEnabled(false)
            loadMoreFooterView?.setStatus(LoadMoreFooterView.Status.THE_END)
        }else{
            mRV.setLoadMoreEnabled(true)
            loadMoreFooterView?.setStatus(LoadMoreFooterView.Status.GONE)
        }
        // Modes 1 and 2 go through setNewData and may show the empty state. Mode 3 goes through addData with the
        // new page.
        if (requestMode != 3){
            adapter!!.setNewData(info.resultList)
            if (info.resultList.isEmpty()){
                MultiStateUtils.showEmpty(mMSV)
            }
        }else{
            adapter!!.addData(info.resultList)
        }
    }

    private fun initRecyclerView(){
        mRV.layoutManager= LinearLayoutManager(this)
        adapter = MyInventoryAdapter()
        mRV.setIAdapter(adapter)
        adapter!!.setOnItemChildClickListener(this)
    }


    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The position is shifted down by 2 before the lookup, and the item goes to the inventory
        // screen as a serializable extra.
        val info =adapter!!.getItem(position-2) as StockInfoResponse.StockItemInfo
        navigationParams?.putSerializable("Brand_STOCK_ITEM_INFO",info)
        NavigationManager.openInventory(this,navigationParams)
    }

    override fun getRequestMode(): Int =requestMode
    override fun showEmpty() {
        // Existing rows are cleared first so that an earlier page is not left in the adapter
        // behind the empty state.
        if ((adapter?.itemCount ?: 0) >0){
            adapter?.setNewData(null)
        }
        MultiStateUtils.showEmpty(mMSV)
    }

    override fun showToast2(msg: String?) = showToast(msg)


    override fun onRefresh() {
        requestMode = 2
        presenter?.requestStockList(true)
    }

    override fun onLoadMore() {
        // The mode is set before the gate check, so it becomes 3 even when no request is sent.
        requestMode = 3
        if (loadMoreAllowed) {
            loadMoreAllowed = false
            presenter?.requestStockList(true)
        }
    }

    // Undoes whichever indicator showLoading chose for the same mode.
    override fun hideLoading() {
        when (requestMode) {
            1 -> super.hideLoading()
            2 -> {
                loadMoreAllowed = true
                mRV?.setRefreshing(false)
            }
            3 -> {
                loadMoreAllowed = true
                loadMoreFooterView?.setStatus(LoadMoreFooterView.Status.GONE)
            }
        }
    }

    // Mode 1 uses the base loader, mode 2 the pull-to-refresh spinner and mode 3 the footer's
    // loading status; any other mode shows nothing.
    override fun showLoading() {
        when (requestMode) {
            1 -> super.showLoading()
            2 -> mRV?.setRefreshing(true)
            3 -> loadMoreFooterView?.setStatus(LoadMoreFooterView.Status.LOADING)
        }
    }
}
