/*
 * Connects the micro merchant business-info step with its presenter. The presenter's submit merges
 * a saved draft with values read through the View getters, and uploadPic sends one photo chosen by
 * getPicturePath and getPicKey. Outcomes come back through paired success and failure callbacks
 * for both submission and upload.
 */
package com.elrazo.partner.view.merchantAccess.smallBusinessInfo

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.quick.OnlineTradeDetailResponse
import com.elrazo.partner.model.data.user.SmallAccessUserInfo
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.permission.InvokeListener

/**
 * 小微商户----经营信息
 */
interface SmallBusinessInfoContract {

    /**
     * submit accepts a null draft, in which case only this page's values and the fixed fields are
     * sent.
     */
    interface Presenter : MvpPresenter<View> {
        /**
         * 提交小微商户入网（前两步保存的草稿 + 本页信息）
         */
        fun submit(smallInfo: SmallAccessUserInfo.SmallAccessUserInfoItem?)

        /**
         * 上传图片
         */
        fun uploadPic()
    }

    /**
     * Extends the TakePhoto listeners, so the screen that supplies the form values also receives
     * capture results and permission callbacks.
     */
    interface View : MvpView, TakePhoto.TakeResultListener, InvokeListener {
        fun onSubmitSuccess(info: OnlineTradeDetailResponse.OnlineTradeDetailInfo)
        fun onSubmitFail(info: OnlineTradeDetailResponse.OnlineTradeDetailInfo)
        fun onUploadPicSuccess(info: UploadPicResponse.UploadPicInfo)
        fun onUploadPicFail(info: UploadPicResponse.UploadPicInfo)
        fun getRealName(): String?
        fun getCertNo(): String?
        fun getAccountNo(): String?
        fun getBusinessName(): String?
        fun getMccCode(): String?
        fun getProvinceCode(): String?
        fun getCityCode(): String?
        fun getAreaCode(): String?
        fun getDetailAddress(): String?
        fun getPlacePhotoPath(): String?
        fun getDoorPhotoPath(): String?
        fun getCashierPhotoPath(): String?
        fun getBusCode(): String?
        fun getPicKey(): String?
        fun getPicturePath(): String?
    }
}
