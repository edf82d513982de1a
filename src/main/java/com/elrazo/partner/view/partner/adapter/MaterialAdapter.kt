/*
 * Shows each material as one image row: every item string is handed as the image address to
 * FrescoUtils.loadImage for the row's drawee view.
 */
package com.elrazo.partner.view.partner.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.elrazo.partner.R
import com.elrazo.partner.utils.FrescoUtils

class MaterialAdapter : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.partner_layout_rv_item_material) {

    override fun convert(helper: BaseViewHolder, item: String) {
        val mHead = helper.getView<SimpleDraweeView>(R.id.mHead)
        FrescoUtils.loadImage(item,mHead)
    }
}
