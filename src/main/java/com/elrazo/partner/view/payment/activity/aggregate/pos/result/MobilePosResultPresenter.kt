/*
 * Presenter for the POS result screen; it adds nothing to BasePresenter.
 */
package com.elrazo.partner.view.payment.activity.aggregate.pos.result

import com.elrazo.partner.base.BasePresenter

class MobilePosResultPresenter : BasePresenter<MobilePosResultContract.View>(), MobilePosResultContract.Presenter
