/*
 * Empty MVP contract for the exchange result screen; neither side adds methods.
 */
package com.elrazo.partner.view.score.activity.result

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

interface ExchangeResultContract {

    interface View : MvpView {}

    interface Presenter : MvpPresenter<View> {}

}
