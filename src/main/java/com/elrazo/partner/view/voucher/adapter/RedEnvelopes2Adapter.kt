/*
 * Binds red-envelope messages into red_envelopes_item2 rows through the *_no view IDs, showing
 * amount, name, remaining balance and the reformatted validity range. No child-click target is
 * registered, so these rows offer no help-icon tap.
 */
package com.elrazo.partner.view.voucher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.voucher.RedEnvelopesResponse
import com.elrazo.partner.utils.AppDateUtils

class RedEnvelopes2Adapter : BaseQuickAdapter<RedEnvelopesResponse.RedEnvelopesResponseMessage, BaseViewHolder>(R.layout.red_envelopes_item2) {

    override fun convert(helper: BaseViewHolder?, item: RedEnvelopesResponse.RedEnvelopesResponseMessage?) {
        if(helper!=null && item!=null) {
            helper.setText(R.id.tev_red_envelopes_money_no,item.cpnAmt)
            helper.setText(R.id.tev_red_envelopes_title_no,item.cpnName)
            helper.setText(R.id.tev_red_envelopes_balance_no,"可用余额：${item.leftAmt}元")
            // Same single-d day pattern as the first list adapter; the two dates are joined with a
            // hyphen.
            val start = AppDateUtils.formatDate(item.getDate,"yyyy-MM-dd","yyyy/MM/d")
            val end = AppDateUtils.formatDate(item.endDate,"yyyy-MM-dd","yyyy/MM/d")
            helper.setText(R.id.tev_red_envelopes_time_no,start+"-"+end)
        }
    }
}
