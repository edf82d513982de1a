/*
 * Binds each activation record into a row, writing its name, date and serial number into the three
 * text views mTv1, mTv2 and mTv3.
 */
package com.elrazo.partner.view.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.ActivateResponse

//激活列表
class ActivateAdapter : BaseQuickAdapter<ActivateResponse.ActivateInfo, BaseViewHolder>(R.layout.home_layout_rv_item_hbxq) {

    override fun convert(helper: BaseViewHolder, item: ActivateResponse.ActivateInfo) {
        helper.setText(R.id.mTv1, item.name)
        helper.setText(R.id.mTv2, item.date)
        helper.setText(R.id.mTv3, item.sn)
    }

}
