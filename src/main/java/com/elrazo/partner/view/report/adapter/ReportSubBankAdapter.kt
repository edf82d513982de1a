/*
 * Fills a RecyclerView list with bank branch items, showing each branch's subName in the shared
 * area row layout.
 */
package com.elrazo.partner.view.report.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.report.QueryBankSubResponse

class ReportSubBankAdapter : BaseQuickAdapter<QueryBankSubResponse.QueryBankSubItemInfo, BaseViewHolder>(R.layout.mine_layout_rv_item_addr_area) {

    @SuppressLint("WrongConstant")
    override fun convert(helper: BaseViewHolder?, item: QueryBankSubResponse.QueryBankSubItemInfo) {
        // Only a null holder skips the binding; apply exposes subName from the item while setText
        // still resolves on the holder.
        helper?.run {
            item.apply {
                setText(2131231844, subName)
            }
        }
    }

}
