/*
 * Shows a paged, filterable merchant list and feeds its filters to DirectlyPresenter. Every
 * trigger sets loadState before calling loadData: the initial load, the swipe refresh and a filter
 * event use 1, the list's own refresh callback uses 2, and load more uses 3. The presenter reads
 * loadState and the filter getters to build the request, and showLoading, hideLoading and
 * showMerchants read it again to pick the progress indicator and to either replace or append rows.
 */
package com.elrazo.partner.view.home.fragment.header.merchantList.directly

import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.LazyLoadFragment
import com.elrazo.partner.model.data.home.MerchantResponse
import com.elrazo.partner.model.event.MerchantListRefreshEvent
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.home.activity.header.merchantList.MerchantListActivity
import com.elrazo.partner.view.home.adapter.DirectlyAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import kotlinx.android.synthetic.main.home_fragment_directly_merchant.*

class DirectlyFragment : LazyLoadFragment<DirectlyContract.View, DirectlyPresenter>(), DirectlyContract.View,
        OnRefreshListener,
        OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    private var loadMoreFooter: LoadMoreFooterView? = null // 加载更多的footer
    private var bottomText: String? = null// 下拉加载更多底部文字

    private var adapter: DirectlyAdapter? = null// 列表 Adapter

    // Must be set before each loadData: the presenter restarts at page 1 unless it is 3, and the
    // callbacks below branch on it.
    private var loadState = 1// 初始化加载数据  1 首次加载 2 刷新 3 加载更多
    private var firstLoad = true // 是否第一次进行加载更多 防止连续进行加载更多

    // Never reassigned in this class, so every request sends developType "1".
    private var developType = "1"// 发展类型
    private var merchantName: String? = ""//商户名称
    private var phone: String? = ""// 手机号
    private var terminalNum: String? = ""//终端号
    private var startTime: String? = ""// 创建开始时间
    private var endTime: String? = ""// 创建结束时间

    override fun getLayoutId(): Int {
        return R.layout.home_fragment_directly_merchant
    }

    override fun createPresenter(): DirectlyPresenter {
        return DirectlyPresenter()
    }

    override fun initViews() {
        super.initViews()
        // The list starts in the empty state, with the spinner turned on in initData, until the
        // first reply arrives.
        MultiStateUtils.showEmpty(mMSV)
        initRecyclerView()
    }

    private fun initRecyclerView() {
        mRV.layoutManager = LinearLayoutManager(activity)
        adapter = DirectlyAdapter()
        mRV.iAdapter = adapter
        adapter!!.onItemChildClickListener = this
    }

    override fun initData() {
        super.initData()
        // Nullable cast: if the footer view is absent, every later footer update becomes a no-op.
        loadMoreFooter = mRV.loadMoreFooterView as LoadMoreFooterView?
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)

        bottomText?.let {
            loadMoreFooter?.bottomTxt = it
        }
        mRV.setRefreshEnabled(false)//是否开启下拉刷新 关闭
        mSRL.setColorSchemeResources(R.color.common_tv_color_yellow)
        mSRL.setProgressViewEndTarget(false, 150)
        // The spinner stays on until showMerchants, showError, onEmptyData or showEmpty turns it off.
        mSRL.isRefreshing = true
        // Swiping clears every filter set by onMerchantListRefresh and goes back to state 1, so
        // the presenter requests page 1 with no filters.
        mSRL.setOnRefreshListener { // 下拉刷新 再次刷新
            merchantName = ""
            phone = ""
            terminalNum = ""
            startTime = ""
            endTime = ""
            loadState = 1
            presenter?.loadData(true)
        }
        presenter?.loadData(true)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: android.view.View?, position: Int) {
        val info = adapter!!.getItem(position - 2) as MerchantResponse.MerchantItemInfo
        when (view!!.id) {
            R.id.mReportTV -> {
                // If extraBundle is null nothing is attached, but navigation still runs.
                extraBundle?.putSerializable("fragment_directly", info)
                NavigationManager.openBasiceBusinessSecond(activity, extraBundle)
            }
        }

    }

    /*****************************数据成功的回调****************************************/

    override fun getDevelopType(): String? {
        // These getters are read by the presenter on every loadData, so a filter change takes
        // effect only on the next request.
        return developType
    }

    override fun getMerchantName(): String? {
        return merchantName
    }

    override fun getPhone(): String? {
        return phone

    }

    override fun getProductSn(): String? {
        return terminalNum
    }

    override fun getStartTime(): String? {
        return startTime
    }

    override fun getEndTime(): String? {
        return endTime
    }

    override fun getLoadState(): Int {
        return loadState
    }

    // noMore decides the footer: with totalPage 3, pages 1 and 2 arrive with false and keep load
    // more on, while page 3 arrives with true, turns it off and shows THE_END.
    override fun showMerchants(info: MerchantResponse.MerchantInfo, noMore: Boolean) {
        mSRL.isRefreshing = false
        MultiStateUtils.showContent(mMSV)

        if (noMore) {
            mRV.setLoadMoreEnabled(false)
            loadMoreFooter?.status = LoadMoreFooterView.Status.THE_END
        } else {
            mRV.setLoadMoreEnabled(true)
            loadMoreFooter?.status = LoadMoreFooterView.Status.GONE
        }
        when (loadState) {
            1, 2 -> {
                // States 1 and 2 replace all rows; an empty page then switches back to the empty
                // view even though showContent ran above.
                adapter!!.setNewData(info.resultList)
                if (info.resultList.isEmpty()) MultiStateUtils.showEmpty(mMSV)
            }
            // State 3 appends the next page after the rows already shown.
            3 -> adapter!!.addData(info.resultList)
        }
    }

    override fun onEmptyData() {
        mSRL.isRefreshing = false
    }

    override fun showError(msg: String?) {
        mSRL.isRefreshing = false
        showToast(msg)
    }

    override fun showEmpty() {
        mSRL.isRefreshing = false
        // Rows are cleared only when there are any, so none stay behind the empty view.
        if ((adapter?.itemCount ?: 0) > 0) adapter?.setNewData(null)
        MultiStateUtils.showEmpty(mMSV)
    }

    /****************************进行加载数据操作相关*************************************/


    /**
     * 刷新数据 IRecyclerView 的下拉刷新回调
     */
    override fun onRefresh() {
        // Unlike the swipe refresh, this keeps the current filters; the presenter still restarts
        // at page 1 because the state is not 3.
        loadState = 2
        presenter?.loadData(true)
    }

    /**
     * 加载更多 第三方下拉刷新 底部的 上拉加载的监听 有可能造成多次回调
     */
    override fun onLoadMore() {
        // loadState becomes 3 even when the request is skipped. firstLoad stays false until
        // hideLoading in state 1 or 3 sets it back, so repeated callbacks send only one request.
        loadState = 3
        if (firstLoad) {
            firstLoad = false
            presenter?.loadData(true)
        }
    }


    /***********************************加载数据相关*****************************************/

    override fun showLoading() {
        // Picks the indicator for the current load: the base loading view, the list's refresh
        // header or the footer.
        when (loadState) {//自己的第一次初始化 加载中

            1 -> super.showLoading()

            2 ->// 底部的下拉刷新
                mRV?.setRefreshing(true)
            3 ->// 底部的上拉加载
                loadMoreFooter?.status = LoadMoreFooterView.Status.LOADING
        }
    }

    // Reads loadState when the request ends, not when it began, so if another trigger changed the
    // state while a request was running, the branch follows the new value.
    override fun hideLoading() {
        when (loadState) {//自己的第一次加载的隐藏

            1 -> {
                firstLoad = true
                super.hideLoading()
            }

            2 ->// 底部的下拉刷新
                mRV?.setRefreshing(false)
            3 -> { // 底部的上拉加载
                firstLoad = true
                loadMoreFooter?.status = LoadMoreFooterView.Status.GONE

            }
        }
    }

    // Takes all five filters from the event, null fields included, and reloads from page 1 as a
    // first load.
    fun onMerchantListRefresh(merchantListRefreshEvent: MerchantListRefreshEvent) {
        merchantName = merchantListRefreshEvent.merchantName
        phone = merchantListRefreshEvent.phone
        terminalNum = merchantListRefreshEvent.terminalNum
        startTime = merchantListRefreshEvent.startTime
        endTime = merchantListRefreshEvent.endTime
        loadState = 1
        presenter?.loadData(true)
    }

    /**
     * 将文字交给所在的 MerchantListActivity 显示
     */
    private fun showActivityMessage(text: String?) {
        (activity as MerchantListActivity).setRightText(text)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
