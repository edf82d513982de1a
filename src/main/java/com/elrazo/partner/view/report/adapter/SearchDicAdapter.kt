/*
 * Fills a RecyclerView list with dictionary entries from a search result, showing each entry's
 * label as the row text.
 */
package com.elrazo.partner.view.report.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.report.SearchDicResponse

class SearchDicAdapter : BaseQuickAdapter<SearchDicResponse.SearchDicItemInfo, BaseViewHolder>(
    R.layout.report_layout_rv_item_product_type) {

    override fun convert(
        helper: BaseViewHolder?,
        item: SearchDicResponse.SearchDicItemInfo,
    ) {
        helper?.run {
            // Only the label is shown; no other field of the dictionary entry reaches the row.
            setText(2131231844, item.label)

        }
    }

}
