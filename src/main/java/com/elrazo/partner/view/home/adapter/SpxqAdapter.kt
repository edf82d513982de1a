/*
 * Shows a list of image sources, one per row, and loads each one through GlideUtils into a
 * zoomable large-image view.
 */
package com.elrazo.partner.view.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.elrazo.partner.R
import com.elrazo.partner.utils.GlideUtils

class SpxqAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.home_layout_rv_item_spxq) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        // A null holder or a null item string skips the row without loading anything.
        helper?.let { holder ->
            item?.let {
                val image = holder.getView<SubsamplingScaleImageView>(R.id.mIvState)
                GlideUtils.loadScaleImage(mContext, it, image)
            }
        }
    }
}
