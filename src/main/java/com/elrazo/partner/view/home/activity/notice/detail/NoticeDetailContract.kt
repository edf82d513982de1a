/*
 * Empty contract between the view and presenter of the notice detail screen.
 */
package com.elrazo.partner.view.home.activity.notice.detail

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

interface NoticeDetailContract {
    interface View: MvpView
    interface Presenter: MvpPresenter<View>
}
