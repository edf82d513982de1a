/*
 * Defines the MVP contract for the bank card image step. The presenter has a single upload action,
 * and the view supplies the photo path, photo type and both current images through getters. The
 * view also receives the upload success or failure callbacks. Because it extends the TakePhoto
 * result and permission listeners, the implementer also handles capture callbacks.
 */
package com.elrazo.partner.view.merchantAccess.companyBankCard

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.mine.UploadPicResponse
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.permission.InvokeListener

/**
 * 企业商户入驻银行卡影像页
 */
interface CompanyBankCardContract {

    interface Presenter : MvpPresenter<View> {

        /**
         * 上传图片
         */
        fun uploadPhoto()
    }

    interface View : MvpView, TakePhoto.TakeResultListener, InvokeListener {
        /**
         * 图片上传文件服务器成功
         */
        fun onUploadPicSuccess(uploadPicInfo: UploadPicResponse.UploadPicInfo)

        /**
         * 图片上传图片服务器失败
         */
        fun onUploadPicFail(uploadPicInfo: UploadPicResponse.UploadPicInfo)

        /**
         * 获取拍照的图片的路径
         */
        fun getPhotoPath(): String?

        /**
         * 获取拍照的图片的类型
         */
        fun getPhotoType(): String?

        /**
         * 获取银行卡正面
         */
        fun getFrontImage(): String?

        /**
         * 获取银行卡反面
         */
        fun getReverseImage(): String?

    }

}
