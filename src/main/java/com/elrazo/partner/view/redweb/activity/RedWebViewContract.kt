/*
 * Declares empty MVP view and presenter contracts linking the web page activity to its presenter.
 */
package com.elrazo.partner.view.redweb.activity

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

interface RedWebViewContract {

    interface Presenter : MvpPresenter<View> {

    }

    interface View : MvpView {

    }

}
