/*
 * Binds one shopping cart row: product name, description, minimum buy count, formatted unit and
 * total amounts, current buy count, and a product picture loaded through Fresco. Taps on the
 * minus, plus, delete and count views go to the host's child-click listener, so the host decides
 * what each tap does to the row.
 */
package com.elrazo.partner.view.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.ShoppingResponse
import com.elrazo.partner.utils.BigDecimalUtils
import com.elrazo.partner.utils.FrescoUtils

class ShoppingAdapter : BaseQuickAdapter<ShoppingResponse.ShoppingItemInfo, BaseViewHolder>(R.layout.home_layout_rv_item_shopping) {
    override fun convert(helper: BaseViewHolder, item: ShoppingResponse.ShoppingItemInfo?) {
        // A null item binds nothing and leaves the reused holder's old contents in place.
        item?.run {
            helper.setText(R.id.mTitle, productName)
            helper.setText(com.pos.fuyu.R.id.mContent, productDesc)
            helper.setText(R.id.mRise, buyMinCnt)
            helper.setText(R.id.mAmountTV, BigDecimalUtils.formatAmount(unitAmt))
            helper.setText(R.id.mTotal, BigDecimalUtils.formatAmount(totalAmt))
            helper.setText(R.id.mBuyNum, buyCnt)
            val mIvGoodPic: SimpleDraweeView = helper.getView(R.id.mIvGoodPic)
            FrescoUtils.loadImage(productListURL, mIvGoodPic)

            helper.addOnClickListener(R.id.mMinus)
            helper.addOnClickListener(R.id.mPlus)
            helper.addOnClickListener(R.id.mDelete)
            helper.addOnClickListener(R.id.mBuyNum)
        }
    }
}
