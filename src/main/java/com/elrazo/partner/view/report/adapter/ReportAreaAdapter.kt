/*
 * Fills a RecyclerView list with area items, one row per area, putting each area's name into the
 * row layout's fixed text view.
 */
package com.elrazo.partner.view.report.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.report.ReportAreaResponse

class ReportAreaAdapter : BaseQuickAdapter<ReportAreaResponse.ReportAreaItemInfo, BaseViewHolder>(
    R.layout.mine_layout_rv_item_addr_area) {

    @SuppressLint("WrongConstant")
    override fun convert(helper: BaseViewHolder?, item: ReportAreaResponse.ReportAreaItemInfo?) {
        // The holder becomes the receiver for setText and the item the receiver for name; a null
        // holder or a null item leaves the row unbound.
        helper?.run {
            item?.apply {
                setText(2131231844, name)
            }
        }
    }

}
