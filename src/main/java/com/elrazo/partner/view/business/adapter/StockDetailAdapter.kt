/*
 * Binds stock detail rows: serial number, owner and one date.
 */
package com.elrazo.partner.view.business.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.business.StockDetailResponse

/**
 * 库存明细（已激活 / 未激活）：机具 SN、所属商户、入库或激活日期
 */
class StockDetailAdapter : BaseQuickAdapter<StockDetailResponse.StockDetailItemInfo, BaseViewHolder>(R.layout.business_layout_rv_item_stock_detail) {

    override fun convert(helper: BaseViewHolder, item: StockDetailResponse.StockDetailItemInfo) {
        helper.setText(R.id.mProductSN, "SN：${item.productSN ?: ""}")
        // Falls back to fromOfficeName when no merchant name is set.
        helper.setText(R.id.mMerName, item.merName ?: item.fromOfficeName)
        // merOpenStatus 0 selects merOpenDate. Any other value, including null, selects
        // stockInputDate.
        helper.setText(R.id.mDate, if (item.merOpenStatus == "0") item.merOpenDate else item.stockInputDate)
    }
}
