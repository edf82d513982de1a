/*
 * Confirm-order screen: it shows the items passed in the intent, their summed total and a delivery
 * address, and submits the order through OrderPresenter. When submitting, the presenter pulls the
 * order source, address id and product string back from this view. The address first comes from
 * the default one the presenter loads. An address picked in the address list replaces it, arriving
 * as event 1000016. A created order opens the teller console with its order code and amount, then
 * this screen finishes.
 */
package com.elrazo.partner.view.order.activity.order

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.home.OperOrderResponse
import com.elrazo.partner.model.data.home.ShoppingResponse
import com.elrazo.partner.model.data.order.ReceiveAddressResponse
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.ModifyAddressEvent
import com.elrazo.partner.utils.BigDecimalUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.order.adapter.OrderAdapter
import kotlinx.android.synthetic.main.order_activity_order.*

/**
 * 确认订单：商品清单（"SHOPPING_ORDER_ITEM_INFO"）+ 收货地址，提交后进入收银台
 * ORDER_SOURCE："0" 立即购买，"1" 购物车结算
 */
class OrderActivity : BackBaseActivity<OrderContract.View, OrderPresenter>(), OrderContract.View {

    // Filled in initState, before initViews reads it; empty when the extra is missing.
    private var items: List<ShoppingResponse.ShoppingItemInfo> = emptyList()
    private var orderSource: String? = null
    // Id of the address on screen; null until one is loaded or picked, and submitOrder stops with
    // a toast while it is empty.
    private var addressId: String? = null

    override val layoutId: Int
        get() = R.layout.order_activity_order

    override fun createPresenter(): OrderPresenter? = OrderPresenter()

    override fun useEventBus(): Boolean = true

    @Suppress("UNCHECKED_CAST")
    override fun initState() {
        super.initState()
        setActionBarTitle("确认订单")
        // Casting to a nullable list lets a missing extra fall back to an empty list instead of
        // throwing.
        items = intentExtras?.getSerializable("SHOPPING_ORDER_ITEM_INFO") as List<ShoppingResponse.ShoppingItemInfo>? ?: emptyList()
        orderSource = intentExtras?.getString("ORDER_SOURCE")
    }

    override fun initViews() {
        super.initViews()
        mRV.layoutManager = LinearLayoutManager(this)
        val adapter = OrderAdapter()
        adapter.setNewData(items)
        mRV.setIAdapter(adapter)
        mRV.setRefreshEnabled(false)
        mRV.setLoadMoreEnabled(false)
        var total = "0"
        // Sums each item's totalAmt through BigDecimalUtils.add, starting from "0"; an empty list
        // leaves the total at "0".
        items.forEach { total = BigDecimalUtils.add(total, it.totalAmt, 2) }
        mTotalTV.text = "合计：¥${BigDecimalUtils.formatAmount(total)}"
        mAddressLL.setOnClickListener(this)
        mConfirm.setOnClickListener(this)
        // Called after the views exist, since onAddressLoaded writes into the address views.
        presenter?.loadDefaultAddress()
    }

    override fun onMultiClick(v: View) {
        when (v.id) {
            R.id.mAddressLL -> {
                navigationParams?.putString("ORDER_VIEW_SOURCE", "ORDER_DETAIL")
                NavigationManager.openAddressList(this, navigationParams)
            }
            R.id.mConfirm -> presenter?.submitOrder()
        }
    }

    override fun getOrderSource(): String? = orderSource

    override fun getAddressId(): String? = addressId

    // One entry per item joined by ";", e.g. item A with no cart code and 2 units plus item B with
    // cart code C1 and 1 unit gives
    // "cartOrderCode=0,productCode=A,actualCnt=2;cartOrderCode=C1,productCode=B,actualCnt=1"; no
    // items gives an empty string.
    override fun buildProductParams(): String? {
        return items.joinToString(";") {
            // A null or blank cart code is sent as "0".
            val cartOrderCode = if (it.cartOrderCode.isNullOrBlank()) "0" else it.cartOrderCode
            "cartOrderCode=$cartOrderCode,productCode=${it.productCode},actualCnt=${it.buyCnt}"
        }
    }

    /**
     * 默认地址（status "0"）显示在顶部
     */
    override fun onAddressLoaded(info: ReceiveAddressResponse.ReceiveAddressInfo) {
        // Only the first address with status "0" is used; if none matches, the screen keeps its
        // previous address text and addressId.
        info.resultList.firstOrNull { address -> address.status == "0" }?.let { address ->
            addressId = address.addrID
            mAddressName.text = "${address.linkName}  ${address.linkPhone}"
            mAddressTV.text = address.province + address.city + address.country + address.addr
        }
    }

    override fun onOrderCreated(info: OperOrderResponse.OperOrderInfo) {
        // Only the first created order is read, so an empty result list is treated as failure and
        // this screen stays open.
        if (info.resultList.isEmpty()) {
            showToast("订单异常,请稍后尝试！")
            return
        }
        navigationParams?.putString("VIEW_SOURCE", "ORDER")
        navigationParams?.putString("ORDER_VIEW_ORDER_CODE", info.resultList[0].orderCode)
        navigationParams?.putString("ORDER_VIEW_ORDER_AMT", info.resultList[0].totalAmt)
        NavigationManager.openTellerConsole(this, navigationParams)
        // Finishing takes the confirm screen off the back stack, so going back from the teller
        // console does not return here.
        finish()
    }

    override fun showMessage(msg: String?) {
        showToast(msg)
    }

    override fun onEventReceived(event: BaseEvent) {
        // 地址列表选中的地址
        if (event.code == 1000016) {
            (event as ModifyAddressEvent).run {
                addressId = addID
                mAddressName.text = ""
                mAddressTV.text = address
            }
        }
    }
}
