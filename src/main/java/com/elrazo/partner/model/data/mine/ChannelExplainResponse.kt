/*
 * Binds BaseResponse to a payload of code, message and two image URLs, each a nullable String that
 * readers must check.
 */
package com.elrazo.partner.model.data.mine

import com.elrazo.partner.model.data.base.BaseResponse

class ChannelExplainResponse : BaseResponse<ChannelExplainResponse.ChannelExplainResponseInfo>() {
    data class ChannelExplainResponseInfo(
            val code: String?,
            val msg: String?,
            val imgUrl: String?,
            val bankImgUrl: String?
    )
}
