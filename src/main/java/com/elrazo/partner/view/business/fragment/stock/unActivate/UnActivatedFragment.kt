/*
 * Stock list page whose getMerOpenStatus returns "1"; everything else is inherited from
 * StockListFragment.
 */
package com.elrazo.partner.view.business.fragment.stock.unActivate

import com.elrazo.partner.view.business.fragment.stock.StockListFragment

/**
 * 库存详情 - 未激活
 */
class UnActivatedFragment : StockListFragment() {

    override fun getMerOpenStatus(): String = "1"
}
