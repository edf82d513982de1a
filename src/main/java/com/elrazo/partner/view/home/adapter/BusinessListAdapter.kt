/*
 * Binds shop goods into list rows of image, name, advantage text and price, choosing how the price
 * reads from its unit string.
 */
package com.elrazo.partner.view.home.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.share.PageBusShopListResponse
import com.elrazo.partner.utils.BigDecimalUtils
import com.elrazo.partner.utils.FrescoUtils

class BusinessListAdapter : BaseQuickAdapter<PageBusShopListResponse.SonMenuItemInfo, BaseViewHolder>(R.layout.home_layout_rv_item_business_list_item) {
    override fun convert(helper: com.chad.library.adapter.base.BaseViewHolder?, item: PageBusShopListResponse.SonMenuItemInfo) {
        // Nothing is bound when the holder is null.
        helper?.let {
            val simpleDraweeView = helper.getView<View>(R.id.mSDV) as SimpleDraweeView
            // A null menuImg becomes an empty string.
            FrescoUtils.loadImage(item.menuImg ?: "", simpleDraweeView)
            helper.setText(R.id.mTitle, item.goodsName)
            helper.setText(R.id.mContent, item.goodsAdv)

            // Only a unit containing 万 appends the unit after a space; blank units, units
            // containing 元 and any other unit show the price alone. Because 元 is tested first,
            // price 3 with unit 万元 shows just 3, while unit 万 shows 3 万.
            item.goodsPriceUnit.let {
                when {
                    it.isNullOrBlank() -> helper.setText(com.pos.fuyu.R.id.mAmount, item.goodsPriceStr.toString())
                    it.contains("元") -> helper.setText(com.pos.fuyu.R.id.mAmount, item.goodsPriceStr.toString())
                    it.contains("万") -> helper.setText(com.pos.fuyu.R.id.mAmount, "${item.goodsPriceStr} ${item.goodsPriceUnit}")
                    else -> helper.setText(com.pos.fuyu.R.id.mAmount, item.goodsPriceStr.toString())
                }
            }
        }
    }

    private fun isTenThousandOrMore(amount: String): Boolean {
        return BigDecimalUtils.isGreaterOrEqual(amount, "10000")
    }
}
