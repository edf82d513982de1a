/*
 * Base screen for a paged list of activity earnings, with settled and unsettled totals shown above
 * it. Subclasses supply the adapter, the title and the extras keys. SyxqPresenter reads the
 * activity code and date range back through the view, requests a page, and answers with showDetail
 * or showEmpty. loadType records which gesture started the request. It decides both the loading
 * indicator and whether a page replaces or extends the list.
 */
package com.elrazo.partner.view.home.activity.header.syxq

import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.home.hdcx.ActiveAllOfficeResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import kotlinx.android.synthetic.main.home_activity_syxq.*

/**
 * 活动收益详情列表；开通详情（KtxqActivity）与达标详情（DbxqActivity）只在适配器、标题和传入参数的键上不同
 */
abstract class SyxqActivity : BackBaseActivity<SyxqContract.View, SyxqPresenter>(), SyxqContract.View,
    OnRefreshListener, OnLoadMoreListener {

    private var adapter: BaseQuickAdapter<ActiveAllOfficeResponse.AllOfficeInfo, BaseViewHolder>? = null
    private var footerView: LoadMoreFooterView? = null
    // Starts at 1 and is set to 2 by onRefresh and to 3 by onLoadMore. Nothing sets it back to 1,
    // so only the first load uses the base loading indicator.
    private var loadType = 1
    private var canLoadMore = true

    abstract fun createAdapter(): BaseQuickAdapter<ActiveAllOfficeResponse.AllOfficeInfo, BaseViewHolder>

    abstract val screenTitle: String

    /** extras keys of the activity code and the searched "start-end" range */
    abstract val activeCodeKey: String
    abstract val activeTimeKey: String

    override val layoutId: Int
        get() = R.layout.home_activity_syxq

    override fun createPresenter(): SyxqPresenter? = SyxqPresenter()

    override fun initState() {
        super.initState()
        setActionBarTitle(screenTitle)
    }

    override fun initViews() {
        super.initViews()
        adapter = createAdapter()
        mRV.layoutManager = LinearLayoutManager(this)
        mRV.setIAdapter(adapter)
    }

    override fun initData() {
        super.initData()
        // The list's footer, cast to LoadMoreFooterView. Until this runs, the footer updates in
        // showLoading and showDetail are skipped by their null-safe calls.
        footerView = mRV.loadMoreFooterView as LoadMoreFooterView?
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)
        presenter?.loadDetail(true)
    }

    override fun getActiveCode(): String? = intentExtras?.getString(activeCodeKey)

    override fun getActiveTime(): String? = intentExtras?.getString(activeTimeKey)

    override fun getLoadType(): Int = loadType

    override fun showDetail(info: ActiveAllOfficeResponse.ActiveAllOfficeInfo, isLast: Boolean) {
        MultiStateUtils.showContent(mMSV)
        mSettleAmt.text = info.settleAmt
        mNoSettleAmt.text = info.noSettleAmt
        // On the last page, load-more is switched off and the footer shows the end. Otherwise
        // load-more stays on and the footer is hidden.
        mRV.setLoadMoreEnabled(!isLast)
        footerView?.setStatus(if (isLast) LoadMoreFooterView.Status.THE_END else LoadMoreFooterView.Status.GONE)
        // A first load or a refresh replaces the rows and shows the empty state when the page is
        // empty, while a load-more page is appended. Example with totalPage 2: a refresh shows
        // rows 1-10, then load-more appends rows 11-20 with isLast true, which disables load-more.
        if (loadType != 3) {
            adapter!!.setNewData(info.resultList)
            if (info.resultList.isEmpty()) MultiStateUtils.showEmpty(mMSV)
        } else {
            adapter!!.addData(info.resultList)
        }
    }

    override fun showEmpty() {
        // Clears rows already in the adapter so that no stale items remain behind the empty state.
        if ((adapter?.itemCount ?: 0) > 0) adapter?.setNewData(null)
        MultiStateUtils.showEmpty(mMSV)
    }

    override fun showError(msg: String?) {
        showToast(msg)
    }

    override fun showLoading() {
        when (loadType) {
            1 -> super.showLoading()
            2 -> mRV?.setRefreshing(true)
            3 -> footerView?.setStatus(LoadMoreFooterView.Status.LOADING)
        }
    }

    override fun hideLoading() {
        when (loadType) {
            1 -> super.hideLoading()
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

    override fun onRefresh() {
        loadType = 2
        presenter?.loadDetail(true)
    }

    override fun onLoadMore() {
        loadType = 3
        // One load-more request at a time; hideLoading in type 2 or 3 re-arms it.
        if (canLoadMore) {
            canLoadMore = false
            presenter?.loadDetail(true)
        }
    }
}
