/*
 * Shows a paged, pull-to-refresh device list whose first load runs lazily when the fragment is
 * first shown. The loadType field records which action started a request: reload, refresh or load
 * more. showLoading, hideLoading and showData branch on it, so each action gets its own indicator
 * and either replaces or appends adapter data. Query inputs come from the hosting KtjdActivity,
 * and canLoadMore keeps load-more requests from overlapping.
 */
package com.elrazo.partner.view.home.fragment.header.hdjd.ktjd.pass

import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.elrazo.partner.R
import com.elrazo.partner.base.LazyLoadFragment
import com.elrazo.partner.model.data.home.hdcx.ActiveDevicelResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.view.home.activity.header.hdjd.ktjd.KtjdActivity
import com.elrazo.partner.view.home.adapter.KtjdAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import kotlinx.android.synthetic.main.home_fragment_me.*

class PassFragment : LazyLoadFragment<PassContract.View, PassPresenter>(), PassContract.View, OnRefreshListener, OnLoadMoreListener {
    private var loadMoreFooterView: LoadMoreFooterView? = null
    // 1 = initial load, 2 = pull-to-refresh, 3 = load more
    private var loadType: Int = 0
    private var bottomText: String? = null
    private var canLoadMore: Boolean = true

    private var adapter: KtjdAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.home_fragment_me
    }

    override fun createPresenter(): PassPresenter? {
        return PassPresenter()
    }

    // The adapter must exist before loadData, because showData dereferences it with !!. loadType
    // is still 0 here, so the presenter resets page to 1.
    override fun lazyLoad() {
        super.lazyLoad()
        initRecyclerView()
        presenter?.loadData(true)
    }

    private  fun  initRecyclerView(){
        mRV.layoutManager = LinearLayoutManager(activity)
        adapter= KtjdAdapter()
        mRV.setIAdapter(adapter)
        // Uses the same "0" status that the presenter sends as isActiveStatus.
        adapter!!.updateActiveStatus("0")
    }

    override fun initListeners() {
        super.initListeners()
        loadMoreFooterView = mRV.loadMoreFooterView as LoadMoreFooterView?
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)
        bottomText?.let {
            loadMoreFooterView?.setBottomTxt(it)
        }
    }

    override fun showLoading() {
        // A loadType of 0 (before any refresh, load-more or reload) matches no branch, so no
        // indicator is shown.
        when (loadType) {
            1 -> {
                super.showLoading()
            }
            2 -> {
                mRV?.setRefreshing(true)
            }
            3 -> {
                loadMoreFooterView?.status = LoadMoreFooterView.Status.LOADING
            }
        }

    }



    // Type 2 makes the presenter restart from page 1 and makes showData replace the list rather
    // than append to it.
    override fun onRefresh() {
        loadType = 2
        presenter?.loadData(true)
    }

    override fun hideLoading() {
        when (loadType) {
            1 -> {
                super.hideLoading()
            }
            2 -> {
                // Releases the guard that onLoadMore sets, so paging works again after a refresh
                // or a finished load-more.
                canLoadMore = true
                mRV?.setRefreshing(false)
            }
            3 -> {
                canLoadMore = true
                loadMoreFooterView?.status = LoadMoreFooterView.Status.GONE
            }
        }
    }

    override fun onLoadMore() {
        loadType = 3
        // Blocks a second load-more request while one is in flight; hideLoading for type 2 or 3
        // sets this back to true.
        if (canLoadMore) {
            canLoadMore = false
            presenter?.loadData(true)
        }
    }

    override fun getEndTime(): String? {
        // Strips dashes so the date becomes a plain digit string, which checkDateRange parses with
        // toInt.
        return (activity as KtjdActivity).getEndTime()?.replace("-", "")
    }
    override fun getLoadType(): Int {
        return loadType
    }

    override fun showData(info: ActiveDevicelResponse.ActivateDeviceInfo, isLastPage: Boolean) {
        MultiStateUtils.showContent(mMSV)
        // On the last page, load more is disabled and the footer shows the end state; otherwise
        // the footer is hidden until the next scroll.
        if (isLastPage) {
            mRV.setLoadMoreEnabled(false)
            loadMoreFooterView?.status = LoadMoreFooterView.Status.THE_END
        } else {
            mRV.setLoadMoreEnabled(true)
            loadMoreFooterView?.status = LoadMoreFooterView.Status.GONE
        }
        // Load more (type 3) appends the page; every other type replaces the list and falls back
        // to the empty state when the page has no rows.
        when (loadType) {
            3 -> {
                adapter!!.addData(info.resultList)
            }
            else -> {
                adapter!!.setNewData(info.resultList)

                if (info.resultList.isEmpty()) {
                    MultiStateUtils.showEmpty(mMSV)
                }
            }

        }
    }

    override fun getActiveCode(): String? {
        return (activity as KtjdActivity).getActiveCode()
    }

    override fun getStartTime(): String? {
        return (activity as KtjdActivity).getStartTime()?.replace("-", "")
    }

    override fun showError(msg: String) {
        showToast(msg)
    }

    override fun showEmpty() {
        // Clears any rows left from an earlier query so they do not appear behind the empty state.
        if((adapter?.itemCount?:0)>0){
            adapter?.setNewData(null)
        }
        MultiStateUtils.showEmpty(mMSV)
    }

    // Re-queries from page 1 with the full-screen loading indicator.
    fun reload() {
        loadType = 1
        presenter?.loadData( true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
