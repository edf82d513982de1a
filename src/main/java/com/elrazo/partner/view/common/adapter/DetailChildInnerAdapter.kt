/*
 * Draws the horizontal status strip built by DetailChildAdapter. Type 1 items show their value as
 * a status name, and type 2 items are separators whose layout needs no data, so convert binds
 * nothing for them.
 */
package com.elrazo.partner.view.common.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.common.DetailChildMultiItemEntity

/**
 * Description: 状态详情内里适配
 */
class DetailChildInnerAdapter(data: List<DetailChildMultiItemEntity>?) : BaseMultiItemQuickAdapter<DetailChildMultiItemEntity, BaseViewHolder>(data) {

    init {
        addItemType(1, R.layout.common_layout_rv_rise_order_detail_inner_item_1)
        addItemType(2, R.layout.common_layout_rv_rise_order_detail_inner_item_2)

    }

    override fun convert(helper: BaseViewHolder?, item: DetailChildMultiItemEntity?) {
        when (helper?.itemViewType) {
            1 -> {
                helper?.setText(R.id.mStatusName, item?.value)
            }
        }
    }


}
