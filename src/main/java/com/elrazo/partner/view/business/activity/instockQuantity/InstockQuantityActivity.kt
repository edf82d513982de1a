package com.elrazo.partner.view.business.activity.instockQuantity

import androidx.recyclerview.widget.LinearLayoutManager

import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.business.StockOrderDetailResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.view.business.adapter.InstockQuantityAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import kotlinx.android.synthetic.main.business_activity_commodity_transfer.*

/**
 * 入库数量
 */
class InstockQuantityActivity :BackBaseActivity<InstockQuantityContract.View,InstockQuantityPresenter>(),
    InstockQuantityContract.View,OnRefreshListener,OnLoadMoreListener{

    private var loadMoreFooterView: LoadMoreFooterView? = null
    private var bottomText : String? = null

    private var adapter : InstockQuantityAdapter? = null

    // 1: first load, 2: pull to refresh, 3: load more
    private var loadType = 1

    private var canLoadMore = true

    private var batchNo  = ""

    private var title = ""

    override val layoutId: Int
        get() = R.layout.business_activity_commodity_transfer

    override fun createPresenter(): InstockQuantityPresenter? {
        return InstockQuantityPresenter()
    }

    override fun getBatchNo(): String? {
        return batchNo
    }

    override fun hideLoading() {
        // loadType picks the indicator: 1 uses the base full-screen loading, 2 the pull-to-refresh
        // header, 3 the load-more footer.
        when(loadType){
            1 ->{
                super.hideLoading()
            }
            2 ->{
                mRV?.setRefreshing(false)
            }
            3 ->{
                // This re-enables onLoadMore, which stays blocked from the start of a load-more
                // request until its loading ends.
                canLoadMore = true
                loadMoreFooterView?.setStatus(LoadMoreFooterView.Status.GONE)
            }
        }
    }

    override fun showOrderDetail(info: StockOrderDetailResponse.StockOrderDetailInfo, isLastPage: Boolean) {
        // isLastPage is true when this page is the last one, so load more is switched off and the footer
        // shows the end marker.
        if(isLastPage){
            mRV.setLoadMoreEnabled(false)
            loadMoreFooterView?.setStatus(LoadMoreFooterView.Status.THE_END)
        }else{
            mRV.setLoadMoreEnabled(true)
            loadMoreFooterView?.setStatus(LoadMoreFooterView.Status.GONE)
        }
        // First load and refresh start again from page 1, so the title count and list are set from
        // this page. A load-more page goes through addData instead. The count is shown only when it is
        // above zero.
        if(loadType != 3){
            if(info.totalCount > 0)setActionBarTitle("${title}(${info.totalCount})")
            adapter!!.setNewData(info.resultList)
            if(info.resultList.isEmpty()){
                MultiStateUtils.showEmpty(mMSV)
            }
        }else{
            adapter!!.addData(info.resultList)
        }

    }

    override fun onRefresh() {
        // A refresh started while a load-more request is in flight is dropped, so that request
        // keeps its own load type until its loading ends.
        if(!canLoadMore){
            mRV?.setRefreshing(false)
            return
        }
        loadType = 2
        presenter?.loadData(true)
    }

    override fun showError(msg: String?) {
        showToast(msg)
    }

    override fun showEmpty() {
        // setNewData(null) is called only when the adapter holds rows. The empty state is shown either
        // way.
        if((adapter?.itemCount ?: 0) > 0) {
            adapter?.setNewData(null)
        }
        MultiStateUtils.showEmpty(mMSV)
    }

    override fun onLoadMore() {
        loadType = 3
        // This drops repeated load-more callbacks while one request is in flight.
        if(canLoadMore){
            canLoadMore = false
            presenter?.loadData(true)
        }

    }

    override fun showLoading() {
        when(loadType){
            1 ->{
                super.showLoading()
            }
            2 ->{
                mRV?.setRefreshing(true)
            }
            3 ->{
                loadMoreFooterView?.setStatus(LoadMoreFooterView.Status.LOADING)
            }
        }
    }

    override fun getLoadType(): Int {
        return loadType
    }

    override fun initViews() {
        initAdapter()
    }

    override fun initData() {
        super.initData()
        // The cast is nullable, so every later footer call uses ?.
        loadMoreFooterView = mRV.loadMoreFooterView as LoadMoreFooterView?
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)
        bottomText?.let {
            loadMoreFooterView?.setBottomTxt(it)
        }
        presenter?.loadData(true)
    }



    override fun initState() {
        super.initState()
        batchNo = intentExtras?.getString("RECORD_BATCH_NO") ?: ""
        title = intentExtras?.getString("type") ?: ""
        setActionBarTitle(title)
    }

    private fun initAdapter() {
        mRV.layoutManager = LinearLayoutManager(this)
        adapter = InstockQuantityAdapter()
        mRV.setIAdapter(adapter)
    }

}
