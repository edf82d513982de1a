/*
 * Shows member orders in a list with pull-to-refresh and load-more. Its paging flow matches the
 * machine order list: loadState picks between restarting and continuing, canLoadMore allows one
 * load-more at a time, and MemberPresenter answers through showOrderList or showEmpty.
 */
package com.elrazo.partner.view.business.fragment.tradeOrder.member

import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.elrazo.partner.R
import com.elrazo.partner.base.BaseFragment
import com.elrazo.partner.model.data.business.MemberOrderResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.view.business.adapter.MemberOrderAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import kotlinx.android.synthetic.main.business_fragment_list.*

/**
 * 交易订单 - 购买会员（权益）订单
 */
class MemberFragment : BaseFragment<MemberContract.View, MemberPresenter>(), MemberContract.View,
    OnRefreshListener, OnLoadMoreListener {

    private var adapter: MemberOrderAdapter? = null
    private var footerView: LoadMoreFooterView? = null
    // Starts at 1 and keeps its last value until onRefresh sets 2 or onLoadMore sets 3.
    private var loadState = 1
    // Cleared while a load-more is pending and set again in hideLoading, so repeated end-of-list
    // events send only one request.
    private var canLoadMore = true

    override fun getLayoutId(): Int = R.layout.business_fragment_list

    override fun createPresenter(): MemberPresenter? = MemberPresenter()

    override fun initData() {
        super.initData()
        mRV.layoutManager = LinearLayoutManager(activity)
        adapter = MemberOrderAdapter()
        mRV.setIAdapter(adapter)
    }

    override fun initListeners() {
        super.initListeners()
        footerView = mRV.loadMoreFooterView as LoadMoreFooterView?
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)
        // First load, with the loading indicator; the presenter asks for page 1.
        presenter?.loadOrders(true)
    }

    override fun getLoadState(): Int = loadState

    override fun onRefresh() {
        loadState = 2
        presenter?.loadOrders(false)
    }

    override fun onLoadMore() {
        if (canLoadMore) {
            loadState = 3
            canLoadMore = false
            footerView?.setStatus(LoadMoreFooterView.Status.LOADING)
            // loadState 3 makes the presenter keep its advanced pageIndex instead of resetting it.
            presenter?.loadOrders(false)
        }
    }

    override fun hideLoading() {
        super.hideLoading()
        mRV?.setRefreshing(false)
        // The LOADING footer is hidden here only after a load-more.
        if (loadState == 3) footerView?.setStatus(LoadMoreFooterView.Status.GONE)
        canLoadMore = true
    }

    override fun showOrderList(info: MemberOrderResponse.MemberOrderInfo, isLastPage: Boolean) {
        MultiStateUtils.showContent(mMSV)
        // The last page switches off load-more and shows THE_END in the footer.
        mRV.setLoadMoreEnabled(!isLastPage)
        footerView?.setStatus(if (isLastPage) LoadMoreFooterView.Status.THE_END else LoadMoreFooterView.Status.GONE)
        // A load-more appends resultList. Any other load replaces the list and shows the empty
        // state if resultList is empty.
        if (loadState == 3) {
            adapter?.addData(info.resultList)
        } else {
            adapter?.setNewData(info.resultList)
            if (info.resultList.isEmpty()) {
                MultiStateUtils.showEmpty(mMSV)
            }
        }
    }

    override fun showEmpty() {
        // Rows are cleared only if some are shown, and then the empty state appears.
        if ((adapter?.itemCount ?: 0) > 0) {
            adapter?.setNewData(null)
        }
        MultiStateUtils.showEmpty(mMSV)
    }
}
