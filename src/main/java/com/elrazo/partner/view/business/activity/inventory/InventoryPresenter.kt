/*
 * Presenter for the inventory screen, adding nothing to BasePresenter.
 */
package com.elrazo.partner.view.business.activity.inventory

import com.elrazo.partner.base.BasePresenter

class InventoryPresenter : BasePresenter<InventoryContract.View>(), InventoryContract.Presenter {

}
