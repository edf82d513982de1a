/*
 * Binds each red-envelope message into a red_envelopes_item1 row showing amount, name, remaining
 * balance and a validity range. The range is start and end dates, both reformatted from yyyy-MM-dd
 * to yyyy/MM/d. The help icon is registered as a child-click target so the owning list receives
 * taps on it.
 */
package com.elrazo.partner.view.voucher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.voucher.RedEnvelopesResponse
import com.elrazo.partner.utils.AppDateUtils

class RedEnvelopes1Adapter : BaseQuickAdapter<RedEnvelopesResponse.RedEnvelopesResponseMessage, BaseViewHolder>(R.layout.red_envelopes_item1) {

    override fun convert(helper: BaseViewHolder?, item: RedEnvelopesResponse.RedEnvelopesResponseMessage?) {
        if(helper!=null && item!=null) {
            helper.setText(R.id.tev_red_envelopes_money,item.cpnAmt)
            helper.setText(R.id.tev_red_envelopes_title,item.cpnName)
            helper.setText(R.id.tev_red_envelopes_balance,"可用余额：${item.leftAmt}元")
            // The single d in the output pattern drops a leading zero from the day, so a day of 05
            // is shown as 5, while the month keeps two digits.
            val start = AppDateUtils.formatDate(item.getDate,"yyyy-MM-dd","yyyy/MM/d")
            val end = AppDateUtils.formatDate(item.endDate,"yyyy-MM-dd","yyyy/MM/d")
            helper.setText(R.id.tev_red_envelopes_time,start+"-"+end)
            // Without this registration, the fragment's onItemChildClick would not fire for the
            // help icon.
            helper.addOnClickListener(R.id.img_red_envelopes_help)
        }
    }
}
