/*
 * Shows each expenditure record as one row: its revenue name in the day view, its actual date in
 * the time view and its formatted revenue after a yuan sign. A null holder or item leaves the row
 * unchanged.
 */
package com.elrazo.partner.view.mine.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.mine.ExpenditureRecordResponse
import com.elrazo.partner.utils.BigDecimalUtils

/**
 * description : 支出记录
 */
class ExpenditureRecordsAdapter :
    BaseQuickAdapter<ExpenditureRecordResponse.ExpenditureRecordDetailInfo, BaseViewHolder>(R.layout.mine_layout_rv_item3_cash_recrds) {

    @SuppressLint("WrongConstant")
    override fun convert(helper: BaseViewHolder?, item: ExpenditureRecordResponse.ExpenditureRecordDetailInfo?) {

        helper?.let { helper ->
            item?.let {
                helper.setText(R.id.mDay, it.revenueName)
                helper.setText(R.id.mTime, it.actualDate)
                // The text is whatever BigDecimalUtils.formatAmount returns, with the currency
                // sign placed directly in front and no space.
                helper.setText(R.id.mAmount, "¥" + BigDecimalUtils.formatAmount(it.revenue))
            }
        }
    }
}
