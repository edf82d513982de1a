/*
 * Shows a paged list of shop items under one home menu entry and drives a presenter from a list
 * with pull-to-refresh and load-more. The loadMode field records which of three kinds of load is
 * running. The presenter reads it to decide whether to restart paging. showLoading, onLoadComplete
 * and the show methods read it to choose the indicator and to decide whether to replace or append
 * rows. initListeners reads the footer view from mRV and starts the first shop page load, so the
 * list must already be set up by initViews.
 */
package com.elrazo.partner.view.home.fragment.footer

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.LazyLoadFragment
import com.elrazo.partner.model.data.home.HomePageAppMenuInfoResponse
import com.elrazo.partner.model.data.home.share.PageBusShopListResponse
import com.elrazo.partner.model.data.home.share.SonMenuListResponse
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.home.adapter.FooterListAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import kotlinx.android.synthetic.main.home_fragment_footer_item.*

/**
 * 描述 　脚部item view
 */
class FooterItemFragment(homePageMenuInfo: HomePageAppMenuInfoResponse.HomePageMenuInfo? = null) :
    LazyLoadFragment<FooterItemContract.View, FooterItemPresenter>(),
    FooterItemContract.View, OnRefreshListener,
    OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    // Created in initRecyclerView. The show methods use !! on it, so they expect it to exist
    // before any response arrives.
    private var adapter: FooterListAdapter? = null
    // 1: first load, 2: pull to refresh, 3: load more
    private var loadMode: Int = 1
    private var pageUid: String? = null
    // Read from mRV in initListeners. Until then it is null and footer status changes are skipped.
    private var loadMoreFooter: LoadMoreFooterView? = null
    private var loadMoreAllowed: Boolean = true
    // The menu entry passed to the constructor. Its uid is sent as parentUid on every request.
    private var menuInfo: HomePageAppMenuInfoResponse.HomePageMenuInfo? = homePageMenuInfo

    private fun initRecyclerView() {
        mRV.layoutManager = LinearLayoutManager(activity)
        adapter = FooterListAdapter()
        mRV.iAdapter = adapter
        adapter?.setOnItemChildClickListener(this)
        mRV.itemAnimator = null
    }

    // Pull-to-refresh reloads sub-menus, not shop pages, so its result arrives in showMenuList.
    // initListeners switches refresh off.
    override fun onRefresh() {
        loadMode = 2
        presenter?.loadSubMenus(true)
    }

    override fun getParentUid(): String? {
        return menuInfo?.uid
    }

    // Called when a request finishes. Mode 1 hands off to the base class. Modes 2 and 3 stop their
    // own indicator and reopen the load-more gate.
    override fun onLoadComplete() {
        when (loadMode) {
            1 -> super.onLoadComplete()
            2 -> {
                loadMoreAllowed = true
                mRV?.setRefreshing(false)
            }
            3 -> {
                loadMoreAllowed = true
                loadMoreFooter?.setStatus(LoadMoreFooterView.Status.GONE)
            }
        }
    }

    override fun showBusShopList(info: PageBusShopListResponse.SonMenuInfo, isLastPage: Boolean) {
        // When isLastPage is true the last page has arrived: load more is turned off and the footer shows
        // the end state.
        if (isLastPage) {
            mRV.setLoadMoreEnabled(false)
            loadMoreFooter?.setStatus(LoadMoreFooterView.Status.THE_END)
        } else {
            mRV.setLoadMoreEnabled(true)
            loadMoreFooter?.setStatus(LoadMoreFooterView.Status.GONE)
        }
        // Modes 1 and 2 replace the rows with this page. Mode 3 appends it, so page 2 of 3 puts
        // its rows after those of page 1.
        if (loadMode != 3) {
            adapter!!.setNewData(info.busShopInfoVOList)
            if (info.busShopInfoVOList.isEmpty()) {
                clearData()
            }
        } else {
            adapter!!.addData(info.busShopInfoVOList)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The item index is the click position minus two. The cast throws if the item is missing
        // or is not a SonMenuItemInfo.
        val info = adapter?.getItem(position - 2) as PageBusShopListResponse.SonMenuItemInfo
        when (view?.id) {
            R.id.mPromote -> {//推广拉新
                // The tapped item goes to the spread screen under HOME_BUSINESS_ITEM_INFO. Nothing
                // is stored if extraBundle is null.
                extraBundle?.putSerializable("HOME_BUSINESS_ITEM_INFO", info)
                NavigationManager.openSpread(activity, extraBundle)
            }
        }
    }

    override fun showMenuError(msg: String?) {
        showToast(msg)
    }

    override fun createPresenter(): FooterItemPresenter? {
        return FooterItemPresenter()
    }

    override fun getLoadMode(): Int {
        return loadMode
    }

    override fun clearData() {
        // Resets the adapter only when it has rows, so an already empty list is left alone.
        if ((adapter?.itemCount ?: 0) > 0) {
            adapter?.setNewData(null)
        }
    }

    override fun onLoadMore() {
        loadMode = 3
        // This gate blocks a second load-more request while one is pending. onLoadComplete reopens
        // it.
        if (loadMoreAllowed) {
            loadMoreAllowed = false
            presenter?.loadShopPage(true)
        }
    }

    override fun initViews() {
        super.initViews()
        initRecyclerView()
    }

    override fun showShopError(msg: String?) {
        showToast(msg)
    }

    override fun initListeners() {
        loadMoreFooter = mRV.loadMoreFooterView as LoadMoreFooterView
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)
        mRV.setRefreshEnabled(false)
        //首次加载
        presenter?.loadShopPage(false)
    }

    // Sets the footer from isLastPage the same way showBusShopList does, then redraws the
    // adapter's current rows.
    override fun showMenuList(info: SonMenuListResponse.SonMenuInfo, isLastPage: Boolean) {
        if (isLastPage) {
            mRV.setLoadMoreEnabled(false)
            loadMoreFooter?.setStatus(LoadMoreFooterView.Status.THE_END)
        } else {
            mRV.setLoadMoreEnabled(true)
            loadMoreFooter?.setStatus(LoadMoreFooterView.Status.GONE)
        }
        if (loadMode == 3) {
            info.apps
        }
        adapter!!.notifyDataSetChanged()
    }

    // Picks the indicator for the current mode: the base class loading view for 1, the pull header
    // for 2, and the footer LOADING state for 3.
    override fun showLoading() {
        when (loadMode) {
            1 -> super.showLoading()
            2 -> mRV?.setRefreshing(true)
            3 -> loadMoreFooter?.setStatus(LoadMoreFooterView.Status.LOADING)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.home_fragment_footer_item
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
