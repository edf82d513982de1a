/*
 * Binds one transaction record per row of a detail list, with reference number, amount, time,
 * transaction type, card type and card number. A details button forwards its taps to the owning
 * screen.
 */
package com.elrazo.partner.view.report.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.report.GZJHZMerchantOrderResponse

class TerminalTransactionDetailAdapter :
    BaseQuickAdapter<GZJHZMerchantOrderResponse.GZJHZMerchantOrderItemInfo, BaseViewHolder>(
        R.layout.terminal_transaction_detail_adapter_layout) {
    override fun convert(helper: BaseViewHolder?,item: GZJHZMerchantOrderResponse.GZJHZMerchantOrderItemInfo)
    {
        helper?.setText(R.id.mEntrustNo,item.referenceNo)
        // The amount view id comes from com.pos.fuyu.R and not from the app's R. The amount gets a
        // "￥" prefix, so transAmt "12.50" shows as "￥12.50".
        helper?.setText(com.pos.fuyu.R.id.mAmount,"￥"+item.transAmt)
        helper?.setText(R.id.mTime,item.transTime)
        helper?.setText(R.id.mOrderType,item.transType)
        // cardType is written into the view with id mAccountTypeUnlock.
        helper?.setText(R.id.mAccountTypeUnlock,item.cardType)
        helper?.setText(R.id.mBladeNumber,item.cardNo)
        // Taps on mDetils go to the item-child-click listener with the row position.
        helper?.addOnClickListener(R.id.mDetils)
    }

}
