/*
 * Opens the shared bottom list for fee configurations; null data becomes an empty list, and the
 * picked MerFeeCfgItemInfo goes to the listener.
 */
package com.elrazo.partner.dialog

import android.content.Context
import com.elrazo.partner.model.data.report.MerFeeCfgResponse.MerFeeCfgItemInfo
import com.elrazo.partner.view.report.adapter.ProfitTypeAdapter

/**
 * 分润类型（费率）选择
 */
object ProfitTypeDialog {

    fun show(context: Context, data: List<MerFeeCfgItemInfo>?, listener: ChooseProfitTypeListener) {
        val list = data ?: emptyList()
        val adapter = ProfitTypeAdapter()
        adapter.setNewData(list)
        // list[it] depends on the adapter holding exactly this list in the same order.
        ChoiceListSheet.show(context, "分润类型", adapter) { listener.onProfitTypeSelected(list[it]) }
    }

    interface ChooseProfitTypeListener {
        fun onProfitTypeSelected(itemInfo: MerFeeCfgItemInfo)
    }
}
