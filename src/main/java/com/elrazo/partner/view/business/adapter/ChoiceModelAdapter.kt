/*
 * Binds the product name and model number of each product in the model list.
 */
package com.elrazo.partner.view.business.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.business.BrandProductResponse

/**
 * 选择型号：产品名称与型号；“查看活动”(mLL3)、“查看机具”(mMachineSN) 交给子项点击
 */
class ChoiceModelAdapter : BaseQuickAdapter<BrandProductResponse.BrandProductItemInfo, BaseViewHolder>(R.layout.business_layout_rv_item_choice_model) {

    override fun convert(helper: BaseViewHolder, item: BrandProductResponse.BrandProductItemInfo) {
        helper.setText(R.id.mProductName, item.productName)
        helper.setText(R.id.mProductNo, item.productNO)
        // Registering these ids sends taps on them to the adapter's item-child click listener,
        // where the host tells the two links apart by view id.
        helper.addOnClickListener(R.id.mLL3)
        helper.addOnClickListener(R.id.mMachineSN)
    }
}
