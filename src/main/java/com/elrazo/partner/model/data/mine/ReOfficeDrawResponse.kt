/*
 * Response whose BaseResponse payload holds a result code and message, both declared non-nullable.
 */
package com.elrazo.partner.model.data.mine

import com.elrazo.partner.model.data.base.BaseResponse

class ReOfficeDrawResponse : BaseResponse<ReOfficeDrawResponse.ReOfficeDrawInfo>() {
    data class ReOfficeDrawInfo(
        val code: String,
        val msg: String
    )
}
