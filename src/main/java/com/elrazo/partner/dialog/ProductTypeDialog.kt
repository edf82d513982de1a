/*
 * Shows the product-type picker through ChoiceListSheet, treating null data as an empty list, and
 * passes the picked BrandChannelProductItemInfo to the listener.
 */
package com.elrazo.partner.dialog

import android.content.Context
import com.elrazo.partner.model.data.report.BrandChannelProductTypeResponse.BrandChannelProductItemInfo
import com.elrazo.partner.view.report.adapter.ChoiceProductAdapter

/**
 * 产品类型选择
 */
object ProductTypeDialog {

    fun show(context: Context, data: List<BrandChannelProductItemInfo>?, listener: ChooseProductListener) {
        val list = data ?: emptyList()
        val adapter = ChoiceProductAdapter()
        adapter.setNewData(list)
        // Indexes the same list given to the adapter, so the header-adjusted position maps
        // straight to the shown item.
        ChoiceListSheet.show(context, "产品类型", adapter) { listener.onProductTypeSelected(list[it]) }
    }

    interface ChooseProductListener {
        fun onProductTypeSelected(item: BrandChannelProductItemInfo)
    }
}
