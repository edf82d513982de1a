/*
 * Presenter for the mine screen with no behaviour beyond what BasePresenter gives it.
 */
package com.elrazo.partner.view.quick.fragment.mine

import com.elrazo.partner.base.BasePresenter

class QuickMinePresenter : BasePresenter<QuickMineContract.View>(), QuickMineContract.Presenter {
}
