/*
 * Shows a paged, pull-to-refresh list of subordinate offices and returns the one the user taps.
 * Before each request the presenter reads pageMode to decide whether to restart at page one. It
 * then answers through showDetailInfo, showEmpty or showError, and showLoading and hideLoading
 * choose the loader, the refresh header or the footer by that same mode. A tap puts the office's
 * code and name into a MachineryEvent with code 1000006, posts it and closes the screen.
 */
package com.elrazo.partner.view.business.activity.target

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.home.DevelopOfficeDetailResponse
import com.elrazo.partner.model.event.MachineryEvent
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.view.business.adapter.TargetAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import kotlinx.android.synthetic.main.business_activity_target.*

/**
 * description: 业务系统-选择下级
 */
class TargetActivity : BackBaseActivity<TargetContract.View, TargetPresenter>(),
    TargetContract.View, BaseQuickAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener {

    // Read from mRV in initData and null until then, so the ?. calls skip footer updates made
    // before that.
    private var loadMoreFooter: LoadMoreFooterView? = null

    // 页目录模式：1 默认，2 刷新，3 加载更多
    private var pageMode = 1

    private var bottomText: String? = null
    private var adapter: TargetAdapter? = null

    override val layoutId: Int
        get() = R.layout.business_activity_target

    override fun initState() {
        super.initState()
        setActionBarTitle("选择下级")
    }


    // Must run before the first loadData, because showDetailInfo dereferences adapter with !!.
    private fun initRecyclerView() {
        mRV.layoutManager = LinearLayoutManager(this)
        adapter = TargetAdapter()
        mRV.iAdapter = adapter
        adapter!!.onItemClickListener = this
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The click position runs two rows ahead of the adapter's data, so 2 is subtracted:
        // position 2 reads item 0.
        val item: DevelopOfficeDetailResponse.DevelopDetailItemInfo = adapter!!.getItem(position - 2) as DevelopOfficeDetailResponse.DevelopDetailItemInfo
        val event = MachineryEvent()
        event.code = 1000006
        event.toOfficeCode = item.sonOfficeCode.orEmpty()
        event.sonOfficeName = item.sonOfficeName.orEmpty()
        postEvent(event)
        finish()
    }

    // When isEnd is true, load more stays off until a later page, such as one after a refresh,
    // arrives with isEnd false.
    override fun showDetailInfo(orderDetailInfo: DevelopOfficeDetailResponse.DevelopOfficeDetailInfo, isEnd: Boolean) {
        if (isEnd) {
            mRV.setLoadMoreEnabled(false)
            loadMoreFooter?.status = LoadMoreFooterView.Status.THE_END
        } else {
            mRV.setLoadMoreEnabled(true)
            loadMoreFooter?.status = LoadMoreFooterView.Status.GONE
        }
        // The first load and refresh go through setNewData; only load more (mode 3) goes through addData.
        if (pageMode != 3) {
            adapter!!.setNewData(orderDetailInfo.resultList)

            if (orderDetailInfo.resultList.isEmpty()) {
                MultiStateUtils.showEmpty(mMSV)
            }
        } else {
            adapter!!.addData(orderDetailInfo.resultList)
        }
    }

    override fun onRefresh() {
        pageMode = 2
        presenter?.loadData(true)
    }

    override fun getPageMode(): Int {
        return pageMode
    }

    // Mode 1 uses the base loader. Nothing here sets pageMode back to 1, so after the first
    // refresh or load more that loader is not used again.
    override fun showLoading() {
        when (pageMode) {
            1 -> super.showLoading()
            2 -> mRV?.setRefreshing(true)
            3 -> loadMoreFooter?.status = LoadMoreFooterView.Status.LOADING
        }
    }

    override fun hideLoading() {
        when (pageMode) {
            1 -> super.hideLoading()
            2 -> {
                mRV?.setRefreshing(false)
                // A refresh also lifts the load-more guard, so a load more dropped during it can
                // be retried.
                canLoadMore = true
            }
            3 -> {
                // A finished load more or refresh clears the guard set in onLoadMore.
                canLoadMore = true
                loadMoreFooter?.status = LoadMoreFooterView.Status.GONE
            }
        }
    }

    override fun showError(msg: String?) {
        showToast(msg)
    }

    override fun showEmpty() {
        // setNewData is given null only when the adapter already has items.
        if (adapter?.itemCount ?: 0 > 0) {
            adapter?.setNewData(null)
        }
        MultiStateUtils.showEmpty(mMSV)
    }

    /**
     * 防止loadmore 多次调用防暴
     */
    private var canLoadMore = true
    // While canLoadMore is false, a repeated call only sets pageMode and sends no request.
    override fun onLoadMore() {
        pageMode = 3
        if (canLoadMore) {
            canLoadMore = false
            presenter?.loadData(true)
        }
    }

    /**
     * 创建Presenter
     */
    override fun createPresenter(): TargetPresenter? = TargetPresenter()

    // pageMode is still 1 here, so the presenter requests page one.
    override fun initViews() {
        super.initViews()
        initRecyclerView()
        presenter?.loadData(true)
    }

    // Routes mRV's refresh and load-more callbacks to onRefresh and onLoadMore and keeps its
    // footer for status changes.
    override fun initData() {
        loadMoreFooter = mRV.loadMoreFooterView as LoadMoreFooterView?
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)
        if (bottomText != null) {
            loadMoreFooter?.bottomTxt = bottomText
        }
    }
}
