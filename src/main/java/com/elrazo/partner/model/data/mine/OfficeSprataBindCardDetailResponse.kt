/*
 * Describes the detail record of one bank card binding as the typed payload of BaseResponse. The
 * card, identity-certificate, location and image fields all sit in one flat data class, so callers
 * read them straight off the payload.
 */
package com.elrazo.partner.model.data.mine

import com.elrazo.partner.model.data.base.BaseResponse

/**
 *description:银行卡信息
 */
class OfficeSprataBindCardDetailResponse : BaseResponse<OfficeSprataBindCardDetailResponse.OfficeSprataBindCardDetailInfo>(){

    /**
     * Every field is nullable except bankImg and bankImgBack, so Kotlin callers must null-check
     * the rest but can use those two image fields directly.
     */
    data class OfficeSprataBindCardDetailInfo(
        val code: String?,
        val msg: String?,
        val realName: String?,
        val certNo: String?,
        val certEtime: String?,
        val certStime: String?,
        val openProvince: String?,
        val openCity: String?,
        val bankCode: String?,
        val accountNo: String?,
        val reservedMobile: String?,
        val name: String?,
        val certNbr: String?,
        val officeCode: String?,
        val openBankCode: String?,
        val bankImg: String,
        val openBankName: String?,
        val cityName: String?,
        val certFace: String?,
        val provinceName: String?,
        val certBack: String?,
        val certBody: String?,
        val bankImgBack: String,
        val merType: String?
    )

}
