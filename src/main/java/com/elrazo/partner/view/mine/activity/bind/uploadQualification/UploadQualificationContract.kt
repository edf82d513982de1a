/*
 * Links the qualification upload screen to its presenter. The View side supplies the photo paths,
 * upload key, local image, account number and merchant type that the presenter pulls. It also
 * takes upload and submit outcomes as callbacks. The Presenter side offers uploadImage, which the
 * view calls after each picked photo, and submit for the final confirmation.
 */
package com.elrazo.partner.view.mine.activity.bind.uploadQualification

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.quick.OnlineTradeDetailResponse
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.permission.InvokeListener

interface UploadQualificationContract {
    /**
     * Extending the TakePhoto result and invoke listeners lets one implementer handle photo
     * results and permission checks as well as presenter callbacks.
     */
    interface View : MvpView, TakePhoto.TakeResultListener, InvokeListener {
        fun onUploadSuccess(info: UploadPicResponse.UploadPicInfo)
        fun onUploadFailure(info: UploadPicResponse.UploadPicInfo)
        /**
         * Local file path of the photo to upload, read by the presenter when uploadImage runs.
         */
        fun getImagePath(): String?
        fun getAccountNo(): String?
        fun getPhotoKey(): String?
        fun onTradeDetailFailure(info: OnlineTradeDetailResponse.OnlineTradeDetailInfo)
        /**
         * Called once the submission succeeds; the failure callback carries a message to show.
         */
        fun onTradeDetailSuccess(info: OnlineTradeDetailResponse.OnlineTradeDetailInfo)
        /**
         * The getters below return server paths for the five photo slots, which submit sends.
         */
        fun getMerchantType(): String?
        fun getCertBackPath(): String?
        fun getCertBodyPath(): String?
        fun getBankFrontPath(): String?
        fun getCertFacePath(): String?
        fun getBankBackPath(): String?
    }

    /**
     * Both calls report back only through the View callbacks above.
     */
    interface Presenter : MvpPresenter<View> {
        fun submit()
        fun uploadImage()
    }
}
