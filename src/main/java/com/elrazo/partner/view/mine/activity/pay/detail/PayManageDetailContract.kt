/*
 * Declares the channel detail screen's view and presenter roles, adding no methods to MvpView or
 * MvpPresenter.
 */
package com.elrazo.partner.view.mine.activity.pay.detail

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

interface PayManageDetailContract {
    interface View: MvpView {

    }

    interface Presenter: MvpPresenter<View> {

    }
}
