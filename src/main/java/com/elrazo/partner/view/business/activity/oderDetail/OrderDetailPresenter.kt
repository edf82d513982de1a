/*
 * Presenter for the order detail screen; it adds no members beyond BasePresenter.
 */
package com.elrazo.partner.view.business.activity.oderDetail

import com.elrazo.partner.base.BasePresenter

class OrderDetailPresenter : BasePresenter<OrderDetailContract.View>(), OrderDetailContract.Presenter {
}
