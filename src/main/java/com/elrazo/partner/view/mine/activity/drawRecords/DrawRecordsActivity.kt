/*
 * Paged list of withdrawal records. The activity records why it is loading in loadState, the
 * presenter reads that state to pick the page, and the reply comes back through showRecords,
 * showEmpty or showError. Replies for state 3 are appended to the adapter; replies for any other
 * state replace its content.
 */
package com.elrazo.partner.view.mine.activity.drawRecords

import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.mine.OfficeDrawDetailResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.view.mine.adapter.CashToDrawRecordsAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import kotlinx.android.synthetic.main.mine_activity_cash_records.*

/**
 * 提现记录：下拉刷新、上拉加载更多
 */
class DrawRecordsActivity : BackBaseActivity<DrawRecordsContract.View, DrawRecordsPresenter>(), DrawRecordsContract.View,
        OnRefreshListener, OnLoadMoreListener {

    private var adapter: CashToDrawRecordsAdapter? = null
    private var footerView: LoadMoreFooterView? = null
    // The presenter reads this through getLoadState, and any value other than 3 restarts paging at
    // page 1.
    private var loadState = 1

    override val layoutId: Int get() = R.layout.mine_activity_cash_records

    override fun createPresenter(): DrawRecordsPresenter? = DrawRecordsPresenter()

    override fun getLoadState(): Int = loadState

    override fun initState() {
        super.initState()
        setActionBarTitle("提现记录")
    }

    override fun initViews() {
        super.initViews()
        adapter = CashToDrawRecordsAdapter()
        mRV.layoutManager = LinearLayoutManager(this)
        mRV.iAdapter = adapter
        // Kept to drive the footer: LOADING during a load-more, THE_END on the last page, GONE
        // otherwise.
        footerView = mRV.loadMoreFooterView as LoadMoreFooterView?
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)
        presenter?.loadRecords()
    }

    override fun onRefresh() {
        loadState = 2
        presenter?.loadRecords()
    }

    override fun onLoadMore() {
        // Ignores a second load-more while one is still in flight, so the same page is not
        // requested twice.
        if (loadState == 3 && footerView?.status == LoadMoreFooterView.Status.LOADING) return
        loadState = 3
        footerView?.status = LoadMoreFooterView.Status.LOADING
        presenter?.loadRecords()
    }

    override fun showRecords(info: OfficeDrawDetailResponse.OfficeDrawDetailInfo, isLastPage: Boolean) {
        MultiStateUtils.showContent(mMSV)
        mRV.setRefreshing(false)
        // Disabling load-more on the last page stops onLoadMore from firing past the final page.
        mRV.setLoadMoreEnabled(!isLastPage)
        footerView?.status = if (isLastPage) LoadMoreFooterView.Status.THE_END else LoadMoreFooterView.Status.GONE
        if (loadState == 3) {
            adapter?.addData(info.resultList)
        } else {
            adapter?.setNewData(info.resultList)
            // An empty first load or refresh shows the empty state; an empty appended page leaves
            // the list as it is.
            if (info.resultList.isEmpty()) MultiStateUtils.showEmpty(mMSV)
        }
    }

    override fun showEmpty() {
        mRV.setRefreshing(false)
        adapter?.setNewData(null)
        MultiStateUtils.showEmpty(mMSV)
    }

    override fun showError(msg: String?) {
        mRV.setRefreshing(false)
        // Resetting the footer from LOADING lets the guard in onLoadMore accept the next attempt.
        footerView?.status = LoadMoreFooterView.Status.GONE
        showToast(msg)
    }
}
