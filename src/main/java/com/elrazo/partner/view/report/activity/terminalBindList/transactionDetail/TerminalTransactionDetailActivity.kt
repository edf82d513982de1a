/*
 * Lists the transactions of one POS terminal within a date range chosen in two date fields, acting
 * as the view for its presenter. The presenter reads the dates, the terminal serial and loadType
 * from this activity, then calls back showOrders, showEmpty or showMessage. loadType records what
 * started the current request, and it decides both which loading indicator shows and whether
 * results replace or extend the list. canLoadMore is shared by onLoadMore and hideLoading to gate
 * paging requests. Tapping a row's child view opens that transaction's detail screen.
 */
package com.elrazo.partner.view.report.activity.terminalBindList.transactionDetail

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.report.GZJHZMerchantOrderResponse
import com.elrazo.partner.utils.KeyBoardUtils
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.PickerTimeUtils2
import com.elrazo.partner.utils.TimeUtile
import com.elrazo.partner.view.report.adapter.TerminalTransactionDetailAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.android.synthetic.main.activity_terminal_transaction_detail_layout.*

/**
 * @Description: 终端绑定列表交易明细
 */
class TerminalTransactionDetailActivity : BackBaseActivity<TerminalTransactionDetailContract.View, TerminalTransactionDetailPresenter>(),
        TerminalTransactionDetailContract.View, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, PickerTimeUtils2.CheckConfirmListener {

    /**
     * @Description 适配器
     */
    private lateinit var adapter: TerminalTransactionDetailAdapter

    /**
     * @Description 加载尾
     */
    private var loadMoreFooter: LoadMoreFooterView? = null
    private var bottomText: String? = null

    /**
     * @Description 加载类型：1，首次加载；2，手动下拉刷新；3，滑动底部加载更多
     * default = 1
     */
    private var loadType: Int = 1

    private var canLoadMore: Boolean = true

    // Terminal serial read from the "POS_SN" extra in initViews and sent by the presenter as the
    // posSn filter.
    private var posSn = ""

    // Appended to the plain dates shown in the two fields so the range covers whole days: a field
    // showing date D is sent as "D 00:00:00" for the start and "D 23:59:59" for the end.
    private var startTimeSuffix = " 00:00:00"
    private var endTimeSuffix = " 23:59:59"

    override fun createPresenter(): TerminalTransactionDetailPresenter? {
        return TerminalTransactionDetailPresenter()
    }

    override fun getLoadType(): Int {
        return loadType
    }

    // Used both for the request's beginDate and for the order check in onSearchClick.
    override fun getStartTime(): String {
        return mLegalStartTime.text.toString() + startTimeSuffix
    }

    override fun getEndTime(): String {
        return mLegalEndTime.text.toString() + endTimeSuffix
    }

    override val layoutId: Int get() {
        return R.layout.activity_terminal_transaction_detail_layout
    }

    override fun initViews() {
        super.initViews()
        setActionBarTitle("交易明细")
        // Because toString is called on a nullable value, a missing extra becomes the text "null"
        // rather than an empty string.
        posSn = intentExtras?.getString("POS_SN").toString()
        initRecyclerView()
    }


    /**
     * @Description 初始化并设置完listener后需要主动调用一次刷新
     */
    private fun initRecyclerView() {
        adapter = TerminalTransactionDetailAdapter()
        mRV.layoutManager = LinearLayoutManager(this)
        mRV.iAdapter = adapter
        adapter.onItemChildClickListener = this
        adapter.onItemClickListener = this
        presenter?.requestOrders(true)
    }

    override fun onMultiClick(v: View) {
        super.onMultiClick(v)
        when (v.id) {
            R.id.mLegalStartTime,
            R.id.mLegalEndTime -> {
                KeyBoardUtils.hideKeyboard(v, this)
                // The tapped field is passed to the picker, and this activity is passed as its
                // confirm listener.
                PickerTimeUtils2.chooseTime(this, v as TextView, this, true)
            }
        }
    }

    override fun onSearchClick() {
        // The comparison uses the full strings with their time suffixes; a search is sent only
        // when TimeUtile.isAfter accepts the pair, and it restarts from page 1.
        if (!TimeUtile.isAfter(getStartTime(), getEndTime())) {
            showToast("结束时间不能小于开始时间！")
            return
        }
        loadType = 1
        presenter?.requestOrders(true)
    }

    override fun initState() {
        super.initState()
        val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        // Keeps the first 10 characters of the formatted time: the yyyy-MM-dd date.
        val time = now.substring(0, 10)
        mLegalStartTime.text = time
        mLegalEndTime.text = time
    }

    override fun initData() {
        super.initData()
        // The footer is kept so that showLoading, hideLoading and showOrders can switch its status
        // between LOADING, GONE and THE_END.
        loadMoreFooter = mRV.loadMoreFooterView as LoadMoreFooterView?
        bottomText?.let { loadMoreFooter?.setBottomTxt(it) }
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)

        mLegalStartTime.setOnClickListener(this)
        mLegalEndTime.setOnClickListener(this)
    }

    override fun onRefresh() {
        // Pull-to-refresh uses loadType 1, so it gets the full-screen loading indicator and
        // replaces the list; the presenter resets to page 1 for any type other than 3.
        loadType = 1
        presenter?.requestOrders(true)
    }

    override fun onLoadMore() {
        loadType = 3
        // Blocks a second page request while one is in flight. hideLoading re-arms it once any
        // load ends.
        if (canLoadMore) {
            canLoadMore = false
            presenter?.requestOrders(true)
        }

    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Subtracts 2 from the position before lookup, so position 2 maps to the first data item;
        // the item is passed on under the "transactionItem" key.
        val checkInItemInfo = adapter!!.getItem(position - 2) as GZJHZMerchantOrderResponse.GZJHZMerchantOrderItemInfo
        navigationParams?.putSerializable("transactionItem", checkInItemInfo)
        NavigationManager.openTerminalTransItemDetail(this, navigationParams)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
    }

    // arrival is true when the presenter has reached the last page: paging is then disabled and
    // the footer shows THE_END; otherwise paging is re-enabled and the footer hidden.
    override fun showOrders(orders: GZJHZMerchantOrderResponse.GZJHZMerchantOrderInfo, arrival: Boolean) {
        MultiStateUtils.showContent(mMSV)
        when {
            arrival -> {
                mRV.setLoadMoreEnabled(false)
                loadMoreFooter?.status = LoadMoreFooterView.Status.THE_END
            }
            else -> {
                mRV.setLoadMoreEnabled(true)
                loadMoreFooter?.status = LoadMoreFooterView.Status.GONE
            }
        }
        // Only a load-more (type 3) appends; every other type replaces the rows and switches to
        // the empty state if the new page has none.
        when (loadType) {
            3 -> {
                adapter.addData(orders.mtransResponseList)
            }
            else -> {
                adapter.setNewData(orders.mtransResponseList)
                if (orders.mtransResponseList.isEmpty()) {
                    MultiStateUtils.showEmpty(mMSV)
                }
            }
        }
    }

    override fun showEmpty() {
        // Clears old rows only when some exist, so an empty result after a search does not leave
        // stale rows behind the empty view.
        if (adapter.itemCount > 0) {
            adapter.setNewData(null)
        }
        MultiStateUtils.showEmpty(mMSV)

    }

    override fun showMessage(msg: String?) {
        showToast(msg)
    }

    // Shows the indicator that matches loadType: the full-screen one for 1, the refresh spinner
    // for 2 and the footer's LOADING state for 3.
    override fun showLoading() {
        when (loadType) {
            1 -> super.showLoading()
            2 -> mRV?.setRefreshing(true)
            3 -> loadMoreFooter?.status = LoadMoreFooterView.Status.LOADING
        }
    }

    override fun hideLoading() {
        // Each branch undoes the indicator that showLoading set for the same loadType.
        when (loadType) {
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
                loadMoreFooter?.status = LoadMoreFooterView.Status.GONE
            }
        }
    }

    override fun getPosSn(): String {
        return posSn
    }
}
