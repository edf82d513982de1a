/*
 * Response model for merchant access details, whose BaseResponse payload is one item. The item
 * holds identity card dates and photos, bank licence images, business name, industry code and
 * name, location, and premises photos.
 */
package com.elrazo.partner.model.data.report.individualMerchants

import com.elrazo.partner.model.data.base.BaseResponse
import java.io.Serializable

class CompanyInfoBankbusiAccessInfo : BaseResponse<CompanyInfoBankbusiAccessInfo.CompanyInfoBankbusiAccessItem>() {
    /**
     * Every property is a nullable var String, so a parsed item may lack any field. Serializable
     * lets the item be written with Java serialization.
     */
    data class CompanyInfoBankbusiAccessItem(
        // 身份证起始日期
        var certStime: String?,
        //身份证截止日期
        var certEtime: String?,
        //身份证人像面
        var certFace: String?,
        //身份证国徽面
        var certBack: String?,
        //身份证手持面
        var certBody: String?,
        //开户银行许可证正面
        var bankImg: String?,
        //开户银行许可证反面
        var bankImgBack: String?,

        //	商户名称
        var busiName: String?,

        //	行业类型
        var busiMccCode: String?,

        //	商户所在省
        var province: String?,

        //	商户所在市
        var city: String?,

        //	商户所在区
        var area: String?,

        //	营业执照地址
        var officeAddr: String?,

        //	经营场所照片-场所门头
        var busiPlacePho: String?,

        //	经营场所照片-场所门
        var busiDoorPho: String?,

        //	经营场所照片-收银台
        var busiCashierPho: String?,
        //行业类型名称
        var busiMccName: String?,
        var businessAddress: String?
    ) : Serializable
}
