/*
 * Shows a paged red envelope list with pull-to-refresh and load-more, and opens a detail screen
 * when an item is tapped. Each gesture records a load mode and calls the presenter. The presenter
 * reads that mode back through getLoadMode and answers through showRedEnvelopes, showEmpty or
 * showError. dataList follows the adapter's rows so that a click can look up the tapped uid.
 */
package com.elrazo.partner.view.voucher.fragment.voucher2

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.BaseFragment
import com.elrazo.partner.model.data.voucher.RedEnvelopesResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.voucher.adapter.RedEnvelopes2Adapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import kotlinx.android.synthetic.main.fragment_red_envelopes_list.*

class RedEnvelopes2Fragment : BaseFragment<RedEnvelopes2Contract.View, RedEnvelopes2Presenter>(),
        RedEnvelopes2Contract.View, BaseQuickAdapter.OnItemClickListener, OnLoadMoreListener, OnRefreshListener ,BaseQuickAdapter.OnItemChildClickListener{
    // Created in initRecyclerView. showRedEnvelopes uses it with !!, so a result needs that setup
    // to have run first.
    private var adapter: RedEnvelopes2Adapter? = null
    private var footerView: LoadMoreFooterView? = null
    // Applied to the footer in initListeners only when it is non-null.
    private var bottomText: String? = null
    // Replaced on refresh, appended on load-more, and indexed by onItemClick.
    var dataList: ArrayList<RedEnvelopesResponse.RedEnvelopesResponseMessage>? = null
    // Set by onResume just before it refreshes. setUserVisibleHint refreshes only once this is
    // true.
    var hasLoaded = false
    // 2 means refresh and 3 means load-more. The presenter restarts at page 1 for any mode but 3,
    // and showRedEnvelopes appends only in mode 3.
    private var loadMode = 1  //初始化加载状态为正常
    override fun getLayoutId(): Int = R.layout.fragment_red_envelopes_list


    ///////////////////////////////////////////////////////////////////////////
    // 初始化方法
    ///////////////////////////////////////////////////////////////////////////

    override fun initData() {
        super.initData()
        initRecyclerView()
    }

    /**
     * 初始化recyclerview
     */
    private fun initRecyclerView(){
        mRV.layoutManager = LinearLayoutManager(context)
        adapter = RedEnvelopes2Adapter()
        mRV.iAdapter = adapter
        dataList = ArrayList()
        adapter?.onItemClickListener = this
        adapter?.onItemChildClickListener = this
    }

    override fun onResume() {
        super.onResume()
        var isViewCreated = false
        hasLoaded = false
        if (!isViewCreated) {
            hasLoaded = true
            // Every resume reloads from page one, since onRefresh sets mode 2.
            onRefresh()
        }
    }

  override    fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            if (hasLoaded) {
                onRefresh()
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        footerView = mRV.loadMoreFooterView as LoadMoreFooterView
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)
        bottomText?.let { footerView?.setBottomTxt(it) }
    }

    // 下拉刷新，加载模式 2
    override fun onRefresh() {
        loadMode = 2
        presenter?.loadList()
    }

    // 上拉加载更多，加载模式 3
    override fun onLoadMore() {
        loadMode = 3
        presenter?.loadList()
    }

    /**
     * 展示列表信息
     */
    override fun showRedEnvelopes(info: RedEnvelopesResponse.RedEnvelopesInfo,isLastPage:Boolean) {
        MultiStateUtils.showContent(mMSV)
        // isLastPage is true when the response's totalPage equals the page the presenter just
        // requested.
        if(isLastPage){
            mRV.setLoadMoreEnabled(false)
            footerView?.setStatus(LoadMoreFooterView.Status.THE_END)
        }else{
            mRV.setLoadMoreEnabled(true)
            footerView?.setStatus(LoadMoreFooterView.Status.GONE)
        }
        mRV.setRefreshing(false)
        // Mode 3 appends the page. Any other mode replaces the rows, so a refresh after three
        // loaded pages leaves only page one's rows.
        if (loadMode == 3) {
            val filter = info.resultList
            adapter!!.addData(filter)
            dataList?.addAll(filter)
        }else{
            adapter!!.setNewData(info.resultList)
            dataList?.clear()
            dataList?.addAll(info.resultList)
            // An empty result replaces the content state shown above with the empty state.
            if (info.resultList.isEmpty()) {
                MultiStateUtils.showEmpty(mMSV)
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // position runs two ahead of dataList, so position 2 reads dataList[0]. With a null
        // extraBundle the uid is not stored, but the detail screen still opens.
        extraBundle?.putString("UID",dataList?.get(position-2)?.uid)
        NavigationManager.openRedEnvelopesDetail(activity,extraBundle)
    }

    override fun createPresenter(): RedEnvelopes2Presenter? = RedEnvelopes2Presenter()

    /**
     * 无数据状态
     */
    override fun showEmpty() {
        if((adapter?.itemCount ?: 0)>0){
            adapter?.setNewData(null)
        }
         MultiStateUtils.showEmpty(mMSV)
        mRV.setRefreshing(false)
    }

    /**
     *异常状态
     */
    override fun showError(info: RedEnvelopesResponse.RedEnvelopesInfo) {
        mRV.setRefreshing(false)
      // Existing rows stay in place and only the response message is shown.
      showErrorMessage(info.msg)
    }



    override fun getLoadMode(): Int  = loadMode


}
