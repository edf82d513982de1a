/*
 * Binds one mobile POS payment row. The amount and pay time are copied as text, and the status
 * code is turned into a label and color through showStatus. Every code other than "0" and "1" is
 * shown as failure.
 */
package com.elrazo.partner.view.pos.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.pos.MobilePosPayListResponse.MobilePosPayInfo

class TradeDetailAdapter : BaseQuickAdapter<MobilePosPayInfo, BaseViewHolder>
    (R.layout.pos_item_layout_trade_detail) {
    /**
     * The color resource is resolved through the adapter's context first, because setTextColor
     * expects a color value, not a resource id.
     */
    private fun showStatus(helper: BaseViewHolder, drawStatus: String?, cashTvColorShRefuse: Int, changeStatus: Boolean) {
        helper.setText(R.id.mStatusTV, drawStatus)
        helper.setTextColor(R.id.mStatusTV, mContext.resources.getColor(cashTvColorShRefuse))
        
    }

    @SuppressLint("ResourceAsColor")
    override fun convert(helper: BaseViewHolder?, item: MobilePosPayInfo) {


        helper?.apply {
//            status 状态 0-成功 1-处理中 其他-失败
            setText(R.id.mAmount, item.amount)
            setText(2131231292, item.payTime)
            when (item.status) {
                "0" -> {
                    showStatus(this, "成功", R.color.cash_tv_color_through, false)
                }

                "1" -> {
                    showStatus(this, "处理中", R.color.cash_tv_color_hand, false)
                }

                else -> {
                    showStatus(this, "失败", R.color.cash_tv_color_fail, false)
                }
            }
        }

    }
}
