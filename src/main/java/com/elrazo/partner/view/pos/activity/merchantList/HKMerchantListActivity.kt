/*
 * Loads and shows a paged list of merchants, which the user can filter, refresh and extend by
 * scrolling. The activity holds the current filter values and a pageState code.
 * MerchantListPresenter reads both through the view getters each time loadMerchants runs, then
 * calls back showMerchants, showEmpty or showError. pageState is set before each load: 1 for the
 * first load, a filter change or a swipe refresh; 2 for a pull-down on the list; 3 for load-more.
 * It decides which loading indicator is shown and whether results replace or extend the list. New
 * filters arrive as an event-bus event with code 1000017.
 */
package com.elrazo.partner.view.pos.activity.merchantList

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.home.MerchantResponse
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.MerchantListRefreshEvent
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.pos.adapter.HKDirectlyAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import kotlinx.android.synthetic.main.activity_merchant_list_pos.*

class HKMerchantListActivity : BackBaseActivity<MerchantListContract.View, MerchantListPresenter>(), MerchantListContract.View, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    // Created in initRecyclerView, which runs from initViews. Later methods dereference it with
    // !!, so they rely on initViews having run first.
    private var adapter: HKDirectlyAdapter? = null
    /**
     * 页面状态
     */
    private var pageState = 1
    /**
     * 标志是否可以加载商户列表
     */
    private var canLoadMore = true
    // developType stays "1" and is sent with every request. The other five filters start empty,
    // are overwritten by a filter event and are cleared again by a swipe refresh.
    private var developType: String? = "1"
    private var merchantName: String? = ""
    private var phone: String? = ""
    private var terminalNum: String? = ""
    private var startTime: String? = ""
    private var endTime: String? = ""
    // Returning true is what lets onEventReceived receive the filter results.
    override fun useEventBus(): Boolean {
        return true
    }

    private fun initRecyclerView() {
        mRV.layoutManager = LinearLayoutManager(this)
        adapter = HKDirectlyAdapter()
        mRV.iAdapter = adapter
        // Clicks on row child views (mReportTV, terminalMore) are routed to onItemChildClick.
        adapter!!.onItemChildClickListener = this
    }

    /**
     * 底部加载更多文字
     */
    private var bottomTxt: String? = null
    /**
     *  IRecyclerView 底部加载更多 View
     */
    private var loadMoreFooter: LoadMoreFooterView? = null
    override fun getDevelopType(): String? {
        return developType
    }

    override fun getDevelopDateEnd(): String? {
        return endTime
    }

    override fun getDevelopDateBeg(): String? {
        return startTime
    }

    // State 1 uses the base activity's loading indicator, state 2 the list's pull-down header and
    // state 3 the load-more footer.
    override fun showLoading() {
        when (pageState) {
            1 -> super.showLoading()
            2 -> mRV?.setRefreshing(true)
            3 -> loadMoreFooter?.setStatus(LoadMoreFooterView.Status.LOADING)
        }
    }

    override fun getMerName(): String? {
        return merchantName
    }

    override fun getMobile(): String? {
        return phone
    }

    override fun getProductSn(): String? {
        return terminalNum
    }

    override fun getPageState(): Int {
        return pageState
    }

    // For states 2 and 3 this also reopens the canLoadMore gate that onLoadMore closes. State 1
    // leaves the gate as it is.
    override fun hideLoading() {
        when (pageState) {
            1 -> super.hideLoading()
            2 -> {
                canLoadMore = true
                mRV?.setRefreshing(false)
            }
            3 -> {
                canLoadMore = true
                loadMoreFooter?.setStatus(LoadMoreFooterView.Status.GONE)
            }
        }
    }

    override fun onEventReceived(event: BaseEvent) {
        when (event.code) {//1000017表示搜索过滤完成
            1000017 -> {
                val refreshEvent = event as MerchantListRefreshEvent
                // Counts the active filters for the title label, with start and end time counted
                // together as one. For example, a terminal number plus only an end time gives num
                // = 2 and the label "筛选(2)" in the highlight colour. No filters restores the plain
                // black label.
                var num = 0
                if (!TextUtils.isEmpty(refreshEvent.terminalNum)) {
                    num += 1
                }
                if (!TextUtils.isEmpty(refreshEvent.phone)) {
                    num += 1
                }
                if (!TextUtils.isEmpty(refreshEvent.merchantName)) {
                    num += 1
                }
                if (!TextUtils.isEmpty(refreshEvent.startTime) || !TextUtils.isEmpty(refreshEvent.endTime)) {
                    num += 1
                }
                if (num > 0) {
                    mABC?.rightTextView?.text = "筛选($num)"
                    mABC?.rightTextView?.setTextColor(Color.parseColor("#FF562D"))
                } else {
                    mABC?.rightTextView?.setTextColor(Color.parseColor("#000000"))
                    mABC?.rightTextView?.text = "筛选"
                }
                handleRefreshEvent(refreshEvent)
            }
        }
    }

    override fun onEmptyData() {
        // Only stops the swipe spinner and leaves the list and the state view unchanged.
        mSRL.isRefreshing = false
    }

    // Stores the new filters and reloads. pageState leaves 3 so the presenter restarts at page 1.
    fun handleRefreshEvent(refresh: MerchantListRefreshEvent) {
        pageState = 1
        merchantName = refresh.merchantName
        phone = refresh.phone
        terminalNum = refresh.terminalNum
        startTime = refresh.startTime
        endTime = refresh.endTime
        presenter?.loadMerchants(true)
    }

    override fun onRefresh() {
        pageState = 2  //表示下拉刷新
        presenter?.loadMerchants(true)
    }

    override fun initState() {
        super.initState()
        // A missing or blank HOME_TITLE extra falls back to the default title.
        val title = intentExtras?.getString("HOME_TITLE")
        if (title == null || title.isBlank()) {
            mABC.titleTextView.text = "商户列表"
        } else {
            mABC.titleTextView.text = title
        }
    }

    override fun initData() {
        super.initData()
        mABC?.leftIconView?.setOnClickListener {
            finish()
        }
        mABC?.rightTextView?.setOnClickListener {
            // Passes the current filters to the filter screen, which can then show the values
            // already in use.
            navigationParams?.putString("merchantName", merchantName)
            navigationParams?.putString("phone", phone)
            navigationParams?.putString("terminalNum", terminalNum)
            navigationParams?.putString("startTime", startTime)
            navigationParams?.putString("endTime", endTime)
            NavigationManager.openSlideSlip(this, navigationParams)
        }
        // The cast requires the list's footer view to be a LoadMoreFooterView.
        loadMoreFooter = mRV.loadMoreFooterView as LoadMoreFooterView
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)
        if (bottomTxt != null) {
            loadMoreFooter?.setBottomTxt(bottomTxt!!)
        }
        mRV.setRefreshEnabled(true)
        mSRL.setColorSchemeResources(R.color.common_tv_color_red)
        mSRL.setProgressViewEndTarget(false, 150)
        // Turns the swipe spinner on for the initial load at the end of this method. showMerchants
        // and showError turn it off.
        mSRL.isRefreshing = true
        // Swipe refresh discards every filter, resets the label and reloads from page 1.
        mSRL.setOnRefreshListener {
            pageState = 1
            mABC?.rightTextView?.setTextColor(Color.parseColor("#000000"))
            mABC?.rightTextView?.text = "筛选"
            merchantName = ""
            phone = ""
            terminalNum = ""
            startTime = ""
            endTime = ""
            presenter?.loadMerchants(false)
        }
        presenter?.loadMerchants(false)

    }


    override fun onLoadMore() {
        pageState = 3   //表示上拉加载更多
        // pageState becomes 3 even when the gate is closed. canLoadMore stays false until
        // hideLoading runs, so repeated scroll triggers send only one request.
        if (canLoadMore) {
            canLoadMore = false
            presenter?.loadMerchants(true)
        }
    }

    override fun createPresenter(): MerchantListPresenter? {
        return MerchantListPresenter()
    }

    // isLastPage is true when the presenter has reached totalPage. Load-more is then disabled and the
    // footer shows the end state.
    override fun showMerchants(info: MerchantResponse.MerchantInfo, isLastPage: Boolean) {
        mSRL.isRefreshing = false
        MultiStateUtils.showContent(mMSV)
        if (isLastPage) {
            mRV?.setLoadMoreEnabled(false)
            loadMoreFooter?.setStatus(LoadMoreFooterView.Status.THE_END)
        } else {
            mRV?.setLoadMoreEnabled(true)
            loadMoreFooter?.setStatus(LoadMoreFooterView.Status.GONE)
        }
        // States 1 and 2 replace the rows, and state 3 appends the next page. An empty replacement
        // also switches to the empty view.
        if (pageState != 3) {
            adapter!!.setNewData(info.resultList)
            if (info.resultList.isEmpty()) {
                MultiStateUtils.showEmpty(mMSV)
            }
        } else {
            adapter!!.addData(info.resultList)
        }
    }

    override fun showEmpty() {
        // Rows are cleared only when the adapter holds some. The empty view is shown either way.
        if (adapter?.itemCount != null && adapter?.itemCount!! > 0) {
            adapter?.setNewData(null)
        }
        MultiStateUtils.showEmpty(mMSV)
    }

    override fun showError(msg: String?) {
        mSRL.isRefreshing = false
        showToast(msg)

    }

    override val layoutId: Int
        get() = R.layout.activity_merchant_list_pos

    override fun initViews() {
        super.initViews()
        // The empty view stays in place until showMerchants switches to content.
        MultiStateUtils.showEmpty(mMSV)
        initRecyclerView()

    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The reported position is reduced by two before the row's data is looked up.
        val merchantInfo = adapter!!.getItem(position - 2) as MerchantResponse.MerchantItemInfo
        when (view!!.id) {
            R.id.mReportTV -> {
                // Status "2" opens the next screen only when merType is "1". Status "1" opens
                // terminal binding, and any other status does nothing.
                if (merchantInfo.status == "2") {
                    if (merchantInfo.merType == "1") {
                        navigationParams?.putString(
                            "merChannelCode",
                            merchantInfo.merChannelCode
                        )
                        navigationParams?.putSerializable("fragment_directly", merchantInfo)
                        NavigationManager.openBasiceBusinessSecond(this, navigationParams)
                    }
                } else if (merchantInfo.status == "1") {
                    NavigationManager.openTerminalBinding(this, navigationParams)
                }
            }
            R.id.terminalMore -> {
                // A merchant with more than one device goes to the device list. One or no device
                // opens the rebinding screen with its own title.
                if (merchantInfo.deviceList.size > 1) {
                    navigationParams?.putSerializable("fragment_directly", merchantInfo)
                    NavigationManager.openTerMinalList(this, navigationParams)
                } else {
                    navigationParams?.putSerializable("fragment_directly", merchantInfo)
                    navigationParams?.putString("HOME_TITLE", "终端换绑")
                    NavigationManager.openNewTerminalBinding(this, navigationParams)
                }
            }
        }
    }
}
