/*
 * Pairs an empty view type and presenter type for the inventory screen, declaring no calls between
 * them.
 */
package com.elrazo.partner.view.pos.activity.inventoryManage

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

interface PosInventoryManageContract {
    interface  View : MvpView{

    }

    interface Presenter: MvpPresenter<View>{

    }
}
