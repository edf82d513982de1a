/*
 * Pairs the order details view and presenter, which add no calls beyond the base MVP interfaces.
 */
package com.elrazo.partner.view.mine.activity.pay.order.details

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

interface PayOrderDetailsContract {
    interface View : MvpView

    interface Presenter : MvpPresenter<View>
}
