/*
 * Presenter for the commodity transfer screen, adding nothing to BasePresenter.
 */
package com.elrazo.partner.view.business.activity.commodityTransfer

import com.elrazo.partner.base.BasePresenter

class CommodityTransferPresenter:BasePresenter<CommodityTransferContract.View>(),CommodityTransferContract.Presenter{

}
