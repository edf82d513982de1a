/*
 * Shows a paged list of POS orders in a pull-to-refresh, load-more list, and hands all fetching to
 * PosOrderPresenter. Each gesture first records a page state. The presenter reads that state
 * through getPageState to decide whether to restart at page 1. showOrders and hideLoading read the
 * same state to choose between replacing and appending rows, and to pick which loading indicator
 * to clear. needReload stops repeated load-more triggers from sending another request until
 * hideLoading runs.
 */
package com.elrazo.partner.view.pos.activity.order

import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.home.MerchantTradeResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.view.pos.adapter.PosOrderAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import kotlinx.android.synthetic.main.activity_pos_order.*

class PosOrderActivity : BackBaseActivity<PosOrderContract.View, PosOrderPresenter>(), PosOrderContract.View, OnRefreshListener, OnLoadMoreListener {


    private var loadMoreFooter: LoadMoreFooterView? = null
    private var bottomText: String? = null
    private var adapter: PosOrderAdapter? = null
    // 1: first load, 2: pull to refresh, 3: load more
    private var pageState = 1
    // Cleared when a load-more request starts and set again by hideLoading in states 2 and 3, so
    // further load-more triggers are ignored until then.
    private var needReload = true

    override fun createPresenter(): PosOrderPresenter? = PosOrderPresenter()

    // Clears the indicator that matches the page state: the full-screen loader for the first load,
    // the refresh spinner for pull to refresh, or the footer for load more.
    override fun hideLoading() {
        when {
            pageState == 1 -> super.hideLoading()
            pageState == 2 -> {
                needReload = true
                mRV?.setRefreshing(false)
            }
            pageState == 3 -> {
                needReload = true
                loadMoreFooter?.status = LoadMoreFooterView.Status.GONE
            }
        }
    }

    override fun showError(msg: String?) {
        mRV.setRefreshing(false)
        showToast(msg)
    }

    // The presenter reads this before each request and keeps its page counter only when the value
    // is 3.
    override fun getPageState(): Int = pageState

    override fun showEmpty() {
        // Old rows are cleared only when the adapter actually holds items.
        if ((adapter?.itemCount ?: 0) > 0){
            adapter?.setNewData(null)
        }
        MultiStateUtils.showEmpty(mMSV)
    }

    override fun showOrders(info: MerchantTradeResponse.MerchantTradeInfo, isLastPage: Boolean) {
        MultiStateUtils.showContent(mMSV)
        // isLastPage is true on the last page, so load more is turned off and the footer shows the end.
        if (isLastPage) {
            mRV.setLoadMoreEnabled(false)
            loadMoreFooter?.status = LoadMoreFooterView.Status.THE_END
        } else {
            mRV.setLoadMoreEnabled(true)
            loadMoreFooter?.status = LoadMoreFooterView.Status.GONE
        }
        mRV.setRefreshing(false)
        // Only load more appends; the first load and refresh replace the rows. A replaced list
        // that comes back empty switches to the empty view right after the content view was shown.
        if (pageState == 3) {
            adapter!!.addData(info.resultList)
        } else {
            adapter!!.setNewData(info.resultList)
            if (info.resultList.isEmpty()) {
                MultiStateUtils.showEmpty(mMSV)
            }
        }
    }

    override val layoutId: Int = R.layout.activity_pos_order

    override fun initViews() {
        super.initViews()
        initRecyclerView()
        // This runs while the page state is still 1, so the presenter starts at page 1 and uses
        // the full-screen loader.
        presenter?.loadOrders(true)
    }

    override fun initData() {
        super.initData()
        this.loadMoreFooter = mRV.getLoadMoreFooterView() as LoadMoreFooterView?
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)
        this.bottomText?.let {
            loadMoreFooter?.bottomTxt = it
        }
    }

    override fun onRefresh() {
        mRV.setRefreshing(true)
        this.pageState = 2
        presenter?.loadOrders(false)
    }

    override fun initState() {
        super.initState()
        setActionBarTitle("POS订单")
    }

    override fun onLoadMore() {
        // The state is set to 3 before the guard, so even an ignored trigger marks the screen as
        // loading more.
        this.pageState = 3
        if (!needReload) {
            return
        }
        needReload = false
        presenter?.loadOrders(false)
    }

    private fun initRecyclerView() {
        mRV.setLayoutManager(LinearLayoutManager(this))
        adapter = PosOrderAdapter()
        mRV.setIAdapter(adapter)
    }
}
