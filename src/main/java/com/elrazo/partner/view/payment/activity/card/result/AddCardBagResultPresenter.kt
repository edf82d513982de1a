/*
 * Empty presenter for the add-card result screen; all of its behaviour comes from BasePresenter.
 */
package com.elrazo.partner.view.payment.activity.card.result

import com.elrazo.partner.base.BasePresenter

class AddCardBagResultPresenter : BasePresenter<AddCardBagResultContract.View>(),AddCardBagResultContract.Presenter {


}
