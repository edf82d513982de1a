/*
 * Empty view and presenter contracts for the payment-collection screen; they declare no methods.
 */
package com.elrazo.partner.view.pos.activity.collect

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

interface PosCollectContract {
    interface View : MvpView{

    }

    interface Presenter : MvpPresenter<View>{

    }
}
