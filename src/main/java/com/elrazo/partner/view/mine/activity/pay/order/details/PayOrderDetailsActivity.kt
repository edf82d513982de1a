/*
 * Shows one order, received through the launching intent's extras, as a single-row list with
 * refresh and load-more turned off. initState reads the order into orderInfo, and initViews wraps
 * it in orderList and binds that list to a PayOrderDetailsAdapter. initViews copies whatever
 * orderInfo holds when it runs, so the row depends on initState having run first. The presenter
 * adds nothing of its own.
 */
package com.elrazo.partner.view.mine.activity.pay.order.details

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.quick.OnlineTradeListResponse
import com.elrazo.partner.view.mine.adapter.PayOrderDetailsAdapter
import kotlinx.android.synthetic.main.mine_activity_pay_order_details.*

/**
 * 订单详情页面
 */
class PayOrderDetailsActivity : BackBaseActivity<PayOrderDetailsContract.View, PayOrderDetailsPresenter>(),
    PayOrderDetailsContract.View {

    var orderInfo: OnlineTradeListResponse.OnlineTradeInfo? = null
    // Holds nullable entries, so if orderInfo is still null when initViews runs, the list gets a
    // single null row rather than being empty.
    private val orderList = ArrayList<OnlineTradeListResponse.OnlineTradeInfo?>()


    override val layoutId: Int get() {
        return R.layout.mine_activity_pay_order_details
    }

    /**
     * 创建Presenter
     */
    override fun createPresenter(): PayOrderDetailsPresenter? = PayOrderDetailsPresenter()

    override fun initViews() {
        super.initViews()
        setActionBarTitle("订单详情")
        // Clearing first keeps the list at exactly one row if initViews runs more than once.
        orderList.clear()
        orderList.add(orderInfo)
        initRecyclerView()
    }

    override fun initData() {
        super.initData()
        // There is only one fixed row, so pull-to-refresh and paging have nothing to fetch.
        mRV.setRefreshEnabled(false)
        mRV.setLoadMoreEnabled(false)

    }

    override fun initState() {
        super.initState()
        // The cast is to a non-null type, so the "PAY_ORDER_INFO" extra must be present and be
        // this serializable type, or this line throws.
        orderInfo = intentExtras?.getSerializable("PAY_ORDER_INFO") as OnlineTradeListResponse.OnlineTradeInfo

    }

    private fun initRecyclerView() {
        val orderDetailsAdapter: BaseQuickAdapter<OnlineTradeListResponse.OnlineTradeInfo, BaseViewHolder> = PayOrderDetailsAdapter()
        mRV.layoutManager = LinearLayoutManager(this@PayOrderDetailsActivity)
        mRV.iAdapter = orderDetailsAdapter
        orderDetailsAdapter.setNewData(orderList)
    }
}
