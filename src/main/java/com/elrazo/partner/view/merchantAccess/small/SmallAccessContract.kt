/*
 * Defines the view and presenter pair for small merchant access. The View listens for TakePhoto
 * results and exposes the form fields through nullable getters. The Presenter uploads the chosen
 * picture and submits or updates a MicroMerchantsInfo record.
 */
package com.elrazo.partner.view.merchantAccess.small

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.report.MicroMerchantsInfo
import com.elrazo.partner.model.data.report.PerMercIncomeResponse
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.permission.InvokeListener

/**
 * 商户准入-小微商户
 */
interface SmallAccessContract {
    /**
     * Being a TakePhoto result and permission listener, the View receives photo picks and
     * permission callbacks directly.
     */
    interface View : MvpView, TakePhoto.TakeResultListener, InvokeListener {
        fun showMessage(msg: String?)
        /**
         * Both upload outcomes pass the full UploadPicInfo, leaving the View to read its code or
         * message.
         */
        fun showUploadSuccess(uploadPicInfo: UploadPicResponse.UploadPicInfo)
        fun showUploadFailure(uploadPicInfo: UploadPicResponse.UploadPicInfo)
        /**
         * Nullable, so callers must handle the case where no picture path is available.
         */
        fun getImagePath(): String?
        fun showIncomeInfo(incomeInfo: PerMercIncomeResponse.PerMercIncomeInfo)
        fun getImgName(): String?
        fun getIdNo(): String?
        fun getMerchantName(): String?
        fun getCardNo(): String?
        fun getAddress(): String?
        fun getLicenseNo(): String?
        fun getCity(): String?
        fun getProvince(): String?
        fun getDistrict(): String?
        fun getBankAccount(): String?
        fun getContactPhone(): String?
        fun getOcrType(): String?
        fun getName(): String?
        fun getPhone(): String?
        fun getEmail(): String?
        fun getShopName(): String?
        fun getCardNegativePhoto(): String?
    }

    interface Presenter : MvpPresenter<View> {
        fun uploadPic()
        /**
         * Submit and update take the same MicroMerchantsInfo type, so the caller chooses the
         * operation while the record shape stays the same.
         */
        fun submitMicroMerchant(microMerchantsInfo: MicroMerchantsInfo)
        fun updateMicroMerchant(microMerchantsInfo: MicroMerchantsInfo)
    }
}
