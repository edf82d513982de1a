package com.elrazo.partner.view.home.activity.header.hdcx

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.home.hdcx.ActiveListResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.home.adapter.HdcxAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import kotlinx.android.synthetic.main.home_activity_hdcx.*

class HdcxActivity : BackBaseActivity<HdcxContract.View, HdcxPresenter>(),
    HdcxContract.View, OnRefreshListener,
    OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Initialize presenter
     */
    override fun createPresenter(): HdcxPresenter? = HdcxPresenter()

    // Applied to the footer in initData only when it is non-null.
    private var bottomText: String? = null
    override val layoutId: Int
        get() = R.layout.home_activity_hdcx
    private var adapter: HdcxAdapter? = null
    // False while a load-more request is in flight; hideLoading in state 3 sets it back.
    private var canLoadMore = true
    // True while a pull-to-refresh request is in flight, which blocks onLoadMore until hideLoading
    // in state 2 clears it.
    private var refreshing = false
    private var footerView: LoadMoreFooterView? = null

    private var loadState: Int = 0   //2 下拉刷新,3 上拉加载

    // The presenter reads this to decide whether to keep its page counter (state 3) or restart at
    // page 1.
    override fun getLoadState(): Int {
        return loadState
    }

    override fun initViews() {
        super.initViews()
        setupRecyclerView()
        // loadState is still 0 here, so the presenter starts at page 1 and showList replaces the
        // list.
        presenter?.requestData(true)
    }

    override fun initState() {
        super.initState()
        val title = intentExtras?.getString("HOME_TITLE")
        // A missing or blank title falls back to the default heading.
        if (title == null || title.isBlank())
            setActionBarTitle("活动列表")
        else
            setActionBarTitle(title)

    }

    override fun initData() {
        super.initData()
        // The footer is cast so the status and bottom text can be set; it must be a
        // LoadMoreFooterView.
        footerView = mRV.loadMoreFooterView as LoadMoreFooterView
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)
        bottomText?.let { footerView?.setBottomTxt(it) }
    }

    override fun showMessage(msg: String?) {
        showToast(msg)
    }

    private fun setupRecyclerView() {
        mRV.layoutManager = LinearLayoutManager(this)
        adapter = HdcxAdapter()
        mRV.iAdapter = adapter
        adapter!!.onItemClickListener = this
    }

    override fun showList(info: ActiveListResponse.ActivateListInfo, isLastPage: Boolean) {
        MultiStateUtils.showContent(mMSV)
        // isLastPage true means the last page arrived: load more is disabled and the end footer is shown.
        if (isLastPage) {
            mRV.setLoadMoreEnabled(false)
            footerView?.setStatus(LoadMoreFooterView.Status.THE_END)
        } else {
            mRV.setLoadMoreEnabled(true)
            footerView?.setStatus(LoadMoreFooterView.Status.GONE)
        }
        // Any state other than 3 replaces the list. State 3 appends: a second page of 10 after a
        // first page of 10 gives 20 rows.
        if (loadState != 3) {
            adapter!!.setNewData(info.resultList)
            if (info.resultList.isEmpty())
                MultiStateUtils.showEmpty(mMSV)
        } else
            adapter!!.addData(info.resultList)
    }


    override fun showEmpty() {
        // The adapter is cleared only when it holds items, then the empty view is shown.
        if (adapter?.itemCount ?: 0 > 0)
            adapter?.setNewData(null)
        MultiStateUtils.showEmpty(mMSV)
    }

    override fun onLoadMore() {
        // Allows one load-more request at a time, and none while a refresh is pending; hideLoading
        // in state 3 sets it back to true.
        if (canLoadMore && !refreshing) {
            loadState = 3
            canLoadMore = false
            presenter?.requestData(true)
        }
    }

    override fun onRefresh() {
        // A refresh is refused while a load-more is pending, and the spinner the gesture started
        // is stopped.
        if (!canLoadMore) {
            mRV?.setRefreshing(false)
            return
        }
        loadState = 2
        refreshing = true
        presenter?.requestData(true)
    }

    override fun showLoading() {
        // Only states 1, 2 and 3 have a branch; in any other state, such as the initial 0, this
        // method shows no indicator.
        when (loadState) {
            1 -> super.showLoading()
            2 -> mRV?.setRefreshing(true)
            3 -> footerView?.setStatus(LoadMoreFooterView.Status.LOADING)
        }
    }

    override fun hideLoading() {
        // Each branch undoes what showLoading did for the same state and releases the matching
        // guard flag.
        when (loadState) {
            1 -> super.hideLoading()
            2 -> {
                refreshing = false
                mRV?.setRefreshing(false)
            }
            3 -> {
                canLoadMore = true
                footerView?.setStatus(LoadMoreFooterView.Status.GONE)
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (adapter == null) throw NullPointerException()
        // The clicked position is reduced by 2 before the item lookup. The item is then passed as
        // a Serializable under Hdcx_KTHD to the screen that openKthd opens.
        val kthdDatum = adapter.getItem(position - 2) as ActiveListResponse.ActivateItemInfo
        navigationParams?.putSerializable("Hdcx_KTHD", kthdDatum)
        NavigationManager.openKthd(this, navigationParams)
    }


}
