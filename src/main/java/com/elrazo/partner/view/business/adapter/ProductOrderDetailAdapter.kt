/*
 * Lists the products of one order with image, name, price and quantity. The price format depends
 * on the order's pay type.
 */
package com.elrazo.partner.view.business.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.elrazo.partner.R
import com.elrazo.partner.model.data.business.ProductOrderListResponse
import com.elrazo.partner.utils.FrescoUtils

/**
 * 订单商品清单；支付方式 "6"（积分）时价格显示为积分
 */
class ProductOrderDetailAdapter : BaseQuickAdapter<ProductOrderListResponse.OrderDetailItemInfo, BaseViewHolder>(R.layout.business_layout_rv_item_product_order_detail) {

    private var payType: String? = null

    fun setPayType(payType: String?) {
        this.payType = payType
        // Every row is rebound, because each price text depends on payType.
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: ProductOrderListResponse.OrderDetailItemInfo) {
        FrescoUtils.loadImage(item.productImg ?: "", helper.getView<SimpleDraweeView>(R.id.mProductImg))
        helper.setText(R.id.mProductName, item.productName)
        // Example: an amount of 100 shows as 100 积分 when payType is 6, and as ¥ 100 otherwise. A
        // null amount leaves only the unit.
        helper.setText(R.id.mProductAmount, if (payType == "6") "${item.productAmount ?: ""} 积分" else "¥ ${item.productAmount ?: ""}")
        helper.setText(R.id.mBuyNumber, "x${item.buyNumber ?: ""}")
    }
}
