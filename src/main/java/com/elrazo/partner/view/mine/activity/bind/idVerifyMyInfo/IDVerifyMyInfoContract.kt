/*
 * MVP contract between screen and presenter: the view supplies the entered name and ID number,
 * shows errors and routes results, and the presenter offers one submit action.
 */
package com.elrazo.partner.view.mine.activity.bind.idVerifyMyInfo

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.mine.VerifyCertificateResponse

public interface IDVerifyMyInfoContract {

    interface View : MvpView {
        fun showError(msg: String?)
        fun getName(): String?
        fun getIDNumber(): String?
        fun handleVerifyResult(data: VerifyCertificateResponse.VerifyCertificateInfo)
    }

    interface Presenter : MvpPresenter<View> {

        /**
         * Reads the name and ID from the view, so the view must be attached when this is called.
         */
        fun submitVerify()
    }
}
