/*
 * Shows a paged product list for the channel code taken from the launching intent, and opens other
 * screens when item controls are tapped. Each load goes through the presenter, which calls back
 * with a page, an empty state or a message. Before every call the activity sets requestMode, and
 * that one value does three things: it picks the indicator in showLoading and hideLoading, it
 * tells the presenter whether to restart at page 1, and it decides whether a page replaces or
 * extends the adapter's data.
 */
package com.elrazo.partner.view.business.activity.choiceModel

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.business.BrandProductResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.business.adapter.ChoiceModelAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import kotlinx.android.synthetic.main.business_activity_choice_brand.*

class ChoiceModelActivity : BackBaseActivity<ChoiceModelContract.View, ChoiceModelPresenter>(), ChoiceModelContract.View, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {


    override fun showMessage(msg: String?) {
        showToast(msg)
    }

    // Created in initRecyclerView, and the !! uses in onProductsLoaded assume that has run before
    // any page arrives.
    private var adapter: ChoiceModelAdapter? = null

    // Read from the list in initData, and until then the null-safe calls leave the footer
    // untouched.
    private var footerView: LoadMoreFooterView? = null

    // Gate for load-more: cleared when a page request starts and set again when a loading
    // indicator is hidden, so scroll events during a request send no duplicate call.
    private var isLoadingMore: Boolean = true

    // Sent to the presenter as is, so it is an empty string when the intent carries no channel
    // code extra.
    private var channelCode: String = ""

    // 1: initial load, 2: pull to refresh, 3: load more
    private var requestMode: Int = 0


    private var bottomText: String? = null


    override fun showLoading() {

        // Mode 1 uses the full-screen base indicator, 2 the pull-to-refresh spinner and 3 the
        // footer, while mode 0 shows nothing.
        when (requestMode) {
            1 ->
                super.showLoading()
            2 ->
                mRV?.setRefreshing(true)
            3 ->
                footerView?.setStatus(LoadMoreFooterView.Status.LOADING)
        }
    }

    override fun getRequestMode(): Int {
        return requestMode
    }

    override fun hideLoading() {
        // Reopening the gate here lets the next scroll to the bottom request another page after
        // this one ends.
        isLoadingMore = true
        when (requestMode) {
            1 -> super.hideLoading()
            2 ->
                mRV?.setRefreshing(false)
            3 -> footerView?.setStatus(LoadMoreFooterView.Status.GONE)
        }
    }

    private fun initRecyclerView() {
        mRV.layoutManager = LinearLayoutManager(this)
        adapter = ChoiceModelAdapter()
        mRV.iAdapter = adapter
        adapter!!.onItemChildClickListener = this

    }

    override fun showEmptyState() {
        // Clears old rows only when there are any, so a refresh that returns nothing leaves no
        // stale items under the empty view.
        if ((adapter?.itemCount ?: 0) > 0) {
            adapter?.setNewData(null)
        }
        MultiStateUtils.showEmpty(mMSV)
    }

    override fun onProductsLoaded(info: BrandProductResponse.BrandProductInfo, isLastPage: Boolean) {
        // isLastPage true means the last page has arrived, so load-more is turned off and the footer shows
        // the end marker.
        if (isLastPage) {
            this.mRV.setLoadMoreEnabled(false)
            this.footerView?.setStatus(LoadMoreFooterView.Status.THE_END)
        } else {
            this.mRV.setLoadMoreEnabled(true)
            this.footerView?.setStatus(LoadMoreFooterView.Status.GONE)
        }
        // The initial load and a refresh replace the list, so a refresh after three pages drops
        // back to the first page's ten rows, while load-more appends.
        if (requestMode != 3) {
            adapter!!.setNewData(info.resultList)
            if (info.resultList.isEmpty()) {
                MultiStateUtils.showEmpty(mMSV)
            }
        } else {
            adapter!!.addData(info.resultList)
        }
    }

    override fun initState() {
        super.initState()
        setActionBarTitle("选择商品")
        channelCode = intentExtras?.getString("Choice_Brand_CHANNEL_CODE") ?: ""
    }

    override fun initViews() {
        super.initViews()
        initRecyclerView()
        // Set before the first request so it uses the full-screen loader and the presenter starts
        // at page 1.
        requestMode = 1
        presenter?.loadProducts(true)

    }

    override fun initData() {
        super.initData()
        footerView = (mRV.loadMoreFooterView as LoadMoreFooterView?)
        this.bottomText?.let {
            footerView?.setBottomTxt(it)
        }
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)
    }

    override fun getChannelCode(): String? {
        return this.channelCode
    }

    override fun createPresenter(): ChoiceModelPresenter? {
        return ChoiceModelPresenter()
    }

    override val layoutId: Int
        get() = R.layout.business_activity_choice_brand

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // the list has two header rows before the first item
        val item = adapter!!.getItem(position - 2) as BrandProductResponse.BrandProductItemInfo
        // mLL3 passes the whole item through navigationParams, while mMachineSN passes only its
        // product number and product code.
        when (view!!.id) {
            R.id.mLL3 -> {
                navigationParams?.putSerializable("Choice_model_ACTIVE_INFO", item)
                NavigationManager.openSeekActive(this, navigationParams)
            }
            R.id.mMachineSN -> {
                navigationParams?.putString("Choice_model_PRODUCT_SN", item.productNO)
                navigationParams?.putString("Choice_model_PRODUCT_CODE", item.productCode)
                NavigationManager.openMachinery(this, navigationParams)
            }
        }
    }

    override fun onRefresh() {
        requestMode = 2
        presenter?.loadProducts(true)
    }

    override fun onLoadMore() {
        requestMode = 3
        // Only one load-more request is sent until hideLoading reopens this gate.
        if (isLoadingMore) {
            isLoadingMore = false
            presenter?.loadProducts(true)
        }
    }
}
