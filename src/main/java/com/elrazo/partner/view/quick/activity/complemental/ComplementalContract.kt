/*
 * Defines the contract for a screen that loads bind-card details, uploads an ID photo and submits
 * a bind-card request. The view supplies input values through its getters and gets one success and
 * one failure callback for each server reply type. The presenter exposes the three actions that
 * start those requests.
 */
package com.elrazo.partner.view.quick.activity.complemental

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.mine.OfficeSprataBindCardDetailResponse
import com.elrazo.partner.model.data.mine.SprataModifyOfficeBindCardResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.quick.OnlineTradeDetailResponse
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.permission.InvokeListener

interface ComplementalContract {
    /**
     * Also listens for TakePhoto results and permission invocation, so one object gets photo
     * capture results as well as presenter callbacks.
     */
    interface View : MvpView, TakePhoto.TakeResultListener, InvokeListener {
        fun getSerialNo(): String?
        fun getTradeNo(): String?

        fun showTradeDetailError(info: OnlineTradeDetailResponse.OnlineTradeDetailInfo)
        fun showTradeDetail(info: OnlineTradeDetailResponse.OnlineTradeDetailInfo)

        fun getPhoneNumber(): String?
        fun getRemark(): String?

        fun showBindCardSuccess(info: SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo)
        fun showBindCardFailure(info: SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo)

        /**
         * Read by uploadPhoto; a null or empty value stops the upload before any request.
         */
        fun getImagePath(): String?
        fun showUploadFailure(info: UploadPicResponse.UploadPicInfo)
        fun showUploadSuccess(info: UploadPicResponse.UploadPicInfo)

        fun showModifyBindCardFailure(info: SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo)
        fun showModifyBindCardSuccess(info: SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo)
        fun getTransId(): String?
        fun getCertBody(): String?
        fun showBindCardDetail(info: OfficeSprataBindCardDetailResponse.OfficeSprataBindCardDetailInfo)
        fun showBindCardDetailError(info: OfficeSprataBindCardDetailResponse.OfficeSprataBindCardDetailInfo)
    }

    interface Presenter : MvpPresenter<View> {
        fun submitTradeInfo()
        fun uploadPhoto()
        fun submitBindCard(info: OfficeSprataBindCardDetailResponse.OfficeSprataBindCardDetailInfo?)
    }
}
