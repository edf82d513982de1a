/*
 * Shows a pull-to-refresh, load-more list of devices that FlunkPresenter fetches, starting from
 * lazyLoad. The active code and date range come from the hosting KtjdActivity, so the fragment
 * must sit in that activity or the casts fail. Each trigger sets loadType before calling loadData:
 * 1 for a first-page load, 2 for refresh and 3 for load-more. The presenter reads loadType back to
 * decide whether to reset paging, and showLoading and hideLoading use it to pick which indicator
 * to drive.
 */
package com.elrazo.partner.view.home.fragment.header.hdjd.ktjd.flunk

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

class FlunkFragment : LazyLoadFragment<FlunkContract.View, FlunkPresenter>(), FlunkContract.View, OnRefreshListener, OnLoadMoreListener {

    // Starts at 0, so the first request from lazyLoad shows no loading indicator and, because it
    // is not 3, makes the presenter start at page 1.
    private var loadType: Int = 0
    private var adapter: KtjdAdapter? = null
    //加载更多的footerView
    private var loadMoreFooter: LoadMoreFooterView? = null
    private var bottomText: String? = null
    // Allows one load-more request at a time; only hideLoading with loadType 2 or 3 sets it back
    // to true.
    private var needLoad: Boolean = true

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getStartDate(): String? {
        // Removing the dashes leaves a digit string, which the presenter parses with toInt to
        // compare start and end.
        return (activity as KtjdActivity).getStartTime()?.replace("-", "");
    }

    override fun getEndDate(): String? {
        return (activity as KtjdActivity).getEndTime()?.replace("-", "");
    }

    override fun createPresenter(): FlunkPresenter = FlunkPresenter()

    override fun getLayoutId(): Int = R.layout.home_fragment_me

    override fun showEmptyView() {
        // Clears existing rows only when there are some, then switches the state view to empty.
        if (adapter?.itemCount ?: 0 > 0) {
            adapter?.setNewData(null)
        }
        MultiStateUtils.showEmpty(mMSV)
    }

    override fun initViews() {
        super.initViews()
        loadMoreFooter = mRV.loadMoreFooterView as LoadMoreFooterView
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)
        bottomText?.let {
            loadMoreFooter?.setBottomTxt(it)
        }

    }

    override fun getActiveCode(): String? {
        return (activity as KtjdActivity).getActiveCode()

    }

    // Sets the footer before the data: the last page disables load-more and shows the end marker,
    // while any other page keeps load-more on.
    override fun showDeviceList(info: ActiveDevicelResponse.ActivateDeviceInfo, isLastPage: Boolean) {
        MultiStateUtils.showContent(mMSV)
        if (isLastPage) {
            mRV.setLoadMoreEnabled(false)
            loadMoreFooter?.status = LoadMoreFooterView.Status.THE_END
        } else {
            mRV.setLoadMoreEnabled(true)
            loadMoreFooter?.status = LoadMoreFooterView.Status.GONE
        }
        // Only a load-more (3) appends rows. A first load, a refresh and the initial 0 all replace
        // the list, and an empty replacement shows the empty state.
        if (loadType != 3) {
            adapter!!.setNewData(info.resultList)

            if (info.resultList.isEmpty()) {
                MultiStateUtils.showEmpty(mMSV)
            }
        } else {
            adapter!!.addData(info.resultList)
        }

    }

    override fun getLoadType(): Int {
        return loadType
    }

    override fun showMessage(msg: String) {
        showToast(msg)
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // The adapter is created here, so showDeviceList must not run before lazyLoad.
        initRecyclerView()
        presenter?.loadData(true)
    }

    //初始化列表
    private fun initRecyclerView() {
        mRV.layoutManager = LinearLayoutManager(activity)
        adapter = KtjdAdapter()
        mRV.iAdapter = adapter
        // Uses the same "1" status that the presenter sends as isActiveStatus.
        adapter!!.updateActiveStatus("1")
    }


    // Reloads from page 1 with the base class's full-screen loading, because loadType 1 routes
    // showLoading to super.
    fun loadFirstPage() {
        loadType = 1
        presenter?.loadData(true)
    }

    override fun showLoading() {
        // A loadType of 0 matches no branch, so nothing is shown.
        when (loadType) {
            1 -> super.showLoading()
            2 -> mRV?.setRefreshing(true)
            3 -> loadMoreFooter?.status = LoadMoreFooterView.Status.LOADING
        }
    }

    override fun hideLoading() {
        when (loadType) {
            1 -> super.hideLoading()
            2 -> {
                needLoad = true
                mRV?.setRefreshing(false)
            }
            3 -> {
                needLoad = true
                loadMoreFooter?.status = LoadMoreFooterView.Status.GONE
            }
        }
    }

    override fun onRefresh() {
        loadType = 2
        presenter?.loadData(true)
    }

    // loadType is set to 3 before the check, so even a skipped call leaves the fragment in
    // load-more mode until another trigger changes it.
    override fun onLoadMore() {
        loadType = 3
        if (needLoad){
            needLoad = false
            presenter?.loadData(true)
        }
    }

}
