/*
 * Declares the two halves of a model-view-presenter pair for a merchant onboarding form. The View
 * supplies the form's current values through nullable String getters and receives results through
 * paired success and error callbacks. It also takes photo results and permission invocations from
 * the TakePhoto library. The Presenter's request methods take no input except submitMicroMerchant
 * and read everything else from the View, so the View's fields must already be filled when an
 * action is triggered.
 */
package com.elrazo.partner.view.merchantAccess.smallUserInfo

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.home.MerchantStatusResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.payment.card.AddOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.quick.OnlineTradeDetailResponse
import com.elrazo.partner.model.data.report.MicroMerchantsInfo
import com.elrazo.partner.model.data.report.PerMercIncomeResponse
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccountRealNameResponse

import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.permission.InvokeListener

/**
 * 小微进件资料填写契约类
 */
interface SmallUserInfoAccessContract {
    /**
     * Each getter may return null, and the presenter forwards these values into request parameters
     * without checking them. Some error callbacks receive only a message, while others receive the
     * whole result item, so the screen can inspect its code.
     */
    interface View : MvpView ,TakePhoto.TakeResultListener, InvokeListener {
        /**
         * 当前账户开户行卡是否实名验证
         */
        fun showCompanyAccountRealName(item: CompanyAccountRealNameResponse.CompanyAccountRealNameItem)

        /**
         * 调用实名验证失败
         */
        fun showRealNameError(msg:String?)

        /**
         * OCR识别类型
         */
        fun getOcrType():String?

        fun getStatus():String?
        /**
         * 商户进件状态
         */
        fun showMerchantStatus(info: MerchantStatusResponse.MerchantStatusInfo)

        /**
         * 查询商户进件状态失败
         */
        fun showMerchantStatusError(info: MerchantStatusResponse.MerchantStatusInfo)

        /**
         * 图片上传成功
         */
        fun showUploadPicSuccess(resp : UploadPicResponse.UploadPicInfo)

        /**
         * 图片上传失败
         */
        fun showUploadPicError(resp : UploadPicResponse.UploadPicInfo)
        /**
         * 图片路径
         */
        fun getImagePath():String?

        /**
         * 商户预估收益结果
         */
        fun showPerMercIncome(resp: PerMercIncomeResponse.PerMercIncomeInfo)

        /**
         * 账户号
         */
        fun getAccountNo():String?

        /**
         * 图片名
         */
        fun getImgName():String?
        /**
         * 商户编号
         */
        fun getMerchantNo():String?

        /**
         * 放款进度详情
         */
        fun showOnlineTradeDetailError(info : OnlineTradeDetailResponse.OnlineTradeDetailInfo)

        /**
         * 放款进度详情
         */
        fun showOnlineTradeDetail(info : OnlineTradeDetailResponse.OnlineTradeDetailInfo)

        /**
         * 身份证号
         */
        fun getIdCardNo():String?

        /**
         * 身份证反面照片
         */
        fun getCertBack():String?

        /**
         * 身份证有效期截止日期
         */
        fun getCertEndTime():String?

        /**
         * 手持身份证正面照片
         */
        fun getCertBody():String?
        /**
         * 错误消息提示
         */
        fun showMessage(msg:String?)

        /**
         * 银行卡正面照片
         */
        fun getBankImg():String?

        /**
         * 身份证有效期起始日期
         */
        fun getCertStartTime():String?
        /**
         * 身份证正面照片
         */
        fun getCertFace():String?
        /**
         * 银行卡反面照片
         */
        fun getBankImgBack():String?
        /**
         * 查询银行卡信息
         */
        fun showBankcardInfo(info: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo)


        /**
         * 查询银行卡信息出错
         */
        fun showBankcardError(info: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo)

    }

    /**
     * Apart from submitMicroMerchant, every action gathers its inputs through the View's getters
     * at call time, so an attached View is needed for each call.
     */
    interface Presenter : MvpPresenter<View> {
        /**
         * 查询商户进件状态
         */
        fun queryMerchantStatus()

        /**
         * 身份证正反面识别
         */
        fun recognizeOcr()

        /**
         * 调接口上传图片
         */
        fun uploadImage()


        /**
         * 证件信息保存
         */
        fun submitCertInfo()

        /**
         * 各信息提交小微进件
         */
        fun submitMicroMerchant(microMerchantsInfo: MicroMerchantsInfo)

        /**
         * In SmallUserInfoAccessPresenter, an OnlineTradeDetailResponse is routed to
         * showOnlineTradeDetail or showOnlineTradeDetailError, depending on its code.
         */
        fun queryTradeDetail()
    }
}
