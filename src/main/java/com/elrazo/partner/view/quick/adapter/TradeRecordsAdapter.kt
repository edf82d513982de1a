/*
 * Renders trade records from one row layout, showing the amount, the pay time and a status label.
 * The status text and colour are picked from the record's status code through setStatusText.
 */
package com.elrazo.partner.view.quick.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.quick.OnlineTradeListResponse

class TradeRecordsAdapter : BaseQuickAdapter<OnlineTradeListResponse.OnlineTradeInfo, BaseViewHolder>(R.layout.quick_item_layout_trade_records){

    @SuppressLint("ResourceAsColor")
    override fun convert(helper: BaseViewHolder?, item: OnlineTradeListResponse.OnlineTradeInfo) {
        if (helper != null){
            helper.setText(R.id.mAmount,item.amount)
            helper.setText(R.id.mTVDate,item.payTime)
            // "0" shows success and "1" shows processing; any other code, null included, is shown
            // as failed.
            when(item.status){
                "0" -> setStatusText(helper,"成功",R.color.cash_tv_color_through,false)
                "1" -> setStatusText(helper,"处理中",R.color.cash_tv_color_hand,false)
                else -> setStatusText(helper,"失败",R.color.cash_tv_color_fail,false)
            }
        }
    }

    /**
     * Sets the status label text and colour; flag is accepted but not read.
     */
    private fun setStatusText(helper: BaseViewHolder, drawStatus: String,
                              cashTvColorShRefuse: Int, flag: Boolean) {
        helper.setText(R.id.mTVStatus, drawStatus)
        // The colour resource id is first resolved to a colour value through the context's
        // resources, because setTextColor takes a colour and not a resource id.
        helper.setTextColor(R.id.mTVStatus, mContext.resources.getColor(cashTvColorShRefuse))
    }
}
