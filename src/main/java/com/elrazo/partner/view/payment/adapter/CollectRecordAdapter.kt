/*
 * Binds one quick-collection record row: it maps the status code to a label and shows the pay time
 * and the formatted amount with a yuan suffix.
 */
package com.elrazo.partner.view.payment.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.quick.OnlineTradeListResponse
import com.elrazo.partner.utils.BigDecimalUtils

/**
 * 快捷收款记录
 */
class CollectRecordAdapter : BaseQuickAdapter<OnlineTradeListResponse.OnlineTradeInfo, BaseViewHolder>(R.layout.payment_activity_collect_record_item) {

    override fun convert(helper:  BaseViewHolder?, item: OnlineTradeListResponse.OnlineTradeInfo) {
        helper?.run {
            // Status "0", "1" and "2" map to success, processing and failure; any other code
            // leaves the label empty.
            var status: String? =
                    if (item.status == "0") "成功" else ""
            status = if (item.status == "1") "处理中" else status
            status = if (item.status == "2") "失败" else status
            setText(R.id.mCollectName, status)
            setText(R.id.mCollectTime, item.payTime)
            setText(R.id.mCollectNum, BigDecimalUtils.formatAmount(item.amount) + "元")
        }
    }
}
