/*
 * Shows a paged list of stock items for one product code, lets the user pick items one by one or
 * all at once, and passes the chosen serial numbers on to the transfer flow. MachineryPresenter
 * fetches each page and reads loadMode and productCode back through the View contract. showData
 * then either replaces the list or appends to it. Selection is kept in two places that must stay
 * in step: the isCheck flag on each row and the selectedItems list. allChecked is worked out from
 * their sizes, and submitting reads only the flags.
 */
package com.elrazo.partner.view.business.activity.machinery

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.business.StockDetailResponse.StockDetailInfo
import com.elrazo.partner.model.data.business.StockDetailResponse.StockDetailItemInfo
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.MachineryListEvent
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.business.adapter.MachineryAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import kotlinx.android.synthetic.main.business_activity_machinery.*

class MachineryActivity : BackBaseActivity<MachineryContract.View, MachineryPresenter>(), MachineryContract.View, BaseQuickAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener {

    private var adapter: MachineryAdapter? = null
    private var allChecked: Boolean = false
    private var productCode: String = ""
    private var productSn: String = ""
    private val selectedSns = arrayListOf<String>()
    private val selectedItems = mutableListOf<StockDetailItemInfo>()
    private var loadMoreFooter: LoadMoreFooterView? = null
    // 1: 普通加载, 2: 下拉刷新, 3: 加载更多
    private var loadMode = 1
    private var bottomText:String? = null
    private var needLoad = true
    // Holds the new isCheck state of the most recently clicked row, which onItemClick uses to
    // decide whether to add to or remove from selectedItems.
    var itemChecked=false
    override val layoutId: Int get() = R.layout.business_activity_machinery

    override fun initState() {
        super.initState()
        setActionBarTitle("选择机具")
        // A missing extra becomes an empty string, and that value is still sent to the presenter
        // as the productCode parameter.
        productCode = intentExtras?.getString("Choice_model_PRODUCT_CODE") ?: ""
        productSn=intentExtras?.getString("Choice_model_PRODUCT_SN")?:""
    }

    override fun initViews() {
        super.initViews()
        initRecyclerView() // 初始化RecyclerView
        presenter?.loadData(true)
    }

