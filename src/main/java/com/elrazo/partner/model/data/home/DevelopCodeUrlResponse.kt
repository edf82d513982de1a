/*
 * Wraps in a BaseResponse a payload carrying a code, a message and a nullable developCodeUrl
 * string.
 */
package com.elrazo.partner.model.data.home

import com.elrazo.partner.model.data.base.BaseResponse

class DevelopCodeUrlResponse : BaseResponse<DevelopCodeUrlResponse.DevelopCodeUrlInfo>() {
    data class DevelopCodeUrlInfo(
        val code: String?,
        val msg: String?,
        val developCodeUrl: String?
    )
}
