/*
 * Child row nested under ExpandLevel; reporting IncomeAdapter.TYPE_LEVEL2 lets the multi-type
 * adapter pick its second-level layout.
 */
package com.elrazo.partner.model.data.statistical.income

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.elrazo.partner.view.statistical.adapter.IncomeAdapter

class ExpandLevel2(var type:String?,var amount:String?):MultiItemEntity{
    override fun getItemType(): Int {
        return IncomeAdapter.TYPE_LEVEL2
    }
}
