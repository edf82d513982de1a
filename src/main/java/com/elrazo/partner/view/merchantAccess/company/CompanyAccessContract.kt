/*
 * Pairs the company merchant onboarding screen with its presenter: the presenter drives five
 * requests (submission, image upload, onboarding query, OCR recognition and real-name query), and
 * the view both supplies their inputs and receives their outcomes. Inputs flow one way, as
 * read-only nullable properties that the presenter pulls from the view at the moment it builds a
 * request. The view must therefore hold current form and photo values before a presenter method is
 * called. Outcomes flow back through paired success and error callbacks, one pair for each
 * response type the presenter handles.
 */
package com.elrazo.partner.view.merchantAccess.company

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.home.MerchantStatusResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.payment.card.AddOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccessResponse
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccountRealNameResponse
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.permission.InvokeListener

/**
 * Nests the View and Presenter contracts under one name. The View also extends the photo library's
 * result and permission listener interfaces, so the screen object itself receives capture results
 * and can fill imagePath before uploadImage is called. Every property is nullable. The presenter
 * treats a blank value as missing only for the fields it validates and forwards the rest
 * unchanged, null included.
 */
interface CompanyAccessContract {
    /**
     * Ui层的定义接口
     */
    interface View : MvpView, TakePhoto.TakeResultListener, InvokeListener {
        /**
         * 显示结算卡信息
         */
        fun showBankcardInfo(info: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo)

        /**
         * 显示错误信息
         */
        fun showBankcardError(info: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo)

        /**
         * 显示实名认证结果
         */
        fun showRealNameInfo(item: CompanyAccountRealNameResponse.CompanyAccountRealNameItem)

        /**
         * 显示实名认证结果错误信息
         */
        fun showRealNameError(msg: String?)

        /**
         * 显示入驻结果
         */
        fun showCompanyAccessInfo(info: CompanyAccessResponse.CompanyAccessResponseInfo)

        /**
         * 显示错误信息
         */
        fun showCompanyAccessError(msg: String?)

        /**
         * 显示上传图片结果
         */
        fun showUploadPicSuccess(info: UploadPicResponse.UploadPicInfo)

        /**
         * 显示上传图片错误信息
         */
        fun showUploadPicError(info: UploadPicResponse.UploadPicInfo)

        /**
         *显示商户状态
         */
        fun showMerchantStatus(info: MerchantStatusResponse.MerchantStatusInfo)

        /**
         * 显示错误信息
         */
        fun showMerchantStatusError(info: MerchantStatusResponse.MerchantStatusInfo)

        //图片路径
        val imagePath: String?

        //图片类型
        val status:String?

        //图片名称
        val imgName:String?

        val certFacePhoto: String?

        val certBackPhoto: String?

        //身份证手持照
        val certBodyPhoto: String?

        val bankImgPhoto: String?

        val bankImgBackPhoto: String?

        val busiLicPhoto: String?

        val busiLicHoldPhoto: String?

        val busiDoorPhoto: String?

        val busiPlacePhoto: String?

        val busiCashierPhoto: String?

        val custName: String?

        val organizCode: String?

        val busiStartTime: String?

        val busiEndTime: String?

        val busiMccCode: String?

        val province: String?

        val city: String?

        val area: String?

        val detailAddress: String?

        val certStartTime: String?

        val certEndTime: String?

        val accountNo: String?

        val channelCode: String?

        val ocrType:String?


    }


    /**
     * Presenter的定义接口
     */
    interface Presenter : MvpPresenter<CompanyAccessContract.View> {
        /**
         * 入驻
         */
        fun submitCompanyAccess()

        /**
         * 上传图片
         */
        fun uploadImage()

        /**
         * 入驻查询
         */
        fun queryCompanyAccess()

        /**
         * 识别图片
         */
        fun recognizeOcr()

        /**
         * 实名认证查询
         */
        fun queryCompanyAccountRealName()
        
    }
}
