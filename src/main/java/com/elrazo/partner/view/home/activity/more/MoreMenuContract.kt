/*
 * Pairs a view that receives the loaded app menu or an error message with a presenter that starts
 * the load.
 */
package com.elrazo.partner.view.home.activity.more

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.HomePageAppMenuInfoResponse

interface MoreMenuContract {
    interface View : MvpView {
        /**
         * Called with the response's data object once the server code is "0000".
         */
        fun showAppMenu(appMenuInfo: HomePageAppMenuInfoResponse.HomePageAppMenuInfo)

        fun showError(msg: String?)
    }

    interface Presenter : MvpPresenter<View> {
        fun loadMenu()
    }
}
