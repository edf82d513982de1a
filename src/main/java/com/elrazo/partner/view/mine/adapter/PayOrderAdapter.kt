/*
 * Shows each online trade as a list row with its channel name, time, amount and a status label
 * taken from the status code.
 */
package com.elrazo.partner.view.mine.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.quick.OnlineTradeListResponse

class PayOrderAdapter : BaseQuickAdapter<OnlineTradeListResponse.OnlineTradeInfo, BaseViewHolder>(R.layout.mine_layout_rv_item_pay_order) {
    @SuppressLint("WrongConstant")
    override fun convert(helper: BaseViewHolder?, item: OnlineTradeListResponse.OnlineTradeInfo) {
        if (helper != null) {
            helper.setText(R.id.mTitleType,item.channelName)
            helper.setText(R.id.mTime,item.txnTime)
            helper.setText(R.id.mAmount,item.amount)
            // Only "0" to "3" set the status text; any other value leaves mStatus untouched.
            when(item.status){
                "0" -> helper.setText(R.id.mStatus,"成功")
                "1" -> helper.setText(R.id.mStatus,"处理中")
                "2" -> helper.setText(R.id.mStatus,"失败")
                "3" -> helper.setText(R.id.mStatus,"未支付")
            }
        }
    }
}
