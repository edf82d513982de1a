/*
 * Shows a paged goods list with pull-to-refresh and load-more, driven by DetectionHomePresenter.
 * pageState records which action started the current request: 1 for the first load in initData, 2
 * for refresh and 3 for load-more. The presenter reads it through getPageState to decide whether
 * to restart at page 1. showLoading, hideLoading and showGoods branch on it to pick the
 * full-screen loader, the refresh spinner or the footer, and to replace or append the list.
 * canLoadMore keeps load-more requests from overlapping.
 */
package com.elrazo.partner.view.detection.fragment.main

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.barlibrary.ImmersionBar
import com.elrazo.partner.R
import com.elrazo.partner.base.PermissionsFragment
import com.elrazo.partner.model.data.home.GoodsResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.home.adapter.GoodsAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import kotlinx.android.synthetic.main.detection_fragment_detection_home.*

class DetectionHomeFragment : PermissionsFragment<DetectionHomeContract.View, DetectionHomePresenter>(), DetectionHomeContract.View, BaseQuickAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener {
    private var goodsAdapter: GoodsAdapter? = null
    private var loadMoreFooter: LoadMoreFooterView? = null
    private var bottomText: String? = null
    // 1 means initial load, 2 refresh and 3 load-more; the value stays until another action
    // changes it, and the presenter keeps its page index only while it is 3.
    private var pageState: Int = 1
    // Blocks repeated load-more callbacks while a page request is in flight. Reset by hideLoading
    // in states 2 and 3.
    private var canLoadMore = true

    // Must run before the first request so showGoods and showEmpty find the adapter, which they
    // force-unwrap.
    private fun initRecyclerView() {
        mRV.layoutManager = LinearLayoutManager(activity)
        goodsAdapter = GoodsAdapter()
        mRV.iAdapter = goodsAdapter
        goodsAdapter!!.setOnItemClickListener(this)

    }

    override fun onRefresh() {
        pageState = 2
        presenter?.requestGoodsList(true)
    }

    // Undoes whatever showLoading did for the same pageState; any other value does nothing.
    override fun hideLoading() {
        when (pageState) {
            1 -> {
                super.hideLoading()
            }
            2 -> {
                mRV?.setRefreshing(false)
                canLoadMore = true
            }
            3 -> {
                canLoadMore = true
                loadMoreFooter?.setStatus(LoadMoreFooterView.Status.GONE)
            }
        }
    }

    // A last page turns load-more off and shows the end footer; otherwise load-more is re-enabled.
    // Content is shown first, so an empty first page then switches to the empty view.
    override fun showGoods(goodsInfo: GoodsResponse.GoodsInfo, isLastPage: Boolean) {
        MultiStateUtils.showContent(mMSV)
        if (isLastPage) {
            mRV.setLoadMoreEnabled(false)
            loadMoreFooter?.setStatus(LoadMoreFooterView.Status.THE_END)
        } else {
            mRV.setLoadMoreEnabled(true)
            loadMoreFooter?.setStatus(LoadMoreFooterView.Status.GONE)
        }
        // States 1 and 2 replace the list with the new page and state 3 appends it, so with 3
        // pages of 10 rows, two load-mores leave 30 rows.
        if (pageState != 3) {
            goodsAdapter!!.setNewData(goodsInfo.resultList)
            if (goodsInfo.resultList.isEmpty()) {
                MultiStateUtils.showEmpty(mMSV)
            }
        } else {
            goodsAdapter!!.addData(goodsInfo.resultList)
        }
    }

    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
        // Reads the row two below the clicked position and passes its productCode to the detail
        // screen through extraBundle; the key is added only when extraBundle is non-null, but the
        // screen opens either way.
        val item = baseQuickAdapter!!.getItem(i - 2)
        val goodsItemInfo = item as GoodsResponse.GoodsItemInfo
        extraBundle?.putString("Goods_PRODUCT_CODE", goodsItemInfo.productCode)
        NavigationManager.openSpxq(activity, extraBundle)

    }

    override fun showEmpty() {
        // Clears rows only when there are some, so items from an earlier load do not sit behind
        // the empty view.
        if ((goodsAdapter?.itemCount ?: 0) > 0) {
            goodsAdapter?.setNewData(null)
        }
        MultiStateUtils.showEmpty(mMSV)
    }

    override fun getPageState(): Int = pageState

    override fun createPresenter(): DetectionHomePresenter? = DetectionHomePresenter()


    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar
                .with(this)
                .statusBarColor(R.color.colorWhite)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .init()
    }

    // Switches to refresh mode, so page 1 is reloaded and replaces the list.
    fun refreshData() {
        pageState = 2
        presenter?.requestGoodsList(false)
    }

    override fun onLoadMore() {
        // Set before the guard, so even a blocked call leaves the presenter keeping its current
        // pageIndex and later responses are appended.
        pageState = 3
        if (canLoadMore) {
            // Stays false until hideLoading runs in state 2 or 3, so overlapping scroll callbacks
            // send only one request.
            canLoadMore = false
            presenter?.requestGoodsList(true)
        }
    }

    override fun initData() {
        super.initData()
        initRecyclerView()
        // pageState is still 1 here, so the presenter requests page 1 and showLoading uses the
        // base class loader.
        presenter?.requestGoodsList(true)
    }

    override fun showMessage(msg: String?) {
        showErrorMessage(msg)
    }

    override fun initListeners() {
        super.initListeners()
        // The footer is taken from the recycler so showGoods, showLoading and hideLoading can set
        // its status; every use is null-safe.
        loadMoreFooter = mRV.loadMoreFooterView as LoadMoreFooterView?
        bottomText?.let { loadMoreFooter?.setBottomTxt(it) }
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)

    }

    override fun showLoading() {
        when (pageState) {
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

    override fun getLayoutId(): Int = R.layout.detection_fragment_detection_home

}
