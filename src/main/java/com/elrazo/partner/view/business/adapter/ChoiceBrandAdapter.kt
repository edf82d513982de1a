/*
 * List adapter for choosing a brand. Each row shows only the item's channelName, and row taps go
 * to whatever item-click listener the host sets.
 */
package com.elrazo.partner.view.business.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.business.BrandInfoResponse

/**
 * 选择品牌：每行一个渠道名称
 */
class ChoiceBrandAdapter : BaseQuickAdapter<BrandInfoResponse.BrandItemInfo, BaseViewHolder>(R.layout.business_layout_rv_item_choice_brand) {

    override fun convert(helper: BaseViewHolder, item: BrandInfoResponse.BrandItemInfo) {
        helper.setText(R.id.mChannelName, item.channelName)
    }
}
