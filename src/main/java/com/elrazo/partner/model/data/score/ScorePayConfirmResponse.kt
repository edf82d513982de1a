/*
 * Wraps the member payment confirmation result in BaseResponse, with MemPayConfirmInfo as its
 * typed payload.
 */
package com.elrazo.partner.model.data.score

import com.elrazo.partner.model.data.base.BaseResponse

/**
 * 会员支付确认  RESP
 */
class ScorePayConfirmResponse : BaseResponse<ScorePayConfirmResponse.MemPayConfirmInfo>() {

    /**
     * Every field is a nullable String, amounts included, so mbrAmt and disAmt need parsing and
     * null checks before any arithmetic.
     */
    data class MemPayConfirmInfo(
        val code: String?,
        val msg: String?,
        val body: String?,
        val officeCode: String?,
        val officeName: String?,
        val mbrCode: String?,
        val mbrName: String?,
        val mbrAmt: String?,
        val disAmt: String?,
        val status: String?,
        val orderCode: String?
    )
}
