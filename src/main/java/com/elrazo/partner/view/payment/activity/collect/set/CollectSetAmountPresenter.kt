/*
 * Presenter for the amount screen; it declares no members of its own.
 */
package com.elrazo.partner.view.payment.activity.collect.set

import com.elrazo.partner.base.BasePresenter

class CollectSetAmountPresenter : BasePresenter<CollectSetAmountContract.View>(), CollectSetAmountContract.Presenter {

}
