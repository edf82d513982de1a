/*
 * Binds product cards showing goodsName as the title and goodsAdv as the description. When
 * goodsPriceUnit is null or blank, the price row is hidden and goodsAdv is repeated in the bottom
 * text. Otherwise the price row is shown with goodsPriceStr, and the unit is appended only when it
 * contains "万".
 */
package com.elrazo.partner.view.home.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.share.PageBusShopListResponse.SonMenuItemInfo
import com.elrazo.partner.utils.BigDecimalUtils

class HomeMultiItem3Adapter : BaseQuickAdapter<SonMenuItemInfo, BaseViewHolder>(R.layout.home_layout_home_multi_item_3_rv_item) {

    override fun convert(helper: BaseViewHolder?, item: SonMenuItemInfo) {
        if (helper == null) return
        helper.setText(R.id.mTitle,item.goodsName)
        helper.setText(R.id.mDescription,item.goodsAdv)
        val bottomTV = helper.getView<TextView>(R.id.mBottomTV)
        val bottomLL = helper.getView<LinearLayout>(com.pos.fuyu.R.id.mBottomLL)
        // Whitespace-only units count as absent, the same as null or empty.
        val hasBottom : Boolean = ! item.goodsPriceUnit.isNullOrBlank()
        if (!hasBottom) {
            bottomLL.visibility = View.GONE
            bottomTV.visibility = View.VISIBLE
            helper.setText(R.id.mBottomTV,item.goodsAdv)
        } else {
            // Worked example: a price of "3" with unit "元" shows "3", with unit "万" shows "3 万",
            // and with any other non-blank unit shows "3". The non-null assertion holds because
            // hasBottom already ruled out null.
            if (item.goodsPriceUnit!!.contains("元")){
                helper.setText(com.pos.fuyu.R.id.mAmount,"${item.goodsPriceStr}")
            } else if (item.goodsPriceUnit!!.contains("万")) {
                helper.setText(com.pos.fuyu.R.id.mAmount,"${item.goodsPriceStr} ${item.goodsPriceUnit}")
            } else {
                helper.setText(com.pos.fuyu.R.id.mAmount,"${item.goodsPriceStr}")
            }
            // Both views get their visibility set on each branch, so a recycled row never keeps
            // the other state.
            bottomLL.visibility = View.VISIBLE
            bottomTV.visibility = View.GONE
        }
    }

    private fun isAtLeastTenThousand(amount: String): Boolean {
        return BigDecimalUtils.isGreaterOrEqual(amount,"10000")
    }

}
