/*
 * Binds each card item to one row, showing its bank name and a masked card number.
 */
package com.elrazo.partner.view.payment.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.payment.card.QueryOnlineOfficeBankcardResponse

/**
 * 卡片排序：每行一张卡（银行名与卡号末四位），长按拖动调整顺序。
 * 拖动时 MyItemTouchCallback 直接交换 data 中的位置，data 即传入的列表。
 */
class CardBagSortAdapter(layoutResId: Int, data: List<QueryOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardItemInfo>) :
    BaseQuickAdapter<QueryOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardItemInfo, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: QueryOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardItemInfo) {
        helper.setText(R.id.mBankName, item.bankName)
        // A null card number becomes empty, and takeLast keeps fewer than four characters when the
        // number is shorter: "12" shows as "**** 12", and null shows as "**** ".
        helper.setText(R.id.mCardNum, "**** ${item.cardNumber.orEmpty().takeLast(4)}")
    }
}
