/*
 * Binds each order row: it shows the row's table head and status text, then fills a nested
 * vertical list from the row's infoList. Each info entry becomes a DetailMultiItemEntity whose
 * type picks its layout in DetailChildAdapter: type 2 for the 进度状态 key, and type 1 for every other
 * key. The nested list gets a new layout manager and a new DetailChildAdapter on every bind, so a
 * recycled row never shows the entries of the row it held before.
 */
package com.elrazo.partner.view.common.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.common.DetailMultiItemEntity
import com.elrazo.partner.model.data.common.PageBusOrderListResponse

/**
 * Description: 详情适配器
 */
class DetailAdapter : BaseQuickAdapter<PageBusOrderListResponse.PageBusOrderItemInfo, BaseViewHolder>(R.layout.common_layout_rv_item_rise_order_detail_2) {

    private var name: String = ""

    /**
     * Called by BaseQuickAdapter for each row it binds; a row with an empty infoList gets an empty
     * nested list.
     */
    override fun convert(helper: BaseViewHolder, item: PageBusOrderListResponse.PageBusOrderItemInfo) {
        helper.setText(R.id.mTableHeadTV, item.tableHead)
        helper.setText(R.id.mBusCnameTV, item.status)
        val detailRV = helper.getView(R.id.mDetailRV) as RecyclerView
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        detailRV.layoutManager = linearLayoutManager
        // Each row gets its own list so its child list holds only that row's infoList entries.
        val entries = arrayListOf<DetailMultiItemEntity>()
        for (i in 0 until item.infoList.size) {
            //进度状态的特殊处理
            if ((item.infoList.get(i).infoKey == "进度状态")) {
                val detailMultiItemEntity = DetailMultiItemEntity()
                // Type 2 makes DetailChildAdapter split the value on commas into a horizontal
                // status strip.
                detailMultiItemEntity.itemTpe = 2
                detailMultiItemEntity.key = item.infoList.get(i).infoKey
                detailMultiItemEntity.value = item.infoList.get(i).infoValue
                entries.add(detailMultiItemEntity)
            } else {
                val detailMultiItemEntity = DetailMultiItemEntity()
                // Type 1 shows a plain key and value line.
                detailMultiItemEntity.itemTpe = 1
                detailMultiItemEntity.key = item.infoList.get(i).infoKey
                detailMultiItemEntity.value = item.infoList.get(i).infoValue
                entries.add(detailMultiItemEntity)
            }
        }
        // A new child adapter is created on each bind and receives this row's entries list as its
        // data.
        val detailAdapter = DetailChildAdapter(entries)
        detailRV.adapter = detailAdapter
        detailAdapter.notifyDataSetChanged()

    }

    fun setName(name: String) {
        this.name = name
    }

}
