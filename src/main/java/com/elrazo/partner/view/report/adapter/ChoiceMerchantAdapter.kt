/*
 * Shows a list of plain strings in a RecyclerView, one row per string, and puts each string into a
 * fixed view of the row layout.
 */
package com.elrazo.partner.view.report.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R

class ChoiceMerchantAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.report_layout_rv_item_product_type) {
    override fun convert(helper: BaseViewHolder?, item: String) {
        // The row is left untouched if the holder is null.
        helper?.setText(2131231844, item)
    }
}
