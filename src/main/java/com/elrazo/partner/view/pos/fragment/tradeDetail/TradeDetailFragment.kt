/*
 * Shows a paged list of POS trades in a pull-to-refresh RecyclerView backed by
 * TradeDetailPresenter. The refresh and load-more callbacks set requestMode before asking the
 * presenter for data. That mode then decides which loading indicator is used, whether results
 * replace or extend the list, and when the empty page appears. loadMoreIdle stops a second
 * load-more from starting until hideLoading runs. The first page is requested at the end of
 * initListeners.
 */
package com.elrazo.partner.view.pos.fragment.tradeDetail

import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.BaseFragment
import com.elrazo.partner.model.data.pos.MobilePosPayListResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.pos.adapter.TradeDetailAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import kotlinx.android.synthetic.main.pos_fragment_trade_detail.*

/**
 * @description pos交易明细
 */
class TradeDetailFragment : BaseFragment<TradeDetailContract.View, TradeDetailPresenter>(),
        TradeDetailContract.View, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * 底部刷新View
     */
    private var loadMoreFooter: LoadMoreFooterView? = null

    /**
     * 底部提示文字
     */
    private var bottomText: String? = null

    /**
     * 当前页面数据适配器
     */
    private var adapter: TradeDetailAdapter? = null

    /**
     * 加载方式标识
     *
     * 首次加载为 = 1;
     * 下拉刷新 = 2;
     * 上拉加载 = 3;
     */
    private var requestMode = 1

    /**
     * 底部加载视图状态是否空闲
     */
    private var loadMoreIdle = true

    /**
     * 初始化RecyclerView
     */
    private fun initAdapter() {
        adapter = TradeDetailAdapter()

        mRV.layoutManager = LinearLayoutManager(activity)
        mRV.iAdapter = adapter
        adapter?.onItemClickListener = this
    }

    /**
     * 下拉刷新回调
     */
    override fun onRefresh() {
        // Mode 2 makes showLoading use the pull header and makes showTradeList replace the list;
        // the presenter also restarts at page 1 for any mode other than 3.
        requestMode = 2

        presenter?.loadTradeList(true)
    }

    /**
     * 隐藏加载视图
     */
    override fun hideLoading() {
        // Mode 1 uses the base indicator, while modes 2 and 3 stop their own header or footer and
        // reset loadMoreIdle so the next load-more can start.
        when (requestMode) {
            1 -> super.hideLoading()

            2 -> {
                loadMoreIdle = true
                mRV?.isRefreshing = false
            }

            3 -> {
                loadMoreIdle = true

                loadMoreFooter?.setStatus(LoadMoreFooterView.Status.GONE)
            }
        }
    }

    /**
     * [TradeDetailContract.View.showTradeList]
     */
    override fun showTradeList(info: MobilePosPayListResponse.MobilePosPayListInfo, isLastPage: Boolean) {
        MultiStateUtils.showContent(mMSV)
        // On the last page, load-more is turned off and the footer shows its end state; otherwise,
        // scrolling to the bottom can request the next page.
        if (isLastPage) {
            mRV.isLoadMoreEnabled = false
            loadMoreFooter?.setStatus(LoadMoreFooterView.Status.THE_END)
        } else {
            mRV.isLoadMoreEnabled = true
            loadMoreFooter?.setStatus(LoadMoreFooterView.Status.GONE)
        }
        // Modes 1 and 2 replace the list with the fetched page, and mode 3 appends it, so a
        // ten-row second page after a ten-row first page gives twenty rows.
        when (requestMode) {
            1, 2 -> {
                adapter!!.setNewData(info.resultList)

                //如果第一次加载数据为空，显示空页面
                if (info.resultList.isEmpty()) MultiStateUtils.showEmpty(mMSV)
            }

            3 -> adapter!!.addData(info.resultList)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.pos_fragment_trade_detail
    }

    override fun createPresenter(): TradeDetailPresenter? {
        return TradeDetailPresenter()
    }

    /**
     * [TradeDetailContract.View.showMessage]
     */
    override fun showMessage(msg: String?) {
        showErrorMessage(msg)
    }

    /**
     * 初始化
     */
    override fun initData() {
        super.initData()

        initAdapter()
    }

    /**
     * 初始化监听
     */
    override fun initListeners() {
        super.initListeners()

        // The footer is fetched before the first load so that showLoading and showTradeList can
        // set its status.
        loadMoreFooter = mRV.loadMoreFooterView as LoadMoreFooterView?
        bottomText?.let {
            loadMoreFooter?.setBottomTxt(it)
        }
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)

        presenter?.loadTradeList(true)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: android.view.View?, position: Int) {
        // Two is subtracted from the reported position before the item is read, and the item is
        // passed in extraBundle under POS_TRADE_DETAIL_ITEM to the detail screen.
        val item = adapter?.getItem(position - 2) as MobilePosPayListResponse.MobilePosPayInfo
        extraBundle?.putSerializable("POS_TRADE_DETAIL_ITEM", item)
        NavigationManager.openPosDetail(activity, extraBundle)
    }

    /**
     * [TradeDetailContract.View.showEmptyState]
     */
    override fun showEmptyState() {
        // Rows from an earlier load are cleared first, so the adapter does not keep stale data
        // behind the empty page.
        if (adapter?.itemCount?:0 > 0) adapter?.setNewData(null)

        MultiStateUtils.showEmpty(mMSV)
    }

    /**
     * [TradeDetailContract.View.getRequestMode]
     */
    override fun getRequestMode(): Int {
        return requestMode
    }

    /**
     * 上拉加载回调
     */
    override fun onLoadMore() {
        requestMode = 3

        // Only one load-more runs at a time, because the flag stays false until hideLoading resets
        // it; repeated scroll callbacks in between send no request.
        if (loadMoreIdle) {
            loadMoreIdle = false

            presenter?.loadTradeList(true)
        }
    }

    /**
     * 显示加载视图
     */
    override fun showLoading() {
        // Only the first load uses the base indicator, and load-more only switches the footer into
        // its loading state.
        when (requestMode) {
            1 -> super.showLoading()

            2 -> {
                mRV?.isRefreshing = true
            }

            3 -> {
                loadMoreFooter?.setStatus(LoadMoreFooterView.Status.LOADING)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
