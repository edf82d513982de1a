/*
 * Fills a RecyclerView list with bank items, showing each bank's bankName in the same row layout
 * used for the area lists.
 */
package com.elrazo.partner.view.report.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.report.QueryBankResponse

class ReportBankAdapter : BaseQuickAdapter<QueryBankResponse.QueryBankItemInfo, BaseViewHolder>(
    R.layout.mine_layout_rv_item_addr_area) {

    @SuppressLint("WrongConstant")
    override fun convert(helper: BaseViewHolder?, item: QueryBankResponse.QueryBankItemInfo) {
        // The item is non-null here, so apply always runs. Only a null holder skips the row, and
        // setText resolves on the holder through run.
        helper?.run {
            item.apply {
                setText(2131231844, bankName)
            }
        }
    }

}
