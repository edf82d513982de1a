/*
 * Binds each AddrAreaItemInfo's name into the mArea text of a one-line list row.
 */
package com.elrazo.partner.view.mine.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.mine.AddrAreaResponse

/**
 *  银行、地域列表
 */
class AddrAreaAdapter : BaseQuickAdapter<AddrAreaResponse.AddrAreaItemInfo, BaseViewHolder>(R.layout.mine_layout_rv_item_addr_area) {

    @SuppressLint("WrongConstant")
    override fun convert(helper: BaseViewHolder?, item: AddrAreaResponse.AddrAreaItemInfo?) {
        // A null holder or item skips binding, so the row keeps whatever text it last showed.
        if (helper != null && item != null) {
            helper.setText(R.id.mArea,item.name)
        }
    }

}
