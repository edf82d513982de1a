/*
 * Shows each product code from the office list as a row and registers the code text as a clickable
 * child. A tap on the code therefore reaches the item-child listener. A null item leaves the row
 * untouched.
 */
package com.elrazo.partner.view.pos.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.pos.QueryOfficeProductCodeListResponse

class TerminalSearchAdapter : BaseQuickAdapter<QueryOfficeProductCodeListResponse.snListItem, BaseViewHolder>                                (R.layout.item_terminal_search) {

    override fun convert(helper: BaseViewHolder?, item: QueryOfficeProductCodeListResponse.snListItem?) {
        item?.apply {
            helper?.apply {
                setText(R.id.snCode,productCode)
            }

            helper?.addOnClickListener(R.id.snCode)
        }
    }
}
