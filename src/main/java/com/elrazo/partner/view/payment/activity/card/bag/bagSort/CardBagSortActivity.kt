/*
 * Shows the user's bank cards in a list that can be reordered by dragging, then sends the chosen
 * order to the server. When the screen starts, initState asks the presenter for the cards.
 * showCardList copies them into bankcardList and builds the RecyclerView, whose adapter is given
 * that same list. Tapping the action bar's right text turns bankcardList, in its order at that
 * moment, into cardOrder and asks the presenter to save it. The presenter then reads that string
 * back through getCardList, and each result is shown as a toast.
 */
package com.elrazo.partner.view.payment.activity.card.bag.bagSort

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.payment.card.AddOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.payment.card.QueryOnlineOfficeBankcardResponse
import com.elrazo.partner.view.payment.activity.card.bag.bagSort.helper.MyItemTouchCallback
import com.elrazo.partner.view.payment.activity.card.bag.bagSort.helper.OnRecyclerItemClickListener
import com.elrazo.partner.view.payment.adapter.CardBagSortAdapter

import kotlinx.android.synthetic.main.payment_activity_card_bag_sort.*

class CardBagSortActivity : BackBaseActivity<CardBagSortContract.View,CardBagSortPresenter>(),CardBagSortContract.View {

    private lateinit var adapter : CardBagSortAdapter
    private val bankcardList = arrayListOf<QueryOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardItemInfo>()
    private var initialIndex = 0
    private var currentIndex = initialIndex
    // Rebuilt on each save tap and returned by getCardList for the presenter's request. It is
    // empty until the first tap.
    private var cardOrder = ""

    override fun createPresenter(): CardBagSortPresenter? {
        return CardBagSortPresenter()
    }

    // Runs only from showCardList once a non-empty list has arrived. Each call creates a new
    // adapter and attaches another touch helper and item listener to mRV.
    fun initRecyclerView(){

        adapter = CardBagSortAdapter(R.layout.payment_layout_rv_item_card_bag_sort,bankcardList)
        mRV.setHasFixedSize(true)
        mRV.adapter = adapter
        mRV.layoutManager = LinearLayoutManager(this)

        // The callback receives drag events for the adapter's rows. The long-press listener below
        // starts a drag for the pressed row.
        val touchHelper = ItemTouchHelper(MyItemTouchCallback(adapter))
        touchHelper.attachToRecyclerView(mRV)
        //添加拖拽item完成滚动点击事件
        mRV.addOnItemTouchListener(object : OnRecyclerItemClickListener(mRV){
            override fun onItemLongClick(vh: RecyclerView.ViewHolder) {
                touchHelper.startDrag(vh)
            }
        })
    }

    override fun showCardList(bankcardList: QueryOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo) {
        // Clearing first means a repeat load replaces the list instead of adding to it. An empty
        // result leaves the list empty and does not set up the RecyclerView.
        this.bankcardList.clear()
        if (bankcardList.resultList.isNotEmpty()) {
            for (bankcardInfo in bankcardList.resultList) {
                this.bankcardList.add(bankcardInfo)
            }
            initRecyclerView()
        }
    }

    override fun showError(msg: String) {
        showToast(msg)
    }

    override fun getCardList(): String {
        return cardOrder
    }

    override fun initData() {
        super.initData()
        mABC.rightTextView.setOnClickListener {
            cardOrder=""
            // With ids a, b and c this builds "a:0,b:1,c:2", with no trailing comma. For an empty
            // list the range 0..-1 has no steps, so cardOrder stays "".
            for (i in 0..(bankcardList.size-1)){
                cardOrder += if (i < bankcardList.size-1) {
                    bankcardList[i].id + ":" + i + ","
                }else{
                    bankcardList[i].id + ":" + i
                }
            }
            // The presenter reads cardOrder back through getCardList, so it must be built before
            // this call.
            presenter?.saveCardSort()
        }
    }

    override fun initState() {
        super.initState()
        setActionBarTitle("设置卡片顺序")
        presenter?.queryCardList()
    }

    override fun showAddSuccess(result: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo) {
        showToast(result.msg)
    }

    override fun showAddError(msg: String) {
        showToast(msg)
    }

    override val layoutId: Int
        get() = R.layout.payment_activity_card_bag_sort
}
