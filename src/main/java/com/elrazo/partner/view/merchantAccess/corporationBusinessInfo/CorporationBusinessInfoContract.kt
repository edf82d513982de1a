/*
 * Declares the contract for the corporate merchant registration form. The view exposes one getter
 * per form field, covering shop details and photos, business licence, legal person, settlement
 * bank account and OCR options. The presenter reads them all at submit time to build one request.
 * It also uploads a picture and runs OCR, and the view receives each outcome through a paired
 * success and failure callback that both take the reply info.
 */
package com.elrazo.partner.view.merchantAccess.corporationBusinessInfo

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.payment.card.AddOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.quick.OnlineTradeDetailResponse
import com.elrazo.partner.model.data.user.CorporationAccessUserInfo
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.permission.InvokeListener

/**
 * 注册基本资料
 */
interface CorporationBusinessInfoContract {
    /**
     * Every getter returns a nullable string, and the presenter puts the values into its request
     * map without checking them, so any required-field check must be done on the view side before
     * submit.
     */
    interface View: MvpView, TakePhoto.TakeResultListener, InvokeListener{
        // 总代CODE
        fun getChannelCode(): String?
        // 拍照路径
        fun getImagePath(): String?
        // 图片名称
        fun getImageName(): String?
        // 省份
        fun getProvince(): String?
        // 城市
        fun getCity(): String?
        // 地区
        fun getArea(): String?
        // MccCode
        fun getBusiMccCode(): String?
        // 商户名称
        fun getCustName(): String?
        // 经营地址
        fun getOfficeAddr(): String?
        // 商户门店门头照
        fun getBusiPlacePho(): String?
        // 门店内景照
        fun getBusiDoorPho(): String?
        // 门店收银照
        fun getBusiCashierPho(): String?
        // 营业执照扫描件
        fun getBusiLicPho(): String?
        // 营业执照手持照
        fun getBusiLicHoldPho(): String?
        // 营业执照编号
        fun getOrganizCode(): String?
        // 营业日期开始
        fun getBusiStime(): String?
        // 营业日期结束
        fun getBusiEtime(): String?

        // 真实姓名
        fun getRealName(): String?
        // 身份证号
        fun getCertNo(): String?

        // 联行号
        fun getSubCode(): String?
        // 卡号
        fun getAccountNo(): String?
        // 户名
        fun getAccountName(): String?
        // 开户行code
        fun getBankCode(): String?
        // 开户行名称
        fun getBankName(): String?
        // 开户省份
        fun getOpenProvince(): String?
        // 开户城市
        fun getOpenCity(): String?
        // 开户区县
        fun getOpenCounty(): String?
        // 支行
        fun getSubName(): String?
        // 注册资金
        fun getBusiRegCapital(): String?


        // OCR类型
        fun getOcrType(): String?
        // 状态
        fun getStatus(): String?


        //所属行业
        fun showTradeDetail(info: OnlineTradeDetailResponse.OnlineTradeDetailInfo)
        fun showTradeDetailFailure(info: OnlineTradeDetailResponse.OnlineTradeDetailInfo)
        //开户行 卡信息
        fun showBankcardInfo(info: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo)
        fun showBankcardError(info: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo)

        fun showUploadSuccess(info: UploadPicResponse.UploadPicInfo)
        fun showUploadFailure( info: UploadPicResponse.UploadPicInfo)
    }

    interface Presenter: MvpPresenter<View>{
        //组装参数
        fun submitBusinessInfo(info:CorporationAccessUserInfo.CorporationAccessUserInfoItem?)
        fun uploadImage()
        /**
         * Takes no argument; the OCR type and status are pulled from the view when the call runs.
         */
        fun recognizeOcr()
    }

}
