/*
 * Top-level row of an expandable list whose children are ExpandLevel2 items; its item type ties it
 * to IncomeAdapter's level-one layout.
 */
package com.elrazo.partner.model.data.statistical.income

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.elrazo.partner.view.statistical.adapter.IncomeAdapter

class ExpandLevel(var id:Int,var name:String?,var amount:String?,var bgId:Int) : AbstractExpandableItem<ExpandLevel2>(), MultiItemEntity{
    override fun getItemType(): Int {
        return IncomeAdapter.TYPE_LEVEL1
    }

    /**
     * Level 0 marks this as the outermost tier when the adapter expands rows.
     */
    override fun getLevel(): Int {
        return 0
    }
}
