/*
 * Empty view and presenter contract for the activity list screen; neither adds methods.
 */
package com.elrazo.partner.view.business.activity.seekActive

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

interface SeekActiveContract {
    interface Presenter : MvpPresenter<View> {
    }

    interface View : MvpView {
    }
}
