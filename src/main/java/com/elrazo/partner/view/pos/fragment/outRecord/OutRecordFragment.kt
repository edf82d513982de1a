/*
 * Shows a paged list of stock orders with adapter record type 1, with pull to refresh and load
 * more on the recycler view. The loadState field records which of the three kinds of load started
 * last. The presenter reads it through getLoadState to decide whether to restart at page 1.
 * showLoading, hideLoading and showOrderList read it to pick an indicator and to replace or append
 * rows. Tapping a row opens the quantity screen with its batch number.
 */
package com.elrazo.partner.view.pos.fragment.outRecord

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.BaseFragment
import com.elrazo.partner.model.data.business.StockOrderResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.business.adapter.EntryRecordAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import kotlinx.android.synthetic.main.fragment_entry_record.*

class OutRecordFragment : BaseFragment<OutRecordContract.View, OutRecordPresenter>(), OutRecordContract.View, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener {


    private var adapter: EntryRecordAdapter? = null
    // 1 = first load, 2 = pull to refresh, 3 = load more
    private var loadState = 1
    // Blocks a second load-more request until hideLoading runs for the one in flight; both refresh
    // and load-more completion set it back to true.
    private var canLoadMore = true

    override fun getLoadState(): Int {
        return loadState
    }

    override fun onRefresh() {
        loadState = 2
        presenter?.loadData(true)
    }

    override fun onLoadMore() {
        // loadState changes to 3 before the check, even when no request is sent.
        loadState = 3
        if (canLoadMore) {
            canLoadMore = false
            presenter?.loadData(true)
        }

    }

    // Picks the indicator for the current load kind: the base loading view on first load, the
    // refresh spinner on refresh, or the footer on load more.
    override fun showLoading() {
        when (loadState) {
            1 -> {
                super.showLoading()
            }
            2 -> {
                mRV?.setRefreshing(true)
            }
            3 -> {
                loadMoreFooter?.status = LoadMoreFooterView.Status.LOADING
            }
        }
    }

    // Undoes showLoading for the same loadState and, for refresh and load more, allows load more
    // again by setting canLoadMore.
    override fun hideLoading() {
        when (loadState) {
            1 -> {
                super.hideLoading()
            }
            2 -> {
                canLoadMore = true
                mRV?.setRefreshing(false)
            }
            3 -> {
                loadMoreFooter?.status = LoadMoreFooterView.Status.GONE
                canLoadMore = true
            }
        }
    }

    private fun initRecyclerView() {
        mRV.layoutManager = LinearLayoutManager(context)
        adapter = EntryRecordAdapter()
        mRV.iAdapter = adapter
        adapter!!.setOnItemClickListener(this)
        // Record type 1 here; the entry-record fragment passes 0 to the same adapter class.
        adapter!!.setRecordType(1)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The click position is reduced by HEADER_COUNT before the adapter lookup, so position 2
        // reads data item 0.
        val item = adapter?.getItem(position-HEADER_COUNT) as StockOrderResponse.StockOrderItemInfo
        // The batch number and this list's quantity label travel in extraBundle to the screen
        // opened next.
        extraBundle?.putString("RECORD_BATCH_NO",item.batchNo)
        extraBundle?.putString("type", "出库数量")
        NavigationManager.openInstockQuantity(context, extraBundle)
    }



    override fun createPresenter(): OutRecordPresenter? {
        return OutRecordPresenter()
    }

    override fun initData() {
        initRecyclerView()
    }

    // Uses the same layout as the entry-record fragment, so the mRV and mMSV views come from it.
    override fun getLayoutId() = R.layout.fragment_entry_record

    companion object {
        private const val HEADER_COUNT = 2
    }

    override fun showEmpty() {
        // Existing rows are cleared first so the empty state is not shown next to old data, then
        // mMSV switches to empty.
        if(adapter?.itemCount?:0 >0){
            adapter?.setNewData(null)
        }
        MultiStateUtils.showEmpty(mMSV)
    }

    override fun showMessage(msg: String?) {
        showErrorMessage(msg)
    }

    override fun showOrderList(info: StockOrderResponse.StockOrderInfo, isLastPage: Boolean) {
        // On the last page load more is turned off and the footer shows THE_END; otherwise load
        // more stays on with the footer hidden.
        if(isLastPage){
            mRV.setLoadMoreEnabled(false)
            loadMoreFooter?.status = LoadMoreFooterView.Status.THE_END
        }else{
            mRV.setLoadMoreEnabled(true)
            loadMoreFooter?.status = LoadMoreFooterView.Status.GONE
        }
        // A load-more page is appended; a first-load or refresh page replaces the list, and an
        // empty replacement also shows the empty state.
        if(loadState == 3){
            adapter!!.addData(info.resultList)
        }else{
            adapter!!.setNewData(info.resultList)
            if (info.resultList.isEmpty()) {
                MultiStateUtils.showEmpty(mMSV)
            }
        }
    }


    private var bottomText: String? = null
    private var loadMoreFooter: LoadMoreFooterView? = null

    override fun initListeners() {
        super.initListeners()
        // The footer is read from the recycler view before the first request, so showOrderList and
        // the loading methods can update it.
        loadMoreFooter = mRV.loadMoreFooterView as LoadMoreFooterView?
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)
        bottomText?.let { loadMoreFooter?.setBottomTxt(it) }
        // Starts the first load while loadState is still 1, so the base loading view is used and
        // the presenter asks for page 1.
        presenter?.loadData(true)

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
