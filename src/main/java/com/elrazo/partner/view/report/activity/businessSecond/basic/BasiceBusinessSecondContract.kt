/*
 * Defines the presenter/view contract for the basic merchant information step. The view supplies
 * every form field, including photo references, through nullable String getters and receives
 * results through callbacks. The presenter drives validation, loading an existing merchant by
 * code, image upload and dictionary lookup. In the shown presenter, onNext runs the checks and
 * calls onValidated only if none fails, so that callback signals the form passed.
 */
package com.elrazo.partner.view.report.activity.businessSecond.basic

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.report.MerInFoToAppResponse
import com.elrazo.partner.model.data.report.SearchDicResponse
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.permission.InvokeListener

interface BasiceBusinessSecondContract {
    interface Presenter : MvpPresenter<View> {
        /**
         * 校验
         */
        fun onNext()

        /**
         * 商户信息
         */
        fun requestMerInfo(merCode: String?, merCodeHK: String?)

        /**
         * 上传图片
         */
        fun uploadPic()

        /**
         * 按类型查询字典
         */
        fun queryDicType()

    }

    /**
     * Extending TakePhoto.TakeResultListener and InvokeListener makes the screen the receiver of
     * photo capture results and permission invocations.
     */
    interface View : MvpView, TakePhoto.TakeResultListener, InvokeListener {
        fun onUploadPicSuccess(info: UploadPicResponse.UploadPicInfo)
        fun showMessage(message: String?)
        fun onUploadPicFailure(info: UploadPicResponse.UploadPicInfo)
        fun onSearchDicSuccess(info: SearchDicResponse.SearchDicInfo)
        fun onValidated()
        /**
         * The success callback gets a single merchant item, while the error callback gets only the
         * server message string.
         */
        fun showMerInfo(info: MerInFoToAppResponse.MerInFoToAppItemInfo)
        fun showMerInfoError(message: String?)

        /**
         * getImageName and getMerChannelCode are read on every upload and sent alongside the
         * picture.
         */
        fun getName(): String?
        fun getBusinessLicenseNo(): String?
        fun getBusinessLicenseType(): String?
        fun getLicenseStartDate(): String?
        fun getLicenseEndDate(): String?
        fun getBusinessScope(): String?
        fun getBusinessAddress(): String?
        fun getDetailAddress(): String?
        fun getLegalPersonName(): String?
        fun getLegalPersonPhone(): String?
        fun getLegalPersonIdNo(): String?
        fun getLegalIdStartDate(): String?
        fun getLegalIdEndDate(): String?
        fun getContactName(): String?
        fun getContactPhone(): String?
        fun getIdFrontPhoto(): String?
        fun getIdBackPhoto(): String?
        fun getLicensePhoto(): String?
        fun getHandheldLicensePhoto(): String?
        fun getBusinessPlacePhoto(): String?
        fun getStorefrontPhoto(): String?
        fun getGroupPhoto(): String?
        fun getTradeType(): String?
        fun getType(): String?
        fun getMerChannelCode(): String?
        fun getMerChannelName(): String?
        fun getImageName(): String?
        fun getPreAuthTradeType(): String?
        fun getImagePath(): String?

    }
}
