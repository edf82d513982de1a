/*
 * Shows the team merchant list with paging, swipe refresh and search conditions. The filter fields
 * and loadType are state that the presenter reads through the getters each time loadMerchants
 * runs, so they must be set before that call. The presenter answers with showMerchantInfo,
 * showEmpty or showError. loadType decides whether a page replaces or extends the list, and which
 * indicator showLoading and hideLoading drive. A search event restarts as a first load, a swipe
 * refresh clears the filters, and reaching the footer asks for the next page.
 */
package com.elrazo.partner.view.home.fragment.header.merchantList.team

import android.view.View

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
import kotlinx.android.synthetic.main.home_fragment_team_merchant.*

/** TeamFragment 团队商户控制层*/
class TeamFragment : LazyLoadFragment<TeamContract.View, TeamPresenter>(), TeamContract.View, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    // Taken from mRV in initData, so it is null before then; every use goes through a safe call.
    private var loadMoreFooter: LoadMoreFooterView? = null
    private var adapter: DirectlyAdapter? = null
    private var bottomText: String? = null
    // 1 first load or new search, 2 refresh, 3 load more. showLoading, hideLoading,
    // showMerchantInfo and the presenter's paging all branch on this value.
    private var loadType = 1//1 首次加载
    // Cleared when a load-more starts and set back only in hideLoading for type 2 or 3, so
    // load-more callbacks during an in-flight page are dropped.
    private var canLoadMore = true //是否可以加载更多
    private var developType = "2" //2团队
    private var merchantName = ""  //搜索条件 - 商户名称
    private var phone = ""  //搜索条件 - 联系人电话
    private var terminalNum = ""  //搜索条件 - 终端编号
    private var startTime = ""  //搜索条件 - 开始时间
    private var endTime = ""  //搜索条件 - 结束时间

    override fun getLayoutId(): Int = R.layout.home_fragment_team_merchant

    override fun createPresenter(): TeamPresenter? = TeamPresenter()

    override fun initViews() {
        super.initViews()
        MultiStateUtils.showEmpty(mMSV)
        initRecyclerView()
    }

    override fun initData() {
        super.initData()
        // The footer is cast to LoadMoreFooterView, so mRV must be given that footer type, or this
        // cast throws.
        loadMoreFooter = mRV.loadMoreFooterView as LoadMoreFooterView?
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)
        bottomText?.let { loadMoreFooter?.setBottomTxt(it) }
        // mRV's own pull-to-refresh is switched off, so swipe refresh goes through mSRL's listener
        // below, even though onRefresh stays registered.
        mRV.setRefreshEnabled(false)
        mSRL.setColorSchemeResources(R.color.common_tv_color_yellow)
        mSRL.setProgressViewEndTarget(false, 150)
        // The spinner runs until the first result. showMerchantInfo, showError, onEmptyData and
        // showEmpty each stop it.
        mSRL.isRefreshing = true
        // A swipe drops every search condition before reloading, so the list goes back to the
        // unfiltered first page; unlike the other callers, this one passes false for
        // isShowLoading.
        mSRL.setOnRefreshListener {
            merchantName = ""
            phone = ""
            terminalNum = ""
            startTime = ""
            endTime = ""
            loadType = 2
            presenter?.loadMerchants(false)
        }
        // This is the initial request; loadType is still 1 here, so the presenter starts from page
        // 1.
        presenter?.loadMerchants(true)
    }


    /**
     * 初始化mRV
     */
    private fun initRecyclerView() {
        mRV.layoutManager = LinearLayoutManager(activity)
        adapter = DirectlyAdapter()
        mRV.iAdapter = adapter
        adapter!!.onItemChildClickListener = this
    }

    override fun onRefresh() {
        loadType = 2
        presenter?.loadMerchants(true)
    }

    override fun onLoadMore() {
        loadType = 3
        // A second load-more call that comes while a page is in flight still sets loadType to 3
        // but sends no request.
        if (canLoadMore) {
            canLoadMore = false
            presenter?.loadMerchants(true)
        }
    }

    override fun showMerchantInfo(merchantInfo: MerchantResponse.MerchantInfo, isLastPage: Boolean) {
        mSRL.isRefreshing = false
        MultiStateUtils.showContent(mMSV)
        // Example: with 3 pages in total, the first two responses keep load-more on and hide the
        // footer, and the third turns load-more off and shows THE_END.
        if (isLastPage) {
            mRV.setLoadMoreEnabled(false)
            loadMoreFooter?.setStatus(LoadMoreFooterView.Status.THE_END)
        } else {
            mRV.setLoadMoreEnabled(true)
            loadMoreFooter?.setStatus(LoadMoreFooterView.Status.GONE)
        }
        // Only load-more appends. First loads and refreshes replace the rows, so a new search
        // never mixes with old results.
        when (loadType) {
            3 -> {
                adapter!!.addData(merchantInfo.resultList)
            }
            else -> {
                adapter!!.setNewData(merchantInfo.resultList)
                // A replacing load with no rows switches back to the empty state that was just
                // swapped for content above.
                if (merchantInfo.resultList.isEmpty()) MultiStateUtils.showEmpty(mMSV)
            }
        }
    }

    override fun onEmptyData() {
        mSRL.isRefreshing = false
    }

    override fun showError(msg: String?) {
        mSRL.isRefreshing = false
        showToast(msg)
    }

    private fun showActivityMessage(text: String?) {
        (activity as MerchantListActivity).setRightText(text)
    }

    override fun showLoading() {
        // Each load type has its own indicator: the base class loading for 1, mRV's refresh header
        // for 2, and the footer's LOADING status for 3.
        when (loadType) {
            2 -> mRV?.isRefreshing = true
            1 -> super.showLoading()
            3 -> loadMoreFooter?.setStatus(LoadMoreFooterView.Status.LOADING)
        }
    }

    override fun hideLoading() {
        when (loadType) {
            2 -> {
                canLoadMore = true
                mRV?.isRefreshing = false
            }
            // A first load does not touch canLoadMore, which is only cleared by onLoadMore.
            1 -> super.hideLoading()
            3 -> {
                canLoadMore = true
                loadMoreFooter?.setStatus(LoadMoreFooterView.Status.GONE)
            }
        }
    }

    /**
     * 接收事件通知
     */
    fun onMerchantListRefresh(merchantListRefreshEvent: MerchantListRefreshEvent) {
        // New search conditions replace the current ones, and the list reloads as a first load.
        merchantName = merchantListRefreshEvent.merchantName
        phone = merchantListRefreshEvent.phone
        terminalNum = merchantListRefreshEvent.terminalNum
        startTime = merchantListRefreshEvent.startTime
        endTime = merchantListRefreshEvent.endTime
        loadType = 1
        presenter?.loadMerchants(true)
    }

    override fun showEmpty() {
        mSRL.isRefreshing = false
        // Old rows are cleared only when some exist, so a search with no results does not leave
        // the previous results under the empty state.
        if ((adapter?.getItemCount() ?: 0) > 0) {
            adapter?.setNewData(null)
        }

        MultiStateUtils.showEmpty(mMSV)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The clicked position is shifted down by two before it is used to read the adapter's
        // data.
        val merchantItemInfo = adapter!!.getItem(position - 2) as MerchantResponse.MerchantItemInfo
        when (view!!.id) {
            R.id.mReportTV -> {
                // The selected item travels to the next screen in extraBundle under the key
                // "fragment_directly".
                extraBundle?.putSerializable("fragment_directly", merchantItemInfo)
                NavigationManager.openBasiceBusinessSecond(activity, extraBundle)
            }
            else -> {
            }
        }
    }

    // These getters return the current field values at request time, so a new search or a cleared
    // filter takes effect on the very next loadMerchants call.
    override fun getDevelopType(): String? = developType
    override fun getMerchantName(): String? = merchantName
    override fun getPhone(): String? = phone
    override fun getTerminalNum(): String? = terminalNum
    override fun getStartTime(): String? = startTime
    override fun getEndTime(): String? = endTime
    override fun getLoadType(): Int = loadType
}
