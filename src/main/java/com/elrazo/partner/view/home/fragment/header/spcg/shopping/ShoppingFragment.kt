/*
 * Shows the user's shopping cart as a paged list with pull-to-refresh and load-more, lets the user
 * delete items or change their counts, and passes the whole cart on to the order screen. Before
 * calling the presenter, the fragment stores pageState and the chosen item's codes and count in
 * fields, and the presenter reads them back through the View getters while it builds a request.
 * Loading indicators and list updates choose their behaviour from pageState, and firstLoad stops
 * load-more requests from overlapping. A successful cart change or a matching update event reloads
 * the first page, so the totals are computed again.
 */
package com.elrazo.partner.view.home.fragment.header.spcg.shopping

import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.LazyLoadFragment
import com.elrazo.partner.dialog.ModifyBuyNumDialog
import com.elrazo.partner.model.data.home.OperCartOrderResponse
import com.elrazo.partner.model.data.home.ShoppingResponse
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.OrderUpdateEvent
import com.elrazo.partner.model.event.ShoppingUpdateEvent
import com.elrazo.partner.utils.AppManager
import com.elrazo.partner.utils.BigDecimalUtils
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.home.activity.header.spcg.SpcgActivity
import com.elrazo.partner.view.home.adapter.ShoppingAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import kotlinx.android.synthetic.main.home_fragment_shopping.*

