/*
 * Shows a paged order list in a RecyclerView that supports pull-to-refresh and load-more, and
 * passes user gestures to a TeamPresenter and its results back to the screen. loadState records
 * which gesture started the current request (1 first load, 2 refresh, 3 load more). The presenter
 * reads it back through getLoadState, so it must be set before loadData is called. showLoading,
 * hideLoading and renderList branch on it to pick the full-page loader, the refresh header or the
 * footer, and to replace or append data. The first load happens in lazyLoad, which also builds the
 * adapter that renderList depends on.
 */
package com.elrazo.partner.view.common.fragment.rise.team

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

class TeamFragment(
        private val queryType: String = "",
        private val timeType: String = "",
        private val busCode: String = "",//业务代码 busCode
        private val title: String = ""
) : LazyLoadFragment<TeamContract.View, TeamPresenter>(),
        TeamContract.View,
        OnRefreshListener, OnLoadMoreListener {

    /** 加载状态：1 首次加载，2 下拉刷新，3 上拉加载更多 */
    private var loadState: Int = 1
    // Created in initRecyclerView during lazyLoad, and renderList uses it with !!, so a result
    // must not reach renderList before lazyLoad has run.
    private var adapter: DetailAdapter? = null
    // Cleared when a load-more request starts and set again in hideLoading for states 2 and 3, so
    // repeated scroll events send one request at a time.
    private var canLoadMore = true /** 是否可以上拉加载 */
    // Passed to the footer only in initListeners, and only when it is non-null.
    private var bottomText: String? = null /** 更多文案描述 */
    private var footerView: LoadMoreFooterView? = null /** 尾部view */

    override fun getLayoutId(): Int {
        return R.layout.common_fragment_rise_order_detail
    }

    override fun lazyLoad() {
        super.lazyLoad()
        initRecyclerView()
        presenter?.loadData(true)
    }

    private fun initRecyclerView() {
        // Builds a fresh adapter each time lazyLoad runs and hands it the constructor title
        // through setName.
        mRV.layoutManager = LinearLayoutManager(activity)
        adapter = DetailAdapter()
        mRV.iAdapter = adapter
        adapter?.setName(title)
    }

    override fun initListeners() {
        super.initListeners()
        // The footer is cast as nullable, so if it is null every later footer status change does
        // nothing.
        footerView = mRV.loadMoreFooterView as LoadMoreFooterView?
        footerView?.let {
            bottomText?.let { it1 -> footerView?.setBottomTxt(it1) }
        }
        mRV.setOnRefreshListener(this@TeamFragment)
        mRV.setOnLoadMoreListener(this@TeamFragment)
    }

    override fun showLoading() {
        when (loadState) {
            1 -> super.showLoading()
            // Uses the refresh header instead of the base full-page loader, so a refresh does not
            // cover the list already on screen.
            2 -> mRV?.setRefreshing(true)
            3 -> {
                footerView?.setStatus(LoadMoreFooterView.Status.LOADING)
            }
        }
    }

    override fun hideLoading() {
        when (loadState) {
            1 -> super.hideLoading()
            // States 2 and 3 both reopen canLoadMore, so once a refresh or load-more ends, the
            // next scroll to the bottom can request again.
            2 -> {
                mRV?.setRefreshing(false)
                canLoadMore = true
            }
            3 -> {
                canLoadMore = true
                footerView?.setStatus(LoadMoreFooterView.Status.GONE)
            }
        }
    }

    override fun showError(msg: String?) {
        showErrorMessage(msg)
    }

    override fun showEmpty() {
        // setNewData(null) runs only when the adapter holds items.
        if ((adapter?.itemCount ?: 0) > 0) adapter?.setNewData(null)
        MultiStateUtils.showEmpty(mMSV)
    }

    override fun renderList(info: PageBusOrderListResponse.PageBusOrderListInfo, isLastPage: Boolean) {
        MultiStateUtils.showContent(mMSV)
        // On the last page, load-more is switched off and the footer shows THE_END, so scrolling
        // cannot ask for a page past totalPage.
        if (isLastPage) {
            mRV.setLoadMoreEnabled(false)
            footerView?.setStatus(LoadMoreFooterView.Status.THE_END)
        } else {
            mRV.setLoadMoreEnabled(true)
            footerView?.setStatus(LoadMoreFooterView.Status.GONE)
        }
        // A load-more page goes to addData. A first load or refresh goes to setNewData, and an empty result
        // there switches to the empty state.
        if (loadState == 3) {
            adapter!!.addData(info.resultList)
        } else {
            adapter!!.setNewData(info.resultList)
            if (info.resultList.isEmpty()) MultiStateUtils.showEmpty(mMSV)
        }
    }

    override fun onRefresh() {
        // State 2 makes the presenter reset pageIndex to 1, so a refresh always fetches the first
        // page again.
        loadState = 2
        presenter?.loadData(true)
    }

    override fun onLoadMore() {
        // The state is set to 3 even when the request is skipped, so a second scroll event while a
        // page is loading only records the state.
        loadState = 3
        if (canLoadMore) {
            canLoadMore = false
            presenter?.loadData(true)
        }
    }

    override fun getLoadState(): Int {
        return loadState
    }

    override fun getQueryType(): String? {
        // Returns the constant "2" whatever queryType the fragment was built with.
        return "2"
    }

    override fun getTimeType(): String? {
        return timeType
    }

    override fun getBusCode(): String? {
        return busCode
    }

    /** 创建Presenter */
    override fun createPresenter(): TeamPresenter? {
        return TeamPresenter()
    }
}
