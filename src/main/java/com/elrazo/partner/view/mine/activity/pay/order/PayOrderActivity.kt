/*
 * Shows a paged list of payment orders, filtered by four tabs and driven by PayOrderPresenter
 * through the PayOrderContract.View callbacks. The requestType field records what started a
 * request: 1 for first load or a tab switch, 2 for pull-to-refresh, 3 for load-more. The presenter
 * reads it through getRequestType to pick the page. showLoading, hideLoading and showTradeList
 * read it to choose the indicator and to decide whether rows are replaced or appended. canLoadMore
 * stops load-more requests from overlapping.
 */
package com.elrazo.partner.view.mine.activity.pay.order

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.aspsine.irecyclerview.IRecyclerView
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.quick.OnlineTradeListResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.mine.adapter.PayOrderAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import com.kennyc.view.MultiStateView
import kotlinx.android.synthetic.main.mine_activity_pay_order.*

/**
 *
 * 支付订单列表
 */
class PayOrderActivity : BackBaseActivity<PayOrderContract.View,
        PayOrderPresenter>(), PayOrderContract.View, BaseQuickAdapter.OnItemClickListener,
        OnRefreshListener, OnLoadMoreListener {

    /**
     * 要显示在 LoadMoreFooterView 中的文本
     */
    private var bottomText: String? = null
    /**
     * LoadMoreFooterView
     */
    private var loadMoreFooter: LoadMoreFooterView? = null
    /**
     * RecyclerView 适配器
     */
    private var adapter: PayOrderAdapter? = null
    /**
     * 1 初始化时加载、2 下拉刷新、3 上拉加载更多
     */
    private var requestType: Int = 1
    /**
     * 防止重复加载
     */
    private var canLoadMore: Boolean = true
    /**
     * TabLayout 当前选择的位置状态
     */
    var tabPosition: Int? = 0

    // This runs from initViews, so adapter exists before initData registers the tab listener that
    // dereferences it with !!.
    private fun initRecyclerView() {
        adapter = PayOrderAdapter()
        mRV.layoutManager = LinearLayoutManager(this)
        mRV.iAdapter = adapter
        adapter!!.setOnItemClickListener(this)
    }

    override fun createPresenter(): PayOrderPresenter {
        return PayOrderPresenter()
    }

    override val layoutId: Int get() {
        return R.layout.mine_activity_pay_order
    }

    override fun initState() {
        super.initState()
        initTabs()
    }

    /**
     * 初始化 Tabs
     */
    private fun initTabs() {
        // Tab order matters because each tab's index becomes the status string the presenter maps
        // to a filter: index 0 sends no status, and indices 1 to 3 each send one.
        mTabLayout.addTab(mTabLayout.newTab().setText("全部"))
        mTabLayout.addTab(mTabLayout.newTab().setText("下单"))
        mTabLayout.addTab(mTabLayout.newTab().setText("成功"))
        mTabLayout.addTab(mTabLayout.newTab().setText("失败"))
    }

    override fun initViews() {
        super.initViews()
        setActionBarTitle("支付订单")
        initRecyclerView()
    }

    override fun initData() {
        super.initData()
        // The footer is fetched after initViews has set up the list, and later uses go through
        // safe calls, so a null footer only skips status updates.
        loadMoreFooter = mRV.loadMoreFooterView as LoadMoreFooterView?
        bottomText?.let { loadMoreFooter?.setBottomTxt(it) }
        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A tab switch restarts paging. requestType 1 makes the presenter use page 1,
                // resetPageIndex clears the stored page, and the list is emptied before the new
                // request, which is sent without the loading flag.
                tabPosition = tab?.position
                requestType = 1
                presenter?.resetPageIndex()
                adapter!!.setNewData(null)
                presenter?.requestData(false)
            }
        })
        mRV.setOnRefreshListener(this@PayOrderActivity)
        mRV.setOnLoadMoreListener(this@PayOrderActivity)
        // The first load runs with requestType still at its initial 1, so showLoading takes the
        // full-screen path.
        presenter?.requestData(true)
    }

    override fun onRefresh() {
        requestType = 2
        presenter?.requestData(true)
    }

    override fun onLoadMore() {
        requestType = 3
        // Blocks overlapping load-more calls; the flag is set back to true in hideLoading once any
        // request ends.
        if (canLoadMore) {
            canLoadMore = false
            presenter?.requestData(true)
        }
    }

    override fun showLoading() {
        when (requestType) {
            1 -> super.showLoading()
            2 -> mRV?.setRefreshing(true)
            3 -> loadMoreFooter?.setStatus(LoadMoreFooterView.Status.LOADING)
        }
    }

    override fun hideLoading() {
        when (requestType) {
            1 -> {
                // A tab switch during a load-more ends that request with type 1.
                canLoadMore = true
                super.hideLoading()
            }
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

    override fun showTradeList(info: OnlineTradeListResponse.OnlineTradeListInfo, isLastPage: Boolean) {
        MultiStateUtils.showContent(mMSV)
        // isLastPage is true when the last page has been reached, so load-more is turned off and the footer
        // shows the end state.
        if (isLastPage){
            mRV.setLoadMoreEnabled(false)
            loadMoreFooter?.setStatus(LoadMoreFooterView.Status.THE_END)
        }else{
            mRV.setLoadMoreEnabled(true)
            loadMoreFooter?.setStatus(LoadMoreFooterView.Status.GONE)
        }
        // Results for types 1 and 2 replace the rows and may switch to the empty view; type 3
        // results are appended, so a second page of 10 follows the first 10.
        if (requestType != 3) {
            adapter!!.setNewData(info.resultList)
            if (info.resultList.isEmpty())
                MultiStateUtils.showEmpty(mMSV)
        } else {
            adapter!!.addData(info.resultList)
        }
    }

    override fun showEmpty() {
        // Rows are cleared only when some are present; the empty state is shown either way.
        if ((adapter?.itemCount ?: 0) > 0) {
            adapter?.setNewData(null)
        }
        MultiStateUtils.showEmpty(mMSV)
    }

    override fun getStatus(): String? {
        // A null tabPosition gives the string "null", which matches no presenter branch, so no
        // status filter is sent.
        return tabPosition.toString()
    }

    override fun getRequestType(): Int {
        return requestType
    }

    override fun showErrorMessage(info: OnlineTradeListResponse.OnlineTradeListInfo) {
        showToast(info.msg)
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        // The click position runs 2 ahead of the data index, so position 2 reads the first order,
        // which is then passed as a Serializable extra to the details screen.
        val info = adapter!!.getItem(position - 2) as OnlineTradeListResponse.OnlineTradeInfo
        navigationParams?.putSerializable("PAY_ORDER_INFO", info)
        NavigationManager.openPayOrderDetails(this, navigationParams)
    }

}
