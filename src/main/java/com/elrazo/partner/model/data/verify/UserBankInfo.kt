package com.elrazo.partner.model.data.verify

import com.elrazo.partner.model.data.base.BaseResponse
import java.io.Serializable

class UserBankInfo: BaseResponse<UserBankInfo.UserBankInfoItem>() {
    /**
     * ID card and bank account details. Every field is a nullable var, so readers must handle null
     * and may edit values in place. Serializable lets the item be written whole with java.io
     * serialization.
     */
    data class UserBankInfoItem(
        var certStime: String?,//身份证有效期开始时间
        var certEtime: String?,//身份证有效期结束时间
        var certFace: String?,//string	身份证正面照
        var certBack: String?,//string	身份证反面照
        var certBody: String?,//string	手持身份证照
        var bankOpenbankImg: String?,//string	开户准入证明附件正面照
        var bankImgBack: String?,//string	开户准入证明附件反面照
        var accountNo: String?,//持卡人银行卡号
        var bankCode: String?,//开卡银行
        var subName: String?,//开卡支行名称
        var subCode: String?,//支行Code
        var openCity: String?,//开户城市名称
        var openCounty: String?,//开户区域名称
        var openProvince: String?,//开户省份名称
        var reservedMobile: String?,//开户行预留手机号
        var openAddress: String?,//开户地址
        var bankOpen: String?//开户分行名
    ): Serializable
}
