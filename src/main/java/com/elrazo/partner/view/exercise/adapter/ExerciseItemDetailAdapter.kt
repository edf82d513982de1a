/*
 * Shows each image URL string in the list in a zoomable SubsamplingScaleImageView, loaded through
 * GlideUtils with the adapter context.
 */
package com.elrazo.partner.view.exercise.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.elrazo.partner.R
import com.elrazo.partner.utils.GlideUtils

/**
 * description: 活动图片
 */
class ExerciseItemDetailAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.home_layout_rv_item_dbhd) {

    override fun convert(helper: BaseViewHolder?, item: String) {
        // With a null holder the row is left unbound.
        helper?.let {
            val iv: SubsamplingScaleImageView = it.getView(R.id.mIV)
            GlideUtils.loadScaleImage(mContext,item,iv)
        }
    }

}
