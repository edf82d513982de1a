/*
 * Shows a paged list of expenditure records with pull-to-refresh and load-more, and reacts to
 * results pushed by the presenter. loadState is set before each request and is read back by
 * showLoading and hideLoading to choose which progress indicator to drive. It also decides whether
 * a new page replaces the adapter contents or is appended to them. The presenter can read it
 * through getLoadState. initViews builds the list and starts the first load. initData then
 * attaches the footer and the refresh and load-more listeners.
 */
package com.elrazo.partner.view.mine.activity.cashRecords

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.mine.ExpenditureRecordResponse
import com.elrazo.partner.model.data.mine.OfficeAccountInfoResponse
import com.elrazo.partner.model.data.mine.OfficeDrawDetailResponse
import com.elrazo.partner.model.data.mine.ReOfficeDrawResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.mine.adapter.CashRecordsAdapter
import com.elrazo.partner.view.mine.adapter.ExpenditureRecordsAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import kotlinx.android.synthetic.main.mine_activity_cash_records.*

class CashRecordsActivity : BackBaseActivity<CashRecordsContract.View, CashRecordsPresenter>(), CashRecordsContract.View,
    OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    private var cashAdapter: CashRecordsAdapter? = null

    private var expenditureAdapter: ExpenditureRecordsAdapter? = null

    // 1 is the first full-page load, 2 is pull-to-refresh and 3 is load-more. The value is not
    // reset after a load, so later loading calls reuse the last mode.
    private var loadState = 1

    // Applied as the footer text in initData only when it is non-null.
    private var bottomText: String? = null

    // Blocks repeat load-more requests. It is cleared when one starts and set again by
    // hideLoading while loadState is 2 or 3.
    private var canLoadMore = true

    // Taken from the recycler in initData. Until then, every footer call is skipped by its safe
    // call.
    private var footerView: LoadMoreFooterView? = null

    private fun initRecyclerView() {
        mRV.layoutManager = LinearLayoutManager(this)
        expenditureAdapter = ExpenditureRecordsAdapter()
        mRV.iAdapter = expenditureAdapter
        cashAdapter?.onItemChildClickListener = this
    }


    // Setting mode 2 first makes showLoading and hideLoading drive the refresh spinner instead of
    // the full-page loader.
    override fun onRefresh() {
        loadState = 2
        presenter?.loadExpenditure(true)
    }

    override fun createPresenter(): CashRecordsPresenter? {
        return CashRecordsPresenter()
    }

    // Mode 1 defers to the base loader. Modes 2 and 3 stop their own indicator and re-open
    // load-more, which onLoadMore closed while its request was running.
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
                canLoadMore = true
                footerView?.setStatus(LoadMoreFooterView.Status.GONE)
            }

        }
    }

    override fun showMessage(msg: String?) {
        showToast(msg)
    }

    // On the last page, load-more is disabled and the footer shows the end state. Otherwise
    // load-more is re-enabled and the footer hidden. Modes 1 and 2 replace the list and fall back
    // to the empty view on an empty page, while mode 3 appends.
    override fun showDrawDetail(officeDrawDetailInfo: OfficeDrawDetailResponse.OfficeDrawDetailInfo, isLastPage: Boolean) {
        MultiStateUtils.showContent(mMSV)
        if (isLastPage) {
            mRV.setLoadMoreEnabled(false)
            footerView?.setStatus(LoadMoreFooterView.Status.THE_END)
        } else {
            mRV.setLoadMoreEnabled(true)
            footerView?.setStatus(LoadMoreFooterView.Status.GONE)
        }
        if (loadState != 3) {
            cashAdapter!!.setNewData(officeDrawDetailInfo.resultList)
            if (officeDrawDetailInfo.resultList.isEmpty()) {
                MultiStateUtils.showEmpty(mMSV)
            }
        } else {
            cashAdapter!!.addData(officeDrawDetailInfo.resultList)
        }
    }

    override fun showAccountInfoMessage(info: OfficeAccountInfoResponse.OfficeAccountInfo) {
        showToast(info.msg)
    }

    override fun showErrorMessage5(msg: String) {
        showToast(msg)
    }

    override fun onAccountInfoSuccess(info: OfficeAccountInfoResponse.OfficeAccountInfo) {
        showToast(info.msg)
        finish()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Adapter positions are offset by two from item indexes, so a click at position 5 reads
        // item 3. The same offset is used when notifying the change below.
        val info = adapter?.getItem(position - 2) as OfficeDrawDetailResponse.DrawDetailInfo
        when (view?.id) {
            R.id.mReCash -> {
                presenter?.reCashOrder(info.orderCode)
            }

            R.id.mReplaceCard -> {

                //换绑提现卡
                NavigationManager.openDrawAccount(this, null)
                // Closes this screen after opening the draw-account screen, so returning does not
                // land on a stale list.
                finish()
            }

            // 展开/收起描述
            2131231391, 2131231694 -> {
                info.isShowDesc = !info.isShowDesc
                // Passing a payload makes this a partial item update rather than a full rebind.
                adapter!!.notifyItemChanged(position - 2, true)
            }

        }

    }

    // Elvis binds tighter than >, so a null adapter counts as zero items and is left alone. The
    // clear runs only when rows exist.
    override fun showEmpty() {
        if (expenditureAdapter?.itemCount ?: 0 > 0) {
            expenditureAdapter?.setNewData(null)
        }
        MultiStateUtils.showEmpty(mMSV)
    }

    // Gives the presenter the current mode, 1, 2 or 3, as defined by loadState.
    override fun getLoadState() = loadState

    override fun initViews() {
        super.initViews()
        initRecyclerView()
        presenter?.loadExpenditure(true)
    }

    override fun initData() {
        super.initData()
        // The footer comes from the recycler view, which initViews has already set up.
        footerView = mRV.loadMoreFooterView as LoadMoreFooterView?
        bottomText?.apply { footerView?.setBottomTxt(this) }
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)

    }

    override fun showRefreshError(msg: String?) {
        showToast(msg)
        // Stops the pull-to-refresh spinner even though the request failed.
        mRV.setRefreshing(false)
    }

    override fun initState() {
        super.initState()
        setActionBarTitle("支出记录")
    }

    // loadState becomes 3 even when the request is skipped, so the next showLoading or hideLoading
    // call uses the footer.
    override fun onLoadMore() {
        loadState = 3
        if (canLoadMore) {
            canLoadMore = false
            presenter?.loadExpenditure(true)
        }
    }

    // Mirrors showDrawDetail for expenditure data. Modes 1 and 2 replace the list with
    // revenueList, and mode 3 appends it.
    override fun showExpenditureRecords(expenditureRecordInfo: ExpenditureRecordResponse.ExpenditureRecordInfo, isLastPage: Boolean) {
        MultiStateUtils.showContent(mMSV)
        if (isLastPage) {
            mRV.setLoadMoreEnabled(false)
            footerView?.setStatus(LoadMoreFooterView.Status.THE_END)
        } else {
            mRV.setLoadMoreEnabled(true)
            footerView?.setStatus(LoadMoreFooterView.Status.GONE)
        }
        if (loadState != 3) {
            expenditureAdapter!!.setNewData(expenditureRecordInfo.revenueList)
            if (expenditureRecordInfo.revenueList.isEmpty()) {
                MultiStateUtils.showEmpty(mMSV)
            }

        } else {
            expenditureAdapter!!.addData(expenditureRecordInfo.revenueList)
        }
    }


    override fun onReDrawSuccess(info: ReOfficeDrawResponse.ReOfficeDrawInfo) {
        showToast(info.msg)
        finish()
    }

    // Mirrors hideLoading. The mode set by the triggering action picks the full-page loader, the
    // refresh spinner or the footer's loading state.
    override fun showLoading() {
        when (loadState) {
            1 -> {
                super.showLoading()
            }

            2 -> {
                mRV?.setRefreshing(true)
            }

            3 -> {
                footerView?.setStatus(LoadMoreFooterView.Status.LOADING)
            }

        }
    }

    override val layoutId: Int get() = R.layout.mine_activity_cash_records
}
