/*
 * Binds one membership order per row. Status and order date are shown as received.
 */
package com.elrazo.partner.view.business.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.business.MemberOrderResponse

/**
 * 权益（会员）订单：单号、状态、会员名称、开通金额、时间
 */
class MemberOrderAdapter : BaseQuickAdapter<MemberOrderResponse.MemberOrderItemInfo, BaseViewHolder>(R.layout.business_layout_rv_item_member_order) {

    override fun convert(helper: BaseViewHolder, item: MemberOrderResponse.MemberOrderItemInfo) {
        helper.setText(R.id.mOrderCode, "订单号：${item.orderCode ?: ""}")
        helper.setText(R.id.mStatus, item.status)
        // Null channel or member names become empty, leaving just the separating space. A null
        // amount shows only the ¥ sign.
        helper.setText(R.id.mMbrName, "${item.channelName ?: ""} ${item.mbrName ?: ""}")
        helper.setText(R.id.mAmount, "¥ ${item.openAmt ?: ""}")
        helper.setText(R.id.mOrderTime, item.orderDate)
    }
}
