/*
 * Confirms an exchange of score products and pays for it. initState reads the order source and
 * product list from the intent extras and attaches the header; initViews builds the list and
 * totals the scores, so the list must already be set. The presenter reads delivery type, address,
 * order code and product parameters through the View getters. onOrderCreated saves the order code
 * and amount and opens the cashier desk. startAliPay runs the payment on a worker thread and posts
 * the result to handler, which either reports a cancel or asks the presenter to query the payment.
 */
package com.elrazo.partner.view.score.activity.order

import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import java.math.BigDecimal

import androidx.recyclerview.widget.LinearLayoutManager

import com.alipay.sdk.app.PayTask
import com.aspsine.irecyclerview.IRecyclerView
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.home.OperOrderResponse
import com.elrazo.partner.model.data.order.AliPayResponse
import com.elrazo.partner.model.data.order.PayTypeResponse
import com.elrazo.partner.model.data.order.QueryPayOrderResponse
import com.elrazo.partner.model.data.order.ReceiveAddressResponse
import com.elrazo.partner.model.data.order.alipay.PayResult
import com.elrazo.partner.model.data.score.AvailableScoreProductResponse
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.ModifyAddressEvent
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.score.adapter.ScoreOrderAdapter
import com.elrazo.partner.widgets.AutoTextView

class ScoreOrderActivity : BackBaseActivity<ScoreOrderContract.View, ScoreOrderPresenter>(), ScoreOrderContract.View {

    private var addressView: TextView? = null
    private var orderSource: String? = null
    private var productList: List<AvailableScoreProductResponse.AvailableScoreProductItemInfo>? = null
    /**
     * Replaced by totalAmt from the created order and passed on to the cashier desk.
     */
    private var orderAmount: String = "0"
    private var payTypes = ArrayList<PayTypeResponse.PayTypeItemInfo>()
    /**
     * Stays empty until the default address loads or an address event arrives.
     */
    private var addressId = ""
    /**
     * "1" means self pickup and "0" delivery to an address, as set by switchDelivery.
     */
    private var deliveryType = "1"
    private var remark = ""
    private var orderCode: String? = null
    private var payType = "1"
    private val payFlag = 1
    private val queryFlag = 2
    /**
     * Plain decimal sum of every product's scoreCount, sent as the amount when opening the SMS
     * code screen.
     */
    private var scoreAmount = "0"

    /**
     * The Handler is built without a looper argument, so it uses the looper of the thread creating
     * the activity, normally the main thread, and its callback can touch views.
     */
    private val handler = Handler(Handler.Callback {
        when (it.what) {
            payFlag -> {
                // The map comes from PayTask.payV2 in startAliPay.
                val payResult = PayResult(it.obj as Map<String, String>)
                val resultStatus = payResult.resultStatus

                // Status 6001 goes to onPayError with the cancel-payment text.
                if (TextUtils.equals(resultStatus, "6001")) {
                    onPayError("取消支付")
                } else {
                    // Every other status, success or not, is settled by asking the presenter to
                    // query the payment result, with no loading indicator.
                    presenter?.queryPayResult(false)
                }
            }
        }

        return@Callback true
    })

    /**
     * An unknown type changes neither deliveryType nor the icons.
     */
    private fun switchDelivery(type: String) {
        when (type) {
            "address" -> {
                deliveryType = "0"
                findViewById<ImageView>(R.id.mSelf).setImageDrawable(resources.getDrawable(R.drawable.mine_icon_unchecked))
                findViewById<ImageView>(R.id.mAddress).setImageDrawable(resources.getDrawable(R.drawable.mine_icon_checked))
            }
            "self" -> {
                deliveryType = "1"
                findViewById<ImageView>(R.id.mSelf).setImageDrawable(resources.getDrawable(R.drawable.mine_icon_checked))
                findViewById<ImageView>(R.id.mAddress).setImageDrawable(resources.getDrawable(R.drawable.mine_icon_unchecked))
            }
        }
    }


    private fun submitOrder() {
        presenter?.submitOrder()

    }

