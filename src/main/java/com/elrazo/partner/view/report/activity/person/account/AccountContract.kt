/*
 * Contract for the micro-merchant settlement step. The presenter uploads photos, validates input
 * and submits the merchant. The view supplies current field values on demand and receives upload
 * and submit results. The view also implements the TakePhoto result and permission listeners, so
 * photo capture reports to it.
 */
package com.elrazo.partner.view.report.activity.person.account

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.report.MicroMerchantsInfo
import com.elrazo.partner.model.data.report.PerMercIncomeResponse
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.permission.InvokeListener

/**
 * 小微商户入网--结算信息
 */
interface AccountContract {

    /**
     * isInputInvalid is meant to run before submitMerchantInfo; uploadPic reads its path and key
     * from the view getters.
     */
    interface Presenter : MvpPresenter<View> {
        /**
         * 上传图片
         */
        fun uploadPic()

        /**
         * 校验结算信息，有缺失时提示并返回 true
         */
        fun isInputInvalid(): Boolean

        /**
         * 提交小微商户进件
         */
        fun submitMerchantInfo(merchantsInfo: MicroMerchantsInfo)
    }

    /**
     * Photo getters return server paths from earlier uploads; getPhotoPath is the local file for
     * the next upload.
     */
    interface View : MvpView, TakePhoto.TakeResultListener, InvokeListener {
        fun onUploadPicSuccess(uploadPicInfo: UploadPicResponse.UploadPicInfo)
        fun onUploadPicFailure(uploadPicInfo: UploadPicResponse.UploadPicInfo)
        fun onMerchantInfoSaved(info: PerMercIncomeResponse.PerMercIncomeInfo)
        fun showMessage(msg: String?)

        /**
         * 结算人姓名
         */
        fun getName(): String?
        fun getCardNumber(): String?
        fun getPhone(): String?

        /**
         * 开户地区
         */
        fun getAddress(): String?
        fun getOpenBank(): String?
        fun getPositivePhoto(): String?
        fun getNegativePhoto(): String?
        fun getHandHoldPhoto(): String?
        fun getPhotoPath(): String?
        fun getPhotoType(): String?
        fun getPhotoKey(): String?
        fun getMerChannelCode(): String?
    }
}
