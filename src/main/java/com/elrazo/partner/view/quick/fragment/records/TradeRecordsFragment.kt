/*
 * Shows a paged list of online trades that first loads when the fragment lazily becomes visible,
 * then by pull-to-refresh or by scrolling to the list end. The loadMode field records which of
 * these started the current request. The presenter reads it to decide whether to keep its page
 * index, and the loading callbacks read it to choose between the full-screen loader, the refresh
 * spinner and the footer. Results land in showTradeList, which replaces or appends rows and sets
 * the footer from isLastPage.
 */
package com.elrazo.partner.view.quick.fragment.records

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.IRecyclerView
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.LazyLoadFragment
import com.elrazo.partner.model.data.quick.OnlineTradeListResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.quick.adapter.TradeRecordsAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView

class TradeRecordsFragment : LazyLoadFragment<TradeRecordsContract.View, TradeRecordsPresenter>(),
    TradeRecordsContract.View,
    BaseQuickAdapter.OnItemClickListener,
    OnRefreshListener,
    OnLoadMoreListener {

	override fun createPresenter(): TradeRecordsPresenter = TradeRecordsPresenter()

	private var adapter: TradeRecordsAdapter? = null
	// 1: first load, 2: pull to refresh, 3: load more
	private var loadMode = 1
	private var footerView: LoadMoreFooterView? = null
	private var bottomText: String? = null
	private var canLoadMore = true

	override fun showLoading() {
        when(loadMode){
            1 -> super.showLoading()
            2 -> view?.findViewById<IRecyclerView>(R.id.mRV)?.setRefreshing(true)
            3 -> footerView?.setStatus(LoadMoreFooterView.Status.LOADING)
        }
    }

    /**
     * Only refresh and load-more set canLoadMore back to true; a first load leaves it at its
     * initial true.
     */
    override fun hideLoading() {
        when(loadMode){
            1 -> super.hideLoading()
            2 -> {
                canLoadMore = true
                view?.findViewById<IRecyclerView>(R.id.mRV)?.setRefreshing(false)
            }
            3 -> {
                canLoadMore = true
                footerView?.setStatus(LoadMoreFooterView.Status.GONE)
            }
        }
    }

    /**
     * isLastPage disables further load-more and shows the end footer. In mode 3 the page is
     * appended; in any other mode it replaces the list, and an empty result switches the
     * multi-state view to its empty state.
     */
    override fun showTradeList(tradeListInfo: OnlineTradeListResponse.OnlineTradeListInfo, isLastPage: Boolean) {

        MultiStateUtils.showContent(requireView().findViewById(R.id.mMSV))
        if (isLastPage) {
            requireView().findViewById<IRecyclerView>(R.id.mRV).setLoadMoreEnabled(false)
            footerView?.setStatus(LoadMoreFooterView.Status.THE_END)
        } else {
            requireView().findViewById<IRecyclerView>(R.id.mRV).setLoadMoreEnabled(true)
            footerView?.setStatus(LoadMoreFooterView.Status.GONE)
        }
        if (loadMode == 3) {
            adapter ?: throw NullPointerException()
            adapter?.addData(tradeListInfo.resultList)
        } else {
            adapter ?: throw NullPointerException()
            adapter?.setNewData(tradeListInfo.resultList)

            if (tradeListInfo.resultList.isEmpty()) MultiStateUtils.showEmpty(requireView().findViewById(R.id.mMSV))
        }
    }

	/**
	 * Clears rows left from an earlier load so the empty state isn't drawn over stale items.
	 */
	override fun showEmpty() {
        if (adapter?.itemCount ?: 0 > 0) {
            adapter?.setNewData(null)
        }
        MultiStateUtils.showEmpty(requireView().findViewById(R.id.mMSV))
    }

    override fun showTradeError(tradeListInfo: OnlineTradeListResponse.OnlineTradeListInfo) {
        showErrorMessage(tradeListInfo.msg)
    }

    override fun getLayoutId(): Int {
        return R.layout.quick_fragment_trade_records
    }

    override fun initViews() {
        super.initViews()
        setupAdapter()
    }

    /**
     * Refresh and load-more listeners are attached here, not in initViews, so neither can fire
     * before the first load. That load runs with loadMode 1, so the presenter starts at page 1 and
     * the full-screen loader shows.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        footerView = requireView().findViewById<IRecyclerView>(R.id.mRV).loadMoreFooterView as LoadMoreFooterView?
        bottomText?.let { footerView?.setBottomTxt(it) }
        requireView().findViewById<IRecyclerView>(R.id.mRV).setOnRefreshListener(this)
        requireView().findViewById<IRecyclerView>(R.id.mRV).setOnLoadMoreListener(this)
        requireView().apply {
            presenter?.loadTrades(true)
        }
    }

    private fun setupAdapter() {
        adapter = TradeRecordsAdapter()
        requireView().findViewById<IRecyclerView>(R.id.mRV).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<IRecyclerView>(R.id.mRV).iAdapter = adapter
        adapter?.onItemClickListener = this
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // IRecyclerView puts two header rows before the items
        val tradeInfo = adapter?.getItem(position - 2) as OnlineTradeListResponse.OnlineTradeInfo
        // The tapped trade is passed to the detail screen under this key; nothing is stored when
        // extraBundle is null.
        extraBundle?.putSerializable("TRADE_RECORDS_ON_LINE_TRADE_INFO", tradeInfo)
        NavigationManager.openQuickDetail(activity, extraBundle)
    }

    /**
     * loadMode stays 2 after this, so later loads also use the refresh spinner until a load-more
     * sets 3. The presenter resets to page 1 for any mode but 3.
     */
    override fun onRefresh() {
        loadMode = 2
        presenter?.apply {
            loadTrades(true)
        }
    }

    override fun getLoadMode(): Int {
        return loadMode
    }

    /**
     * canLoadMore stays false until hideLoading in mode 2 or 3, so repeated scroll events send one
     * request.
     */
    override fun onLoadMore() {
        loadMode = 3
        if (canLoadMore) {
            canLoadMore = false
            presenter?.loadTrades(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
