/*
 * Fills a RecyclerView list with custom merchant-type items, showing each item's customName in the
 * row layout's fixed text view.
 */
package com.elrazo.partner.view.report.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.report.MerCustomTypeResponse

class IndustryAdapter :
    BaseQuickAdapter<MerCustomTypeResponse.MerCustomItemInfo, BaseViewHolder>(
        R.layout.mine_layout_rv_item_addr_area) {

    @SuppressLint("WrongConstant")
    override fun convert(helper: BaseViewHolder?, item: MerCustomTypeResponse.MerCustomItemInfo?) {
        // run makes the holder the receiver and apply makes the item the receiver, so setText and
        // customName need no qualifier; a null holder or a null item skips the row.
        helper?.run {
            item?.apply {
                setText(2131231844, customName)
            }
        }
    }

}
