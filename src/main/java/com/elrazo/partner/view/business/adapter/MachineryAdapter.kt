/*
 * Rows of transferable machines: a check icon, one product label shared by all rows, the source
 * office and the input date.
 */
package com.elrazo.partner.view.business.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.business.StockDetailResponse

/**
 * 可划拨机具：勾选状态取 isCheck，型号为页面传入的产品型号
 */
class MachineryAdapter : BaseQuickAdapter<StockDetailResponse.StockDetailItemInfo, BaseViewHolder>(R.layout.business_layout_rv_item_machinery) {

    /**
     * Set this before binding; a later change needs a notify before it shows.
     */
    private var productSn: String = ""

    fun setProductSn(productSn: String) {
        this.productSn = productSn
    }

    override fun convert(helper: BaseViewHolder, item: StockDetailResponse.StockDetailItemInfo) {
        // The icon only reflects isCheck. To toggle a selection, flip the flag on the item and
        // rebind the row.
        helper.setImageResource(R.id.mCheck, if (item.isCheck) R.drawable.mine_icon_checked else R.drawable.mine_icon_unchecked)
        helper.setText(R.id.mProductSN, "$productSn  SN：${item.productSN ?: ""}")
        helper.setText(R.id.mStatus, item.fromOfficeName)
        helper.setText(R.id.mDate, item.stockInputDate)
    }
}
