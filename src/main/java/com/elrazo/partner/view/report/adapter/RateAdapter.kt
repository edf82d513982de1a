/*
 * Fills a RecyclerView list with merchant fee rate entries, showing each entry's rateDesc.
 */
package com.elrazo.partner.view.report.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.report.MerFeeCfgListResponse

class RateAdapter : BaseQuickAdapter<MerFeeCfgListResponse.MerFeeCfgListItemInfo, BaseViewHolder>(
    R.layout.report_layout_rv_item_rate) {
    @SuppressLint("ResourceAsColor")
    override fun convert(helper: BaseViewHolder?, item: MerFeeCfgListResponse.MerFeeCfgListItemInfo) {
        // rateDesc is the only field bound here, and it goes into the mBorrowTV view of the rate
        // row layout.
        helper?.setText(R.id.mBorrowTV, item.rateDesc)

    }
}
