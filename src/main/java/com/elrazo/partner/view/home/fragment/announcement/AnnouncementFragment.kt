/*
 * Shows a paged list of notices in an IRecyclerView inside a multi-state view and drives
 * AnnouncementPresenter through three load modes. pageMode records which gesture started a
 * request. The presenter reads it to pick the page, and showLoading, hideLoading and showNotices
 * read it to choose the indicator and to decide whether rows are replaced or appended. canLoadMore
 * blocks further load-more requests until hideLoading runs. Tapping a row opens the notice detail.
 */
package com.elrazo.partner.view.home.fragment.announcement

import androidx.recyclerview.widget.LinearLayoutManager

import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.BaseFragment
import com.elrazo.partner.model.data.home.QueryCltNoticeMagListResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.home.adapter.AnnouncementAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import kotlinx.android.synthetic.main.fragment_announcement.*

class AnnouncementFragment : BaseFragment<AnnouncementContract.View, AnnouncementPresenter>(), AnnouncementContract.View, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * 数据适配器
     */
    private var adapter: AnnouncementAdapter? = null
    /**
     * RV是否可加载更多
     */
    private var canLoadMore: Boolean = true
    /**
     * 加载模式（1=默认加载， 2=下拉刷新， 3=上拉加载更多）
     */
    private var pageMode = 1
    /**
     * RV上拉加载更多效果视图
     */
    private var footerView: LoadMoreFooterView? = null
    /**
     * 底部加载提示语
     */
    private var bottomText: String? = null

    override fun getLayoutId(): Int = R.layout.fragment_announcement

    override fun initListeners() {
        super.initListeners()
        mRV.apply {
            // The footer is taken from the IRecyclerView and kept so the load-more status can be
            // changed later; a saved bottomText is applied to it here.
            footerView = loadMoreFooterView as LoadMoreFooterView?
            bottomText?.run { footerView?.setBottomTxt(this) }
            setOnRefreshListener(this@AnnouncementFragment)
            setOnLoadMoreListener(this@AnnouncementFragment)
        }

        // The first request runs with pageMode 1, so the base class's loading indicator is used.
        presenter?.loadData(true)
    }

    override fun showError(msg: String?) {
        showErrorMessage(msg)
        // Stops a pull-to-refresh spinner in case the error ends a refresh.
        mRV.setRefreshing(false)
    }

    override fun initData() {
        super.initData()
        initRecyclerView()
    }

    /**
     * 初始化列表
     *
     */
    private fun initRecyclerView() {
        adapter = AnnouncementAdapter()
        mRV.apply {
            layoutManager = LinearLayoutManager(activity)
            setIAdapter(this@AnnouncementFragment.adapter)
        }
        adapter?.onItemClickListener = this
    }

    /**
     * 创建P层对象
     *
     */
    override fun createPresenter(): AnnouncementPresenter? = AnnouncementPresenter()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onLoadMore() {
        // Set even when a load is already running, because showLoading and hideLoading pick
        // their indicator from this value.
        pageMode = 3
        if (canLoadMore) {
            // Cleared before the request so repeated scroll callbacks send no second request while
            // a page loads; hideLoading sets it back in mode 2 or 3.
            canLoadMore = false
            presenter?.loadData(true)
        }
    }

    override fun showEmpty() {
        // Clears rows left from an earlier load so they don't show behind the empty state.
        if ((adapter?.itemCount ?: 0) > 0) adapter?.setNewData(null)
        MultiStateUtils.showEmpty(mMSV)
    }

    override fun getPageMode(): Int = pageMode

    override fun showNotices(info: QueryCltNoticeMagListResponse.QueryCltNoticeMagListInfo, isEnd: Boolean) {
        MultiStateUtils.showContent(mMSV)
        // isEnd is true when the presenter finds no further page; load-more is then turned off and
        // the footer shows the end marker.
        if (isEnd) {
            mRV.setLoadMoreEnabled(false)
            footerView?.status = LoadMoreFooterView.Status.THE_END
        } else {
            mRV.setLoadMoreEnabled(true)
            footerView?.status = LoadMoreFooterView.Status.GONE
        }

        // Modes 1 and 2 replace the list with the first page; mode 3 appends, e.g. 10 rows shown
        // plus 10 loaded gives 20.
        if (pageMode != 3) {
            adapter!!.setNewData(info.cltNoticeMagLists)
            if (info.cltNoticeMagLists.isEmpty()) MultiStateUtils.showEmpty(mMSV)
        } else {
            adapter!!.addData(info.cltNoticeMagLists)
        }
    }

    override fun hideLoading() {
        // Mode 1 defers to the base class; modes 2 and 3 re-enable load-more and stop their own
        // indicator.
        when (pageMode) {
            1 -> super.hideLoading()
            2 -> {
                canLoadMore = true
                mRV?.setRefreshing(false)
            }
            3 -> {
                canLoadMore = true
                footerView?.status = LoadMoreFooterView.Status.GONE
            }
        }
    }

    override fun showLoading() {
        when (pageMode) {
            1 -> super.showLoading()
            2 -> mRV?.setRefreshing(true)
            3 -> footerView?.status = LoadMoreFooterView.Status.LOADING
        }
    }

    override fun onRefresh() {
        // Mode 2 makes the presenter restart at page 1 and makes showNotices replace the list.
        pageMode = 2
        presenter?.loadData(true)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: android.view.View?, position: Int) {
        // The click position runs two ahead of the data index, so position 2 maps to the first
        // notice.
        val noticeInfo = adapter?.getItem(position - 2) as QueryCltNoticeMagListResponse.NoticeMagListItemInfo
        // The notice travels to the detail screen under the key "NOTICE_ITEM_INFO".
        extraBundle?.putSerializable("NOTICE_ITEM_INFO", noticeInfo)
        NavigationManager.openNoticeDetail(activity, extraBundle)
    }


}
