/*
 * Shows one terminal transaction read-only: the item passed in the starting intent is copied field
 * by field into the labels, with no presenter work.
 */
package com.elrazo.partner.view.report.activity.terminalBindList.terminalTransItemDetail

import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.report.GZJHZMerchantOrderResponse
import kotlinx.android.synthetic.main.terminal_transaction_item_detail_activity.*

class TerminalTransItemDetailActivity : BackBaseActivity<TerminalTransItemDetailContract.View, TerminalTransItemDetailPresenter>(),
        TerminalTransItemDetailContract.View {

    override fun createPresenter(): TerminalTransItemDetailPresenter? {
        return TerminalTransItemDetailPresenter()
    }

    override fun initViews() {
        super.initViews()

        setActionBarTitle("交易详情")

        // The starting intent must carry the item under "transactionItem"; the cast to a non-null
        // type fails when it is missing.
        val item = intentExtras?.getSerializable("transactionItem") as GZJHZMerchantOrderResponse.GZJHZMerchantOrderItemInfo

        mOrderNumber.text = item.referenceNo
        mTerminalNumber.text = item.posSn
        mType.text = item.transType
        mCardType.text = item.cardType
        mCardNumber.text = item.cardNo
        // The amount gets a currency-sign prefix, so "12.50" displays as "￥12.50".
        mAmount.text = "￥" + item.transAmt
        mTime.text = item.transTime

    }

    override val layoutId: Int get() {
        return R.layout.terminal_transaction_item_detail_activity
    }
}
