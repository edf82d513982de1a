/*
 * Shows a list of image sources, loading each string into a SubsamplingScaleImageView through
 * GlideUtils so large images can be zoomed.
 */
package com.elrazo.partner.view.home.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.elrazo.partner.R
import com.elrazo.partner.utils.GlideUtils

//待办活动
class DbhdAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.home_layout_rv_item_dbhd) {

    override fun convert(helper: BaseViewHolder?, item: String) {
        // A null holder skips loading.
        helper?.let {
            val simpleDraweeView = it.getView<View>(R.id.mImage) as SubsamplingScaleImageView
            GlideUtils.loadScaleImage(mContext, item, simpleDraweeView)
        }
    }
}
