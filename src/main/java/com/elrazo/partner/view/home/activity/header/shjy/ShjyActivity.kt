/*
 * Shows one merchant's trades in pages, under two tabs whose headers show a monthly amount. The
 * initial load, pull refresh, load-more and tab clicks each set pageState and then ask
 * ShjyPresenter to load. The presenter reads pageState and getOfficeCode2 back from this view.
 * Results arrive through showTradeInfo or showEmpty. pageState also decides which indicator
 * showLoading and hideLoading drive, while canLoadMore keeps load-more requests from overlapping.
 */
package com.elrazo.partner.view.home.activity.header.shjy

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.home.MerchantResponse
import com.elrazo.partner.model.data.home.MerchantTradeResponse
import com.elrazo.partner.utils.BigDecimalUtils
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.view.home.adapter.ShjyAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import kotlinx.android.synthetic.main.home_activity_shjy.*

/**
 * 商户交易
 */
class ShjyActivity : BackBaseActivity<ShjyContract.View, ShjyPresenter>(), ShjyContract.View,
        View.OnClickListener, OnRefreshListener, OnLoadMoreListener {

    /** 业务类型 1:直发,2:团队 */
    override var developType: String? = null
    /** 查询类型 1:初始化,2:下拉刷新,3:上拉加载 */
    override var pageState: Int = 1

    // Set in initState from the intent extras; getOfficeCode2 dereferences it with !!, so it must
    // be set before any load.
    private var merchantInfo: MerchantResponse.MerchantItemInfo? = null
    private var bottomText: String? = null
    private var footerView: LoadMoreFooterView? = null
    private var adapter: ShjyAdapter? = null
    // Blocks repeated load-more requests while one is pending; hideLoading re-arms it in every
    // pageState.
    private var canLoadMore = true

    /**
     * 没有数据，显示empty
     */
    override fun showEmpty() {
        // Existing rows are cleared only when the adapter has any, so an empty reply after earlier
        // data leaves no stale rows behind the empty view.
        if (adapter?.getItemCount() ?: 0 > 0) {
            adapter?.setNewData(null)
        }
        MultiStateUtils.showEmpty(mMSV)
    }

    override val layoutId: Int
        get() = R.layout.home_activity_shjy

    override fun createPresenter(): ShjyPresenter? {
        return ShjyPresenter()
    }

    override fun initState() {
        super.initState()
        setActionBarTitle("商户交易")

        merchantInfo = intentExtras?.getSerializable("Shcx_MERCHANT_INNFO") as MerchantResponse.MerchantItemInfo
        developType = intentExtras?.getString("Shcx_DEVELOP_TYPE")
    }

    override fun initViews() {
        super.initViews()
        initRecyclerView()
        //初始化交易信息
        updateZsTab(true)
        updateTdTab(false)
        presenter?.loadTrades(true)
    }

    /**
     * 初始化适配器
     */
    private fun initRecyclerView() {
        mRV.setLayoutManager(LinearLayoutManager(this))
        adapter = ShjyAdapter()
        mRV.setIAdapter(adapter)
    }

    override fun onRefresh() {
        //下拉刷新
        pageState = 2
        presenter?.loadTrades(true)
    }

    override fun initData() {
        super.initData()
        footerView = mRV.getLoadMoreFooterView() as LoadMoreFooterView?
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)

        bottomText?.let {
            footerView?.setBottomTxt(it)
        }
        mZsLL.setOnClickListener(this)
        mTdLL.setOnClickListener(this)
    }

    override fun onLoadMore() {
        //上拉加载更多
        pageState = 3
        if (canLoadMore) {
            canLoadMore = false
            presenter?.loadTrades(true)
        }
    }

    override fun showTradeInfo(info: MerchantTradeResponse.MerchantTradeInfo, isLastPage: Boolean) {
        //正常获取数据，展示数据
        MultiStateUtils.showContent(mMSV)
        //是否已是最后一页
        if (isLastPage) {
            // isLastPage is true on the last page, so further load-more is disabled and the footer shows
            // the end state.
            mRV.setLoadMoreEnabled(false)
            footerView?.setStatus(LoadMoreFooterView.Status.THE_END)
        } else {
            // More pages remain, so load-more is re-enabled and the footer is hidden until the
            // next pull.
            mRV.setLoadMoreEnabled(true)
            footerView?.setStatus(LoadMoreFooterView.Status.GONE)
        }
        // An initial load, refresh or tab switch replaces the list and updates a header amount;
        // load-more appends. Example: with developType "1" and a null monthAmt, mZsTvValue
        // receives formatAmount("0.00"); with "2", mTdTvValue is written instead.
        if (pageState != 3) {
            adapter!!.setNewData(info.resultList)

            if (developType != null) {
                when (developType) {
                    "1" -> {
                        //顶部交易信息
                        mZsTvValue.setText(BigDecimalUtils.formatAmount(info.monthAmt ?: "0.00"))
                    }
                    "2" -> mTdTvValue.setText(BigDecimalUtils.formatAmount(info.monthAmt ?: "0.00"))
                }
            }
            //如果为空则显示为缺省页
            if (info.resultList.isEmpty()) MultiStateUtils.showEmpty(mMSV)
        } else {
            //加载第N页
            adapter!!.addData(info.resultList)
        }
    }

    /**
     * 网络请求参数：集团编码
     */
    override fun getOfficeCode2(): String? {
        return merchantInfo!!.sunOfficeCode
    }

    override fun showError(msg: String?) {
        showToast(msg)
    }

    override fun onClick(v: View?) {
        //展示初始化页面
        pageState = 1
        when (v!!.getId()) {
            R.id.mZsLL -> {
                // developType selects which header value showTradeInfo fills for the new results.
                developType = "1"
                updateZsTab(true)
                updateTdTab(false)
                presenter?.loadTrades(true)
            }
            R.id.mTdLL -> {
                developType = "2"
                updateZsTab(false)
                updateTdTab(true)
                presenter?.loadTrades(true)
            }
        }
    }

    // updateTdTab and updateZsTab are always called in opposite pairs, so exactly one tab looks
    // selected.
    private fun updateTdTab(selected: Boolean) {
        if (selected) {
            mTdLL.setBackgroundResource(R.drawable.home_ll_bg_shape_5_check)
            mTdTv.setTextColor(resources.getColor(R.color.colorWhite))
            mTdTvValue.setTextColor(resources.getColor(R.color.colorWhite))
        } else {
            mTdLL.setBackgroundResource(R.drawable.home_ll_bg_shape_5_uncheck)
            mTdTv.setTextColor(resources.getColor(R.color.font_gray))
            mTdTvValue.setTextColor(resources.getColor(R.color.font_gray))
        }
    }

    private fun updateZsTab(selected: Boolean) {
        if (selected) {
            mZsLL.setBackgroundResource(R.drawable.home_ll_bg_shape_5_check)
            mZsTv.setTextColor(resources.getColor(R.color.colorWhite))
            mZsTvValue.setTextColor(resources.getColor(R.color.colorWhite))
        } else {
            mZsLL.setBackgroundResource(R.drawable.home_ll_bg_shape_5_uncheck)
            mZsTv.setTextColor(resources.getColor(R.color.font_gray))
            mZsTvValue.setTextColor(resources.getColor(R.color.font_gray))
        }
    }

    override fun showLoading() {
        // Only pageState 1, 2 and 3 show an indicator; any other value shows none.
        when (pageState) {
            1 -> super.showLoading()
            2 -> mRV?.setRefreshing(true)
            3 -> footerView?.setStatus(LoadMoreFooterView.Status.LOADING)
        }
    }

    override fun hideLoading() {
        // Each branch re-arms canLoadMore and clears the indicator that showLoading set for the
        // same pageState. The two calls only match while pageState stays unchanged between them.
        when (pageState) {
            1 -> {
                canLoadMore = true
                super.hideLoading()
            }
            2 -> {
                canLoadMore = true
                mRV?.setRefreshing(false)
            }
            3 -> {
                canLoadMore = true
                footerView?.setStatus(LoadMoreFooterView.Status.GONE)
            }
        }
    }

}
