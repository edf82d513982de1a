/*
 * Response whose BaseResponse payload, RealNameAuthInfo, returns code, msg, officeCode, status and
 * transId, all declared non-nullable.
 */
package com.elrazo.partner.model.data.mine

import com.elrazo.partner.model.data.base.BaseResponse

class RealNameAuthResponse : BaseResponse<RealNameAuthResponse.RealNameAuthInfo>() {
    data class RealNameAuthInfo(
        val code: String,
        val msg: String,
        val officeCode: String,
        val status: String,
        val transId: String
    )
}
