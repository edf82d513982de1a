/*
 * Shows organisation messages in a paged list with pull-to-refresh and load-more. Each gesture
 * sets pageMode before asking the presenter to load. The presenter reads that mode to decide
 * whether to restart at page one. The same mode then picks which indicator showLoading and
 * hideLoading drive, and whether showMessages replaces or appends rows. canLoadMore blocks a
 * second load-more until hideLoading clears the block.
 */
package com.elrazo.partner.view.home.fragment.notice

import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.elrazo.partner.R
import com.elrazo.partner.base.BaseFragment
import com.elrazo.partner.model.data.home.PageCltOfficeMsgListResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.view.home.adapter.NoticeAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import kotlinx.android.synthetic.main.home_fragment_notice.*

/**
 * 通知：分页显示机构消息（NoticeActivity 第二个分页）
 */
class NoticeFragment : BaseFragment<NoticeContract.View, NoticePresenter>(), NoticeContract.View,
    OnRefreshListener, OnLoadMoreListener {

    private var adapter: NoticeAdapter? = null
    // 1 = first load, 2 = pull to refresh, 3 = load more
    private var pageMode = 1
    // Guards against overlapping load-more requests. onLoadMore clears it, and the end of a
    // refresh or load-more sets it again.
    private var canLoadMore = true
    private var footerView: LoadMoreFooterView? = null

    override fun getLayoutId(): Int = R.layout.home_fragment_notice

    override fun createPresenter(): NoticePresenter? = NoticePresenter()

    override fun initData() {
        super.initData()
        adapter = NoticeAdapter()
        mRV.layoutManager = LinearLayoutManager(activity)
        mRV.setIAdapter(adapter)
    }

    override fun initListeners() {
        super.initListeners()
        // Kept so that showMessages and the loading hooks can switch the footer between loading,
        // end and hidden.
        footerView = mRV.loadMoreFooterView as LoadMoreFooterView?
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)
        // The first load runs here in mode 1, so the full-page loader is used.
        presenter?.loadData(true)
    }

    override fun getPageMode(): Int = pageMode

    override fun showMessages(info: PageCltOfficeMsgListResponse.PageCltOfficeMsgListInfo, isEnd: Boolean) {
        MultiStateUtils.showContent(mMSV)
        // Load-more is turned off once the last page has arrived. For example, with totalPage 3 it
        // is turned off after the third page.
        mRV.setLoadMoreEnabled(!isEnd)
        footerView?.setStatus(if (isEnd) LoadMoreFooterView.Status.THE_END else LoadMoreFooterView.Status.GONE)
        // Modes 1 and 2 replace the list. An empty first page switches to the empty view instead
        // of leaving a blank list.
        if (pageMode != 3) {
            adapter!!.setNewData(info.cltOfficeMsgList)
            if (info.cltOfficeMsgList.isEmpty()) MultiStateUtils.showEmpty(mMSV)
        } else {
            adapter!!.addData(info.cltOfficeMsgList)
        }
    }

    override fun showEmpty() {
        // Old rows are cleared only when there are some, so an empty reply after a refresh leaves
        // no stale items behind.
        if ((adapter?.itemCount ?: 0) > 0) adapter?.setNewData(null)
        MultiStateUtils.showEmpty(mMSV)
    }

    override fun showError(msg: String?) {
        showErrorMessage(msg)
        // The pull-to-refresh spinner is stopped whatever mode the failure came from.
        mRV.setRefreshing(false)
    }

    override fun showLoading() {
        when (pageMode) {
            1 -> super.showLoading()
            2 -> mRV?.setRefreshing(true)
            3 -> footerView?.setStatus(LoadMoreFooterView.Status.LOADING)
        }
    }

    override fun hideLoading() {
        when (pageMode) {
            1 -> super.hideLoading()
            2 -> {
                // A finished refresh also re-arms load-more.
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
        // Mode 2 makes the presenter reset to page 1 and the reply replace the list.
        pageMode = 2
        presenter?.loadData(true)
    }

    override fun onLoadMore() {
        // The mode is set before the guard, so even a skipped call leaves pageMode at 3.
        pageMode = 3
        // One load-more request at a time; hideLoading in mode 2 or 3 re-arms it.
        if (canLoadMore) {
            canLoadMore = false
            presenter?.loadData(true)
        }
    }
}
