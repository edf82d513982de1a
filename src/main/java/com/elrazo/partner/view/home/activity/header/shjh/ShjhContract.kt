/*
 * Contract for merchant activation: the view supplies the entered SN, name and phone and shows
 * success or error, while the presenter exposes only submit.
 */
package com.elrazo.partner.view.home.activity.header.shjh

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.MerRegisterResponse

interface ShjhContract {

    interface View : MvpView {

        fun getSn(): String?

        fun showMerRegisterSuccess(info: MerRegisterResponse.MerRegisterInfo)

        fun getPhone(): String?

        fun getName(): String?

        fun showError(msg: String?)

    }

    interface Presenter : MvpPresenter<View> {
        fun submit()
    }
}
