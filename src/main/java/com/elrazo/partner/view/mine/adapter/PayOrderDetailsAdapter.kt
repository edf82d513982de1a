/*
 * Binds each online trade to a detail row showing channel, bank with masked card, amount, order
 * number, time and status text. A card suffix is built first, and it decides whether the bank row
 * is shown. Binding is skipped when the holder or item is null.
 */
package com.elrazo.partner.view.mine.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.quick.OnlineTradeListResponse

/**
 * 支付交易订单列表适配器
 */
class PayOrderDetailsAdapter : BaseQuickAdapter<OnlineTradeListResponse.OnlineTradeInfo, BaseViewHolder>(R.layout.mine_layout_rv_item_pay_order_details) {
    @SuppressLint("WrongConstant")
    override fun convert(helper: BaseViewHolder?, item: OnlineTradeListResponse.OnlineTradeInfo?) {
        if (helper != null && item != null) {
            helper.setText(R.id.mNameType,item.channelName)
            // Keeps only the last four characters of the card number, with a leading space and
            // brackets; for example "6222001234" gives " (1234)". A blank card number gives an
            // empty suffix.
            val parameterPayCard = (if (item.payCardNo.isNullOrBlank()) {
                ""
            } else {
                " (${item.payCardNo?.substring(item.payCardNo!!.length-4,item.payCardNo!!.length)})"
            })
            // The bank row shows only when a card suffix exists, so a trade with no card number
            // hides the bank name.
            if (!parameterPayCard.isNullOrBlank() && parameterPayCard != ""){
                helper.getView<LinearLayout>(R.id.mBankNameLL).visibility = View.VISIBLE
            }else{
                helper.getView<LinearLayout>(R.id.mBankNameLL).visibility = View.GONE
            }
            // When bankName is null the safe call gives null, so the suffix is not shown on its
            // own.
            helper.setText(R.id.mBankName,item.bankName?.plus(parameterPayCard))
            // Null amount, order code and time are shown as empty text instead of null.
            helper.setText(R.id.mAmount,item.amount ?: "")
            helper.setText(R.id.mOrderNum,item.orderCode ?: "")
            helper.setText(R.id.mOrderTime,item.txnTime ?: "")
            // Codes outside "0" to "3" set no status text.
            when(item.status){
                "0" -> helper.setText(R.id.mStatus,"成功")
                "1" -> helper.setText(R.id.mStatus,"处理中")
                "2" -> helper.setText(R.id.mStatus,"失败")
                "3" -> helper.setText(R.id.mStatus,"未支付")
            }
        }
    }
}
