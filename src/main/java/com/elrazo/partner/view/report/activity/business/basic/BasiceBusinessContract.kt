/*
 * Defines the contract between a merchant basic-business form screen and its presenter. The View
 * exposes every form field, the uploaded photo references, and the path and name of the image to
 * upload through getters. It also receives callbacks for upload and lookup results and for photo
 * capture. The Presenter reads those getters when asked to submit, upload or query. A submit
 * travels View → Presenter.submit → validation → View.submit.
 */
package com.elrazo.partner.view.report.activity.business.basic

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.report.SearchDicResponse
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.permission.InvokeListener

interface BasiceBusinessContract {
    interface View : MvpView, TakePhoto.TakeResultListener, InvokeListener {
        /**
         * Called back by the presenter only after every form check has passed.
         */
        fun submit()
        fun showError(errorMsg: String?)
        fun showUploadSuccess(result: UploadPicResponse.UploadPicInfo)
        fun showUploadFailure(result: UploadPicResponse.UploadPicInfo)
        fun showSearchResult(result: SearchDicResponse.SearchDicInfo)

        /**
         * Sent along with each image upload.
         */
        fun getMerChannelCode(): String?
        fun getName(): String?    //商户名称
        fun getLicenseType(): String? //营业执照类型
        fun getLicenseNo(): String? //营业执照编号
        fun getLicenseStartDate(): String? //营业执照起始日期
        fun getLicenseEndDate(): String? //营业执照截至日期
        fun getBusinessAddress(): String? //营业地址
        fun getDetailAddress(): String?  //详细地址
        fun getBusinessScope(): String? //营业范围
        fun getTransType(): String?
        fun getType(): String?
        fun getPreAuthType(): String? //预授权交易方式
        fun getLegalName(): String? //法人姓名
        fun getLegalPhone(): String? //法人手机号
        fun getLegalIdNo(): String? //法人身份证号
        fun getLegalIdStartDate(): String? //法人身份证起始日期
        fun getLegalIdEndDate(): String? //法人身份证结束日期
        fun getContactName(): String? //联系人姓名
        fun getContactPhone(): String? //联系人手机号
        fun getExtraInfo(): String?

        fun getIdFrontPhoto(): String? //身份证正面照片
        fun getIdBackPhoto(): String? //身份证反面照片
        fun getLicensePhoto(): String? //营业执照照片
        fun getHandLicensePhoto(): String? //手持营业执照照片
        fun getPlacePhoto(): String? //营业场所照照片
        fun getDoorPhoto(): String? //商户门头照照片
        fun getGroupPhoto(): String? //人员合照照片
        fun getImagePath(): String? //上传的照片path
        fun getImgName(): String?

    }

    /**
     * Each call reads its inputs from the bound View, and any network reply comes back through the
     * View's show methods.
     */
    interface Presenter : MvpPresenter<View> {
        fun submit()
        fun uploadImage()
        fun queryType()
    }
}
