/*
 * Lists the brands the user can choose, page by page, and opens the model-choice screen with the
 * chosen brand's channel code. ChoiceBrandPresenter fetches pages and calls back into
 * showBrandInfo, showEmpty or showToast3. It reads getRequestMode so that only load-more (mode 3)
 * continues from the current page. requestMode (1 first load, 2 refresh, 3 load-more) picks the
 * loading indicator and whether rows are replaced or appended. loadMoreAllowed stops a second
 * load-more while one is running.
 */
package com.elrazo.partner.view.business.activity.choiceBrand

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.business.BrandInfoResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.business.adapter.ChoiceBrandAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import kotlinx.android.synthetic.main.business_activity_choice_brand.*

class ChoiceBrandActivity : BackBaseActivity<ChoiceBrandContract.View, ChoiceBrandPresenter>(),ChoiceBrandContract.View,BaseQuickAdapter.OnItemClickListener, OnRefreshListener,
        OnLoadMoreListener {
    private var loadMoreFooterView: LoadMoreFooterView? = null
    // Stays 0 until initViews sets it to 1; showLoading and hideLoading do nothing in mode 0.
    private var requestMode = 0
    //底部提示语
    private var bottomText: String? = null
    private var adapter: ChoiceBrandAdapter? = null
    private var loadMoreAllowed = true

    override val layoutId: Int get() = R.layout.business_activity_choice_brand

    override fun initState() {
        super.initState()
        // Plain let, not ?.let, runs even when there are no extras, so a null title also falls
        // back to the default title.
        intentExtras?.getString("HOME_TITLE").let {
            //设置标题：如果HOME_TITLE是空则使用默认标题，否则使用传过来的HOME_TITLE
            if (it.isNullOrBlank()){
                setActionBarTitle("选择品牌")
            }else{
                setActionBarTitle(it)
            }
        }
    }


    override fun createPresenter(): ChoiceBrandPresenter? = ChoiceBrandPresenter()

    override fun initData() {
        super.initData()
        // The footer is kept so that its status can follow loading and paging; the cast expects
        // the list's footer to be a LoadMoreFooterView.
        loadMoreFooterView = mRV.loadMoreFooterView as LoadMoreFooterView?
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)
        bottomText?.let {
            loadMoreFooterView?.setBottomTxt(it)
        }
    }

    override fun initViews() {
        super.initViews()
        initRecyclerView()
        // Set before the first request, so that request is treated as the initial load with the
        // base loader and a fresh page 1.
        requestMode = 1
        presenter?.requestBrandList(true)
    }

    // isLastPage is true when the received page is the last one, so load-more is disabled and the footer
    // shows the end status.
    override fun showBrandInfo(info: BrandInfoResponse.BrandInfo, isLastPage: Boolean) {
        if (isLastPage){
            mRV.setLoadMoreEnabled(false)
            loadMoreFooterView?.setStatus(LoadMoreFooterView.Status.THE_END)
        }else{
            mRV.setLoadMoreEnabled(true)
            loadMoreFooterView?.setStatus(LoadMoreFooterView.Status.GONE)
        }
        // Modes 1 and 2 go through setNewData and may show the empty state. Mode 3 goes through addData with the
        // new page.
        if (requestMode != 3){
            adapter!!.setNewData(info.resultList)
            if (info.resultList.isEmpty()){
                MultiStateUtils.showEmpty(mMSV)
            }
        }else{
            adapter!!.addData(info.resultList)
        }
    }
    private fun initRecyclerView(){
        mRV.layoutManager= LinearLayoutManager(this)
        val mHeaderView = LayoutInflater.from(this).inflate(R.layout.business_layout_choice_brand_header_view, null, false)
        // The header is added to the list above the adapter's rows.
        mRV.addHeaderView(mHeaderView)
        adapter = ChoiceBrandAdapter()
        mRV.setIAdapter(adapter)
        adapter!!.setOnItemClickListener(this)
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The position is shifted down by 2 before the lookup, and only the brand's channelCode is
        // passed on to the next screen.
        val info =adapter!!.getItem(position-2) as BrandInfoResponse.BrandItemInfo
        navigationParams?.putString("Choice_Brand_CHANNEL_CODE",info.channelCode)
        NavigationManager.openChoiceModel(this,navigationParams)
    }

    override fun getRequestMode(): Int =requestMode
    override fun showEmpty() {
        // Existing rows are cleared before the empty state is shown, so an earlier page is not
        // left in the adapter.
        if ((adapter?.itemCount ?: 0) >0){
            adapter?.setNewData(null)
        }
        MultiStateUtils.showEmpty(mMSV)
    }
    override fun showToast3(msg: String?) = showToast(msg)


    override fun onRefresh() {
        requestMode = 2
        presenter?.requestBrandList(true)
    }

    override fun onLoadMore() {
        // The mode becomes 3 even when the gate is closed and no request is sent.
        requestMode = 3
        if (loadMoreAllowed) {
            loadMoreAllowed = false
            presenter?.requestBrandList(true)
        }
    }
    override fun hideLoading() {
        // Reopens the load-more gate once any request has finished.
        loadMoreAllowed = true
        when (requestMode) {
            1 -> super.hideLoading()
            2 -> mRV?.setRefreshing(false)
            3 -> loadMoreFooterView?.setStatus(LoadMoreFooterView.Status.GONE)
        }
    }

    // Mode 1 uses the base loader, mode 2 the refresh spinner and mode 3 the footer's loading
    // status; mode 0 shows nothing.
    override fun showLoading() {
        when (requestMode) {
            1 -> super.showLoading()
            2 -> mRV?.setRefreshing(true)
            3 -> loadMoreFooterView?.setStatus(LoadMoreFooterView.Status.LOADING)
        }
    }
}
