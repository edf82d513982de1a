/*
 * Binds product order rows. Status, product names and amount unit are derived for each item.
 */
package com.elrazo.partner.view.business.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.business.ProductOrderListResponse

/**
 * 商品订单：单号、发货状态、商品、金额；“查看详情”(mDetailTV) 交给子项点击
 */
class TradeOrderAdapter : BaseQuickAdapter<ProductOrderListResponse.ProductOrderItemInfo, BaseViewHolder>(R.layout.business_layout_rv_item_trade_order) {

    override fun convert(helper: BaseViewHolder, item: ProductOrderListResponse.ProductOrderItemInfo) {
        helper.setText(R.id.mOrderCode, "订单号：${item.orderCode ?: ""}")
        // Only shipStatus 1 counts as shipped; null or any other value shows as unshipped.
        helper.setText(R.id.mStatus, if (item.shipStatus == "1") "已发货" else "未发货")
        // Product names are joined with 、, and a null name becomes empty text.
        helper.setText(R.id.mProductName, item.shopOrderDetailList.joinToString("、") { it.productName ?: "" })
        // payType 6 means points and anything else means yuan, the same rule
        // ProductOrderDetailAdapter uses.
        helper.setText(R.id.mAmount, if (item.payType == "6") "${item.amount ?: ""} 积分" else "¥ ${item.amount ?: ""}")
        helper.setText(R.id.mOrderTime, item.orderTime)
        helper.addOnClickListener(R.id.mDetailTV)
    }
}
