/*
 * Fills each earnings-detail row with the payment date, the profit amount to two places followed
 * by the yuan unit, the order code, the source text, the payment type and a status label. One
 * source name, given through setSourceName, is shown on every row alike.
 */
package com.elrazo.partner.view.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.mine.OfficeEarnDetailResponse
import com.elrazo.partner.utils.StringUtils

/**
 * description : 收益明细
 */
class EarnDetailAdapter :
    BaseQuickAdapter<OfficeEarnDetailResponse.EarnDetailInfo, BaseViewHolder>(R.layout.mine_layout_rv_item2_revenue_records) {

    /**
     * Shared by all rows. It stays empty until setSourceName supplies a value.
     */
    private var sourceName: String = ""

    override fun convert(helper: BaseViewHolder?, item: OfficeEarnDetailResponse.EarnDetailInfo) {

        helper?.let { helper ->
            helper.setText(R.id.mDate, item.payDate)
            helper.setText(R.id.mAmount, StringUtils.setScaleHalfUp(item.profitAmt, 2) + " 元")
            helper.setText(R.id.mOrderNo, item.orderCode)
            helper.setText(R.id.mSourceName, item.sourceStr)
            helper.setText(R.id.mTradeType, item.payType)
            // Status codes map as follows: 0 is credited, 1 is not credited and 2 is frozen. Any
            // other value shows the pending label.
            when (item.status) {
                "0" -> helper.setText(R.id.mStatus, "已入账")
                "1" -> helper.setText(R.id.mStatus, "未入账")
                "2" -> helper.setText(R.id.mStatus, "冻结收益")
                else -> helper.setText(R.id.mStatus, "待入账")
            }
            // setSourceName does not refresh the list, so rows that are already bound keep the old
            // name until they are bound again.
            helper.setText(R.id.mSource, sourceName)
        }
    }

    /***收益来源名称*/
    fun setSourceName(revenueName: String?) {
        // A null name is stored as empty text, which blanks the source view on every row.
        sourceName = revenueName ?: ""
    }
}
