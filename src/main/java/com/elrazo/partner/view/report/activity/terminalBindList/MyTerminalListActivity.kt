/*
 * Shows a paged list of terminals with pull-to-refresh, load-more, a detail link and unbind on
 * each row, and drives a MyTerminalListPresenter. Each action sets loadState first and then asks
 * the presenter to load. The presenter reads that state back through getLoadState to decide
 * whether to restart at page one. The activity uses the same state to pick the loading indicator
 * and to decide whether showStockDetail replaces or appends rows.
 */
package com.elrazo.partner.view.report.activity.terminalBindList

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.business.StockDetailResponse
import com.elrazo.partner.model.data.report.TerminalBindResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.report.adapter.TerminalBindAdapter
import com.elrazo.partner.widgets.CommonDialogFragment
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import kotlinx.android.synthetic.main.activity_my_terminal_list_activity.*

class MyTerminalListActivity : BackBaseActivity<MyTerminalListContract.View, MyTerminalListPresenter>(), MyTerminalListContract.View, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener {
    override fun onUnbindSuccess(info: TerminalBindResponse.TerminalBindInfo) {
        //刷新列表
        loadState = 2
        presenter?.loadTerminals(true)
    }
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // IRecyclerView places two header views ahead of the adapter items
        val stockDetailItemInfo = adapter!!.getItem(position - 2) as StockDetailResponse.StockDetailItemInfo

        when (view?.id) {
            R.id.mDetils -> {
                navigationParams?.putString("POS_SN", stockDetailItemInfo.productSN)
                NavigationManager.openTerminalTransactionDetail(this, navigationParams)
            }

            R.id.mUnbind -> {
                CommonDialogFragment.CommonDialogBuilder()
                    .withMessage("是否解绑该终端?")
                    .withTitle("提示")
                    .setCancelBtn()
                    .setConfirmBtn {
                        // Runs only after the user confirms; the presenter answers through
                        // onUnbindSuccess or showErrorMsg.
                        presenter?.unbindTerminal(stockDetailItemInfo.productSN)
                    }
                    .withAutoDismiss(true)
                    .build()
                    .show(supportFragmentManager, "test")
            }
        }
    }

    override fun onRefresh() {
        loadState = 2
        presenter?.loadTerminals(true)
    }

    private fun initAdapter() {
        mRV.setLayoutManager(LinearLayoutManager(this))
        adapter = TerminalBindAdapter()
        mRV.setIAdapter(adapter)
        adapter.setOnItemChildClickListener(this)
    }

    override fun createPresenter(): MyTerminalListPresenter? = MyTerminalListPresenter()

    private var loadState = 1 //1-首次加载 2-下拉刷新 3-上拉加载

    private lateinit var adapter: TerminalBindAdapter
    private var bottomTxt: String? = null
    private var loadMoreFooter: LoadMoreFooterView? = null
    // Blocks overlapping load-more requests: onLoadMore clears it when it sends one, and
    // hideLoading sets it again in states 2 and 3.
    private var canLoadMore = true

    override val layoutId: Int get() = R.layout.activity_my_terminal_list_activity
    override fun getLoadState(): Int = loadState

    // State 1 uses the base full-screen loader, state 2 the list's refresh spinner, and state 3
    // the footer.
    override fun showLoading() {
        when (loadState) {
            1 -> super.showLoading()
            2 -> {
                mRV?.setRefreshing(true)
            }
            3 -> {
                loadMoreFooter?.setStatus(LoadMoreFooterView.Status.LOADING)
            }
        }
    }

    // State 1 leaves canLoadMore as it is, and it starts as true.
    override fun hideLoading() {
        when (loadState) {
            1 -> super.hideLoading()
            2 -> {
                canLoadMore = true
                mRV?.setRefreshing(false)
            }
            3 -> {
                canLoadMore = true
                loadMoreFooter?.setStatus(LoadMoreFooterView.Status.GONE)
            }
        }
    }

    override fun showErrorMsg(msg: String?) {
        showToast(msg)
    }

    override fun initViews() {
        super.initViews()
        setActionBarTitle("我的终端")
        mABC.rightTextView.text = "新增绑定"
        mABC.rightTextView.setOnClickListener {
            NavigationManager.openTerminalBindNew(this, navigationParams)
        }
        initAdapter()
        // loadState is still 1 here, so the first load starts at page one and uses the base
        // loader.
        presenter?.loadTerminals(true)
    }

    override fun initData() {
        super.initData()
        // The cast footer is what showLoading, hideLoading and showStockDetail update; if it is
        // null, those calls do nothing.
        loadMoreFooter = mRV.loadMoreFooterView as LoadMoreFooterView?

        if (bottomTxt != null && loadMoreFooter != null)
            loadMoreFooter?.setBottomTxt(bottomTxt!!)

        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)
    }

    override fun showStockDetail(info: StockDetailResponse.StockDetailInfo, last: Boolean) {
        MultiStateUtils.showContent(mMSV)

        // last is true once the presenter reaches the final page, for example the third page of
        // three; this turns off load-more.
        if (last) {
            mRV.setLoadMoreEnabled(false)
            loadMoreFooter?.setStatus(LoadMoreFooterView.Status.THE_END)
        } else {
            mRV.setLoadMoreEnabled(true)
            loadMoreFooter?.setStatus(LoadMoreFooterView.Status.GONE)
        }

        // Any state other than load-more replaces the rows, so a refresh drops earlier pages; an
        // empty first page switches back to the empty view.
        if (loadState != 3) {
            adapter.setNewData(info.resultList)
            if (info.resultList.isEmpty()) {
                MultiStateUtils.showEmpty(mMSV)
            }
        } else {
            adapter.addData(info.resultList)
        }
    }

    override fun showBindError(msg: String?) {
        showToast(msg)
    }

    override fun showEmpty() {
        if (adapter.getItemCount() > 0) {
            adapter.setNewData(null)
        }
        MultiStateUtils.showEmpty(mMSV)
    }

    override fun onLoadMore() {
        // The state changes even when the guard stops a new request.
        loadState = 3
        if (canLoadMore) {
            canLoadMore = false
            presenter?.loadTerminals(true)
        }
    }
}
