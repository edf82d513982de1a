/*
 * Binds BaseResponse to ResultPayInfo, a payload of nullable strings for result code, message,
 * order code, status and URL.
 */
package com.elrazo.partner.model.data.quick

import com.elrazo.partner.model.data.base.BaseResponse

class ResultPayResponse :
    BaseResponse<ResultPayResponse.ResultPayInfo>() {
    data class ResultPayInfo(
        val code: String?,
        val msg: String?,
        val orderCode: String?,
        val status: String?,
        val url: String?
    )
}
