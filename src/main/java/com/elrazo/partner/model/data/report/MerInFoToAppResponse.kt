package com.elrazo.partner.model.data.report

import com.elrazo.partner.model.data.base.BaseResponse
import java.io.Serializable

/**
 * The type argument makes MerInFoToAppInfo the payload type carried by this response.
 */
class MerInFoToAppResponse : BaseResponse<MerInFoToAppResponse.MerInFoToAppInfo>() {
    /**
     * Unlike the item, this wrapper does not implement Serializable. busMerIncomeRequest is
     * non-null, so Kotlin code reads it without a null check.
     */
    data class MerInFoToAppInfo(
            val code: String?,
            val msg: String?,
            val busMerIncomeRequest: MerInFoToAppItemInfo)

    /**
     * Every field, including flags and codes such as isLegalSettle, accType and settleWay, is held
     * as a nullable String, so values compare as text ("0", "1", "11") and any may be absent. Only
     * merChannelCode and isSupportAuthorize have defaults, so Kotlin callers can omit them. Implementing Serializable lets
     * the item be passed on its own; every property is a String, so the whole object serializes.
     */
    data class MerInFoToAppItemInfo(
            val customMccType: String?,//经营类目中文名（公司经营类目）
            val legalPhone: String?,//法人电话
            val imgBankcard: String?,//结算银行卡照片
            val mcc: String?,//MCC码（经营类目）
            val uuid: String?,//商户uuid标识
            val busLicenseValidityPeroid: String?,//营业执照结束执照有效期
            val busLicenseNo: String?,//营业执照号
            val imgCardBack: String?,//经办人或法人身份证反面照
            val isLegalSettle: String?,//是否法人结算（0 否，1 是）
            val imgOpenAccPermission: String?,//开户许可证照片
            val accType: String?,//账号类型（11对私、12对公）
            val mercName: String?,//商户名称(营业执照名称)
            val bankAreaCode: String?,//开户行所在区（县）
            val imgLeaseContract: String?,//租赁合同
            val officeCode: String?,//经营类别代码（逗号分隔）
            val bankcardIdCardValidityPeroidBegin: String?,//清算人身份证有效期起止日
            val imgCardPositive: String?,//经办人或法人身份证正面照
            val imgDoorPhoto: String?,//门头照
            val busLicenseValidityPeroidBegin: String?,//营业执照开始有效期
            val profitType: String?,//结算类型（0 不分，1 分）
            val bankcardIdCardNum: String?,//清算人身份证号
            val areaCode: String?,//区（县）代码
            val linkPerson: String?,//联系人姓名
            val bankCityCode: String?,//开户行所在市
            val imgHandBusiness: String?,//手持营业执照照片
            val linkPhone: String?,//联系人电话
            val bankcardIdCardValidityPeroid: String?,//清算人身份证有效期
            val cityCode: String?,//市(州)编码
            val imgHandGroup: String?,//手持合影照
            val bankName: String?,//开户行名（行号前3位）
            val imgNonCorporateAuthorization: String?,//非对公打款授权书照片
            val policyFlag: String?,//拉卡拉10元定价政策（1 為是 其他不是）
            val rateCode: String?,//费率代码（费率表必传）
            val products: String?,//产品代码（逗号分隔）
            val bankcardDocType: String?,//清算人证件类型
            val imgBuslicense: String?,//营业执照照片
            val legalPerson: String?,//法人姓名
            val settleWay: String?,//结算方式（0 T1, 1 T0）
            val bankCode: String?,//开户行号(同联行行号)（行号前3位）
            val idCardValidityPeroidBegin: String?,//经办人或法人身份证有效期开始
            val accNum: String?,//账号（卡号）
            val provCode: String?,//省（市、直辖市）编码
            val idCardValidityPeroid: String?,//经办人或法人身份证有效期
            val docType: String?,//经办人或法人证件类型（11 法人身份证）
            val accName: String?,//账号户名（持卡人姓名，12位以内）
            val isDoubleFree: String?,//否双免（0 否 1 是）
            val bankProvCode: String?,//开户行所在省
            val imgBusinessPlace: String?,//经营场所照片 最多八张，用 | 隔開
            val bankCodeBranch: String?,//开户行支行代码（联行行号）
            val addrDetail: String?,//商户经营地址详情
            val idCardNum: String?,//经办人或法人身份证号
            val bankNameBranch: String?,//开户行名支行（非行号前3位）
            val bankcardPhone: String?,//持卡人手机号(要和打款的银行卡预留手机号一致)
            val mercType: String?,//商戶類別（0 個體 1 公司）
            val terminalSeqNum: String?,//选择快钱SN
            val tels: String?, //终端numbers
            val merChannelCode : String? ="",  // 渠道
            val merCodeHK:String?, //商户号
            val isSupportAuthorize: String? = null //是否支持预授权交易
    ):Serializable
}
