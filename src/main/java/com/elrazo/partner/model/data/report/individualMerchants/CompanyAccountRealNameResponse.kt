package com.elrazo.partner.model.data.report.individualMerchants

import com.elrazo.partner.model.data.base.BaseResponse
import java.io.Serializable

/**
 * Binds the generic payload type of BaseResponse to the item class below, so the response carries
 * one CompanyAccountRealNameItem.
 */
class CompanyAccountRealNameResponse : BaseResponse<CompanyAccountRealNameResponse.CompanyAccountRealNameItem>() {

    /**
     * Every field is a nullable String, so readers must handle null for any of them. Codes stay
     * strings on purpose: "00" in code or verifyCode would become 0 as a number and lose its
     * leading zero. Dates such as busiStime come as eight-digit text like "20171106", and the
     * photo fields hold paths like "/face/60aa5d91.jpg" with no host. Since it is a data class of
     * vars, equals and hashCode cover all fields, so changing a field after putting the item in a
     * hash set or map key breaks the lookup. Serializable works because every field is a String,
     * and any new field must also be Serializable.
     */
    data class CompanyAccountRealNameItem(
        var code                  : String?,	    // string	例：00 //业务码
        var msg                   : String?,	    // string	例：提交申请成功 //业务描述
        var accountNo             : String?,	    // string	例：123 //账户编号
        var busiName              : String?,	    // string	//营业执照商户名称
        var busiNbr               : String?,	    // string	//营业执照注册号/统一社会信用代码
        var busiStime             : String?,	    // string	例：20171106 //营业执照有效期开始
        var busiEtime             : String?,	    // string	例：20171106 //营业执照有效期结束
        var busiMccCode           : String?,	    // string	例：5734 //商户经营类目
        var busiProvince          : String?,	    // string	例：44 //营业执照经营地址
        var busiCity              : String?,	    // string	例：91 //营业执照经营地址
        var busiCounty            : String?,	    // string	例：845730 //营业执照经营地址
        var busiAddress           : String?,	    // string	//营业执照经营地址
        var realName              : String?,	    // string	//实名认证姓名
        var certNo                : String?,	    // string	//证件号码
        var certStime             : String?,	    // string	例：20180606 //证件有效期开始
        var certEtime             : String?,	    // string	例：20280606 //证件有效期结束
        var province              : String?,	    // string	例：44 //经营地址
        var city                  : String?,	    // string	例：91 //经营地址
        var area                  : String?,	    // string	例：8503 //经营地址
        var openCity              : String?,	    // string	例：8503 //开户行城市
        var openCityName          : String?,	    // string	例：昆明	//开户行城市名
        var busiLinkName          : String?,	    // string	//商户联系人姓名
        var busiLinkPhone         : String?,	    // string	//商户联系人电话
        var reservedMobile        : String?,	    // string	//银行预留手机号
        var bankName              : String?,	    // string	例：招商银行 //开户行名称
        var openProvinceName      : String?,	    // string	例：广东	//开户行省份名
        var openCountyName        : String?,	    // string	例：白云	//开户行区域名
        var subName               : String?,	    // string	例：招商银行杭州文三西路支行 //开户支行全名
        var subCode               : String?,	    // string	例：644 //支行代码
        var bankCode              : String?,	    // string	例：105 //开户行代码
        var openProvince          : String?,	    // string	例：44 //开户行省份
        var openCounty            : String?,	    // string	例：9 //开户行区域
        var certFace              : String?,	    // string	例：/face/60aa5d91.jpg //证件正面照片
        var certBack              : String?,	    // string	例：/face/60aa5d91.jpg //证件背面照片
        var certBody              : String?,	    // string	例：/face/60aa5d91.jpg //手持证件照
        var bankImg               : String?,	    // string	例：/face/60aa5d91.jpg //结算卡正面照
        var bankImgBack           : String?,	    // string	例：/face/60aa5d91.jpg //结算卡反面照
        var busiPlacePho          : String?,	    // string	例：/face/60aa5d91.jpg //营业场所照片
        var busiLicPho            : String?,	    // string	例：/face/60aa5d91.jpg //营业执照照片
        var busiLicHoldPho        : String?,	    // string	例：/face/60aa5d91.jpg //营业执照负责人照片
        var busiDoorPho           : String?,	    // string	例：/face/60aa5d91.jpg //醒目地点门牌照片
        var busiCashierPho        : String?,	    // string	例：/face/60aa5d91.jpg //收银台照片
        var busiOtherPho          : String?,	    // string	例：/face/60aa5d91.jpg //其他照片
        var mobile                : String?,	    // string	//手机号码
        var custName              : String?,	    // string	//法人姓名
        var busiMccName           : String?,	    // string	//商户经营类目
        var provinceName          : String?,	    // string	//经营地址
        var cityName              : String?,	    // string	//经营地址
        var areaName              : String?,	    // string	//经营地址
        var officeAddr            : String?,        // string	//经营地址
        var isSettle              : String?,	    // string	例：N //是否已开通结算
        var isWithdraw            : String?,	    // string	例：N //是否已开通T1结算
        var signUpStatus          : String?,	    // string	例：5 //审核状态
        var sort                  : String?,	    // string	//排序
        var verifyCode            : String?,	    // string	例：00 //商户实名认证状态是否开启
        var centerUid             : String?,	    // string	//商户号
        var verifyStatus          : String?	    // string	//认证状态
    ) : Serializable
}
