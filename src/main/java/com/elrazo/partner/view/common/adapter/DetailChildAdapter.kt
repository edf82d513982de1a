/*
 * Renders one order's info entries in two layouts chosen by itemTpe: type 1 as a key and value
 * pair, and type 2 as a key with a horizontal strip of statuses. For a type 2 entry, the
 * comma-separated value is turned into DetailChildMultiItemEntity items, with separator items
 * between the text items, and is handed to a fresh DetailChildInnerAdapter. The entities field
 * holds the list built for the status row bound most recently.
 */
package com.elrazo.partner.view.common.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.common.DetailChildMultiItemEntity
import com.elrazo.partner.model.data.common.DetailMultiItemEntity

/**
 * Description: 状态详情适配器
 */
class DetailChildAdapter(data: List<DetailMultiItemEntity>?) : BaseMultiItemQuickAdapter<DetailMultiItemEntity, BaseViewHolder>(data) {

    var entities = ArrayList<DetailChildMultiItemEntity>()

    /**
     * These keys must match the itemTpe values set by DetailAdapter and DetailStatusAdapter.
     */
    init {
        addItemType(1, R.layout.common_layout_rv_rise_order_detail_item_1)
        addItemType(2, R.layout.common_layout_rv_rise_order_detail_item_2)
    }

    override fun convert(helper: BaseViewHolder?, item: DetailMultiItemEntity?) {
        when (helper?.itemViewType) {
            1 -> {
                // The colon is appended here, so keys arrive without one; a null key shows as
                // "null:".
                helper?.setText(R.id.mKey, item?.key + ":")
                helper?.setText(R.id.mValue, item?.value)
            }
            2 -> {

                helper?.setText(R.id.mKey, item?.key + ":")
                val statusRV = helper?.getView(R.id.mStatusRV) as RecyclerView
                val linearLayoutManager = LinearLayoutManager(mContext)
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
                statusRV.layoutManager = linearLayoutManager
                // Each status row gets a fresh entities list, so earlier strips keep their own
                // statuses.
                entities = ArrayList()

                // The value must be non-null here, since !! throws on null; an empty value sets no
                // new adapter on the strip.
                if (item?.value?.isNotEmpty()!!) {
                    val staus = item?.value?.split(",")?.toList()
                    // Example: "a,b,c" yields a, separator, b, separator, c, which is five items,
                    // with no separator before the first text.
                    for (i in 0 until staus!!.size) {
                        if (i != 0) {
                            val item2 = DetailChildMultiItemEntity()
                            item2.itemTpe = 2
                            entities.add(item2)
                            //状态字体
                            val detailChildMultiItemEntity = DetailChildMultiItemEntity()
                            detailChildMultiItemEntity.itemTpe = 1
                            detailChildMultiItemEntity.value = staus[i]
                            entities.add(detailChildMultiItemEntity)
                        } else {
                            val detailChildMultiItemEntity = DetailChildMultiItemEntity()
                            detailChildMultiItemEntity.itemTpe = 1
                            detailChildMultiItemEntity.value = staus[i]
                            entities.add(detailChildMultiItemEntity)
                        }
                    }
                    val detailChildInnerAdapter = DetailChildInnerAdapter(entities)
                    statusRV.adapter = detailChildInnerAdapter
                    detailChildInnerAdapter.notifyDataSetChanged()
                }


            }
        }
    }


}
