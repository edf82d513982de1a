/*
 * Pairs the amount-entry view, which exposes the entered text through getAmount, with a presenter
 * that declares no methods.
 */
package com.elrazo.partner.view.payment.activity.collect.set

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

interface CollectSetAmountContract {
    interface View : MvpView {
        fun getAmount():String
    }

    interface Presenter : MvpPresenter<View>
}
