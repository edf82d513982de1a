/*
 * Presenter with no members of its own; all of its behavior comes from BasePresenter.
 */
package com.elrazo.partner.view.mine.activity.integral

import com.elrazo.partner.base.BasePresenter

class IntegralPresenter : BasePresenter<IntegralContract.View>(), IntegralContract.Presenter {
}
