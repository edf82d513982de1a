/*
 * Binds one trade record to an order row. The transaction type code becomes a payment-method
 * label: card, WeChat, Alipay, UnionPay QR or QQ wallet. The amount is formatted by
 * BigDecimalUtils, and the status becomes a green success label or a red failure label. Unknown or
 * null type and status codes write nothing, so a recycled row keeps whatever that view held
 * before.
 */
package com.elrazo.partner.view.pos.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.MerchantTradeResponse.MerchantTradeItemInfo
import com.elrazo.partner.utils.BigDecimalUtils

class PosOrderAdapter : BaseQuickAdapter<MerchantTradeItemInfo, BaseViewHolder>
    (R.layout.pos_layout_rv_item_order) {


    override fun convert(helper: BaseViewHolder, item: MerchantTradeItemInfo) {
        item.txnType?.let {
            when(it){
                "1"->{
                    helper.setText(R.id.mNameType,"刷卡")
                }
                "2"->{
                    helper.setText(R.id.mNameType,"微信")
                }
                "3"->{
                    helper.setText(R.id.mNameType,"支付宝")
                }
                "4"->{
                    helper.setText(R.id.mNameType,"银联二维码")
                }
                "5"->{
                    helper.setText(R.id.mNameType,"qq钱包")
                }
                else -> {}
            }
        }
        helper.setText(R.id.mMerName, item.merName)
        helper.setText(R.id.mOrderType, item.merCode)
        item.orderCode?.let {
            if (it.isNotBlank()){
                val start = it.length-4
                val end = it.length
                val code = it.substring(start,end)
                val msg=" ($code)"
            }
        }
        helper.setText(R.id.mAmount, BigDecimalUtils.formatAmount(item.txnAmt))
        // A null order code or date becomes empty text, so a reused row never shows the previous
        // record's value.
        helper.setText(R.id.mOrderNum, item.orderCode ?: "")
        helper.setText(R.id.mOrderTime, item.txpDate ?: "")
        // Only codes "0" and "1" are handled. For example, "2" leaves both the status text and its
        // color unchanged from the last bind.
        item.status?.let {
            when (it) {
                "0" -> {
                    helper.setText(R.id.mStatusTV, "成功")
                    helper.setTextColor(R.id.mStatusTV, Color.parseColor("#16774A"))
                }
                "1" -> {
                    helper.setText(R.id.mStatusTV, "失败")
                    helper.setTextColor(R.id.mStatusTV, Color.parseColor("#FF562D"))
                }
                else -> {}
            }
        }
    }
}
