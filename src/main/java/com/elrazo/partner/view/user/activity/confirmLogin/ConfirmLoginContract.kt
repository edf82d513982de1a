/*
 * Declares the confirm login view and presenter pair, with no methods beyond the base MVP types.
 */
package com.elrazo.partner.view.user.activity.confirmLogin

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

interface ConfirmLoginContract {
    interface View: MvpView{

    }

    interface Presenter: MvpPresenter<View>{

    }

}
