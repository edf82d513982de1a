/*
 * Payload of a card-binding change response carried by BaseResponse. Unlike the other payloads
 * here, all seven fields are non-null strings, so the type admits no nulls.
 */
package com.elrazo.partner.model.data.mine

import com.elrazo.partner.model.data.base.BaseResponse

class SprataModifyOfficeBindCardResponse :
    BaseResponse<SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo>() {

    data class SprataModifyOfficeBindCardInfo(
        val code: String,
        val msg: String,
        val officeCode: String,
        val status: String,
        val transId: String,

        //  01，开通 02，不开通
        val openStatus : String,
        val url: String,

        )
}
