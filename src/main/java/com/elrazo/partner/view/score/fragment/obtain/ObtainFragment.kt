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
    private var loadMorePending: Boolean = true
    override fun getLayoutId(): Int = R.layout.score_fragment_obtain

    override fun getLoadState(): Int = loadState

    fun loadData() {
        getPresenter()?.loadData()
    }

    override fun initView() {
        super.initView()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        mRV.layoutManager = LinearLayoutManager(activity)
        adapter = ObtainAdapter()
        mRV.iAdapter = adapter
    }

    override fun showError(msg: String?) {
        sendRefreshEvent(true)
        showToast(msg)
    }


    // Undoes only the indicator that onLoadStart showed for the current loadState.
    override fun onStateReset() {
        when (loadState) {
            1 ->
                super.onStateReset()
            2 ->
                mRV?.setRefreshing(false)
            3 -> {
                loadMorePending = true
                footerView?.status = LoadMoreFooterView.Status.GONE
            }
        }
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        footerView = mRV.loadMoreFooterView as LoadMoreFooterView?
        bottomText?.run {
            footerView?.setBottomTxt(this)
        }
        // Both paging gestures stay off until the first response; showOemInfo turns load more back
        // on while pages remain.
        mRV.setLoadMoreEnabled(false)
        mRV.setRefreshEnabled(false)
        getPresenter()?.loadData()
    }

    override fun onLoadStart() {
        when (loadState) {
            1 -> super.onLoadStart()
            2 -> mRV?.setRefreshing(true) //下拉刷新
            3 -> footerView?.status = LoadMoreFooterView.Status.LOADING
        }
    }

    override fun hideLoading() {
        sendRefreshEvent(true)
    }

    override fun showOemInfo(it: ScoActiveOemInfoListResponse.ScoActiveOemInfo, b: Boolean) {
        // Every outcome posts refreshFinish = true so that whoever listens can stop its refresh
        // indicator.
        sendRefreshEvent(true)

        MultiStateUtils.showContent(mMSV)

        // b marks the last page: no further load more, and the footer shows the end.
        if (b) {
            mRV.setLoadMoreEnabled(false)
            footerView?.status = LoadMoreFooterView.Status.THE_END
        } else {
            mRV.setLoadMoreEnabled(true)
            footerView?.status = LoadMoreFooterView.Status.GONE
        }

        // Any state but load more goes through F1 and may switch to the empty view; load more goes
        // through y and never shows empty.
        if(loadState != 3) {
            adapter!!.F1(it.scoActiveOemInfoRes)
            if(it.scoActiveOemInfoRes.isEmpty()){
                MultiStateUtils.showEmpty(mMSV)
            }
        }else{
            adapter!!.y(it.scoActiveOemInfoRes)
        }

    }

    override fun sendRefreshEvent(b: Boolean) {
        val event = ScoreRefreshFragmentEvent()
        event.code = 1000018
        event.refreshFinish = b
        postEvent(event)
    }

    override fun showEmptyView() {
        // F1(null) is called only when the adapter holds items; the empty view is shown either
        // way.
        if((adapter?.itemCount?:0) > 0){
            adapter?.F1(null)
        }
        MultiStateUtils.showEmpty(mMSV)

        sendRefreshEvent(true)
    }
}
