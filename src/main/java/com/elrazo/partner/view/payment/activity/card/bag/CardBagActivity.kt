/*
 * Lists bank cards in a recycler view with an add-card footer, and routes each row's buttons to
 * the unbind, cash-card or settlement-card flows. The activity is the view side of the card bag
 * MVP pair: it asks CardBagPresenter for data and gets results back through the
 * CardBagContract.View callbacks. initViews builds the footer and the list, then queries the
 * bind-card status once. onResume reloads the list every time the screen is shown, and a
 * successful delete reloads it again. The status kept in hasBindCard later decides where the
 * cash-card button navigates.
 */
package com.elrazo.partner.view.payment.activity.card.bag

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.dialog.ChoiceDialog
import com.elrazo.partner.model.data.mine.OfficeSprataBindCardResponse
import com.elrazo.partner.model.data.payment.card.DelOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.payment.card.QueryOnlineOfficeBankcardResponse
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.payment.adapter.CardBagAdapter
import com.elrazo.partner.widgets.CommonDialogFragment
import kotlinx.android.synthetic.main.payment_activity_card_bag.*
import per.goweii.actionbarex.common.ActionBarCommon

class CardBagActivity : BackBaseActivity<CardBagContract.View, CardBagPresenter>(),
    CardBagContract.View,
    BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Inflated by initFooterView and attached below the list; tapping it opens the add-card
     * screen.
     */
    private var footerView: View? = null
    /**
     * Created in initRecyclerView and null before that, which the safe calls in the callbacks
     * allow for.
     */
    private var adapter: CardBagAdapter? = null
    private var hasBindCard = false//set when the first bound card has status "3"


    private fun initRecyclerView() {
        mRV.layoutManager = LinearLayoutManager(this@CardBagActivity)
        mRV.addFooterView(footerView)
        adapter = CardBagAdapter()
        mRV.setIAdapter(adapter)
        adapter?.onItemChildClickListener = this
    }

    private fun initFooterView() {
        footerView =
            LayoutInflater.from(this).inflate(R.layout.payment_layout_card_bag_footer_view, null, false)

        // The flag goes into the shared navigationParams bundle, so it stays there for any later
        // navigation from this screen that reuses the bundle.
        footerView?.setOnClickListener {
            navigationParams?.putBoolean("CARDBAG_CARD_ADD", true)
            NavigationManager.openAddCardBag(this@CardBagActivity, navigationParams)
        }
    }

    override fun onBindCardQueried(info: OfficeSprataBindCardResponse.OfficeSprataBindCardInfo) {
        // A null or empty list gives false; otherwise only entry 0 is checked, so entry 0 with
        // status 2 and entry 1 with status 3 still gives false.
        hasBindCard =
                !(info.resultList.isNullOrEmpty()) && info.resultList[0].status == "3"

    }

    override fun createPresenter(): CardBagPresenter? =
        CardBagPresenter()

    override fun showMessage(msg: String) {
        showToast(msg)
    }

    override fun onCardListLoaded(info: QueryOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo) {
        // A null or empty result clears the adapter with setNewData(null) instead of keeping the
        // old rows, so deleting the last card empties the list.
        if (!(info.resultList.isNullOrEmpty())) {

            adapter?.setNewData(info.resultList)
        } else {
            adapter?.setNewData(null)
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onCardListError(msg: String) {
        showToast(msg)
    }

    override fun onCardDeleted(info: DelOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo) {
        // Reloads the list from the server rather than removing the row locally.
        presenter?.queryCardList()

    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, v: View?, position: Int) {
        // the list has two leading header rows
        val item =
            adapter?.getItem(position - 2) as QueryOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardItemInfo
        // With the two header rows, a tap at position 2 reads adapter item 0; the cast throws if
        // the adapter is null or holds another item type.
        when (v?.id) {
            R.id.mUnbind -> {
                // Unbinding is skipped silently, with no dialog or toast, when either isSettle or
                // isWithdraw is 0.
                if (item.isSettle == "0" || item.isWithdraw == "0") {
                    return
                }
                // The confirm button calls deleteCard, whose success path ends in onCardDeleted
                // and a list reload.
                CommonDialogFragment.CommonDialogBuilder()
                    .withMessage("是否解绑该银行卡?")
                    .withTitle("提示")
                    .setCancelBtn()
                    .setConfirmBtn { presenter?.deleteCard(item.cardNumber) }
                    .withAutoDismiss(true).build().show(supportFragmentManager, "test")
            }
            R.id.mSetCashCard -> {
                navigationParams?.putString("ACCOUNTNO", item.cardNumber)
                // hasBindCard comes from the single status query in initViews; if that reply has
                // not arrived yet, it is still false and the else branch runs.
                if (hasBindCard) {
                    navigationParams?.putString("CASH_COME_SOURCE", "CASH_ACCOUNT")
                    navigationParams?.putSerializable("BIND_CARD_INFO", item)
                    NavigationManager.openBindElectronic(this@CardBagActivity, navigationParams)
                } else {
                    NavigationManager.openXModifyCard(this@CardBagActivity, navigationParams)

                }
            }
            R.id.mSetSettlementCard -> {
                navigationParams?.putString("CHANGE_CARD_TYPE", "1")
                navigationParams?.putSerializable("CARD_BAG_CLICK_INFO", item)
                NavigationManager.openChangeCard(this@CardBagActivity, navigationParams)
            }
        }
    }

    override fun initViews() {
        super.initViews()
        setActionBarTitle("银行卡包")
        // The footer must be inflated before initRecyclerView, which hands footerView to mRV.addFooterView. In
        // the reverse order that call would get null.
        initFooterView()
        initRecyclerView()
        // Asked only here and not in onResume, so the status is fetched once per activity
        // instance.
        presenter?.queryBindCardStatus()

    }

    override fun initData() {
        super.initData()
        // Paging and pull-to-refresh are off, so the list is reloaded only in onResume and after a
        // delete.
        mRV.setLoadMoreEnabled(false)
        mRV.setRefreshEnabled(false)
        val actionBarCommon = mABC as ActionBarCommon
        // The cast of mABC to ActionBarCommon throws if the layout uses another action bar type.
        actionBarCommon.rightTextView.setOnClickListener {
            NavigationManager.openCardBagSort(this@CardBagActivity, navigationParams)
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on first display and again on every return from the add, change or sort screens, so
        // the list is fetched anew each time.
        presenter?.queryCardList()

    }

    /**
     * Shows the message from a status reply whose code was not 0000; hasBindCard keeps its
     * previous value.
     */
    override fun onBindCardFailed(info: OfficeSprataBindCardResponse.OfficeSprataBindCardInfo) {
        showToast(info.msg)
    }

    override val layoutId: Int = R.layout.payment_activity_card_bag


}
