/*
 * Binds each OEM entry from the login account response to a list row by setting its name text.
 */
package com.elrazo.partner.view.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.user.LoginAccountResponse

class ColumnsOemAdapter : BaseQuickAdapter<LoginAccountResponse.OemInfo, BaseViewHolder>(R.layout.user_layout_rv_item_columns_oem) {

    override fun convert(helper: BaseViewHolder?, item: LoginAccountResponse.OemInfo) {
        helper?.setText(R.id.mTvOemName, item.oemName)
        // Clicks on the switch icon go to the adapter's child-click listener, not the row click.
        helper?.addOnClickListener(R.id.mImgSwitch)
    }

}
