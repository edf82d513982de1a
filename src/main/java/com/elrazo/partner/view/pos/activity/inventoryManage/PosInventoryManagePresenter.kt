/*
 * Presenter for the inventory screen that adds nothing beyond what BasePresenter already provides.
 */
package com.elrazo.partner.view.pos.activity.inventoryManage

import com.elrazo.partner.base.BasePresenter

class PosInventoryManagePresenter : BasePresenter<PosInventoryManageContract.View>(),
        PosInventoryManageContract.Presenter {
}
