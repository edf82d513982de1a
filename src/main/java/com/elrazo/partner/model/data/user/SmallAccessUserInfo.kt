/*
 * Defines a response model for a merchant's certificate, bank card and business-premises details,
 * with BaseResponse typed by its own nested item class.
 */
package com.elrazo.partner.model.data.user

import com.elrazo.partner.model.data.base.BaseResponse
import java.io.Serializable

/**
 * The nested item class is the type argument of BaseResponse, which ties this response's payload
 * to SmallAccessUserInfoItem.
 */
class SmallAccessUserInfo : BaseResponse<SmallAccessUserInfo.SmallAccessUserInfoItem>() {
    /**
     * Every field is a nullable var String, so any value may be absent or reassigned later, and
     * Serializable lets the item go through java.io serialization.
     */
    data class SmallAccessUserInfoItem(
        var certStime: String?,
        var certEtime: String?,
        var certFace: String?,
        var certBack: String?,
        var certBody: String?,

        var bankImg: String?,
        var bankImgBack: String?,

        var busiName: String?,//商户名称
        var busiMccCode: String?,//经营类目
        var province: String?,//商户地址
        var city: String?,//商户地址
        var area: String?,//商户地址
        var officeAddr: String?,//商户地址
        var busiPlacePho: String?,//营业执照
        var busiDoorPho: String?,//门头照
        var busiCashierPho: String?,//场景照
        var busiMccName: String?,//经营类目

        var businessAddress: String?//商户地址
    ) : Serializable
}
