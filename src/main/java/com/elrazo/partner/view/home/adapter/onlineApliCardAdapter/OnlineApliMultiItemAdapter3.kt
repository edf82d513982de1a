/*
 * Binds popular goods into grid cells. Each cell shows the name and the description, then either a
 * price row or, when the price unit is missing, a single line that repeats the advantage text in
 * place of the price.
 */
package com.elrazo.partner.view.home.adapter.onlineApliCardAdapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.share.PageBusShopListResponse
import com.elrazo.partner.utils.BigDecimalUtils

class OnlineApliMultiItemAdapter3 :
    BaseQuickAdapter<PageBusShopListResponse.SonMenuItemInfo, BaseViewHolder>(R.layout.home_onlinappliction_multi_item_popular_rv_item) {

    // 比较金额与10000
    private fun isAtLeastTenThousand(str: String): Boolean =
        BigDecimalUtils.isGreaterOrEqual(str, "10000")

    override fun convert(helper: BaseViewHolder?, item: PageBusShopListResponse.SonMenuItemInfo) {
        helper?.apply {
            setText(R.id.mName, item.goodsName)
            setText(R.id.mDescription, item.goodsAdv)
            val mNotMonthlyPaymentTV = getView<TextView>(R.id.mNotMonthlyPaymentTV)
            val mBottomLL = getView<LinearLayout>(R.id.mBottomLL)
            val goodsPriceUnit = item.goodsPriceUnit
            // Null, empty and whitespace-only units all take this branch. Both views get their
            // visibility set in both branches, so a recycled cell never keeps the layout of the
            // item it showed before.
            if (goodsPriceUnit.isNullOrBlank()) {
                mBottomLL.visibility = View.GONE
                mNotMonthlyPaymentTV.visibility = View.VISIBLE
                setText(R.id.mNotMonthlyPaymentTV, item.goodsAdv)
            } else {
                // The unit decides the amount text. A unit containing "元" shows the bare price.
                // One containing "万" adds the unit after a space, so price "5" with unit "万" gives
                // "5 万". Any other unit shows the price alone.
                if (item.goodsPriceUnit!!.contains("元")) setText(R.id.mAmount, item.goodsPriceStr.toString())
                else if (item.goodsPriceUnit!!.contains("万")) setText(R.id.mAmount, "${item.goodsPriceStr} ${item.goodsPriceUnit}")
                else setText(R.id.mAmount, "${item.goodsPriceStr}")
                mBottomLL.visibility = View.VISIBLE
                mNotMonthlyPaymentTV.visibility = View.GONE
            }
        }
    }
}
