/*
 * Sets out the MVP contract for the bank card photo step. The view also takes TakePhoto results
 * and permission invocations, and exposes the image path, photo key and both card paths the
 * presenter reads; the presenter's only action is uploadPhoto.
 */
package com.elrazo.partner.view.merchantAccess.smallBankCard

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.mine.UploadPicResponse
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.permission.InvokeListener

/**
 * 小微商户----银行卡信息
 */
interface SmallAccesssBankCardContract {
    interface View : MvpView, TakePhoto.TakeResultListener, InvokeListener {
        fun onUploadSuccess(info: UploadPicResponse.UploadPicInfo)
        fun onUploadFailure(info: UploadPicResponse.UploadPicInfo)
        fun getImagePath(): String?
        fun getPhotoKey(): String?
        fun getFrontImagePath(): String?
        fun getBackImagePath(): String?

    }

    interface Presenter : MvpPresenter<View> {
        fun uploadPhoto()
    }
}
