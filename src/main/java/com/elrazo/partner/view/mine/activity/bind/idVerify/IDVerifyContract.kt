/*
 * Defines the two sides of the ID-verification MVP pair. The view supplies name and ID number and
 * gets a success and a failure callback for each kind of verification, and the presenter has one
 * submit method for each kind. The presenter matches each response type to its pair of callbacks.
 */
package com.elrazo.partner.view.mine.activity.bind.idVerify

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.mine.VerifyCertificateResponse
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccountRealNameResponse
import com.elrazo.partner.model.data.verify.UpdateFaceAuthResponse
import com.elrazo.partner.model.data.verify.UpdateRealAuthResponse

import java.util.HashMap

interface IDVerifyContract {
    interface View : MvpView {
        fun getName(): String?
        fun getIdNumber(): String?
        fun onCertificateFailed(msg: String?)
        fun onCertificateVerified(info: VerifyCertificateResponse.VerifyCertificateInfo)
        fun onFaceAuthVerified(info: UpdateFaceAuthResponse.UpdateFaceAuthInfo)
        fun onFaceAuthFailed(msg: String?)
        fun onCompanyAccountVerified(info: CompanyAccountRealNameResponse.CompanyAccountRealNameItem)
        fun onCompanyAccountFailed(msg: String?)
        fun onRealAuthVerified(info: UpdateRealAuthResponse.UpdateRealAuthInfo)
        /**
         * Unlike the other failure callbacks, this one gets the whole response info and not just
         * its message.
         */
        fun onRealAuthFailed(info: UpdateRealAuthResponse.UpdateRealAuthInfo)
    }

    interface Presenter : MvpPresenter<View> {
        fun submitPersonalIdVerify()
        /**
         * The map is merged over the presenter's base params before the face-auth request is sent.
         */
        fun submitWithParams(hashMap: HashMap<String, String>)
        fun submitIdVerify()
        fun submitCompanyAccount(companyAccountRealNameItem: CompanyAccountRealNameResponse.CompanyAccountRealNameItem)
    }
}
