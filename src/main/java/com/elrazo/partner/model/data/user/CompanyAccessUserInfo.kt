package com.elrazo.partner.model.data.user

import com.elrazo.partner.model.data.base.BaseResponse
import java.io.Serializable

/**
 * Response type whose payload is the nested item below.
 */
class CompanyAccessUserInfo : BaseResponse<CompanyAccessUserInfo.CompanyAccessUserInfoItem>() {
    /**
     * Every field is a nullable String, so Java serialization works and absent values arrive as
     * null. Only busiLicHoldPho is val, so it cannot be reassigned after construction.
     */
    data class CompanyAccessUserInfoItem(
        var certStime: String?,//从哪一天可以用
        var certEtime: String?,//到那一天可以用
        var certFace: String?, //人像图片
        var certBack: String?,//国徽面
        var certBody: String?, //手持证件照片
        var bankImg: String?, //银行卡正面
        var bankImgBack: String?, //银行卡反面图片
        var busiName: String?, //门店名称
        var busiMccCode: String?, //经营类目编号
        var province: String?, //省
        var city: String?, //市
        var area: String?, //区
        var officeAddr: String?, //详细地址
        var busiPlacePho: String?, //营业场所照片
        var busiDoorPho: String?, //门头照片
        var busiCashierPho: String?, //收银台照片
        var busiMccName: String?, //经营类目名称
        var businessAddress: String?, //营业执照地址
        var licenceNum: String?, //营业执照编号
        var busiLicPho: String?, //营业执照图片
        val busiLicHoldPho: String?//持照人 图片
    ) :Serializable
}
