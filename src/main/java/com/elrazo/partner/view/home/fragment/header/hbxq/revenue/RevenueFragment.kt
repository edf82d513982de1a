/*
 * Lazily loaded fragment that lists office earning details in an IRecyclerView with
 * pull-to-refresh and load-more. loadState records which action started the current request. The
 * presenter reads it to choose the page. showLoading and hideLoading read it to pick the
 * indicator, and the show callbacks read it to decide between replacing and appending rows.
 * initData builds the adapter and requests the first page, while initListeners wires the footer
 * and listeners. Office and develop codes come from the host activity, which must be an
 * HbxqActivity.
 */
package com.elrazo.partner.view.home.fragment.header.hbxq.revenue

import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.IRecyclerView
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.elrazo.partner.R
import com.elrazo.partner.base.LazyLoadFragment
import com.elrazo.partner.model.data.home.MerchantTradeResponse
import com.elrazo.partner.model.data.mine.OfficeEarnDetailResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.view.home.activity.header.hbxq.HbxqActivity
import com.elrazo.partner.view.home.adapter.RevenueAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import kotlinx.android.synthetic.main.home_fragment_revenue.*

class RevenueFragment : LazyLoadFragment<RevenueContract.View, RevenuePresenter>(), RevenueContract.View,
        OnRefreshListener, OnLoadMoreListener {

    // 1: first load, 2: pull to refresh, 3: load more
    private var loadState = 1
    // Lets onLoadMore send only one request at a time. Set to false when a load-more starts, and
    // back to true in hideLoading for state 2 or 3.
    private var firstLoad = true
    private var bottomText: String? = null
    // Created in initRecyclerView from initData. The show callbacks dereference it with !!, so
    // results must not arrive before initData.
    private var adapter: RevenueAdapter? = null

    // Set in initListeners. Every use is a safe call, so calls made before that point do nothing.
    private var loadMoreFooter: LoadMoreFooterView? = null

    // Errors only raise a toast and leave loadState, paging and the list as they were.
    override fun showMerchantError(msg: String?) {
        showToast(msg)
    }

    override fun showOfficeError(msg: String?) {
        showToast(msg)
    }

    override fun getLayoutId(): Int {
        return R.layout.home_fragment_revenue
    }

    override fun createPresenter(): RevenuePresenter? {
        return RevenuePresenter()
    }

    override fun getLoadState() = loadState

    // On the first load or a refresh, an empty list switches to the empty view. The adapter is not
    // touched here.
    override fun showMerchantTradeInfo(info: MerchantTradeResponse.MerchantTradeInfo, isEnd: Boolean) {
        // The presenter passes isEnd true once the page just loaded equals totalPage. This turns
        // off load-more and shows the end footer.
        when (isEnd) {
            true -> {
                mRV.setLoadMoreEnabled(false)
                loadMoreFooter?.setStatus(LoadMoreFooterView.Status.THE_END)
            }
            false -> {
                mRV.setLoadMoreEnabled(true)
                loadMoreFooter?.setStatus(LoadMoreFooterView.Status.GONE)
            }
        }
        when (loadState) {
            3 -> {
                info.resultList?.let { _ ->

                }
            }
            else -> {
                if (info.resultList.isEmpty()) {
                    MultiStateUtils.showEmpty(mMSV)
                }
            }
        }
    }

    override fun showOfficeEarnDetail(info: OfficeEarnDetailResponse.OfficeEarnDetailInfo, isEnd: Boolean) {
        when (isEnd) {
            true -> {
                mRV.setLoadMoreEnabled(false)
                loadMoreFooter?.setStatus(LoadMoreFooterView.Status.THE_END)
            }
            false -> {
                mRV.setLoadMoreEnabled(true)
                loadMoreFooter?.setStatus(LoadMoreFooterView.Status.GONE)
            }
        }
        when (loadState) {
            3 -> {
                // State 3 passes the page to addData. Other states pass it to setNewData, so only a non-append
                // load can switch to the empty view.
                adapter!!.addData(info.resultList)
            }
            else -> {
                // For state 1 or 2, the first page replaces any rows already shown. For example, a
                // refresh after three pages goes back to only page 1.
                adapter!!.setNewData(info.resultList)
                if (info.resultList.isEmpty()) {
                    MultiStateUtils.showEmpty(mMSV)
                }
            }
        }
    }

    // Both lookups cast the activity. They throw if the fragment is detached or hosted by another
    // activity type.
    override fun getDevelopType() = (activity as HbxqActivity).getDevelopType()

    override fun getOfficeCode() = (activity as HbxqActivity).getSonOfficeCode()

    // The presenter calls this when totalPage falls below the page it asked for.
    override fun showEmpty() {
        // A null adapter counts as 0 items, because elvis binds tighter than the comparison. setNewData is
        // then skipped.
        if (adapter?.getItemCount() ?: 0 > 0) {
            adapter?.setNewData(null)
        }
        MultiStateUtils.showEmpty(mMSV)
    }

    // Each state hides only its own indicator. States 2 and 3 also re-arm firstLoad so the next
    // scroll can request again.
    override fun hideLoading() {
        when (loadState) {
            1 -> {
                super.hideLoading()
            }
            2 -> {
                firstLoad = true
                mRV?.setRefreshing(false)
            }
            3 -> {
                firstLoad = true
                loadMoreFooter?.setStatus(LoadMoreFooterView.Status.GONE)
            }
        }
    }

    // State 1 uses the base class's full loading view, state 2 the pull-down spinner and state 3
    // the footer's LOADING status.
    override fun showLoading() {
        when (loadState) {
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

    // Must run before the first request so that the adapter is ready for the show callbacks.
    private fun initRecyclerView() {
        mRV.setLayoutManager(LinearLayoutManager(activity))
        adapter = RevenueAdapter()
        mRV.setIAdapter(adapter)
    }

    // State 2 makes the presenter reset pageIndex to 1. This path does not check firstLoad.
    override fun onRefresh() {
        loadState = 2
        presenter?.loadOfficeEarnDetail(true)
    }

    // loadState is set even when the guard skips the request. The presenter keeps its pageIndex,
    // so after page 1 of 3 this asks for page 2.
    override fun onLoadMore() {
        loadState = 3
        if (firstLoad) {
            firstLoad = false
            presenter?.loadOfficeEarnDetail(true)
        }
    }

    override fun initData() {
        super.initData()
        initRecyclerView()
        // loadState is still 1 here, so the presenter starts at page 1 and the full-screen loading
        // view is shown.
        presenter?.loadOfficeEarnDetail(true)
    }

    override fun initListeners() {
        super.initListeners()
        // The cast throws unless the recycler's footer view is a LoadMoreFooterView.
        loadMoreFooter = mRV.getLoadMoreFooterView() as LoadMoreFooterView
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)
        // bottomText is applied only if it was set before initListeners runs.
        bottomText?.let {
            loadMoreFooter?.setBottomTxt(it)
        }
    }
}
