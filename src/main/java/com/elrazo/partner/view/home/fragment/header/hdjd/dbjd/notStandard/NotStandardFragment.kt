/*
 * Shows a paged device list in a refreshable recycler view and serves as the view for
 * NotStandardPresenter. Each trigger (the lazy first load, loadFirstPage, pull to refresh or load
 * more) sets loadType before calling loadData. showLoading, onLoadComplete and renderDeviceList
 * then branch on that value to pick the loading indicator and to decide whether rows are replaced
 * or appended. The filter values come from the hosting DbjdActivity, so the fragment must be
 * attached to one.
 */
package com.elrazo.partner.view.home.fragment.header.hdjd.dbjd.notStandard

import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.elrazo.partner.R
import com.elrazo.partner.base.LazyLoadFragment
import com.elrazo.partner.model.data.home.hdcx.ActiveDevicelResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.view.home.activity.header.hdjd.dbjd.DbjdActivity
import com.elrazo.partner.view.home.adapter.DbjdAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import kotlinx.android.synthetic.main.home_fragment_me.*

/**
 * @desc 激活-未达标
 */
class NotStandardFragment : LazyLoadFragment<NotStandardContract.View, NotStandardPresenter>(), NotStandardContract.View, OnRefreshListener, OnLoadMoreListener {

    private var adapter: DbjdAdapter? = null
    private var footerView: LoadMoreFooterView? = null
    private var bottomText: String? = null
    // 1: 首次加载, 2: 下拉刷新, 3: 加载更多
    private var loadType: Int = 1
    // Cleared when a load-more request starts and set again in onLoadComplete for types 2 and 3,
    // so repeated scroll-end callbacks send only one request at a time.
    private var canLoadMore: Boolean = true


    override fun createPresenter(): NotStandardPresenter? {
        return NotStandardPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.home_fragment_me
    }

    override fun initViews() {
        super.initViews()
        // The footer is cast to this project's LoadMoreFooterView so its status can be switched
        // between LOADING, GONE and THE_END.
        footerView = mRV.loadMoreFooterView as LoadMoreFooterView?
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)
        if (bottomText != null) footerView?.setBottomTxt(bottomText!!)
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // The layout manager and adapter are set up right before the first request, so the adapter
        // exists by the time a response is rendered.
        initRecyclerView()
        presenter?.loadData(true)
    }

    private fun initRecyclerView() {

        mRV.layoutManager = LinearLayoutManager(activity)
        adapter = DbjdAdapter()
        mRV.setIAdapter(adapter)
        adapter!!.updateLoginType("1")
    }

    override fun onRefresh() {
        loadType = 2
        presenter?.loadData(true)
    }

    // Public entry point that reloads page one with the full-screen loading state of type 1,
    // unlike onRefresh, which uses the pull-down spinner.
    fun loadFirstPage() {
        loadType = 1
        presenter?.loadData(true)
    }

    /**
     * 显示loading
     */
    override fun showLoading() {
        // The full-screen loading state is used for a first load, the pull spinner for a refresh
        // and the footer for load-more.
        when (loadType) {
            1 -> {
                super.showLoading()
            }
            2 -> mRV?.setRefreshing(true)

            3 -> footerView?.setStatus(LoadMoreFooterView.Status.LOADING)
        }
    }

    /**
     * 加载完成
     */
    override fun onLoadComplete() {
        // Each branch clears the same indicator that showLoading turned on for that load type.
        when (loadType) {
            1 -> {
                super.onLoadComplete()
            }
            2 -> {
                canLoadMore = true
                mRV?.setRefreshing(false)
            }

            3 -> {
                canLoadMore = true
                footerView?.setStatus(LoadMoreFooterView.Status.GONE)
            }
        }
    }

    override fun showEmpty() {
        // Existing rows are cleared before the empty layout is shown, so they cannot reappear when
        // the content view is shown again.
        if (adapter?.itemCount ?:0 > 0) adapter?.setNewData(null)
        MultiStateUtils.showEmpty(mMSV)
    }

    override fun getEndDate(): String? {
        // Hyphens are removed so the presenter can compare the dates as integers and join them
        // with its own hyphen.
        return (activity as DbjdActivity).getEndTime()?.replace("-","")
    }

    override fun getStartDate(): String? {
        return (activity as DbjdActivity).getStartTime()?.replace("-","")
    }

    override fun getActiveCode(): String? {
        return (activity as DbjdActivity).getActiveCode()
    }

    override fun showMessage(msg: String) {
        showToast(msg)
    }

    override fun renderDeviceList(info: ActiveDevicelResponse.ActivateDeviceInfo, isLastPage: Boolean) {
        MultiStateUtils.showContent(mMSV)
        // The last page turns off load-more and shows the end footer; any other page keeps
        // load-more on and hides the footer.
        if (isLastPage) {
            mRV.setLoadMoreEnabled(false)
            footerView?.setStatus(LoadMoreFooterView.Status.THE_END)
        } else {
            mRV.setLoadMoreEnabled(true)
            footerView?.setStatus(LoadMoreFooterView.Status.GONE)
        }
        // A first load or refresh (types 1 and 2) replaces the list and shows the empty state if
        // the page has no rows; load-more (type 3) appends rows instead.
        if (loadType != 3) {
            adapter!!.setNewData(info.resultList)
            if (info.resultList.isEmpty()) {
                MultiStateUtils.showEmpty(mMSV)
            }
        } else {
            adapter!!.addData(info.resultList)
        }
    }

    override fun onLoadMore() {
        loadType = 3
        // While a load-more request is in flight, further calls only set loadType again and
        // return.
        if (canLoadMore) {
            canLoadMore = false
            presenter?.loadData(true)
        }
    }

    override fun getLoadType(): Int {
        return loadType
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
