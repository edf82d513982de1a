/*
 * Declares the empty view and presenter contracts that link the POS result screen to its
 * presenter.
 */
package com.elrazo.partner.view.payment.activity.aggregate.pos.result

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

interface MobilePosResultContract{
    interface View : MvpView {

    }

    interface Presenter : MvpPresenter<View> {

    }
}
