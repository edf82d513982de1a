/*
 * Binds one merchant trade row with the merchant name, trade date, product serial and formatted
 * trade amount.
 */
package com.elrazo.partner.view.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.MerchantTradeResponse
import com.elrazo.partner.utils.BigDecimalUtils

/**
 * *****************************
 *
 * @Description: 商户交易
 * ******************************
 */
class ShjyAdapter : BaseQuickAdapter<MerchantTradeResponse.MerchantTradeItemInfo, BaseViewHolder>(R.layout.home_layout_rv_item_shjy) {
    override fun convert(helper: BaseViewHolder, item: MerchantTradeResponse.MerchantTradeItemInfo) {
        helper.setText(R.id.mNameTV, item.merName)
        helper.setText(R.id.mDate, item.txpDate)
        helper.setText(R.id.mCodeTV, item.productSn)
        // The amount goes through BigDecimalUtils.formatAmount, and then the 元 suffix is appended.
        helper.setText(com.pos.fuyu.R.id.mAmount, BigDecimalUtils.formatAmount(item.txnAmt) + "元")
    }
}
