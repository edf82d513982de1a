/*
 * Binds each direct partner's name and mobile number for choosing a transfer target. Handling the
 * selection is left to the host's item-click listener.
 */
package com.elrazo.partner.view.business.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.DevelopOfficeDetailResponse

/**
 * 划拨对象（直属伙伴）：名称与手机号
 */
class TargetAdapter : BaseQuickAdapter<DevelopOfficeDetailResponse.DevelopDetailItemInfo, BaseViewHolder>(R.layout.business_layout_rv_item_target) {

    override fun convert(helper: BaseViewHolder, item: DevelopOfficeDetailResponse.DevelopDetailItemInfo) {
        helper.setText(R.id.mName, item.sonOfficeName)
        helper.setText(R.id.mPhone, item.mobile)
    }
}
