/*
 * Declares empty View and Presenter contracts that tie the commodity transfer screen to its
 * presenter.
 */
package com.elrazo.partner.view.business.activity.commodityTransfer

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

interface CommodityTransferContract {
    interface View : MvpView {
    }

    interface Presenter : MvpPresenter<CommodityTransferContract.View> {

    }
}
