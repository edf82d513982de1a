/*
 * Lists classroom items in a paged list with first load, pull to refresh and load more, and opens
 * a detail screen for a tapped item. loadType records which of the three started the current
 * request. The presenter reads it through getLoadType to choose the page, and showLoading,
 * hideLoading and showData read it to pick the full-screen loader, the refresh indicator or the
 * footer, and to replace or append rows. loadMorePending stops a second load-more from starting
 * until hideLoading reports that the previous request has finished.
 */
package com.elrazo.partner.view.college.activity.classroom

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.college.ClassRoomInfoResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.college.adapter.ClassRoomAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import kotlinx.android.synthetic.main.college_activity_class_room.*

class ClassRoomActivity : BackBaseActivity<ClassRoomContract.View, ClassRoomPresenter>(), ClassRoomContract.View,
    OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    private var adapter: ClassRoomAdapter? = null
    // 1: first load, 2: pull to refresh, 3: load more
    private var loadType = 1
    private var footerView: LoadMoreFooterView? = null
    private var footerText: String? = null
    // Blocks overlapping load-more requests. Cleared when one starts, and set again in hideLoading
    // for load type 2 or 3.
    private var loadMorePending = true

    override fun getLoadType(): Int = loadType

    override val layoutId: Int get() = R.layout.college_activity_class_room

    private fun initRecyclerView() {
        mRV.layoutManager = LinearLayoutManager(this)
        adapter = ClassRoomAdapter()
        mRV.iAdapter = adapter
        adapter?.onItemClickListener = this
    }

    override fun initViews() {
        super.initViews()
        setActionBarTitle("学院课堂")
        initRecyclerView()
    }

    override fun initData() {
        super.initData()

        // The footer is looked up here so that showLoading, hideLoading and showData can change
        // its status; the nullable cast lets those calls be skipped when the list has no footer.
        footerView = mRV.loadMoreFooterView as LoadMoreFooterView?
        footerText?.also {
            footerView?.setBottomTxt(it)
        }

        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)
        // This first request runs with loadType still 1, so the full-screen loader is used and the
        // presenter starts at page 1.
        presenter?.loadData(true)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Click positions are two ahead of the adapter data, so a tap at position 2 opens item 0.
        val info = adapter?.getItem(position - 2) as ClassRoomInfoResponse.ClassRoomItemInfo
        navigationParams?.putSerializable("COLLEGE_CLASS_ROOM_DETAIL_INFO", info)
        NavigationManager.openClassRoomDetail(this, navigationParams)
    }

    override fun onLoadMore() {
        // loadType is set even when the request below is skipped, so later showLoading,
        // hideLoading and showData calls treat the running request as a load-more.
        loadType = 3
        if (loadMorePending) {
            loadMorePending = false
            presenter?.loadData(true)
        }
    }

    override fun onRefresh() {
        loadType = 2
        // Refresh is not gated by loadMorePending; with loadType 2, the presenter restarts from
        // page 1.
        presenter?.loadData(true)
    }

    override fun showEmpty() {
        // Any existing rows are cleared first, so old rows do not stay under the empty state.
        if ((adapter?.itemCount ?: 0) > 0) {
            adapter?.setNewData(null)
        }
        MultiStateUtils.showEmpty(mMSV)
    }

    override fun hideLoading() {
        when (loadType) {
            // Only a first load uses the base class's loader; types 2 and 3 instead allow the next
            // load-more and stop their own indicator.
            1 -> super.hideLoading()
            2 -> {
                loadMorePending = true
                mRV?.setRefreshing(false)
            }
            3 -> {
                loadMorePending = true
                footerView?.status = LoadMoreFooterView.Status.GONE
            }
            else -> {}
        }
    }

    override fun showLoading() {
        when (loadType) {
            1 -> super.showLoading()
            2 -> mRV?.setRefreshing(true)
            3 -> footerView?.status = LoadMoreFooterView.Status.LOADING
            else -> {}
        }
    }

    override fun showError(msg: String?) {
        showToast(msg)
    }

    override fun createPresenter(): ClassRoomPresenter? = ClassRoomPresenter()

    override fun showData(info: ClassRoomInfoResponse.ClassRoomInfo, isLastPage: Boolean) {
        MultiStateUtils.showContent(mMSV)
        // isLastPage is true on the last page, so further load-more is disabled and the end footer is
        // shown.
        if (isLastPage) {
            mRV.setLoadMoreEnabled(false)
            footerView?.status = LoadMoreFooterView.Status.THE_END
        } else {
            mRV.setLoadMoreEnabled(true)
            footerView?.status = LoadMoreFooterView.Status.GONE
        }

        // Load more appends the new page. First load and refresh replace all rows, and an empty
        // result then switches to the empty state even though showContent was just called.
        when (loadType) {
            3 -> {
                adapter!!.addData(info.resultList)
            }

            else -> {
                adapter!!.setNewData(info.resultList)
                if (info.resultList.isEmpty()) {
                    MultiStateUtils.showEmpty(mMSV)
                }
            }
        }
    }
}
