/*
 * Presenter for the channel detail screen, taking all of its behaviour from BasePresenter.
 */
package com.elrazo.partner.view.mine.activity.pay.detail

import com.elrazo.partner.base.BasePresenter

class PayManageDetailPresenter: BasePresenter<PayManageDetailContract.View>(), PayManageDetailContract.Presenter
