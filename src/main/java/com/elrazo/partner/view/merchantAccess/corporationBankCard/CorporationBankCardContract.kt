/*
 * Defines both sides of the corporate bank card screen. The presenter looks up a card number, and
 * it uploads a picture whose path and name it pulls from the view. The view gets each result
 * through a paired success or error callback that receives the reply info.
 */
package com.elrazo.partner.view.merchantAccess.corporationBankCard

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.mine.BankResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.permission.InvokeListener

/**
 * 对公 开户行
 */
interface CorporationBankCardContract {
    interface View: MvpView, TakePhoto.TakeResultListener, InvokeListener{
        fun getCardNo(): String?

        fun showBankInfo(info: BankResponse.BankInfo)

        fun showBankError(info: BankResponse.BankInfo)

        fun getImagePath(): String?

        fun getImageName(): String?

        fun showUploadSuccess(info: UploadPicResponse.UploadPicInfo)

        fun showUploadFailure( info: UploadPicResponse.UploadPicInfo)

    }

    interface Presenter: MvpPresenter<View>{
        fun queryBankCard(cardNo: String)
        fun uploadImage()
    }
}
