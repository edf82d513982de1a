/*
 * Shows a paged list of orders fetched by OrderPresenter, each with a countdown to its overdue
 * time, and lets the user delete an order or go on to pay it. The loadState field tells both the
 * fragment and the presenter which kind of load is running. showLoading and hideLoading pick the
 * indicator from it, and the presenter keeps its page index only when it reads 3. A tap stores the
 * order code in selectedOrderCode, which the presenter reads back through getOrderCode. An Alipay
 * payment runs on a worker thread and posts its result to payHandler on the main thread, and the
 * adapter's countdown follows onResume, onPause and onDestroy.
 */
package com.elrazo.partner.view.home.fragment.header.spcg.order

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.LazyLoadFragment
import com.elrazo.partner.dialog.BuyPolicyDialog
import com.elrazo.partner.model.data.base.VerifyCodeInfo
import com.elrazo.partner.model.data.home.OrderWaitResponse
import com.elrazo.partner.model.data.order.AliPayResponse
import com.elrazo.partner.model.data.order.QueryPayOrderResponse
import com.elrazo.partner.model.data.order.alipay.PayResult
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.OrderUpdateEvent
import com.elrazo.partner.utils.AppDateUtils
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.home.adapter.CustomAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import kotlinx.android.synthetic.main.home_fragment_goods.*

/**
 * 首页-采购管理-支付订单 fragment
 */
class OrderFragment : LazyLoadFragment<OrderContract.View, OrderPresenter>(), OrderContract.View, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener, CustomAdapter.OnClickItem {

    //列表adapter
    private var adapter: CustomAdapter? = null

    //分页
    private var footerView : LoadMoreFooterView? = null
    // Text for the footer's bottom label, applied in initViews only when it is not null.
    private var bottomText : String? = null

    /**
     * 0:删除订单  1:首次加载 2:刷新 3:加载更多
     */
    private var loadState = 1
    // Starts true, so the first scroll to the end of the list can request a page.
    private var loadMoreReady = true

    //消息回调
    private val payMessageWhat = 1

    //数据
    var orderList = arrayListOf<OrderWaitResponse.OrderWaitItemInfo>()

    override fun getLayoutId(): Int = R.layout.home_fragment_goods

