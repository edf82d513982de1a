/*
 * Binds one earnings row with its pay date and formatted profit amount, and hides the middle text
 * view.
 */
package com.elrazo.partner.view.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.mine.OfficeEarnDetailResponse
import com.elrazo.partner.utils.BigDecimalUtils

class RevenueAdapter : BaseQuickAdapter<OfficeEarnDetailResponse.EarnDetailInfo, BaseViewHolder>(R.layout.home_layout_rv_item_hbxq) {
    override fun convert(helper: BaseViewHolder, item: OfficeEarnDetailResponse.EarnDetailInfo) {
        helper.setText(R.id.mTv1, item.payDate)
        // A null profit amount is shown as a formatted "0.00" instead of being passed on as null.
        helper.setText(R.id.mTv3, BigDecimalUtils.formatAmount(item.profitAmt ?: "0.00"))
        helper.setGone(R.id.mTv2, false)
    }
}
