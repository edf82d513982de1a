/*
 * Shows the commodity transfer screen: it supplies its layout, sets the action bar title and pairs
 * with a presenter that adds no logic of its own.
 */
package com.elrazo.partner.view.business.activity.commodityTransfer

import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity

/**
 * 商品转让页面
 * */
class CommodityTransferActivity:BackBaseActivity<CommodityTransferContract.View, CommodityTransferPresenter>(),CommodityTransferContract.View {

    override fun createPresenter(): CommodityTransferPresenter? {
        return CommodityTransferPresenter()
    }

    override val layoutId: Int
        get() = R.layout.business_activity_commodity_transfer

    override fun initState() {
        super.initState()
        setActionBarTitle("商品转让")
    }
}
