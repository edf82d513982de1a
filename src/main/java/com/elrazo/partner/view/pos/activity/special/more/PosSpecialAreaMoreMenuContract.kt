/*
 * Declares the sub-menu screen's contract: the view supplies a parent uid, and the presenter's
 * sub-menu load answers through showSonMenu or showSonMenuError.
 */
package com.elrazo.partner.view.pos.activity.special.more

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.share.SonMenuListResponse

interface PosSpecialAreaMoreMenuContract {

    interface Presenter : MvpPresenter<View> {

        fun loadSonMenu(showLoading: Boolean)

    }

    interface View : MvpView {

        fun showSonMenuError(msg: String?)

        fun showSonMenu(info: SonMenuListResponse.SonMenuInfo, showLoading: Boolean)

        fun getParentUid(): String?

    }
}
