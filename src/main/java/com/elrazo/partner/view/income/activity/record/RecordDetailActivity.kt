/*
 * Shows two tabbed record lists, revenue in mRV1 and expenditure in mRV2, and forwards each load
 * to RecordDetailPresenter, which answers through the show* methods. Revenue loads in one request
 * with no paging. Expenditure supports pull-to-refresh and load-more. loadState is the shared
 * state: it tells showLoading and hideLoading which indicator to drive, tells the presenter
 * whether to keep its page, and decides whether new expenditure rows replace or extend the list.
 * Tapping a revenue row opens the earn detail screen with that record.
 */
package com.elrazo.partner.view.income.activity.record

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.androidkun.xtablayout.XTabLayout
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.mine.ExpenditureRecordResponse
import com.elrazo.partner.model.data.mine.RevenueRecordResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.mine.adapter.ExpenditureRecordsAdapter
import com.elrazo.partner.view.mine.adapter.RecordAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import kotlinx.android.synthetic.main.income_activity_record_detail.*

class RecordDetailActivity :
    BackBaseActivity<RecordDetailContract.View, RecordDetailPresenter>(),
    RecordDetailContract.View,
    BaseQuickAdapter.OnItemClickListener,
    OnRefreshListener,
    OnLoadMoreListener,
    BaseQuickAdapter.OnItemChildClickListener {


    /**
     * 收益适配器
     */
    private var revenueAdapter: RecordAdapter? = null

    /**
     * 支出适配器
     */
    private var expenditureAdapter: ExpenditureRecordsAdapter? = null


    /**
     * 加载更多视图
     */
    private var loadMoreFooter: LoadMoreFooterView? = null

    /**
     * 底部文字
     */
    private var bottomText: String? = null

    /**
     * 时间类型
     */
    private var timeType: String = "0"

    /**
     * 请求状态
     * 1 初始化 2 刷新 3 加载
     */
    private var loadState = 1

    /**
     * 列表初始化
     */
    private fun initRevenueList() {

        mRV1.let {

            it.layoutManager = LinearLayoutManager(this)

            revenueAdapter = RecordAdapter()

            it.iAdapter = revenueAdapter

            // Only the revenue adapter gets the item click listener, so onItemClick always deals
            // with revenue records.
            revenueAdapter!!.onItemClickListener = this
        }
    }


    // Guards against overlapping load-more requests. onLoadMore clears it, and hideLoading in
    // state 2 or 3 sets it again.
    private var canLoadMore: Boolean = true

    /**
     * 列表初始化
     */
    private fun initExpenditureList() {

        mRV2.let {

            it.layoutManager = LinearLayoutManager(this)

            expenditureAdapter = ExpenditureRecordsAdapter()

            it.iAdapter = expenditureAdapter

            expenditureAdapter?.setOnItemChildClickListener(this)
        }
    }

    // State 2 makes the presenter restart at page 1 and makes showExpenditureRecords replace the
    // list instead of appending.
    override fun onRefresh() {

        loadState = 2

        presenter?.loadExpenditureRecords(true)
    }


    override fun createPresenter() = RecordDetailPresenter()

    // Undoes whichever indicator showLoading started for the current loadState. States 2 and 3
    // also reopen canLoadMore so the next onLoadMore can send a request.
    override fun hideLoading() {

        when (this.loadState) {

            1 -> {
                super.hideLoading()
            }

            2 -> {

                canLoadMore = true
                mRV2?.setRefreshing(false)
            }

            3 -> {

                canLoadMore = true
                loadMoreFooter?.status = LoadMoreFooterView.Status.GONE
            }
        }
    }

    override fun showExpenditureError(msg: String?) {

        showToast(msg)
    }

    override fun showRevenueRecords(info: RevenueRecordResponse.RevenueRecordInfo) {

        MultiStateUtils.showContent(mMSV)

        if (info.revenueList.isNotEmpty()) {

            revenueAdapter!!.setNewData(info.revenueList)
        } else {
            MultiStateUtils.showEmpty(mMSV)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

        // The position is shifted by two before lookup, so list position 2 maps to the adapter's
        // first record.
        val info = adapter!!.getItem(position - 2) as RevenueRecordResponse.RecordInfo

        navigationParams?.putSerializable("Revenue_RECORD_INFO", info)

        NavigationManager.openEarnDetail(this, navigationParams)
    }

    override fun showRevenueError(msg: String?) {

        showToast(msg)
    }

    override fun showEmpty() {

        // Old expenditure rows are cleared before the empty state shows, and the clear is skipped
        // when the adapter already has no items.
        if ((expenditureAdapter?.itemCount ?: 0) > 0) {
            expenditureAdapter?.setNewData(null)
        }

        MultiStateUtils.showEmpty(mMSV)

    }

    // The presenter reads this before each expenditure load, and any value other than 3 resets it
    // to page 1.
    override fun getLoadState(): Int {
       return  loadState
    }


    override fun initViews() {
        super.initViews()

        initRevenueList()
        initExpenditureList()

        // Revenue is the first tab, so its records are fetched at start with showLoading true
        // while loadState is still 1.
        presenter?.loadRevenueRecords(true)

    }


    override fun initData() {
        super.initData()

        // The footer comes from mRV2 because only the expenditure list pages, and showLoading and
        // hideLoading set its status in state 3.
        loadMoreFooter = mRV2.loadMoreFooterView as LoadMoreFooterView?
        if (bottomText != null && loadMoreFooter != null) {
            loadMoreFooter!!.setBottomTxt(bottomText!!)
        }
        // The revenue list is a single fetch, so pull-to-refresh and load-more are both turned off
        // on it.
        mRV1.setRefreshEnabled(false)
        mRV1.setLoadMoreEnabled(false)

        mRV2.setOnRefreshListener(this)
        mRV2.setOnLoadMoreListener(this)
        mRV2.visibility = View.GONE

    }

    override fun initState() {
        super.initState()

        mTabLayout.let {

            it.addTab(it.newTab().setText("收益"))
            it.addTab(it.newTab().setText("支出"))
            // Tab 1 and then tab 0 are selected before the listener below is added, so neither
            // selection triggers a load, and the screen opens on the revenue tab.
            it.getTabAt(1)?.select()
            it.getTabAt(0)?.select()

            // Switching tabs swaps which list is visible and fetches that tab's data again with
            // showLoading false.
            it.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: XTabLayout.Tab?) {

                    if (tab?.position == 0) {
                        mRV2.visibility = View.GONE
                        mRV1.visibility = View.VISIBLE

                        presenter?.loadRevenueRecords(false)
                    } else {
                        mRV1.visibility = View.GONE
                        mRV2.visibility = View.VISIBLE

                        // State 2 resets the presenter to page 1 and makes the result replace the
                        // list, so each switch to expenditure starts from the first page.
                        loadState = 2
                        presenter?.loadExpenditureRecords(false)
                    }
                }

                override fun onTabUnselected(tab: XTabLayout.Tab?) {

                }

                override fun onTabReselected(tab: XTabLayout.Tab?) {

                }
            })

        }
    }


    // timeType is only set where it is declared, so this returns "0", which the presenter sends as
    // "0".
    override fun getTimeType(): String? {

        return timeType
    }

    override fun onLoadMore() {

        // loadState is set to 3 before the guard, so it reads 3 even when no request goes out.
        loadState = 3

        if (canLoadMore) {

            canLoadMore = false

            presenter?.loadExpenditureRecords(true)
        }
    }

    override fun showExpenditureRecords(
        info: ExpenditureRecordResponse.ExpenditureRecordInfo,
        isLastPage: Boolean
    ) {

        MultiStateUtils.showContent(mMSV)

        // When isLastPage is true, the last page has arrived, so load-more is turned off.
        if (isLastPage) {
            mRV2.setLoadMoreEnabled(false)
        } else {
            // More pages remain, so load-more is enabled again and the footer is hidden until the
            // next onLoadMore.
            mRV2.setLoadMoreEnabled(true)
            loadMoreFooter?.status = LoadMoreFooterView.Status.GONE
        }

        // States 1 and 2 replace the list, and state 3 appends to it. For example, if each page
        // returns 10 rows, a refresh shows 10 rows and one load-more grows the list to 20.
        if (loadState != 3) {

            expenditureAdapter!!.setNewData(info.revenueList)


            if (info.revenueList.isEmpty()) {
                MultiStateUtils.showEmpty(mMSV)
            }
        } else {
            expenditureAdapter!!.addData(info.revenueList)
        }
    }


    // Picks the indicator from loadState: the base class's loading in state 1, the refresh spinner
    // in state 2, and the footer's LOADING status in state 3.
    override fun showLoading() {

        when (loadState) {

            1 -> super.showLoading()

            2 -> mRV2?.setRefreshing(true)

            3 -> {

                loadMoreFooter?.status = LoadMoreFooterView.Status.LOADING
            }
        }
    }

    override val layoutId: Int get() = R.layout.income_activity_record_detail

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

    }

}
