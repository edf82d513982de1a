/*
 * Shows a dictionary picker titled by the caller; type is never displayed but comes back with the
 * pick, so one listener can tell several dictionaries apart.
 */
package com.elrazo.partner.dialog

import android.content.Context
import com.elrazo.partner.model.data.report.SearchDicResponse.SearchDicItemInfo
import com.elrazo.partner.view.report.adapter.SearchDicAdapter

/**
 * 字典项选择（如押金政策、是否双免），选中后连同字典类型一起回调
 */
object SearchDicDialog {

    /**
     * title is the last parameter and may be null, which ChoiceListSheet shows as blank.
     */
    fun show(context: Context, type: String, data: List<SearchDicItemInfo>?, listener: SearchDicListener, title: String?) {
        val list = data ?: emptyList()
        val adapter = SearchDicAdapter()
        adapter.setNewData(list)
        ChoiceListSheet.show(context, title, adapter) { listener.onDictItemSelected(type, list[it]) }
    }

    interface SearchDicListener {
        fun onDictItemSelected(type: String, itemInfo: SearchDicItemInfo)
    }
}
