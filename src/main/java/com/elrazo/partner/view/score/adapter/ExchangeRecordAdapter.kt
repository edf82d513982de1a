/*
 * Binds each product order record into a list row, showing its order code, order time and amount.
 */
package com.elrazo.partner.view.score.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.business.ProductOrderListResponse.ProductOrderItemInfo

class ExchangeRecordAdapter :
    BaseQuickAdapter<ProductOrderItemInfo, BaseViewHolder>(R.layout.score_layout_rv_item_exchage_record) {
    @SuppressLint("ResourceAsColor")
    override fun convert(helper: BaseViewHolder, item: ProductOrderItemInfo) {
       helper.setText(R.id.mOrderNum, item.orderCode)
        helper.setText(R.id.mOrderTime, item.orderTime)
        // The amount is interpolated as it is, followed by the 积分 suffix.
        helper.setText(R.id.mScore,"${item.amount}积分")
    }

}