    /**
     * Writes into the shared navigationParams, then finishes so Back does not return to this
     * order.
     */
    private fun navigateToOrderResult() {
        navigationParams?.putString("VIEW_SOURCE", "SCORE")
        navigationParams?.putString("ORDER_VIEW_SCORE_ORDER_CODE", orderCode)
        navigationParams?.putString("ORDER_VIEW_SCORE_ORDER_AMT", orderAmount)
        NavigationManager.openCashierDesk(this@ScoreOrderActivity, navigationParams)
        finish()
    }

    private fun initRecyclerView() {
        findViewById<IRecyclerView>(R.id.mRV).apply {
            layoutManager = LinearLayoutManager(this@ScoreOrderActivity)
            iAdapter = ScoreOrderAdapter().apply { setNewData(productList) }
        }
    }

    /**
     * All five header views route to onClick; addressView is kept for later address updates.
     */
    private fun initHeaderViews(headView: View) {
        headView.findViewById<View>(R.id.mSelfIV).setOnClickListener(this)
        headView.findViewById<View>(R.id.mSelfLL).setOnClickListener(this)
        headView.findViewById<View>(R.id.mAddressIV).setOnClickListener(this)
        headView.findViewById<View>(R.id.mAddressLL).setOnClickListener(this)
        headView.findViewById<View>(R.id.mAddAddressTV).setOnClickListener(this)
        addressView = headView.findViewById(R.id.mAddTV)
    }

    override fun getDeliveryType(): String? {
        return deliveryType
    }

    override fun createPresenter(): ScoreOrderPresenter {
        return ScoreOrderPresenter()
    }

    override fun getOrderSource(): String? {
        return orderSource
    }

    /**
     * Two products, with a blank cart code and "C1" and uids P1 and P2, give
     * "cartOrderCode=0,productCode=P1,actualCnt=1;cartOrderCode=C1,productCode=P2,actualCnt=1". An
     * empty list gives an empty string, and a null list throws.
     */
    override fun buildProductParams(): String? {
        val params = StringBuilder()
        productList!!.apply {
            for (i in indices) {
                val productOrderCode = this[i].cartOrderCode.let {
                    // A null or blank cart code is sent as "0".
                    if (it.isNullOrBlank()) "0"
                    else it
                }
                val productCode = this[i].productUid

                params.append("cartOrderCode")
                        .append("=")
                        .append(productOrderCode)
                        .append(",")
                        .append("productCode")
                        .append("=")
                        .append(productCode)
                        .append(",")


                // The ";" separator goes only between entries, never after the last one.
                if (i == productList!!.size - 1) {
                    params.apply {
                        append("actualCnt")
                                .append("=")
                                .append("1")
                    }
                } else {
                    params.apply {
                        append("actualCnt")
                                .append("=")
                                .append("1")
                                .append(";")
                    }
                }
            }
        }
        return params.toString()
    }

    override fun getOrderCode(): String? {
        return orderCode
    }


    /**
     * Every entry with status "0" overwrites the address, so the last such entry wins; if none has
     * that status, the text is left unchanged.
     */
    override fun onAddressLoaded(info: ReceiveAddressResponse.ReceiveAddressInfo) {
        if (info.resultList.isNotEmpty()) {
            info.resultList.run {
                for (i in indices) {
                    val item = get(i)
                    if (item.status == "0") {
                        addressId = item.addrID
                        addressView?.text =
                                item.province + item.city + item.country + item.addr
                    }
                }
            }
        } else {
            addressView?.text = resources.getString(R.string.order_add_receiving_address)
        }

    }


    /**
     * Sends the score total as the amount and a blank member code.
     */
    override fun navigateToTellerOrder() {
        navigationParams?.putString("Teller_OR_Order_ORDER_CODE", getOrderCode())
        navigationParams?.putString("Teller_OR_Order_MBR_CODE", "")
        navigationParams?.putString("Teller_OR_Order_SOURCE", "ORDER")
        navigationParams?.putString("Teller_OR_Order_AMOUNT", scoreAmount)
        NavigationManager.openSmsCode(this@ScoreOrderActivity, navigationParams)
    }


    override fun onPayError(msg: String?) {
        hideLoading()
        showToast(msg)
    }

