/*
 * Shows stock-in or stock-out records. A single recordType applies to every row.
 */
package com.elrazo.partner.view.business.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.business.StockOrderResponse

/**
 * 入库 / 出库记录；记录类型 0 入库（显示来源机构），1 出库（显示去向机构）
 */
class EntryRecordAdapter : BaseQuickAdapter<StockOrderResponse.StockOrderItemInfo, BaseViewHolder>(R.layout.business_layout_rv_item_entry_record) {

    /**
     * 0 means inbound; any other value shows outbound text.
     */
    private var recordType = 0

    /**
     * Rows already bound are not refreshed. Set this before loading data, or notify afterwards.
     */
    fun setRecordType(recordType: Int) {
        this.recordType = recordType
    }

    override fun convert(helper: BaseViewHolder, item: StockOrderResponse.StockOrderItemInfo) {
        helper.setText(R.id.mProductName, item.productName)
        if (recordType == 0) {
            // A null count shows as 0. The time line joins actualDate and actualTime with a space.
            helper.setText(R.id.mTotalCnt, "入库 ${item.totalCnt ?: "0"} 台")
            helper.setText(R.id.mOffice, "来源：${item.fromOfficeName ?: ""}")
        } else {
            helper.setText(R.id.mTotalCnt, "出库 ${item.totalCnt ?: "0"} 台")
            helper.setText(R.id.mOffice, "去向：${item.toOfficeName ?: ""}")
        }
        helper.setText(R.id.mTime, "${item.actualDate ?: ""} ${item.actualTime ?: ""}")
    }
}
