/*
 * Contract for a merchant basic-info form: the view exposes each entered field as a nullable
 * string plus proceedNext, which the presenter's next calls once every field passes validation.
 */
package com.elrazo.partner.view.report.activity.person.basic

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

interface BasiceContract {

    interface View : MvpView {

        val name: String?
        val phone: String?
        val idCardNo: String?
        val certStartDate: String?
        val certEndDate: String?
        val businessScope: String?
        val businessAddress: String?
        val detailAddress: String?

        fun proceedNext()
    }

    interface Presenter : MvpPresenter<View> {
        fun next()
    }
}
