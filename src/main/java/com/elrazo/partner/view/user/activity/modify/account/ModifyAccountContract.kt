/*
 * Declares the account screen's view and presenter types, adding nothing to the base MVP
 * interfaces.
 */
package com.elrazo.partner.view.user.activity.modify.account

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

interface ModifyAccountContract {

    interface View: MvpView

    interface Presenter : MvpPresenter<View>
}
