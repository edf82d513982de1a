/*
 * Models the bank card query reply: the response class fixes its base's type argument to an info
 * object holding a code, a message and a list of card records with holder, bank, branch, image and
 * status fields.
 */
package com.elrazo.partner.model.data.payment.card

import com.elrazo.partner.model.data.base.BaseResponse
import java.io.Serializable

/**
 * Adds no members; it only supplies QueryOnlineOfficeBankcardInfo as BaseResponse's type argument.
 */
class QueryOnlineOfficeBankcardResponse : BaseResponse<QueryOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo>(){
    /**
     * Declared non-null, unlike the card fields; resultList may hold any number of cards.
     */
    data class QueryOnlineOfficeBankcardInfo(val code: String, val msg: String, val resultList: List<QueryOnlineOfficeBankcardItemInfo>)
    /**
     * Every field is a nullable String, including flags like isSettle and isWithdraw and the sort
     * key, so callers must null-check and parse them; Serializable lets a record travel through
     * Java serialization.
     */
    data class QueryOnlineOfficeBankcardItemInfo(
            val certNumber: String?,//": "身份证号",
            val accountBank: String?,//": "银行账户",
            val bankProvinceName: String?,//": "开户行省份",
            val phoneNumber: String?,//": "手机号码",
            val accountName: String?,//": "账户名",
            val bankCountyName: String?,//": "开户行地区",
            val cardType: String?,//": "卡类型",
            val bankName: String?,//": "银行名称",
            val bankCityName: String?,//": "开户行城市",
            val cardNumber: String?,//": "银行卡号",
            val status: String?,//": "记录状态",
            val backGroundImageUrl: String?,//": "背景图",
            val logoImageUrl: String?,//": "logo图",
            val id: String?,//": "主键",
            val openProvince: String?,//": "开户行省份",
            val openCity: String?,//": "开户行城市",
            val area: String?,//": "开户城市所属区域",
            val provinceName: String?,//": "开户行省份名称",
            val cityName: String?,//": "开户行城市名称",
            val openBankName: String?,//": "开户银行名称",
            val openBankCode: String?,//": "开户支行代码",
            val bankCode: String?,//": "银联号",
            val subCode: String?,//": "子项代码",
            val subName: String?,//": "子项名称",
            val centerUid: String?,//": "账户中心唯一标识",
            val isSettle: String?,//": "是否支持结算",
            val isWithdraw: String?,//": "是否支持提现",
            val signUpStatus: String?,//": "报件状态",
            val sort: String?//": "卡排序字段"
    ) :Serializable
}
