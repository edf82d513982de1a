package com.elrazo.partner.model.data.user

import com.elrazo.partner.model.data.base.BaseResponse
import java.io.Serializable

/**
 * BaseResponse is parameterized with the nested item type, so this response always carries exactly
 * this record shape.
 */
class CorporationAccessUserInfo : BaseResponse<CorporationAccessUserInfo.CorporationAccessUserInfoItem>() {

    /**
     * Every field is a nullable String, so callers must expect null anywhere. Strings are
     * Serializable, so the whole record can pass through Java serialization. Data-class equals,
     * hashCode and copy cover all fields. The comments numbered 1 to 9 tag the nine image fields.
     */
    data class CorporationAccessUserInfoItem(
            //身份信息
            var certStime: String?,//开始日期
            var certEtime: String?,//结束日期
            var certFace: String?,//身份证正面 1
            var certBack: String?,//身份证反面 2
            var certBody: String?,//手持证件照 3

            //银行信息
            var bankImg: String?, //银行卡 4
            var accountName: String?, //开户行姓名
            var accountNo: String?, //银行卡号
            var openProvince: String?, //开户行省
            var openCity: String?, //开户行城市
            var openCounty: String?, //开户区县
            var bankCode: String?, //银行编码
            var bankName: String?, //开户机构名
            var subCode: String?, //开户支行编码
            var subName: String?, //开户支行名
            var openAddress: String?, //开户行地址



            //商户信息
            var busiName: String?,//商户简称
            var busiMccCode: String?,//MCC
            var province: String?,//省
            var city: String?,//市
            var area: String?,//区
            var officeAddr: String?,//详细地址
            var busiPlacePho: String?,//门店照片 5
            var busiDoorPho: String?,//经营场所门头照 6
            var busiCashierPho: String?,//收银台照片 7
            var busiMccName: String?, //MCC


            //营业执照信息
            var businessAddress: String?,//经营地址
            var licenceNum: String?,//营业执照编号
            var registeredCapital: String?,//注册资本
            var busiLicPho: String?, //营业执照 8
            val busiLicHoldPho: String? //营业执照手持照 9



    ) : Serializable


}
