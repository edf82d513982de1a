/*
 * Binds a withdrawal record into a compact row: the raw status goes in mDay, the date in mYear,
 * the order code as title and the money as amount. It then maps item.taxRate onto one of three
 * status labels and colours.
 */
package com.elrazo.partner.view.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.mine.OfficeDrawDetailResponse

class CashRecordsItemAdapter : BaseQuickAdapter<OfficeDrawDetailResponse.DrawDetailInfo, BaseViewHolder>(R.layout.mine_layout_rv_item2_cash_recrds) {

    override fun convert(helper: BaseViewHolder?, item: OfficeDrawDetailResponse.DrawDetailInfo?) {
        if (helper != null && item != null) {
            helper.setText(R.id.mDay, item.drawStatus)
            helper.setText(R.id.mYear, item.drawDate)
            helper.setText(R.id.mTitle, item.orderCode)
            // money is shown as received, without the BigDecimalUtils formatting that the other
            // record adapters apply.
            helper.setText(com.pos.fuyu.R.id.mAmount, item.money)
            // Only 出款中 and 成功 are matched. Any other value, null included, falls to the failure
            // label and colour.
            when (item.taxRate) {
                "出款中" -> {
                    helper.setText(R.id.mStatusTv, "提现中")
                    helper.setTextColor(R.id.mStatusTv, mContext.resources.getColor(R.color.font_processing))
                }
                "成功" -> {
                    helper.setText(R.id.mStatusTv, "提现成功")
                    helper.setTextColor(R.id.mStatusTv, mContext.resources.getColor(R.color.font_success))
                }
                else -> {
                    helper.setText(R.id.mStatusTv, "提现失败")
                    helper.setTextColor(R.id.mStatusTv, mContext.resources.getColor(R.color.font_fail))
                }

            }
        }
    }
}
