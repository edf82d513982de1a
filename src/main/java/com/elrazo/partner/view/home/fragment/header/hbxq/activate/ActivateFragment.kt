/*
 * Shows activated merchants as a paged list with pull-to-refresh. Each load first sets pageState.
 * The presenter reads it to decide whether to restart at page one, and showLoading and hideLoading
 * use it to pick the indicator: the full-page loader, the refresh spinner or the footer. Results
 * arrive through showMerchantInfo, which turns each merchant into one row per device in
 * activateList, the list the adapter received in initRecyclerView. Filter values come from the
 * hosting HbxqActivity, so the fragment must be attached to that activity.
 */
package com.elrazo.partner.view.home.fragment.header.hbxq.activate

import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.elrazo.partner.R
import com.elrazo.partner.base.LazyLoadFragment
import com.elrazo.partner.model.data.home.ActivateResponse
import com.elrazo.partner.model.data.home.MerchantResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.view.home.activity.header.hbxq.HbxqActivity
import com.elrazo.partner.view.home.adapter.ActivateAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import kotlinx.android.synthetic.main.home_fragment_activate.*

/**
 *  @description：激活列表
 */

class ActivateFragment : LazyLoadFragment<ActivateContract.View, ActivatePresenter>(),
        ActivateContract.View, OnRefreshListener, OnLoadMoreListener {

    override fun createPresenter(): ActivatePresenter? = ActivatePresenter()

    private var adapter: ActivateAdapter? = null

    // Rows shown by the adapter; filled by appendActivateItems and cleared before a fresh first
    // page replaces them.
    private val activateList = arrayListOf<ActivateResponse.ActivateInfo>()

    /* 1: first load, 2: refresh, 3: load more */
    private var pageState = 1

    // Blocks a second load-more request until hideLoading re-arms it in state 2 or 3.
    private var needReload = true

    private var loadMoreFooter: LoadMoreFooterView? = null

    private var bottomText: String? = null

    // Sent as the merOpenStatus request filter; this fragment only reads it.
    private var merOpenStatus = "0"

    /*添加激活列表数据*/
    private fun appendActivateItems(resultList: List<MerchantResponse.MerchantItemInfo>) {
        // A merchant with two devices yields two rows that share its name and date, each with its
        // own serial, and a merchant with no devices yields one row with an empty serial, so the
        // row count can exceed resultList size.
        resultList.indices.forEach { its ->
            if (resultList[its].deviceList.isNotEmpty()) {
                resultList[its].deviceList.indices.forEach { itSn ->
                    val activate = ActivateResponse.ActivateInfo(resultList[its].mbrName, resultList[its].developDate, resultList[its].deviceList[itSn].productSN)
                    activateList.add(activate)
                }
            } else {
                val activate = ActivateResponse.ActivateInfo(resultList[its].mbrName, resultList[its].developDate, "")
                activateList.add(activate)
            }
        }
        // Needs initRecyclerView to have run first, because adapter is asserted non-null here.
        adapter!!.notifyDataSetChanged()
    }

    override fun getDevelopType(): String? {
        // The host is cast to HbxqActivity, so any other host throws ClassCastException.
        return (activity as HbxqActivity).getDevelopType()
    }

    override fun getMerOpenStatus(): String? {
        return merOpenStatus
    }

    override fun getOfficeCode(): String? {
        return (activity as HbxqActivity).getSonOfficeCode()
    }

    override fun showMerchantInfo(info: MerchantResponse.MerchantInfo, isEnd: Boolean) {
        // On the last page, load-more is turned off and the footer shows the end; otherwise
        // load-more stays on for the next page.
        if (isEnd) {
            mRV.setLoadMoreEnabled(false)
            loadMoreFooter?.setStatus(LoadMoreFooterView.Status.THE_END)
        } else {
            mRV.setLoadMoreEnabled(true)
            loadMoreFooter?.setStatus(LoadMoreFooterView.Status.GONE)
        }
        when (pageState) {
            // Load more appends the new page below the rows already shown.
            3 -> {
                appendActivateItems(info.resultList)
            }
            else -> {
                // First load or refresh replaces the rows only when the page has items; an empty
                // page shows the empty state and keeps the old rows in the list.
                if (info.resultList.isNotEmpty()) {
                    activateList.clear()
                    appendActivateItems(info.resultList)
                } else {
                    MultiStateUtils.showEmpty(mMSV)
                }
            }
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // The recycler view is set up here, not in initViews, so adapter exists only after the
        // first lazy load.
        initRecyclerView()
        presenter?.loadActivateList(true)
    }

    private fun initRecyclerView() {
        mRV.layoutManager = LinearLayoutManager(activity)
        adapter = ActivateAdapter()
        adapter!!.setNewData(activateList)
        mRV.iAdapter = adapter
    }

    override fun initViews() {
        super.initViews()
        loadMoreFooter = mRV.loadMoreFooterView as LoadMoreFooterView
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)
        // Footer text is applied only if bottomText was set before the views were built.
        bottomText?.let { loadMoreFooter?.setBottomTxt(it) }
    }

    override fun getLoadState(): Int {
        return pageState
    }

    override fun onRefresh() {
        pageState = 2
        presenter?.loadActivateList(true)
    }

    override fun onLoadMore() {
        pageState = 3
        // While a load-more request is pending, further load-more callbacks send nothing;
        // pageState still becomes 3 even when the request is skipped.
        if (needReload) {
            needReload = false
            presenter?.loadActivateList(true)
        }
    }

    override fun showEmpty() {
        // Clears the rows only if the adapter has any, then switches the multi-state view to
        // empty.
        if (adapter?.itemCount ?: 0 > 0) {
            activateList.clear()
            adapter?.setNewData(activateList)
        }
        MultiStateUtils.showEmpty(mMSV)
    }

    override fun showToast(msg: String?) {
        super.showToast(msg)
    }

    // Mirrors showLoading for each pageState; states 2 and 3 also re-arm needReload so the next
    // load more can send a request.
    override fun hideLoading() {
        when (pageState) {
            1 -> {
                super.hideLoading()
            }
            2 -> {
                needReload = true
                mRV?.setRefreshing(false)
            }
            3 -> {
                needReload = true
                loadMoreFooter?.setStatus(LoadMoreFooterView.Status.GONE)
            }
        }
    }

    override fun showLoading() {
        when (pageState) {
            1 -> {
                super.showLoading()
            }
            2 -> {
                mRV?.setRefreshing(true)
            }
            3 -> {
                loadMoreFooter?.setStatus(LoadMoreFooterView.Status.LOADING)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.home_fragment_activate
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
