/*
 * Stock list page whose getMerOpenStatus returns "0"; everything else is inherited from
 * StockListFragment.
 */
package com.elrazo.partner.view.business.fragment.stock.activate

import com.elrazo.partner.view.business.fragment.stock.StockListFragment

/**
 * 库存详情 - 已激活
 */
class ActivateFragment : StockListFragment() {

    override fun getMerOpenStatus(): String = "0"
}
