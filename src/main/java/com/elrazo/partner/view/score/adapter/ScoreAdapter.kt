/*
 * Binds each available score product into a row that shows only its product image, loaded through
 * FrescoUtils.
 */
package com.elrazo.partner.view.score.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.elrazo.partner.R
import com.elrazo.partner.model.data.score.AvailableScoreProductResponse.AvailableScoreProductItemInfo
import com.elrazo.partner.utils.FrescoUtils

class ScoreAdapter : BaseQuickAdapter<AvailableScoreProductItemInfo, BaseViewHolder>(R.layout.home_layout_rv_item_score) {
    override fun convert(helper: BaseViewHolder, item: AvailableScoreProductItemInfo) {
        // A null productUrl is replaced with an empty string before loading, so the loader always
        // receives a non-null value.
        FrescoUtils.loadImage(item.productUrl?:"",helper.getView<SimpleDraweeView>(R.id.mImageView))

    }

}
