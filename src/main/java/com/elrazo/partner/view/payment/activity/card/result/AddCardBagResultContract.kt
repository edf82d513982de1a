/*
 * Declares empty view and presenter roles for the add-card result screen, which makes no calls
 * between them.
 */
package com.elrazo.partner.view.payment.activity.card.result

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

interface AddCardBagResultContract {

    interface View : MvpView {

    }

    interface Presenter : MvpPresenter<View> {

    }
}
