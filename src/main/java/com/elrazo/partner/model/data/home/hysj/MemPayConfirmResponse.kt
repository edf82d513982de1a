/*
 * Binds the generic base response to the nested payload type, so the payload of this response is
 * typed as MemPayConfirmInfo.
 */
package com.elrazo.partner.model.data.home.hysj

import com.elrazo.partner.model.data.base.BaseResponse

/**
 * 会员收银，金额确认，返回
 */
class MemPayConfirmResponse : BaseResponse<MemPayConfirmResponse.MemPayConfirmInfo>() {
    /**
     * Every field, amounts included, is a nullable String, so callers must null-check mbrAmt and
     * disAmt and parse them before doing any arithmetic.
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
