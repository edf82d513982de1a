/*
 * Shows a paged merchant list for one of two tabs, keyed by developType "1" (mZsLL) or "2"
 * (mTdLL), and hands loading to ShcxPresenter, which reads back getRequestMode and getDevelopType
 * when it builds each request. requestMode records what started the current load: 1 for the first
 * load or a tab switch, 2 for pull-to-refresh, 3 for load more. showLoading, hideLoading and
 * showMerchantList branch on it to choose the indicator and whether results replace or extend the
 * list. canLoadMore links onLoadMore to hideLoading.
 */
package com.elrazo.partner.view.home.activity.header.shcx

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.aspsine.irecyclerview.IRecyclerView
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.home.MerchantResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.home.adapter.ShcxAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import com.kennyc.view.MultiStateView
import kotlinx.android.synthetic.main.home_activity_shcx.*

/**
 * @className ShcxActivity
 * @description  商户查询界面
 */
class ShcxActivity : BackBaseActivity<ShcxContract.View, ShcxPresenter>(), ShcxContract.View, View.OnClickListener,
    OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    // 列表加载更多
    private var loadMoreFooter: LoadMoreFooterView? = null
    // 底部提示文字
    private var bottomText: String? = null
    // 列表适配器
    private var merchantAdapter: ShcxAdapter? = null
    // 当前请求模式 1：正常， 2：下拉， 3：上拉加载更多
    private var requestMode = 1
    // 防止加载更多被重复触发
    private var canLoadMore: Boolean = true
    // 直属 或 团队
    private var developType: String = "1"

    /**
     * 初始化列表
     */
    private fun setupRecyclerView() {
        // Builds the adapter with the current developType and this activity as its item click
        // handler; it must run before any load, since showMerchantList uses merchantAdapter with
        // !!.
        mRV.layoutManager = LinearLayoutManager(this)
        merchantAdapter = ShcxAdapter().apply {
            this.setOnItemClickListener(this@ShcxActivity)
            this.developType = this@ShcxActivity.developType
        }
        mRV.iAdapter = merchantAdapter
    }

    /**
     * 设置直属导航栏按钮状态
     * @param checked 是否被选中
     */
    private fun setZsTabChecked(checked : Boolean) {
        if (checked) {
            mZsLL.setBackgroundResource(R.drawable.home_ll_bg_shape_5_check)
            mZsTv.setTextColor(resources.getColor(R.color.colorWhite))
            mZsTvValue.setTextColor(resources.getColor(R.color.colorWhite))
        } else {
            mZsLL.setBackgroundResource(R.drawable.home_ll_bg_shape_5_uncheck)
            mZsTv.setTextColor(resources.getColor(R.color.font_gray))
            mZsTvValue.setTextColor(resources.getColor(R.color.font_gray))
        }
    }

    /**
     * 设置团队导航栏按钮状态
     * @param checked 是否被选中
     */
    private fun setTdTabChecked(checked : Boolean) {
        if (checked) {
            mTdLL.setBackgroundResource(R.drawable.home_ll_bg_shape_5_check)
            mTdTv.setTextColor(resources.getColor(R.color.colorWhite))
            mTdTvValue.setTextColor(resources.getColor(R.color.colorWhite))
        } else {
            mTdLL.setBackgroundResource(R.drawable.home_ll_bg_shape_5_uncheck)
            mTdTv.setTextColor(resources.getColor(R.color.font_gray))
            mTdTvValue.setTextColor(resources.getColor(R.color.font_gray))
        }
    }

    /**
     * 上拉加载更多的响应
     */
    override fun onLoadMore() {
        // The mode is set before the canLoadMore check, so even an ignored load-more leaves
        // requestMode at 3 until another action resets it.
        requestMode = 3

        if (!canLoadMore) {
            return
        }

        // Load more stays blocked until hideLoading runs, so only one load-more request is in
        // flight at a time.
        canLoadMore = false
        presenter?.loadMerchants(true)

    }

    /**
     * 下拉列表的刷新响应
     */
    override fun onRefresh() {
        // Reuses the normal load but with mode 2, so the presenter resets pageIndex to 1 and
        // showMerchantList replaces the list; the indicator is the pull-to-refresh header rather
        // than the dialog.
        requestMode = 2
        presenter?.loadMerchants(true)

    }

    /**
     * 创建 presenter
     */
    override fun createPresenter(): ShcxPresenter? {
        return ShcxPresenter()
    }

    /**
     * 隐藏加载中对话框,下拉刷新或者更多加载关闭刷新框
     */
    override fun hideLoading() {
        // Closes whichever indicator showLoading opened for the same mode, and every branch
        // re-enables load more.
        when (requestMode) {
            1 -> {
                canLoadMore = true
                super.hideLoading()
            }
            2 -> {
                canLoadMore = true
                mRV?.setRefreshing(false)
            }
            3 -> {
                // Re-enables load more after onLoadMore blocked it, as the other branches do.
                canLoadMore = true
                loadMoreFooter?.setStatus(LoadMoreFooterView.Status.GONE)
            }
        }
    }

    /**
     * 处理请求结果
     */
    override fun showMerchantList(merchantInfo : MerchantResponse.MerchantInfo, isEnd : Boolean) {
        MultiStateUtils.showContent(mMSV)
        // isEnd is true when the page just loaded is the last one; load more is then switched off
        // and the footer shows THE_END, otherwise load more stays on and the footer is hidden.
        if (isEnd) {
            mRV.setLoadMoreEnabled(false)
            loadMoreFooter?.setStatus(LoadMoreFooterView.Status.THE_END)
        } else {
            mRV.setLoadMoreEnabled(true)
            loadMoreFooter?.setStatus(LoadMoreFooterView.Status.GONE)
        }
        // Modes 1 and 2 start from page 1, so the result replaces the adapter data and its
        // totalCount goes into the count text of the selected tab, e.g. developType "2" writes
        // into mTdTvValue; an empty resultList switches the state view to empty.
        if (requestMode != 3) {
            merchantAdapter!!.setNewData(merchantInfo.resultList)
            // 更新直属和团队的状态
            when(getDevelopType()) {
                "1" -> {
                    mZsTvValue.text = merchantInfo.totalCount.toString()
                }
                "2" -> {
                    mTdTvValue.text = merchantInfo.totalCount.toString()
                }
                else -> {
                }
            }
            if (merchantInfo.resultList.isEmpty()) {
                MultiStateUtils.showEmpty(mMSV)
            }
        } else {
            // 上拉加载 更新数据
            merchantAdapter!!.addData(merchantInfo.resultList)
        }
    }

    /**
     * 请求异常处理 主要是一些提示文字
     */
    override fun showError(msg: String?) {
       showToast(msg)
    }

    /**
     * 列表的点击事件响应 进入商户详情
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The click position is offset by two from the adapter's data index, so a click reported
        // at position 2 reads data[0]; that item and developType go into navigationParams for the
        // detail screen opened by NavigationManager.openShjy.
        val currentData = adapter!!.data[position - 2] as MerchantResponse.MerchantItemInfo
        navigationParams?.putSerializable("Shcx_MERCHANT_INNFO", currentData)
        navigationParams?.putString("Shcx_DEVELOP_TYPE", developType)
        NavigationManager.openShjy(this, navigationParams)
    }

    /**
     * 显示空列表提示
     */
    override fun showEmpty() {
        // Clears the list only when it holds items, then switches the state view to empty; the
        // presenter calls this when totalPage is below the current page.
        if ((merchantAdapter?.itemCount ?: 0) > 0) {
            merchantAdapter?.setNewData(null)
        }
        MultiStateUtils.showEmpty(this.mMSV)
    }

    /**
     * 当前的请求模式 正常 下拉 更多
     */
    override fun getRequestMode(): Int {
        return requestMode
    }

    /**
     * 初始化视图
     */
    override fun initViews() {
        super.initViews()
        setupRecyclerView()
        setZsTabChecked(true)
        setTdTabChecked(false)
        presenter?.loadMerchants(true)
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        super.initData()
        loadMoreFooter = mRV.loadMoreFooterView as LoadMoreFooterView?
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)
        bottomText?.let {
            loadMoreFooter?.setBottomTxt(it)
        }
        mZsLL.setOnClickListener(this)
        mTdLL.setOnClickListener(this)

    }

    /**
     * 是直属还是团队
     */
    override fun getDevelopType(): String? {
        return developType
    }

    /**
     * 初始化状态
     */
    override fun initState() {
        super.initState()
        setActionBarTitle("商户查询")
    }

    /**
     * 点击事件处理
     */
    override fun onClick(v: View?) {
        // A tab click always counts as a normal load, so the presenter restarts at page 1 and the
        // base loading dialog is shown; clicks on other views only reset the mode.
        requestMode = 1
        when(v!!.id) {
            R.id.mZsLL -> {
                developType = "1"
                setZsTabChecked(true)
                setTdTabChecked(false)
                presenter?.loadMerchants(true)
                merchantAdapter!!.developType = developType
            }
            R.id.mTdLL -> {
                developType = "2"
                setZsTabChecked(false)
                setTdTabChecked(true)
                presenter?.loadMerchants(true)
                merchantAdapter!!.developType = developType
            }
        }
    }

    /**
     * 展示加载等待
     */
    override fun showLoading() {
        // Picks the indicator for the mode: the base dialog for a normal load, the refresh header
        // for a pull, the footer LOADING status for load more.
        when (requestMode) {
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

    /**
     * 获取当前布局
     */
    override val layoutId: Int
        get() = R.layout.home_activity_shcx

}
