/*
 * Shows a paged goods list in a recycler that supports pull-to-refresh and load-more, and opens a
 * detail screen when an item is tapped. The lazy first load, a refresh and a load-more each set
 * loadType and then ask GoodsPresenter for goods. The presenter reads loadType back to choose the
 * page, and onLoadStart and onLoadComplete use it to drive the matching indicator. showGoodsInfo
 * replaces the list on a first load or refresh and appends to it on load-more. Its isEnd flag
 * switches load-more on or off and sets the footer's end state.
 */
package com.elrazo.partner.view.home.fragment.header.spcg.goods

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.LazyLoadFragment
import com.elrazo.partner.model.data.home.GoodsResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.home.adapter.GoodsAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import kotlinx.android.synthetic.main.home_fragment_goods.*

class GoodsFragment : LazyLoadFragment<GoodsContract.View, GoodsPresenter>(),
    GoodsContract.View,
    BaseQuickAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener {

    private var adapter: GoodsAdapter? = null
    private var loadMoreFooter: LoadMoreFooterView? = null
    private var bottomText: String? = null
    // 1: first load, 2: pull to refresh, 3: load more
    private var loadType = 1
    // false while a load-more request is running
    private var firstLoad = true

    // Builds the linear list and its adapter; the adapter must exist before any result arrives,
    // because showGoodsInfo dereferences it with !!.
    private fun initRecyclerView() {
        mRV.layoutManager = LinearLayoutManager(activity)
        adapter = GoodsAdapter()
        mRV.setIAdapter(adapter)
        adapter!!.onItemClickListener = this

    }

    // Switching to type 2 makes the presenter restart at page 1 and makes showGoodsInfo replace
    // the list.
    override fun onRefresh() {
        loadType = 2
        presenter?.loadGoods(showLoading = true)
    }

    // Stops whichever indicator onLoadStart began; for types 2 and 3 it also sets firstLoad back
    // to true, so the next load-more can send a request again.
    override fun onLoadComplete() {
        when (loadType) {
            3 -> {
                firstLoad = true
                loadMoreFooter?.setStatus(LoadMoreFooterView.Status.GONE)

            }
            2 -> {
                firstLoad = true
                mRV?.setRefreshing(false)
            }
            1 -> {
                super.onLoadComplete()
            }
        }
    }

    override fun showGoodsInfo(info: GoodsResponse.GoodsInfo, isEnd: Boolean) {
        MultiStateUtils.showContent(mMSV)
        // On the last page, load-more is turned off and the footer shows its end state; otherwise
        // load-more stays available and the footer is hidden.
        if (isEnd) {
            mRV.setLoadMoreEnabled(false)
            loadMoreFooter?.setStatus(LoadMoreFooterView.Status.THE_END)
        } else {
            mRV.setLoadMoreEnabled(true)
            loadMoreFooter?.setStatus(LoadMoreFooterView.Status.GONE)
        }
        // Types 1 and 2 replace the data, and an empty page swaps the content shown just above for
        // the empty state; type 3 appends the new page.
        if (loadType != 3) {
            adapter!!.setNewData(info.resultList)
            if (info.resultList.isEmpty())
                MultiStateUtils.showEmpty(mMSV)
        } else adapter!!.addData(info.resultList)
    }

    // The adapter parameter shadows the field; the tapped item's product code is put into
    // extraBundle before the detail screen opens.
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // offset for the refresh header and header container of IRecyclerView
        val item = adapter!!.getItem(position - 2) as GoodsResponse.GoodsItemInfo
            extraBundle?.putString("Goods_PRODUCT_CODE", item.productCode)
        NavigationManager.openSpxq(activity, extraBundle)
    }

    override fun showEmpty() {
        // Clears rows only when some exist, so old items are not left behind the empty state.
        if ((adapter?.itemCount ?: 0) > 0)
            adapter?.setNewData(null)
        MultiStateUtils.showEmpty(mMSV)
    }

    override fun createPresenter(): GoodsPresenter? {
        return GoodsPresenter()
    }

    override fun getLoadType(): Int {
        return loadType
    }

    override fun onLoadMore() {
        loadType = 3
        // Only one load-more request is sent at a time; scroll callbacks that arrive while it runs
        // only set the type.
        if (firstLoad) {
            firstLoad = false
            presenter?.loadGoods(showLoading = true)
        }
    }


    // The recycler and adapter are created on the first lazy load, right before the first request,
    // which runs with type 1.
    override fun lazyLoad() {
        super.lazyLoad()
        initRecyclerView()
        presenter?.loadGoods(showLoading = true)
    }

    override fun showError(msg: String?) {
        showToast(msg)
    }

    override fun initViews() {
        super.initViews()
        // Keeps the footer so that load results can switch it between the loading, hidden and end
        // states.
        loadMoreFooter = mRV.loadMoreFooterView as LoadMoreFooterView?
        val text = bottomText
        if (text != null) {
            loadMoreFooter?.setBottomTxt(text)
        }
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)
    }

    // Type 1 uses the base fragment's loading display; refresh and load-more use the recycler's
    // own header and footer.
    override fun onLoadStart() {
        when (loadType) {
            3 -> loadMoreFooter?.setStatus(LoadMoreFooterView.Status.LOADING)
            2 ->
                mRV?.setRefreshing(true)
            1 -> {
                super.onLoadStart()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.home_fragment_goods
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
