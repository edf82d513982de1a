/*
 * Presenter for the quick-pay contract, with all behavior inherited from BasePresenter.
 */
package com.elrazo.partner.view.quick.activity.collect

import com.elrazo.partner.base.BasePresenter

class QuickPayPresenter : BasePresenter<QuickPayContract.View>(), QuickPayContract.Presenter{
}
