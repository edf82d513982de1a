/*
 * Shows a paged list of orders with pull to refresh and load more, using DetailAdapter for the
 * rows and DetailPresenter for the data. loadType ties the two together: it is set before each
 * request, read by the presenter to decide whether to restart at page 1, and read again by
 * showLoading, hideLoading and showList. These use it to pick the indicator and to decide whether
 * results replace the list or extend it. firstLoadMore lets only one load-more request run until
 * hideLoading resets it.
 */
package com.elrazo.partner.view.common.fragment.rise.detail

import androidx.recyclerview.widget.LinearLayoutManager

import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.elrazo.partner.R
import com.elrazo.partner.base.LazyLoadFragment
import com.elrazo.partner.model.data.common.PageBusOrderListResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.view.common.adapter.DetailAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import kotlinx.android.synthetic.main.common_fragment_rise_order_detail.*

/**
 * Description:详情页面
 */
class DetailFragment(private val queryType: String = "", private val timeType :String = "", private val busCode: String = "", private val title : String = "") : LazyLoadFragment<DetailContract.View, DetailPresenter>()
        , DetailContract.View, OnRefreshListener, OnLoadMoreListener {


    private var adapter: DetailAdapter? = null
    /**
     * 分页实现的类
     */
    private var footerView: LoadMoreFooterView? = null
    private var bottomText: String? = null
    // Starts at 1 for the first load; onRefresh sets 2 and onLoadMore sets 3.
    private var loadType = 1
    /**
     * 是否第一次加载更多
     */
    private var firstLoadMore = true


    private fun initRecyclerView() {
        mRV.layoutManager = LinearLayoutManager(activity)
        adapter = DetailAdapter()
        mRV.setIAdapter(adapter)
        adapter?.setName(title)
    }

    override fun initViews() {
        super.initViews()
        footerView = mRV.loadMoreFooterView as LoadMoreFooterView?
        bottomText?.let {
            footerView?.setBottomTxt(it)
        }
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)
    }

    override fun initData() {
        super.initData()
        // 初始化recyclerView
        initRecyclerView()
        // initRecyclerView must run before this request, because showList dereferences adapter
        // with !!.
        presenter?.requestData(true)
    }

    override fun getLayoutId(): Int {
        return R.layout.common_fragment_rise_order_detail
    }

    override fun createPresenter(): DetailPresenter? {
        return DetailPresenter()
    }

    override fun getQueryType(): String? {
        return "0"
    }

    override fun getTimeType(): String? {
        return timeType
    }

    override fun getBusCode(): String? {
        return busCode
    }


    override fun showEmpty() {
        // Any rows left from an earlier page are cleared before the empty state is shown.
        if (adapter?.itemCount ?: 0 > 0) {
            adapter?.setNewData(null)
        }
        MultiStateUtils.showEmpty(mMSV)
    }

    override fun showList(info: PageBusOrderListResponse.PageBusOrderListInfo, end: Boolean) {
        MultiStateUtils.showContent(mMSV)
        // When end is true, load more is switched off and the footer shows the end state;
        // otherwise load more is switched on and the footer is hidden.
        if (end) {
            mRV.setLoadMoreEnabled(false)
            footerView?.setStatus(LoadMoreFooterView.Status.THE_END)
        } else {
            mRV.setLoadMoreEnabled(true)
            footerView?.setStatus(LoadMoreFooterView.Status.GONE)
        }
        // Types 1 and 2 replace the rows, and only these show the empty state for a page with no
        // results; type 3 appends the next page.
        if (loadType != 3) {
            adapter!!.setNewData(info.resultList)
            if (info.resultList.isEmpty()) {
                MultiStateUtils.showEmpty(mMSV)
            }
        } else {
            adapter!!.addData(info.resultList)
        }
    }

    override fun onRefresh() {
        loadType = 2
        presenter?.requestData(true)
    }

    override fun onLoadMore() {
        loadType = 3
        // Further load-more callbacks are ignored until hideLoading sets the flag back to true.
        if (firstLoadMore) {
            firstLoadMore = false
            presenter?.requestData(true)
        }
    }

    override fun showError(msg: String?) {
        showToast(msg)
    }

    override fun showLoading() {
        // Only the first load uses the base class's loading view; refresh and load more use the
        // list's own indicators.
        when (loadType) {
            1 -> super.showLoading()
            2 -> mRV?.setRefreshing(true)
            3 -> {
                footerView?.setStatus(LoadMoreFooterView.Status.LOADING)
            }
            else -> {
            }
        }
    }

    override fun hideLoading() {
        when (loadType) {
            1 -> super.hideLoading()
            2 -> {
                // The flag is reset when a refresh or load-more request finishes, so the next load
                // more can request again.
                firstLoadMore = true
                mRV?.setRefreshing(false)
            }
            3 -> {
                firstLoadMore = true
                footerView?.setStatus(LoadMoreFooterView.Status.GONE)
            }
            else -> {
            }
        }
    }

    override fun getLoadType(): Int {
        return loadType
    }

}
