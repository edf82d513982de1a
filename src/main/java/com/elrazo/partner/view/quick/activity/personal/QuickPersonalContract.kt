/*
 * Defines the MVP contract for a personal quick-opening flow. The presenter exposes submit,
 * verify-and-submit, image upload and bank lookup actions, and the view gets a success or failure
 * callback for each. The presenter reads all form input through the view's read-only properties
 * instead of taking parameters, so the view must hold current values when an action is called.
 */
package com.elrazo.partner.view.quick.activity.personal

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.mine.BankResponse
import com.elrazo.partner.model.data.mine.SprataModifyOfficeBindCardResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.permission.InvokeListener

interface QuickPersonalContract {

    interface Presenter : MvpPresenter<View> {
        fun submitCard()

        fun verifyAndSubmit()

        fun uploadImage()

        fun queryBank()
    }

    /**
     * Besides the form callbacks, the view is also the TakePhoto result listener and the
     * permission invoke listener, so photo capture results arrive on the same object.
     */
    interface View : MvpView, TakePhoto.TakeResultListener, InvokeListener {

        fun onVerifySuccess(info: SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo)

        fun onVerifyFailure(info: SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo)

        fun onSubmitSuccess(info: SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo)

        fun onSubmitFailure(info: SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo)

        fun onUploadSuccess(info: UploadPicResponse.UploadPicInfo)

        fun onUploadFailure(info: UploadPicResponse.UploadPicInfo)

        fun onBankSuccess(bankInfo: BankResponse.BankInfo)

        fun onBankFailure(bankInfo: BankResponse.BankInfo)

        val name: String?
        val certNo: String?
        val certStartDate: String?
        val certEndDate: String?
        val accountNo: String?
        val province:String
        val city:String
        val area:String?
        val bankCode: String?
        val bankName: String?
        val subBankCode: String?
        val subName: String?
        val bankBranch: String?
        val location: String
        val verifyCode: String?
        val reservedMobile: String?
        val transId: String?
        val certFaceImage: String?//身份证国徽面
        val certBackImage: String?//身份证人像面
        val certBodyImage: String?//手持照片
        val bankImage: String?//结算卡照片
        val email: String?
        val imagePath:String?
    }

}
