/*
 * Binds a stock summary per product: channel, product name, and the total, activated and remaining
 * counts.
 */
package com.elrazo.partner.view.business.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.business.StockInfoResponse

/**
 * 我的库存（按品牌产品）：总数、已激活、剩余；“详情”(mDetail) 交给子项点击
 */
class MyInventoryAdapter : BaseQuickAdapter<StockInfoResponse.StockItemInfo, BaseViewHolder>(R.layout.business_layout_rv_item_inventory) {

    override fun convert(helper: BaseViewHolder, item: StockInfoResponse.StockItemInfo) {
        helper.setText(R.id.mChannelName, item.channelName)
        helper.setText(R.id.mProductName, item.productName)
        // The counts are nullable, and a null count shows as 0.
        helper.setText(R.id.mTotalCnt, "总数 ${item.totalCnt ?: "0"}")
        helper.setText(R.id.mSaleCnt, "已激活 ${item.saleCnt ?: "0"}")
        helper.setText(R.id.mLeftCnt, "剩余 ${item.leftCnt ?: "0"}")
        // Taps on mDetail go to the item-child click listener, so the host can open that product's
        // detail.
        helper.addOnClickListener(R.id.mDetail)
    }
}
