/*
 * Hands each string item and the row's SubsamplingScaleImageView to GlideUtils.loadScaleImage; the
 * row shows nothing else.
 */
package com.elrazo.partner.view.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.elrazo.partner.R
import com.elrazo.partner.utils.GlideUtils

class KthdAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.home_layout_rv_item_dbhd) {

    override fun convert(helper: BaseViewHolder?, item: String) {
        // A null holder leaves the row unbound instead of failing.
        if (null == helper) {
            return
        }
        val imageView = helper.getView<SubsamplingScaleImageView>(R.id.mItemIcon)
        GlideUtils.loadScaleImage(mContext, item, imageView)
    }
}
