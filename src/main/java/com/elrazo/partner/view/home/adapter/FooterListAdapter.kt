/*
 * Binds each shop menu item into a footer list row: image, goods name, description, a formatted
 * price and a tappable promote button. The price text depends on the unit string: only a unit
 * containing "万" and not "元" is printed after the amount, and every other case shows "¥" and the
 * price alone.
 */
package com.elrazo.partner.view.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.share.PageBusShopListResponse
import com.elrazo.partner.utils.BigDecimalUtils
import com.elrazo.partner.utils.FrescoUtils

class FooterListAdapter : BaseQuickAdapter<PageBusShopListResponse.SonMenuItemInfo, BaseViewHolder>(R.layout.home_layout_rv_item_footer_item) {
    override fun convert(helper: BaseViewHolder?, item: PageBusShopListResponse.SonMenuItemInfo) {
        if (helper != null) {
            val simpleDraweeView = helper.getView<SimpleDraweeView>(R.id.mSDV)
            // A null image URL is passed on as an empty string.
            FrescoUtils.loadImage(item.menuImg ?: "", simpleDraweeView)

            helper.setText(2131231162, item.goodsName)
            helper.setText(R.id.mDesc, item.goodsAdv)
            val goodsPriceUnit = item.goodsPriceUnit
            if (goodsPriceUnit.isNullOrBlank()) {
                helper.setText(com.pos.fuyu.R.id.mAmount, "¥ ${item.goodsPrice}")
            } else {
                // "元" is tested first, so a unit such as "万元" prints "¥ 5" with no unit, while "万"
                // alone prints "¥ 5 万".
                if (goodsPriceUnit.contains("元")) {
                    helper.setText(com.pos.fuyu.R.id.mAmount, "¥ ${item.goodsPrice}")
                } else if (item.goodsPriceUnit!!.contains("万")) {
                    // Prices in units of ten thousand show the unit after the amount
                    helper.setText(com.pos.fuyu.R.id.mAmount, "¥ ${item.goodsPrice} ${item.goodsPriceUnit}")
                } else {
                    helper.setText(com.pos.fuyu.R.id.mAmount, "¥ ${item.goodsPrice}")
                }

            }
            // Registers the promote button as a child click, so taps on it go to the adapter's
            // item child click listener.
            helper.addOnClickListener(R.id.mPromote)
        }

    }

    /**
     * Compares the amount string with "10000" through BigDecimalUtils.
     */
    private fun isAboveTenThousand(amount: String): Boolean {
        return BigDecimalUtils.isGreaterThan(amount, "10000")
    }
}