    override fun initData() {
        loadMoreFooter = mRV.loadMoreFooterView as LoadMoreFooterView?
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)
        bottomText?.let { loadMoreFooter?.setBottomTxt(it) }
        mIVBottom.setOnClickListener(this)
        mTV.setOnClickListener(this)
        mConfirm.setOnClickListener(this)  //确定

    }

    private fun refreshAllChecked() {
        // This compares counts only: 10 rows with 10 selected gives true, and an empty list with
        // nothing selected also gives true (0 == 0).
        allChecked = adapter!!.data.size==selectedItems.size
        updateBottomBar()
    }

    private fun initRecyclerView() {
        mRV.layoutManager = LinearLayoutManager(this)
        adapter = MachineryAdapter()
        mRV.iAdapter = adapter
        adapter!!.setOnItemClickListener(this) // 设置item点击事件监听器
        // productSn is handed to the adapter with whatever value it holds when this runs, so it
        // must already be read from the extras.
        adapter!!.setProductSn(productSn)
    }

    private fun updateBottomBar() { // 设置底部栏
        mIVBottom.setImageResource(if (allChecked) R.drawable.mine_icon_checked else R.drawable.mine_icon_unchecked)
        if (selectedItems.isNotEmpty()) {
            mNum.text = selectedItems.size.toString()
        } else {
            mNum.text = "0"
        }
    }

    override fun useEventBus(): Boolean = true


    override fun onEventReceived(event: BaseEvent) {
        if (event.code == 1000007) {
            val event = event as MachineryListEvent
            if (event.updateList) {
                // Setting allChecked to true first makes toggleSelectAll take its clearing branch,
                // so every flag and selectedItems are reset before the silent reload.
                allChecked = true
                toggleSelectAll()
                loadMode = 1
                // Passes false so the presenter's request is made without the loading indicator.
                presenter?.loadData(false)
            }
        }
    }
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.mIVBottom, R.id.mTV -> {
                toggleSelectAll()
                return
            }
            R.id.mConfirm -> {
                submitSelection()
                return
            }
        }
    }
    private fun toggleSelectAll() { // 全选的标记
        if (allChecked) {
            adapter!!.data.forEach { (it as StockDetailItemInfo).isCheck = false }
            selectedItems.clear()
            allChecked = false
        } else {
            adapter!!.data.forEach { (it as StockDetailItemInfo).isCheck = true }
            allChecked = true
            selectedItems.clear()
            // selectedItems is refilled from the currently loaded rows only, so pages loaded later
            // are not included until select-all is pressed again.
            selectedItems.addAll(adapter!!.data as List<StockDetailItemInfo>)
        }
        adapter!!.notifyDataSetChanged() // 刷新列表
        updateBottomBar()
    }

    private fun submitSelection() {    // 提交选中的数据
        selectedSns.clear()
        // The list is built from the isCheck flags on the loaded rows, not from selectedItems, so
        // the flags decide what is submitted.
        adapter!!.data.forEach {
            var stock = it as StockDetailItemInfo
            if (stock.isCheck) {
                selectedSns.add(stock.productSN!!)
            }
        }
        if (selectedSns.isEmpty()) {
            showToast("请选择机具")
            return
        }
        navigationParams?.putStringArrayList("Machinery_SN_LIST", selectedSns)
        navigationParams?.putString("Machinery_PRODUCT_CODE", productCode)
        NavigationManager.openTransferProcess(this, navigationParams)
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) { // 单选点击事件
        // The adapter position is shifted down by 2 to index the adapter's data, and the same
        // offset is used again when notifying the change.
        val commodity: StockDetailItemInfo = adapter!!.getItem(position - 2) as StockDetailItemInfo
        if (commodity.isCheck) {        // 是否选中的标记
            commodity.isCheck = false
            allChecked = false
            itemChecked=false
        } else {
            commodity.isCheck = true
            itemChecked=true
        }
        adapter.notifyItemChanged(position - 2)  // 通知RecyclerView刷新数据
        if (selectedItems.isNotEmpty()) {
            if (!itemChecked) {
                // When a row is unchecked, only the first entry with the same productSN is removed
                // from selectedItems.
                for (i in 0 until selectedItems.size) {
                    if (commodity.productSN == selectedItems[i].productSN) {
                        selectedItems.removeAt(i)
                        break
                    }
                }
            }else {
                selectedItems.add(commodity)
            }
        }else{
            if (itemChecked)selectedItems.add(commodity)
        }
        refreshAllChecked()
    }

    override fun createPresenter(): MachineryPresenter? {
        return MachineryPresenter()
    }

    // Called by the presenter only for a successful page: isLastPage is false while more pages
    // remain and true when the page index equals the total.
    override fun showData(info: StockDetailInfo, isLastPage: Boolean) {
        MultiStateUtils.showContent(mMSV)
        // isLastPage is true on the last page: load-more is switched off and the end footer shown.
        if (isLastPage) {
            mRV.setLoadMoreEnabled(false)
            loadMoreFooter?.setStatus(LoadMoreFooterView.Status.THE_END)
        } else {
            mRV.setLoadMoreEnabled(true)
            loadMoreFooter?.setStatus(LoadMoreFooterView.Status.GONE)
        }
        // A normal load or a pull-to-refresh replaces the list and can show the empty state, while
        // a load-more (mode 3) appends and never does.
        if (loadMode != 3) {
            adapter!!.setNewData(info.resultList)
            if (info.resultList.isEmpty()) MultiStateUtils.showEmpty(mMSV)
        } else adapter!!.addData(info.resultList)
    }

    override fun showError(msg: String?) {
        showToast(msg)
    }

    override fun showLoading() {
        when (loadMode) {
            1 -> super.showLoading()
            2 -> mRV?.setRefreshing(true)
            3 -> loadMoreFooter?.setStatus(LoadMoreFooterView.Status.LOADING)
        }
    }

    override fun hideLoading() {
        when (loadMode) {
            1 -> super.hideLoading()
            2 -> {
                // needLoad is turned back on only here, when a refresh or load-more finishes,
                // which lets the next onLoadMore request go through.
                needLoad = true
                mRV?.setRefreshing(false)
            }
            3 -> {
                needLoad = true
                loadMoreFooter?.setStatus(LoadMoreFooterView.Status.GONE)
            }
        }
    }

    override fun onLoadMore() {// 加载更多
        // Newly appended rows start unchecked, so select-all is cleared and its icon reset before
        // the next page arrives.
        allChecked=false
        mIVBottom.setImageResource(R.drawable.user_icon_uncheck)
        // loadMode is set to 3 even when the request is skipped, so the presenter keeps counting
        // from its current pageIndex.
        loadMode = 3
        // A second load-more that arrives before the previous load has hidden its loading state is
        // dropped here.
        if (!needLoad) return
        needLoad = false
        presenter?.loadData(true)
    }

    override fun onRefresh() { // 刷新数据
        // Clearing selectedItems leaves the rows' isCheck flags untouched, but setNewData in
        // showData later replaces those rows.
        selectedItems.clear()
        refreshAllChecked()
        loadMode = 2
        presenter?.loadData(true)
    }

    override fun getLoadMode(): Int {
        return loadMode
    }

    override fun getProductCode(): String? {
        return productCode
    }

    override fun showEmpty() {
        // Existing rows are cleared first so the empty view does not sit alongside stale data.
        if (adapter?.itemCount ?: 0 > 0) adapter?.setNewData(null)
        MultiStateUtils.showEmpty(mMSV)
    }


}
