/*
 * Binds each BankItemInfo's bankName into mArea, using the same row layout that AddrAreaAdapter
 * inflates.
 */
package com.elrazo.partner.view.mine.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.mine.BankResponse

/**
 *  银行、地域列表
 */
class BankAdapter : BaseQuickAdapter<BankResponse.BankItemInfo, BaseViewHolder>(R.layout.mine_layout_rv_item_addr_area) {

    @SuppressLint("WrongConstant")
    override fun convert(helper: BaseViewHolder?, item: BankResponse.BankItemInfo?) {
        // Nothing is bound when either argument is null, and the recycled row keeps its old text.
        if (helper != null && item != null) {
            helper.setText(R.id.mArea,item.bankName)
        }

    }

}
