/*
 * Declares the presenter and view roles for quick pay; neither adds members.
 */
package com.elrazo.partner.view.quick.activity.collect

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

interface QuickPayContract {

    interface Presenter : MvpPresenter<View>

    interface View : MvpView{

    }
}
