/*
 * Fills one order row per shopping item: product name, minimum buy count, description, bought
 * count, unit and total amounts formatted by BigDecimalUtils, and the product image loaded through
 * Fresco.
 */
package com.elrazo.partner.view.order.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.ShoppingResponse
import com.elrazo.partner.utils.BigDecimalUtils
import com.elrazo.partner.utils.FrescoUtils

class OrderAdapter : BaseQuickAdapter<ShoppingResponse.ShoppingItemInfo, BaseViewHolder>(
    R.layout.order_layout_rv_item_order) {

    override fun convert(helper: BaseViewHolder?, item: ShoppingResponse.ShoppingItemInfo?) {
        // With a null holder or item nothing is set, so a recycled row keeps whatever the previous
        // item left in its views.
        if(helper!=null&&item!=null){
            helper.setText(R.id.mTitle,item.productName)
            helper.setText(R.id.mRise,item.buyMinCnt)
            helper.setText(R.id.mContent,item.productDesc)
            helper.setText(R.id.mPrice, BigDecimalUtils.formatAmount(item.unitAmt))
            helper.setText(R.id.mCount,item.buyCnt)
            helper.setText(R.id.mSum,BigDecimalUtils.formatAmount(item.totalAmt))
            val mHead = helper.getView<SimpleDraweeView>(R.id.mHead)
            FrescoUtils.loadImage(item.productListURL,mHead)
        }
    }
}
