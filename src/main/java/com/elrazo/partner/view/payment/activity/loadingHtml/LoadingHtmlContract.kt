/*
 * Pairs an MVP view and presenter for the HTML screen, adding no methods.
 */
package com.elrazo.partner.view.payment.activity.loadingHtml

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

interface LoadingHtmlContract {
    interface View : MvpView
    interface Presenter : MvpPresenter<LoadingHtmlContract.View>
}
