/*
 * Types a system-message response as a BaseResponse carrying nullable description, date and
 * content strings.
 */
package com.elrazo.partner.model.data.home

import com.elrazo.partner.model.data.base.BaseResponse

class MessageSysResponse : BaseResponse<MessageSysResponse.MessageSysInfo>() {
    data class MessageSysInfo(
            val desc: String?,
            val date: String?,
            val content: String?
        )
}
