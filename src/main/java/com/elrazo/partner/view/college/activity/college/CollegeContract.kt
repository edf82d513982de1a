/*
 * Contract for the business-school home page: one request, answered with the whole page or with a
 * message to show.
 */
package com.elrazo.partner.view.college.activity.college

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.college.HomePageInfoResponse

interface CollegeContract {

    interface View : MvpView {
        fun showHomePage(info: HomePageInfoResponse.HomePageInfo)
        fun showMessage(msg: String?)
    }

    interface Presenter : MvpPresenter<View> {
        fun loadHomePage()
    }
}
