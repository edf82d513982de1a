/*
 * Fills a RecyclerView list with merchant fee configuration items, showing only each item's
 * profitType as the row text.
 */
package com.elrazo.partner.view.report.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.report.MerFeeCfgResponse

class ProfitTypeAdapter : BaseQuickAdapter<MerFeeCfgResponse.MerFeeCfgItemInfo, BaseViewHolder>(
    R.layout.report_layout_rv_item_product_type) {

    override fun convert(helper: BaseViewHolder?, item: MerFeeCfgResponse.MerFeeCfgItemInfo) {
        // The item is declared non-null, so only a null holder skips the binding.
        helper?.setText(2131231844, item.profitType)
    }

}
