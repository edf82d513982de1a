/*
 * Shows a paged list of device records in a pull-to-refresh recycler view, filtered by dates and a
 * code taken from the hosting DbjdActivity. Before each presenter call, the fragment stores the
 * kind of load in loadType. The presenter reads it back to decide whether to restart at page one,
 * and showLoading and hideLoading use it to pick the matching indicator. Results arrive through
 * showDeviceInfo, which replaces or appends rows, or through showEmptyState.
 */
package com.elrazo.partner.view.home.fragment.header.hdjd.dbjd.standard

import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.elrazo.partner.R
import com.elrazo.partner.base.BaseFragment
import com.elrazo.partner.model.data.home.hdcx.ActiveDevicelResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.view.home.activity.header.hdjd.dbjd.DbjdActivity
import com.elrazo.partner.view.home.adapter.DbjdAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import kotlinx.android.synthetic.main.home_fragment_me.*

class StandardFragment : BaseFragment<StandardContract.View, StandardPresenter>(),
    StandardContract.View, OnRefreshListener, OnLoadMoreListener {

    // 1: initial load, 2: pull to refresh, 3: load more
    private var loadType = 1
    // Created in initRecyclerView; showDeviceInfo dereferences it with !!, so the recycler must be
    // set up before any result arrives.
    private var adapter: DbjdAdapter? = null
    // Gate that lets only one load-more request be in flight; cleared in onLoadMore and reopened
    // in hideLoading.
    private var canLoadMore = true
    private var footerView: LoadMoreFooterView? = null
    private var bottomText: String? = null

    private fun initRecyclerView() {
        mRV.layoutManager = LinearLayoutManager(activity)
        adapter = DbjdAdapter()
        mRV.iAdapter = adapter
        adapter!!.updateLoginType("0")
    }

    // Type 2 makes the presenter restart at page one and routes the indicator to the
    // pull-to-refresh spinner.
    override fun onRefresh() {
        loadType = 2
        presenter?.loadData(true)
    }

    // Each load type hides its own indicator. Refresh and load-more reopen canLoadMore here, so a
    // later scroll can request the next page again.
    override fun hideLoading() {
        when (loadType) {
            1 -> super.hideLoading()
            2 -> {
                canLoadMore = true
                mRV?.setRefreshing(false)
            }
            3 -> {
                canLoadMore = true
                footerView?.status = LoadMoreFooterView.Status.GONE
            }
        }

    }

    override fun getActiveCode(): String? {
        // The cast throws if this fragment is hosted by any other activity; the date getters below
        // depend on it the same way.
        return (activity as DbjdActivity).getActiveCode()

    }

    override fun showDeviceInfo(info: ActiveDevicelResponse.ActivateDeviceInfo, isLastPage: Boolean) {
        // The footer and load-more switch are set from isLastPage first, so the last page disables
        // further scroll requests.
        MultiStateUtils.showContent(mMSV)
        if (isLastPage) {
            mRV.setLoadMoreEnabled(false)
            footerView?.status = LoadMoreFooterView.Status.THE_END
        } else {
            mRV.setLoadMoreEnabled(true)
            footerView?.status = LoadMoreFooterView.Status.GONE
        }
        when (loadType) {
            // Load-more appends the next page; every other type replaces the list, and an empty
            // replacement switches to the empty state.
            3 -> adapter!!.addData(info.resultList)
            else -> {
                adapter!!.setNewData(info.resultList)
                if (info.resultList.isEmpty()) {
                    MultiStateUtils.showEmpty(mMSV)
                }
            }
        }

    }

    override fun getEndDate(): String? {
        // Dashes are removed so the presenter can parse the value with toInt and compare start and
        // end numerically.
        return (activity as DbjdActivity).getEndTime()?.replace("-","")
    }

    override fun createPresenter(): StandardPresenter? {
        return StandardPresenter()
    }

    override fun showEmptyState() {
        // Existing rows are cleared so stale results do not remain behind the empty view.
        if ((adapter?.itemCount ?: 0) > 0) {
            adapter?.setNewData(null)
        }
        MultiStateUtils.showEmpty(mMSV)
    }

    override fun getLoadType(): Int {
        return loadType
    }

    override fun getStartDate(): String? {
        return (activity as DbjdActivity).getStartTime()?.replace("-","")
    }

    override fun showMessage(msg: String) {
        showErrorMessage(msg)
    }


    // Public entry for a fresh first-page load; type 1 uses the full-screen loading state.
    fun reload() {
        loadType = 1
        presenter?.loadData(true)
    }


    override fun onLoadMore() {
        loadType = 3
        // canLoadMore stays false until hideLoading, so repeated scroll events send at most one
        // request.
        if (canLoadMore) {
            canLoadMore = false
            presenter?.loadData(true)
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.home_fragment_me
    }

    override fun initData() {
        super.initData()
        // The recycler is built before the first request so that adapter exists when data comes
        // back.
        initRecyclerView()
        presenter?.loadData(true)
    }

    override fun initListeners() {
        super.initListeners()
        // The footer is fetched only here, which is why the other methods reach it with safe
        // calls.
        footerView = mRV.loadMoreFooterView as LoadMoreFooterView?
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)
        bottomText?.let {
            footerView?.setBottomTxt(it)
        }
    }

    override fun showLoading() {
        when (loadType) {
            1 -> super.showLoading()
            2 -> mRV?.setRefreshing(true)
            3 -> footerView?.status = LoadMoreFooterView.Status.LOADING

        }
    }


}
