/*
 * A presenter for the cash contract that adds no behaviour of its own beyond BasePresenter.
 */
package com.elrazo.partner.view.home.fragment.message.cash

import com.elrazo.partner.base.BasePresenter

class CashPresenter : BasePresenter<CashContract.View>(), CashContract.Presenter {
}
