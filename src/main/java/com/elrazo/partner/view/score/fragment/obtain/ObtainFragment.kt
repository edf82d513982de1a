/*
 * Shows a paged list of ScoActiveOemInfo items in a refreshable RecyclerView, and uses loadState
 * to decide how each load starts, ends and fills the adapter. lazyLoad reads the footer, turns off
 * refresh and load more, then loadData sets state 1 and asks the presenter. The presenter reads
 * getLoadState to pick the page, then calls back showOemInfo, showEmptyView or showError.
 * Scrolling to the end sets state 3 and asks for the next page. Each result path calls
 * setRefreshFinish(true), which posts a ScoreRefreshFragmentEvent.
 */
package com.elrazo.partner.view.score.fragment.obtain

import androidx.recyclerview.widget.LinearLayoutManager
import com.elrazo.partner.R
import com.elrazo.partner.base.LazyLoadFragment
import com.elrazo.partner.model.data.score.ScoActiveOemInfoListResponse
import com.elrazo.partner.model.event.ScoreRefreshFragmentEvent
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.view.score.adapter.ObtainAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import kotlinx.android.synthetic.main.score_fragment_obtain.*

class ObtainFragment : LazyLoadFragment<ObtainContract.View, ObtainPresenter>(), ObtainContract.View {
    override fun createPresenter(): ObtainPresenter? = ObtainPresenter()

    private var adapter: ObtainAdapter? = null
    private var footerView: LoadMoreFooterView? = null
    private var bottomText: String? = null
    // 1: first load, 2: pull to refresh, 3: load more
    private var loadState: Int = 1
    // Stops a second load-more request while one is still running; the listener clears it and
    // onLoadComplete sets it back in state 3.
    private var loadMorePending: Boolean = true
    override fun getLayoutId(): Int = R.layout.score_fragment_obtain

    override fun getLoadState(): Int = loadState

    // Setting state 1 makes the presenter restart at page 1 and makes showOemInfo replace the list
    // rather than append to it.
    fun loadData() {
        loadState = 1
        presenter?.loadData()
    }

    override fun initViews() {
        super.initViews()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        mRV.layoutManager = LinearLayoutManager(activity)
        adapter = ObtainAdapter()
        mRV.iAdapter = adapter
        // The listener can fire only while load more is enabled, and showOemInfo enables it only
        // when more pages remain.
        mRV.setOnLoadMoreListener {
            if (loadMorePending) {
                loadMorePending = false
                loadState = 3
                presenter?.loadData()
            }
        }
    }

    override fun showError(msg: String?) {
        setRefreshFinish(true)
        showToast(msg)
    }


    override fun onLoadComplete() {
        when (loadState) {
            1 ->
                super.onLoadComplete()
            2 ->
                mRV?.setRefreshing(false)
            3 -> {
                loadMorePending = true
                footerView?.status = LoadMoreFooterView.Status.GONE
            }
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // footerView stays null until lazyLoad runs, so the footer status calls before that are
        // skipped by the safe calls.
        footerView = mRV.loadMoreFooterView as LoadMoreFooterView?
        bottomText?.run {
            footerView?.setBottomTxt(this)
        }
        // Both stay off until the first page arrives; refresh is never turned on again here.
        mRV.setLoadMoreEnabled(false)
        mRV.setRefreshEnabled(false)
        loadData()
    }

    override fun onLoadStart() {
        when (loadState) {
            1 -> super.onLoadStart()
            2 -> mRV?.setRefreshing(true) //下拉刷新
            3 -> footerView?.status = LoadMoreFooterView.Status.LOADING
        }
    }

    override fun hideLoading() {
        super.hideLoading()
        setRefreshFinish(true)
    }

    override fun showOemInfo(info: ScoActiveOemInfoListResponse.ScoActiveOemInfo, isLastPage: Boolean) {
        setRefreshFinish(true)

        MultiStateUtils.showContent(mMSV)

        // isLastPage marks the last page: no further load more, and the footer shows the end.
        if (isLastPage) {
            mRV.setLoadMoreEnabled(false)
            footerView?.status = LoadMoreFooterView.Status.THE_END
        } else {
            mRV.setLoadMoreEnabled(true)
            footerView?.status = LoadMoreFooterView.Status.GONE
        }

        // Any state but load more goes through setNewData and may switch to the empty view; load more
        // goes through addData and never shows empty.
        if(loadState != 3) {
            // setNewData replaces the whole list, so a reload drops the items that were shown
            // before.
            adapter!!.setNewData(info.scoActiveOemInfoRes)
            if(info.scoActiveOemInfoRes.isEmpty()){
                MultiStateUtils.showEmpty(mMSV)
            }
        }else{
            adapter!!.addData(info.scoActiveOemInfoRes)
        }

    }

    // Posts the finish flag under code 1000018 for whatever receives posted events.
    override fun setRefreshFinish(isFinish: Boolean) {
        val event = ScoreRefreshFragmentEvent()
        event.code = 1000018
        event.isRefreshFinish = isFinish
        postEvent(event)
    }

    override fun showEmptyView() {
        // setNewData(null) is called only when the adapter holds items; the empty view is shown either
        // way.
        if((adapter?.itemCount?:0) > 0){
            adapter?.setNewData(null)
        }
        MultiStateUtils.showEmpty(mMSV)

        setRefreshFinish(true)
    }
}
