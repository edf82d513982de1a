/*
 * Settlement-mode picker over dictionary items: null data becomes empty, the list goes into
 * SettlementModeAdapter, and the item at the header-adjusted index goes to the listener.
 */
package com.elrazo.partner.dialog

import android.content.Context
import com.elrazo.partner.model.data.report.SearchDicResponse.SearchDicItemInfo
import com.elrazo.partner.view.report.adapter.SettlementModeAdapter

/**
 * 结算方式选择
 */
object SettlementModeDialog {

    fun show(context: Context, data: List<SearchDicItemInfo>?, listener: ChooseSettlementModeListener) {
        val list = data ?: emptyList()
        val adapter = SettlementModeAdapter()
        adapter.setNewData(list)
        // Uses the same item type as SearchDicDialog but returns no dictionary type.
        ChoiceListSheet.show(context, "结算方式", adapter) { listener.onSettlementModeSelected(list[it]) }
    }

    interface ChooseSettlementModeListener {
        fun onSettlementModeSelected(itemInfo: SearchDicItemInfo)
    }
}
