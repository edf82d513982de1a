/*
 * Shows a paged list of earnings entries for the one revenue record passed in through the intent
 * extras. EarnDetailPresenter does the requests and pulls the revenue type and the current state
 * back from this activity. The state field (1 first load, 2 refresh, 3 load more) is set before
 * each request. It picks which loading indicator showLoading and hideLoading drive, and whether
 * showDetailList appends rows or replaces them. loadMoreAllowed makes sure only one load-more
 * request is in flight at a time.
 */
package com.elrazo.partner.view.mine.activity.earnDetail

import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.IRecyclerView
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.mine.OfficeEarnDetailResponse
import com.elrazo.partner.model.data.mine.RevenueRecordResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.view.mine.activity.record.earnDetail.EarnDetailContract
import com.elrazo.partner.view.mine.adapter.EarnDetailAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import kotlinx.android.synthetic.main.mine_activity_earn_detail.*

class EarnDetailActivity : BackBaseActivity<EarnDetailContract.View, EarnDetailPresenter>(), EarnDetailContract.View , OnRefreshListener, OnLoadMoreListener{

    private var loadMoreFooterView: LoadMoreFooterView? = null//加载更多脚布局
    private var bottomText: String? = null//底部文本
    private var adapter: EarnDetailAdapter? = null
    private var recordInfo: RevenueRecordResponse.RecordInfo? = null
    private var state: Int = 1  // state 1 : first load;2: refresh; 3: load more
    // Cleared when a load-more request starts and restored in hideLoading for state 3 or 2, so repeated
    // scroll triggers send only one page request at a time.
    private var loadMoreAllowed = true

    override val layoutId: Int get() {
        return R.layout.mine_activity_earn_detail
    }

    override fun initState() {
        super.initState()
        // Needs a RevenueRecordResponse.RecordInfo under "Revenue_RECORD_INFO". Its revenueName
        // becomes the title, and its revenueType is later read by the presenter through
        // getEarnType.
        recordInfo = intentExtras?.getSerializable("Revenue_RECORD_INFO") as RevenueRecordResponse.RecordInfo
        setActionBarTitle(recordInfo!!.revenueName)
    }

    override fun initViews() {
        super.initViews()
        initAdapter()
        // State is still 1 here, so this first page uses the full loading display from the base
        // class.
        presenter?.loadData(true)
    }

    override fun initData() {
        super.initData()
        // The footer is kept so showLoading, hideLoading and showDetailList can switch it between
        // LOADING, GONE and THE_END.
        loadMoreFooterView = findViewById<IRecyclerView>(R.id.mRV).loadMoreFooterView as LoadMoreFooterView?
        bottomText?.let { loadMoreFooterView?.setBottomTxt(it) }
        findViewById<IRecyclerView>(R.id.mRV).setOnRefreshListener(this)
        findViewById<IRecyclerView>(R.id.mRV).setOnLoadMoreListener(this)
    }

    private fun initAdapter() {
        adapter = EarnDetailAdapter()
        mRV.layoutManager = LinearLayoutManager(this)
        mRV.iAdapter = adapter
        adapter!!.setSourceName(recordInfo!!.revenueName)
    }

    override fun onLoadMore() {
        // State is set to 3 even when the request is skipped, so a refresh already in flight
        // finishes through the load-more branch of hideLoading.
        state = 3
        if (loadMoreAllowed) {
            loadMoreAllowed = false
            presenter?.loadData(true)
        }
    }

    override fun onRefresh() {
        // Any state other than 3 makes the presenter go back to page 1, so the reply replaces the
        // list instead of being appended to it.
        state = 2
        presenter?.loadData(true)
    }

    override fun createPresenter(): EarnDetailPresenter? {
        return EarnDetailPresenter()
    }

    override fun showMessage(msg: String?) {
        showToast(msg)
    }

    override fun getEarnType(): String? {
        return recordInfo!!.revenueType
    }

    override fun getState(): Int {
        return state
    }

    override fun showLoading() {
        when(state){
            1 -> {
                super.showLoading()
            }
            2 -> {
                mRV?.setRefreshing(true)
            }
            3 -> {
                loadMoreFooterView?.status = LoadMoreFooterView.Status.LOADING
            }
        }
    }

    override fun hideLoading() {
        when(state){
            1 -> super.hideLoading()
            2 -> {
                loadMoreAllowed = true
                mRV?.setRefreshing(false)
            }
            3 -> {
                loadMoreAllowed = true
                loadMoreFooterView?.status = LoadMoreFooterView.Status.GONE
            }
        }
    }

    // isLastPage comes from the presenter comparing totalPage with its page index. For example,
    // with totalPage 3 the third page arrives with isLastPage true, which turns off further
    // load-more triggers.
    override fun showDetailList(info: OfficeEarnDetailResponse.OfficeEarnDetailInfo, isLastPage: Boolean) {
        MultiStateUtils.showContent(mMSV)
        if (isLastPage){
            mRV.setLoadMoreEnabled(false)
            loadMoreFooterView?.status = LoadMoreFooterView.Status.THE_END
        }else{
            mRV.setLoadMoreEnabled(true)
            loadMoreFooterView?.status = LoadMoreFooterView.Status.GONE
        }

        if (state == 3){
            adapter!!.addData(info.resultList)
        }else{
            adapter!!.setNewData(info.resultList)
            // An empty first or refreshed page switches to the empty view, while an empty appended
            // page leaves the existing rows shown.
            if (info.resultList.isEmpty()){
                MultiStateUtils.showEmpty(mMSV)
            }
        }
    }

    override fun showEmpty() {
        // Old rows are cleared only when some exist, so a refresh that finds no data does not
        // leave stale entries behind the empty view.
        if ((adapter?.itemCount ?: 0) > 0) {
            adapter?.setNewData(null)
        }
        MultiStateUtils.showEmpty(mMSV)
    }

}
