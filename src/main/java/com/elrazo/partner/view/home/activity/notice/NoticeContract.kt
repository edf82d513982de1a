/*
 * Empty contract between the view and presenter of the notice tab screen.
 */
package com.elrazo.partner.view.home.activity.notice

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

interface NoticeContract{
    interface View: MvpView
    interface Presenter: MvpPresenter<View>
}
