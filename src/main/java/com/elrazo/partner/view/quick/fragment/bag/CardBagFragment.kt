/*
 * Shows the user's bound cards as a list made of a header row, one row per card and a footer add
 * row. The list is loaded through the presenter when the fragment lazily becomes visible. The
 * adapter wraps the fragment's own items list, so each callback edits that list in place and then
 * notifies the adapter. Deleting a card first asks the user to confirm. A success dialog then
 * offers to reload the list.
 */
package com.elrazo.partner.view.quick.fragment.bag

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.LazyLoadFragment
import com.elrazo.partner.model.data.quick.CardBagMultiItemEntity
import com.elrazo.partner.model.data.quick.OnlinebindCardListResponse
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.quick.adapter.CardBagAdapter
import com.elrazo.partner.widgets.CommonDialogFragment
import kotlinx.android.synthetic.main.quick_fragment_card_bag.*

class CardBagFragment : LazyLoadFragment<CardBagContract.View, CardBagPresenter>(),
        CardBagContract.View,
        BaseQuickAdapter.OnItemChildClickListener{
    
    // This list is shared with CardBagAdapter; replacing it instead of mutating it would leave the
    // adapter showing stale rows.
    private val items = ArrayList<CardBagMultiItemEntity>()
    private var adapter : CardBagAdapter? = null


    override fun createPresenter(): CardBagPresenter? =
            CardBagPresenter()

    override fun getLayoutId(): Int =
            R.layout.quick_fragment_card_bag

    override fun lazyLoad() {
        super.lazyLoad()

        // Pull-to-refresh and load-more are both off, so the list only changes through
        // onlinebindCardList results.
        mRV.setRefreshEnabled(false)
        mRV.setLoadMoreEnabled(false)
        presenter?.onlinebindCardList()

    }

    override fun initViews() {
        super.initViews()
        setupAdapter()
    }


    /**
     * 设置Adapter
     */
    private fun setupAdapter() {
        adapter = CardBagAdapter(items)
        mRV.setLayoutManager(LinearLayoutManager(activity))
        mRV.setIAdapter(adapter)
        adapter?.setOnItemChildClickListener(this)
    }

    override fun onlinebindCardListSuccess(info: OnlinebindCardListResponse.OnlinebindCardListInfo) {
        // An empty result list removes the card rows and keeps the head and footer.
        if (!info.resultList.isEmpty()){
            // Rebuilds the whole list as header (type 1), cards (type 2), footer (type 3); for
            // example, two cards give four items.
            items.clear()
            val singleCardList = CardBagMultiItemEntity().apply {
                itemTpe = 1
            }
            items.add(singleCardList)
            for (index in 0 until info.resultList.size){
                val cardListModel = CardBagMultiItemEntity().apply {
                    singleLowest = info.resultList[index].smallSingleLowest
                    bankBackImg =  info.resultList[index].bankBackImg
                    accountNo = info.resultList[index].accountNo
                    bankName = info.resultList[index].bankName
                    drawFee = info.resultList[index].bigDrawFee
                    // type is the card-kind code that CardBagAdapter maps to the credit or debit
                    // label.
                    type = info.resultList[index].type
                    id = info.resultList[index].id
                    itemTpe = 2
                }
                items.add(cardListModel)
            }
            val footerModel = CardBagMultiItemEntity().apply {
                itemTpe = 3
            }
            items.add(footerModel)
        adapter?.notifyDataSetChanged()
        } else {
            // If the very first load returns no cards, items stays empty, so neither the header
            // nor the add row appears.
            items.removeAll { item -> item.itemTpe == 2 }
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onlinebindCardListFail(info: OnlinebindCardListResponse.OnlinebindCardListInfo) {
        showToast(info.msg)
    }

    override fun delonlinebindCardFail(info: OnlinebindCardListResponse.OnlinebindCardListInfo) {
        showToast(info.msg)
    }

    // The list is not changed on delete success; it refreshes only when the user taps the dialog's
    // confirm button.
    override fun delonlinebindCardSuccess(info: OnlinebindCardListResponse.OnlinebindCardListInfo) {
        CommonDialogFragment
                .CommonDialogBuilder()
                .withMessage("银行卡解绑成功！！")
                .withTitle("温馨提示")
                .setConfirmBtn("刷新列表") {
                    presenter?.onlinebindCardList()
                }
                .withAutoDismiss(true).build().show(childFragmentManager, "test")
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Reads the tapped row's data at position minus two; for example, position 3 gives
        // items[1], the first card row. Only the delete branch uses the item.
        val item = adapter?.getItem(position - 2) as CardBagMultiItemEntity
        when(view?.id){
            R.id.mSlAdd -> {
                // The add row opens the add-card screen, passing this fragment's extra bundle
                // along.
                NavigationManager.openQuickAddCard(activity, extraBundle)
            }
            R.id.mDeleteCard -> {
                CommonDialogFragment
                        .CommonDialogBuilder()
                        .withMessage("确定要删除当前的卡片?")
                        .withTitle("温馨提示")
                        .setCancelBtn {}
                        .setConfirmBtn {
                            // The delete request is sent only after the user confirms in the
                            // dialog.
                            presenter?.delonlinebindCard(item.accountNo ?: "")
                        }
                        .withAutoDismiss(true).build().show(childFragmentManager, "test")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
