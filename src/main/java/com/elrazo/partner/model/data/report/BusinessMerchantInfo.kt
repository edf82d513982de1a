/*
 * Collects every enterprise-merchant onboarding field in one mutable object: each property is a
 * nullable String that starts null, so the fields of a step not yet filled read as null. Yes/no
 * settings such as depositFlag, isDoubleFree and isLegalSettle are text, so they hold whatever
 * code strings callers assign. Because it is Serializable with only String fields, the object can
 * travel whole in a Bundle or Intent extra. No serialVersionUID is declared, so adding or removing
 * a field changes the computed one, and instances written before the change can no longer be read.
 */
package com.elrazo.partner.model.data.report

import java.io.Serializable

/**
 * 企业商户进件资料：基础信息 → 产品信息 → 结算信息三步逐步填写，在页面间传递，最后一并提交
 */
class BusinessMerchantInfo : Serializable {
    // 基础信息
    var mercName: String? = null
    var mercType: String? = null
    var busLicenseNo: String? = null
    var busLicenseValidityPeroidBegin: String? = null
    var busLicenseValidityPeroid: String? = null
    var bizScope: String? = null
    var mcc: String? = null
    var customMccType: String? = null
    var addrDetail: String? = null
    var provCode: String? = null
    var cityCode: String? = null
    var areaCode: String? = null
    // 法人与联系人
    var legalPerson: String? = null
    var legalPhone: String? = null
    var docType: String? = null
    var idCardNum: String? = null
    /**
     * These are the legal-person certificate dates; the settlement person's certificate has its
     * own bankcard-prefixed set further down, so the two are stored separately.
     */
    var idCardValidityPeroidBegin: String? = null
    var idCardValidityPeroid: String? = null
    var linkPerson: String? = null
    var linkPhone: String? = null
    var userName: String? = null
    var realName: String? = null
    // 产品信息
    var products: String? = null
    var terminalSeqNum: String? = null
    var tels: String? = null
    var profitType: String? = null
    var settleWay: String? = null
    var policyFlag: String? = null
    var depositFlag: String? = null
    var isDoubleFree: String? = null
    var rateCode: String? = null
    // 结算信息
    var accType: String? = null
    var accName: String? = null
    var accNum: String? = null
    var bankName: String? = null
    var bankProvCode: String? = null
    var bankCityCode: String? = null
    var bankAreaCode: String? = null
    var bankCode: String? = null
    var bankcardPhone: String? = null
    var isLegalSettle: String? = null
    var bankNameBranch: String? = null
    var bankCodeBranch: String? = null
    // 结算人证件
    var bankcardDocType: String? = null
    var bankcardIdCardNum: String? = null
    var bankcardIdCardValidityPeroidBegin: String? = null
    var bankcardIdCardValidityPeroid: String? = null
    // 图片
    var imgCardBack: String? = null
    var imgCardPositive: String? = null
    var imgBuslicense: String? = null
    var imgHandBusiness: String? = null
    var imgBusinessPlace: String? = null
    var imgDoorPhoto: String? = null
    var imgHandGroup: String? = null
    var imgBankcard: String? = null
    var imgNonCorporateAuthorization: String? = null
    var imgOpenAccPermission: String? = null
    // 其他
    var isDiscountMerc: String? = null
    var isStandardMerc: String? = null
    var isSupportAuthorize: String? = null
    var saleId: String? = null
    var source: String? = null
    var merChannelCode: String? = null
    // 二次进件：修改的商户号
    var merCode: String? = null
}
