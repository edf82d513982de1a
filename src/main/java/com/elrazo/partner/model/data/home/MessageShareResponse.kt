/*
 * Models a message share record by fixing BaseResponse's type argument to MessageShareInfo.
 */
package com.elrazo.partner.model.data.home

import com.elrazo.partner.model.data.base.BaseResponse

/**
 * desc   : message share info
 */
class MessageShareResponse : BaseResponse<MessageShareResponse.MessageShareInfo>() {
    /**
     * Every field, including money, is a nullable String.
     */
    data class MessageShareInfo(
        val desc: String?,
        val date: String?,
        val money: String?,
        val merchant: String?,
        val sn: String?
    )
}