    // A Handler built without a Looper argument binds to the thread that creates the fragment, so
    // handleMessage runs where views may be touched.
    @SuppressLint("HandlerLeak")
    private val payHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // The payment thread can finish after the view is gone, and returning here keeps
            // toasts and presenter calls from running without one.
            if (view == null) {
                return
            }
            msg.let {
                if (it.what == payMessageWhat) {
                    // obj is the result map that payV2 returned in showAliPayInfo.
                    val payResult = PayResult(it.obj as Map<String, String>)
                    val resultStatus = payResult.resultStatus
                    // 6001 为用户取消支付
                    if (TextUtils.equals(resultStatus, "6001")) {
                        showPayError("取消支付")
                    } else {
                        // Every status other than a cancel, failures included, is settled by
                        // asking the server, so showQueryPayOrder or showPayError follows; false
                        // adds no loader because the base loader from showAliPayInfo is still up.
                        presenter?.queryPayOrder(false)
                    }
                }
            }
        }
    }

    // Empty until an item is tapped.
    private var selectedOrderCode: String = ""

    override fun createPresenter(): OrderPresenter? = OrderPresenter()

    // loadState is still 1 here, so the presenter starts at page 1 and showLoading uses the
    // base-class loader.
    override fun lazyLoad() {
        super.lazyLoad()
        initRecyclerView()
        //订单列表
        presenter?.loadOrders(true)
    }

    override fun showCommonError(msg: String?) {

    }

    override fun initViews() {
        super.initViews()

        // The widget's own footer is cast so its status and bottom text can be set.
        footerView = mRV.loadMoreFooterView as LoadMoreFooterView?
        if (bottomText != null) {
            footerView?.setBottomTxt(bottomText!!)
        }

        //刷新
        mRV.setOnRefreshListener(this)
        //加载更多
        mRV.setOnLoadMoreListener(this)
    }

    // When isLastPage is false the presenter has already moved pageIndex on to the next page.
    override fun showOrderWaitInfo(info: OrderWaitResponse.OrderWaitInfo, isLastPage: Boolean) {
        MultiStateUtils.showContent(mMSV)
        if (isLastPage) {
            mRV.setLoadMoreEnabled(false)
            footerView?.setStatus(LoadMoreFooterView.Status.THE_END)
        } else {
            mRV.setLoadMoreEnabled(true)
            footerView?.setStatus(LoadMoreFooterView.Status.GONE)
        }

        // Every state except 3 replaces the list, and load-more appends to it. Example: a refresh
        // that returns 10 items leaves 10 rows, and a following load-more with 5 items gives 15.
        if (loadState != 3) orderList!!.clear()

        appendOrders(info.resultList)

        // The empty state is shown only when replacing, so an empty extra page keeps the rows
        // already there.
        if (loadState != 3 && info.resultList.isEmpty()) MultiStateUtils.showEmpty(mMSV)
    }

    override fun showEmpty() {
        adapter?.itemCount
        MultiStateUtils.showEmpty(mMSV)
    }

    // The presenter reads this to decide whether to keep its page index, and only 3 keeps it.
    override fun getLoadType() = loadState

    // State 1 uses the base loader, 2 the pull-to-refresh spinner and 3 the footer; 0 shows no
    // indicator here.
    override fun showLoading() {
        if (loadState == 1) {
            super.showLoading()
        } else when (loadState) {
            2 -> mRV?.setRefreshing(true)
            3 -> footerView?.setStatus(LoadMoreFooterView.Status.LOADING)
        }
    }

    override fun hideLoading() {
        // Mirrors showLoading, so each state closes the same indicator it opened.
        if (loadState == 1) {
            super.hideLoading()
        } else {
            when (loadState) {
                2 -> mRV?.setRefreshing(false)
                3 -> {
                    loadMoreReady = true
                    footerView?.setStatus(LoadMoreFooterView.Status.GONE)
                }
            }
        }
    }

    private fun initRecyclerView() {
        mRV.layoutManager = LinearLayoutManager(activity)
        // orderList is passed to the adapter, and appendOrders and the clear in showOrderWaitInfo
        // change that list before notifyDataSetChanged is called.
        adapter = CustomAdapter(activity, orderList)
        mRV.setIAdapter(adapter)
        adapter!!.setOnClickItem(this)
    }

    private fun appendOrders(itemInfo: List<OrderWaitResponse.OrderWaitItemInfo>) {
        // orderCode must be non-null, hold at least 16 characters and be numeric from index 16 on,
        // or building the id throws.
        for(item in itemInfo) {
            //倒计时
            val overdueDate = AppDateUtils.date2TimeStamp(item.overdueDate, "yyyy-MM-dd HH:mm:ss")
            val current = AppDateUtils.date2TimeStamp(item.sysTime, "yyyy-MM-dd HH:mm:ss")
            // sysTime is the server's present time, so the countdown is the time left until
            // overdueDate, in date2TimeStamp's milliseconds.
            item.countDowm = (overdueDate.toLong() - current.toLong())
            //获取订单id
            item.id = (item.orderCode!!.substring(16)).toLong()
            //订单
            orderList.add(item)
        }
        // One redraw after the whole page has been added.
        adapter!!.notifyDataSetChanged()
    }

    // deleteOrder reads whatever selectedOrderCode holds at that moment.
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (view!!.id) {
            R.id.mDelete -> presenter?.deleteOrder()
        }
    }

    // The bundle carries a source tag, the order code and the amount to the teller console; pay
    // reaches here without any network request.
    override fun navigateToPay(orderCode: String?, amount: String) {
        extraBundle?.putString("VIEW_SOURCE", "WAIT")
        extraBundle?.putString("WAIT_ORDER_Order_Code", orderCode)
        extraBundle?.putString("WAIT_ORDER_Order_Amt", amount)
        NavigationManager.openTellerConsole(activity, extraBundle)
    }

    override fun showVerifyCode(info: VerifyCodeInfo) {
        showToast("删除订单成功")
        // loadState was set to 0 in onClickItem, so the reload replaces the list from page 1 with
        // no loader.
        presenter?.loadOrders(false)
    }

    override fun showQueryPayOrder(queryPayOrderInfo: QueryPayOrderResponse.QueryPayOrderInfo) {
        super.hideLoading()
        showToast(queryPayOrderInfo.msg)
        // State 0 makes the reload start at page 1 and replace the list without showing an
        // indicator.
        loadState = 0
        presenter?.loadOrders(false)
    }
    override fun showAliPayInfo(info: AliPayResponse.AliPayInfo) {
        // This is the base loader, not a list indicator. showQueryPayOrder or showPayError closes it with
        // super.hideLoading.
        super.showLoading()
        // payV2 blocks until the payment finishes, so it runs on a new thread and hands its result
        // to payHandler.
        val payRunnable =
            Runnable {
                val alipay = PayTask(this@OrderFragment.activity)
                val result = alipay.payV2(info.body, true)

                val msg = Message()
                msg.what = payMessageWhat
                msg.obj = result

                this@OrderFragment.payHandler.sendMessage(msg)
            }

        val payThread = Thread(payRunnable)
        payThread.start()
    }

    override fun showOrderError(msg: String?) {
        showToast(msg)
    }

    override fun showCancelError(msg: String?) {
        showToast(msg)
    }

    override fun showPayError(msg: String?) {
        super.hideLoading()
        showToast(msg)
    }

    override fun getOrderCode(): String? = selectedOrderCode

    override fun onClickItem(
        v: View,
        position: Int,
        orderCode: String,
        amount: String,
        curItemInfo: OrderWaitResponse.OrderWaitItemInfo
    ) {
        // Set before either action, because deleteOrder and pay read the code back through
        // getOrderCode().
        selectedOrderCode = orderCode
        when (v.id) {
            R.id.mDelete -> {
                loadState = 0
                presenter?.deleteOrder()
            }
            R.id.mPay -> {
                // Only agreementCtl "0" shows the agreement dialog first, where payment goes on
                // through onAgree alone; any other value pays at once.
                if (curItemInfo.agreementCtl == "0") {
                    //采购协议弹窗
                    context?.let { it ->
                        val policyDialog = BuyPolicyDialog
                        policyDialog.show(it, object : BuyPolicyDialog.PolicyListener {
                            override fun onOpenPolicy() {
                                extraBundle?.putString("web_title", "采购协议")
                                extraBundle?.putString("web_url", curItemInfo.agreementUrl)
                                NavigationManager.openWebView(activity, extraBundle)
                            }

                            override fun onAgree() {
                                presenter?.pay(getOrderCode(), amount)
                            }

                            override fun onDecline() {
                                policyDialog.dismissDialog()
                            }
                        })
                    }
                } else {
                    presenter?.pay(getOrderCode(), amount)
                }
            }
        }
    }

    //加载更多
    override fun onLoadMore() {
        // Set even when the request below is skipped.
        loadState = 3
        // This stops a second load-more request while one is running. hideLoading sets it back for
        // state 3, and a refresh sets it back too.
        if (loadMoreReady) {
            loadMoreReady = false
            presenter?.loadOrders(true)
        }
    }

    //下拉刷新
    override fun onRefresh() {
        loadState = 2
        // Reopens load-more, because the list is replaced from page 1.
        loadMoreReady = true
        presenter?.loadOrders(true)
    }

    override fun onDestroyView() {
        // Drops any pay result still queued, so handleMessage does not run after the view is
        // destroyed.
        payHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the adapter's countdown for good when the fragment ends.
        adapter?.stopCountDown()
    }

    override fun onPause() {
        super.onPause()
        // The countdown runs only while the fragment is resumed.
        adapter?.stopCountDown()
    }

    override fun onResume() {
        super.onResume()
        // Restarts the countdown that onPause stopped.
        adapter?.startCountDown()
    }

    override fun onEvent(event: BaseEvent) {
        when(event.code) {
            1000001 -> {
                // The cast throws if an event with this code is not an OrderUpdateEvent.
                var orderEvent: OrderUpdateEvent = event as OrderUpdateEvent
                // The countdown stops, the adapter is rebuilt over the same orderList, and the
                // list reloads from page 1 with no loader.
                if(orderEvent.update) {
                    adapter?.stopCountDown()
                    initRecyclerView()
                    loadState = 0
                    presenter?.loadOrders(false)
                }
            }
        }
    }
}
