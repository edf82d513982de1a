/*
 * Binds brand titles into a list and marks selection by text color, so the isCheck flag on each
 * BrandInfo decides which brand looks selected.
 */
package com.elrazo.partner.view.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.hbxq.BrandResponse

class HbxqAdapter : BaseQuickAdapter<BrandResponse.BrandInfo, BaseViewHolder>(R.layout.home_layout_rv_item_brand) {
    override fun convert(helper: BaseViewHolder?, item: BrandResponse.BrandInfo?) {
        item ?: return
        if (helper != null) {
            helper.setText(R.id.mTitle, item.title)
            // Both branches set a color, so a recycled row never keeps the previous item's
            // highlight.
            if (item.isCheck) {
                helper.setTextColor(R.id.mTitle, mContext.resources.getColor(R.color.font_fail))
            } else {
                helper.setTextColor(R.id.mTitle, mContext.resources.getColor(R.color.font_gray))
            }
        }
    }
}
