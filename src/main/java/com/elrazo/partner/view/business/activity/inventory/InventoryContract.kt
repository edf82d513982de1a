/*
 * Empty view and presenter roles for the inventory detail screen.
 */
package com.elrazo.partner.view.business.activity.inventory

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

interface InventoryContract {
    interface View: MvpView {
    }

    interface Presenter: MvpPresenter<View> {

    }
}
