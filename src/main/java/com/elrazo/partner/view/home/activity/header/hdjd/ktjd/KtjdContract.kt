/*
 * Empty view and presenter contracts for the ktjd screen's MVP pairing.
 */
package com.elrazo.partner.view.home.activity.header.hdjd.ktjd

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

interface KtjdContract {

    interface View: MvpView{

    }

    interface Presenter: MvpPresenter<View> {

    }

}
