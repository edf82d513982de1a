/*
 * Empty view and presenter contracts: the trade-order screen defines no calls of its own.
 */
package com.elrazo.partner.view.business.activity.tradeOrder

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

interface TradeOrderContract {

    interface View : MvpView

    interface Presenter : MvpPresenter<View>
}
