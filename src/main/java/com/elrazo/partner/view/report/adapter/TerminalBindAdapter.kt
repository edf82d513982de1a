/*
 * Binds each stock detail item to one row of a terminal list. The row shows the product serial
 * number and the fromOfficeCode, and two buttons pass their taps back to the owning screen.
 */
package com.elrazo.partner.view.report.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.business.StockDetailResponse

class TerminalBindAdapter : BaseQuickAdapter<StockDetailResponse.StockDetailItemInfo, BaseViewHolder>(R.layout.terminal_bind_adapter_item_layout) {
    override fun convert(helper: BaseViewHolder?, item: StockDetailResponse.StockDetailItemInfo) {
        helper?.setText(R.id.mTerminalnum,item.productSN)
        // fromOfficeCode is shown in the view with id mMerchantsNum.
        helper?.setText(R.id.mMerchantsNum,item.fromOfficeCode)
        // Taps on mDetils and mUnbind go to the adapter's item-child-click listener with the row
        // position, where the two buttons are told apart by view id.
        helper?.addOnClickListener(R.id.mDetils)
        helper?.addOnClickListener(R.id.mUnbind)
    }

}
