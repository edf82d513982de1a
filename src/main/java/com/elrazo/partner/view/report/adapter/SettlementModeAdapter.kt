/*
 * Fills a RecyclerView list with settlement mode choices, using the same dictionary item type as
 * SearchDicAdapter and showing its label.
 */
package com.elrazo.partner.view.report.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.report.SearchDicResponse

class SettlementModeAdapter : BaseQuickAdapter<SearchDicResponse.SearchDicItemInfo, BaseViewHolder>(
    R.layout.report_layout_rv_item_product_type) {

    override fun convert(helper: BaseViewHolder?, item: SearchDicResponse.SearchDicItemInfo) {
        // The item is non-null, so a null holder is the only case that skips the row.
        helper?.setText(2131231844, item.label)
    }

}