    override fun onQueryPaySuccess(queryPayOrderInfo: QueryPayOrderResponse.QueryPayOrderInfo) {
        hideLoading()
        // The query info is not read; the current navigationParams are passed on as they are.
        NavigationManager.openPayResult(this@ScoreOrderActivity, navigationParams)
        finish()
    }

    override fun onOrderCreated(info: OperOrderResponse.OperOrderInfo) {

        // Only the first result is used, and a null totalAmt throws at the !!.
        if (!info.resultList.isEmpty()) {
            orderCode = info.resultList[0].orderCode
            orderAmount = info.resultList[0].totalAmt!!
            navigateToOrderResult()
        } else showToast("订单异常,请稍后尝试！")


    }

    override fun initViews() {
        super.initViews()
        initRecyclerView()
        // scoreAmount is the sum of every product's scoreCount.
        // productList must already be set.
        var totalScore = BigDecimal.ZERO
        productList!!.forEach {
            // Converting through the string keeps exact decimals: scores 10 and 2.5 add to 12.5,
            // and toPlainString prints it without exponent notation.
            totalScore = totalScore.add(BigDecimal(it.scoreCount.toString()))
        }
        scoreAmount = totalScore.toPlainString()
        findViewById<AutoTextView>(R.id.mATV).text = scoreAmount
    }

    override fun initData() {
        super.initData()
        findViewById<TextView>(R.id.mConfirm).setOnClickListener(this)
        presenter?.loadDefaultAddress()
    }

    override fun initState() {
        super.initState()
        setActionBarTitle("兑换订单")
        // Inflated with no parent, so it is attached only by addHeaderView.
        val headView = LayoutInflater.from(this).inflate(R.layout.score_order_layout_header_view, null, false)
        findViewById<IRecyclerView>(R.id.mRV).addHeaderView(headView)
        initHeaderViews(headView)
        orderSource = intentExtras?.getString("ORDER_SOURCE")
        // The extra must be present, because casting null to the non-null List type throws.
        productList = intentExtras?.getSerializable("SHOPPING_ORDER_ITEM_INFO") as List<AvailableScoreProductResponse.AvailableScoreProductItemInfo>

    }

    override fun showTipMessage(msg: String) {
        showToast(msg)
    }


    override fun onEventReceived(event: BaseEvent) {
        when (event.code) {
            // Only events with this code are handled, and they are cast to ModifyAddressEvent to
            // replace the address id and text.
            1000016 -> {
                (event as ModifyAddressEvent).run {
                    addressId = addID
                    addressView?.text = address
                }


            }
        }
    }

    override fun onClick(view: View?) {
        // A null view throws here.
        when (view!!.id) {
            R.id.mSelfIV, R.id.mSelfLL -> {
                switchDelivery("self")
            }
            R.id.mAddressIV, R.id.mAddressLL -> {
                switchDelivery("address")
            }
            R.id.mAddAddressTV -> {

                navigationParams?.putString("ORDER_VIEW_SOURCE", "ORDER_DETAIL")
                NavigationManager.openAddressList(this, navigationParams)
            }
            R.id.mConfirm -> {
                submitOrder()
            }
        }
    }


    override fun onRequestError(msg: String?) {
        showToast(msg)
    }

    /**
     * payV2 blocks until the payment flow ends, so it runs on a new thread and hands its result
     * map to handler under payFlag.
     */
    override fun startAliPay(info: AliPayResponse.AliPayInfo) {
        showLoading()
        val payRunnable = Runnable {
            val alipay = PayTask(this@ScoreOrderActivity)
            val result = alipay.payV2(info.body, true)
            val msg = Message()
            msg.what = payFlag
            msg.obj = result
            handler.sendMessage(msg)
        }
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    override fun getAddressId(): String? {
        return addressId
    }

    override fun onServerError(msg: String?) {
        showToast(msg)
    }


    override val layoutId: Int
        get() = R.layout.order_activity_score_order


    /**
     * Returning true is what lets onEventReceived receive address events.
     */
    override fun useEventBus(): Boolean {
        return true
    }
}
