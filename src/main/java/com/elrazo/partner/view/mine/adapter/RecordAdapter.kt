/*
 * Shows each revenue record as a name and a formatted amount followed by the yuan unit. The
 * divider under a row is hidden only when the row's item is the last element of data.
 */
package com.elrazo.partner.view.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.mine.RevenueRecordResponse
import com.elrazo.partner.utils.BigDecimalUtils

/**
 * 收益记录适配器
 */
class RecordAdapter : BaseQuickAdapter<RevenueRecordResponse.RecordInfo, BaseViewHolder>(R.layout.mine_layout_rv_item3_revenue_records) {
    override fun convert(helper: BaseViewHolder?, item: RevenueRecordResponse.RecordInfo) {
        if (helper != null) {
            helper.setText(R.id.mItemName,item.revenueName)
            // The amount goes through BigDecimalUtils.formatAmount before the unit is added.
            helper.setText(R.id.mAmount,"${BigDecimalUtils.formatAmount(item.revenue)}元")
            // Hides the divider on the row of the last item in data.
            if (item === data[data.size-1]){
                helper.setVisible(R.id.mLineTV,false)
            }else{
                helper.setVisible(R.id.mLineTV,true)
            }
        }

    }
}
