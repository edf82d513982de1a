/*
 * Presenter for the order details screen; it adds no behaviour of its own to BasePresenter.
 */
package com.elrazo.partner.view.mine.activity.pay.order.details

import com.elrazo.partner.base.BasePresenter

class PayOrderDetailsPresenter : BasePresenter<PayOrderDetailsContract.View>(), PayOrderDetailsContract.Presenter {

}