class ShoppingFragment : LazyLoadFragment<ShoppingContract.View, ShoppingPresenter>(),
    ShoppingContract.View,
    BaseQuickAdapter.OnItemChildClickListener,
    OnRefreshListener,
    OnLoadMoreListener,
    ModifyBuyNumDialog.ChooseBuyNumListener {

    private var adapter: ShoppingAdapter? = null
    // Read by the presenter through getPageState. Any value other than 3 makes the presenter
    // restart at page 1.
    private var pageState: Int = 1//1静态 2下拉刷新 3上拉加载
    private var footerView: LoadMoreFooterView? = null
    private var bottomText: String? = null
    // Stops a second load-more request while one is running. It is cleared when a request starts
    // and set again in hideLoading for page state 2 or 3 or when the list reloads after a change.
    private var firstLoad: Boolean = true//上拉加载是否空闲
    /**
     * 选中的商品信息
     */
    private val selectedItems = ArrayList<ShoppingResponse.ShoppingItemInfo>()
    private var clickPosition = 0
    // The item code, order code and count for the next cart request. They are set by item clicks
    // or the count dialog and read back by the presenter through the getters at the end of the
    // class.
    private var productCode = ""
    private var actualCnt = ""
    private var cartOrderCode = ""
    private var operType = ""
    private var operAction = ""

    override fun getPageState(): Int = pageState

    override fun initData() {
        super.initData()
        setupAdapter()
        presenter?.requestList(true)
    }

    override fun initListeners() {
        super.initListeners()
        // The footer is set before the listeners start, because showLoading, hideLoading and
        // showShoppingInfo all update it. A bottom text is applied only when one was set.
        footerView = mRV.loadMoreFooterView as LoadMoreFooterView?
        bottomText?.let {
            footerView?.setBottomTxt(it)
        }
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)
        mConfirm.setOnClickListener(this)
    }

    private fun setupAdapter() {
        mRV.layoutManager = LinearLayoutManager(activity)
        adapter = ShoppingAdapter()
        mRV.iAdapter = adapter
        adapter!!.onItemChildClickListener = this
    }

    /**
     * IRecyclerView
     */
    override fun onRefresh() {
        pageState = 2
        presenter?.requestList(true)
    }

    override fun onLoadMore() {
        pageState = 3
        // A load-more that arrives while another is still running only changes pageState and sends
        // nothing.
        if (firstLoad) {
            firstLoad = false
            presenter?.requestList(true)
        }
    }

    override fun showLoading() {
        when (pageState) {
            1 -> super.showLoading()
            2 -> mRV?.isRefreshing = true
            3 -> footerView?.setStatus(LoadMoreFooterView.Status.LOADING)
        }
    }

    override fun hideLoading() {
        when (pageState) {
            // Mode 1 leaves the load-more guard as it is. The reload paths that use mode 1 set it
            // to true themselves.
            1 -> super.hideLoading()
            2 -> {
                firstLoad = true
                mRV?.isRefreshing = false
            }
            3 -> {
                firstLoad = true
                footerView?.setStatus(LoadMoreFooterView.Status.GONE)
            }
        }
    }


    override fun showShoppingInfo(info: ShoppingResponse.ShoppingInfo, lastPage: Boolean) {
        MultiStateUtils.showContent(mMSV)
        // On the last page load-more is switched off and the footer shows its end state. Otherwise
        // load-more stays available.
        if (lastPage) {
            mRV.isLoadMoreEnabled = false
            footerView?.setStatus(LoadMoreFooterView.Status.THE_END)
        } else {
            mRV.isLoadMoreEnabled = true
            footerView?.setStatus(LoadMoreFooterView.Status.GONE)
        }
        // Any mode except load-more replaces the list and computes the totals from this page
        // alone. Load-more only appends, so the totals keep their earlier values.
        if (pageState != 3) {
            adapter!!.setNewData(info.activeList)
            if (info.activeList.isEmpty()) {
                MultiStateUtils.showEmpty(mMSV)
            } else {
                // The totals add up buyCnt, and buyCnt times unitAmt, for each item at two
                // decimals. For example, items (2, 3.5) and (1, 10) give a count of 3 and an
                // amount of 17.
                var totalNum = "0"
                var totalMoney = "0"
                for (i in 0 until info.activeList.size) {
                    val num = info.activeList[i].buyCnt
                    val money = info.activeList[i].unitAmt
                    totalNum = BigDecimalUtils.add(totalNum, num, 2)
                    totalMoney = BigDecimalUtils.add(totalMoney, BigDecimalUtils.multiply(num, money, 2), 2)
                }
                // Only the part before the first dot is shown, so a count such as "3.00" appears
                // as "3".
                mNum.text = totalNum.split(".")[0]
                mPrice.text = totalMoney
            }
        } else {
            adapter!!.addData(info.activeList)
        }
    }

    override fun onViewClick(v: android.view.View) {
        when (v.id) {
            com.pos.fuyu.R.id.mConfirm -> {
                // Every item in the adapter, not a user selection, is passed to the order screen
                // with order source "1". SpcgActivity is then finished.
                selectedItems.clear()
                selectedItems.addAll(adapter!!.data)
                extraBundle?.putSerializable("SHOPPING_ORDER_ITEM_INFO", selectedItems)
                extraBundle?.putString("ORDER_SOURCE", "1")
                NavigationManager.openOrder(activity, extraBundle)
                AppManager.finishActivity(SpcgActivity::class.java)
            }
            else -> {
            }
        }
    }


    override fun showEmpty() {
        // Old rows are cleared only when the adapter holds any, and then the empty state is shown.
        if ((adapter?.itemCount ?: 0) > 0) adapter?.setNewData(null)
        MultiStateUtils.showEmpty(mMSV)
    }

    override fun createPresenter(): ShoppingPresenter? {
        return ShoppingPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.home_fragment_shopping
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * 请求修改购物车成功回调
     */
    override fun onCartOrderSuccess(info: OperCartOrderResponse.OperCartOrderInfo) {
        // Any cart change reloads page 1 in mode 1 without the loading indicator, which also
        // rebuilds the totals.
        pageState = 1
        firstLoad = true
        presenter?.requestList(false)
    }

    /**
     * 请求修改购物车失败回调
     */
    override fun showCartError(msg: String?) {
        showToast(msg)
    }

    override fun showMessage(message: String?) {
        showToast(message)
    }

    /**
     * @param adapter 适配器
     * @param view 组件
     * @param position 位置
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: android.view.View?, position: Int) {
        // The click position is shifted down by two before the lookup, so position 2 maps to the
        // first item.
        clickPosition = position - 2
        val itemInfo = adapter!!.getItem(clickPosition) as ShoppingResponse.ShoppingItemInfo
        val itemNum = itemInfo.buyCnt!!.toInt()
        val itemMoney = itemInfo.unitAmt!!.toDouble()
        // The codes are stored before the branch so that the count dialog still targets this item.
        // Its result comes back later through onNumChosen.
        productCode = itemInfo.productCode ?: ""
        cartOrderCode = itemInfo.cartOrderCode ?: ""
        when (view!!.id) {
            R.id.mDelete -> {
                actualCnt = itemNum.toString()
                // Delete sends operType 1 with the item's current count.
                operType = "1"
                presenter?.requestUpdateCart(operType, true)
            }
            R.id.mPlus -> {
                operAction = "plus"
                operType = "2"
                // The maximum is inclusive. With buyCnt 5 and buyMaxCnt 5, 6 > 5 shows a toast and
                // no request is sent.
                if (itemNum + 1 > itemInfo.buyMaxCnt!!.toInt()) {
                    showToast("不能大于最多购买数量${itemInfo.buyMaxCnt} 件")
                } else {
                    actualCnt = (itemNum + 1).toString()
                    presenter?.requestUpdateCart(operType, true)
                }
            }
            R.id.mMinus -> {
                operAction = "minus"
                operType = "2"
                // The minimum is inclusive too. With buyCnt 1 and buyMinCnt 1, 0 < 1 is refused
                // with a toast.
                if (itemNum - 1 < itemInfo.buyMinCnt!!.toInt()) {
                    showToast("不能小于最低购买数量${itemInfo.buyMinCnt} 件")
                } else {
                    actualCnt = (itemNum - 1).toString()
                    presenter?.requestUpdateCart(operType, true)
                }
            }
            R.id.mBuyNum -> {
                ModifyBuyNumDialog.show(
                    context!!,
                    itemInfo?.buyMaxCnt,
                    itemInfo?.buyMinCnt,
                    itemInfo?.productLeftCnt,
                    this
                )
            }
        }
    }

    /**
     * 选择修改的数量
     */

    override fun onNumChosen(num: String) {
        // Uses the codes stored by the last item click and sends the chosen count as it is.
        operType = "2"
        actualCnt = num
        presenter?.requestUpdateCart(operType, true)
    }

    override fun onEvent(event: BaseEvent) {
        // The event code decides which event class the event is cast to. In both cases a true
        // update flag rebuilds the adapter and quietly reloads page 1 with the load-more guard
        // reset.
        when (event.code) {
            1000000 -> {
                if ((event as ShoppingUpdateEvent).update) {
                    setupAdapter()
                    pageState = 1
                    firstLoad = true
                    presenter?.requestList(false)
                }
            }
            1000001 -> {
                if ((event as OrderUpdateEvent).update) {
                    setupAdapter()
                    pageState = 1
                    firstLoad = true
                    presenter?.requestList(false)
                }
            }
        }
    }

    /**
     * 获取当前商品编号
     */
    override fun getProductCode() = productCode

    /**
     * 获取请求购物商品数量
     */
    override fun getActualCnt() = actualCnt

    /**
     * 获取请求购物ID
     */
    override fun getCartOrderCode() = cartOrderCode

}
