/*
 * Binds the activities a product takes part in: name, date range and description.
 */
package com.elrazo.partner.view.business.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.business.BrandProductResponse

/**
 * 产品参与的活动：名称、起止日期、说明
 */
class SeekActiveAdapter : BaseQuickAdapter<BrandProductResponse.ActiveInfo, BaseViewHolder>(R.layout.business_layout_rv_item_seek_active) {

    override fun convert(helper: BaseViewHolder, item: BrandProductResponse.ActiveInfo) {
        helper.setText(R.id.mActiveName, item.activeName)
        // Missing dates become empty text on either side of the 至 separator.
        helper.setText(R.id.mActiveDate, "${item.beginDate ?: ""} 至 ${item.endDate ?: ""}")
        helper.setText(R.id.mActiveDesc, item.activeDesc)
    }
}
