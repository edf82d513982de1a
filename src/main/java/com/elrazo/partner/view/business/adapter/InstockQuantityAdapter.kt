/*
 * Lists the machines of one stock batch with a running number and the item id as SN.
 */
package com.elrazo.partner.view.business.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.business.StockOrderDetailResponse

/**
 * 一个批次里的机具：序号与机具编号
 */
class InstockQuantityAdapter : BaseQuickAdapter<StockOrderDetailResponse.StockOrderDetailItemInfo, BaseViewHolder>(R.layout.business_layout_rv_item_instock_quantity) {

    override fun convert(helper: BaseViewHolder, item: StockOrderDetailResponse.StockOrderDetailItemInfo) {
        // The number is the 1-based position found by searching data, so the third item shows 3.
        // The search runs on every bind.
        helper.setText(R.id.mIndex, "${data.indexOf(item) + 1}")
        helper.setText(R.id.mProductSN, item.id)
    }
}
