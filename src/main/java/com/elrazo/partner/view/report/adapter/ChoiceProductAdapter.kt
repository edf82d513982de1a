/*
 * Fills the rows of a RecyclerView list with brand-channel product items, showing each item's type
 * name as the row's only text.
 */
package com.elrazo.partner.view.report.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.report.BrandChannelProductTypeResponse

class ChoiceProductAdapter :
    BaseQuickAdapter<BrandChannelProductTypeResponse.BrandChannelProductItemInfo, BaseViewHolder>(
        R.layout.report_layout_rv_item_product_type) {
    override fun convert(helper: BaseViewHolder?, item: BrandChannelProductTypeResponse.BrandChannelProductItemInfo?) {
        // A null item is not skipped: the null from item?.typeName is passed to setText unchanged.
        helper?.setText(2131231844, item?.typeName)
    }

}
