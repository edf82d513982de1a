/*
 * Binds each available score product into an order row with its name, channel type, product type,
 * product number, score count and image.
 */
package com.elrazo.partner.view.score.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.elrazo.partner.R
import com.elrazo.partner.model.data.score.AvailableScoreProductResponse.AvailableScoreProductItemInfo
import com.elrazo.partner.utils.FrescoUtils

class ScoreOrderAdapter : BaseQuickAdapter<AvailableScoreProductItemInfo, BaseViewHolder>(R.layout.order_layout_rv_item_score_order) {
    override fun convert(helper: BaseViewHolder?, item: AvailableScoreProductItemInfo?) {
        // convert takes nullable parameters, so a call with either argument null binds nothing.
        if (helper != null&&item!=null) {
            // Fields are not paired with views by name: productName goes to mResult, channelType
            // to mProductName, productType to mScoreType and productNo to mCapacity.
            helper.setText(R.id.mResult, item.productName)
            helper.setText(R.id.mProductName, item.channelType)
            helper.setText(R.id.mScoreType, item.productType)
            helper.setText(R.id.mCapacity, item.productNo)
            helper.setText(R.id.mScore, item.scoreCount)
            FrescoUtils.loadImage(item.productUrl?:"",helper.getView<SimpleDraweeView>(R.id.mImageView))
        }
    }

}
